/*
 * Binds the five view fields of a TagChooseCell to views found by id under a source object, and
 * nulls them on reset. inject fetches each view through the Finder and casts it to the field's
 * type.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class TagChooseCell$$ViewInjector<T extends com.cyrabex.honey.presentation.view.widget.TagChooseCell>
    implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field description. The ids are not
   * always named like their fields: rl_chosen fills rlTagChosen and gradual_layer fills
   * ivGradualLayer.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tag_bg, "field 'ivTagBg'");
    target.ivTagBg = finder.castView(view, R.id.iv_tag_bg, "field 'ivTagBg'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
    target.tvTagName = finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
    view = finder.findRequiredView(source, R.id.rl_chosen, "field 'rlTagChosen'");
    target.rlTagChosen = finder.castView(view, R.id.rl_chosen, "field 'rlTagChosen'");
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.gradual_layer, "field 'ivGradualLayer'");
    target.ivGradualLayer = finder.castView(view, R.id.gradual_layer, "field 'ivGradualLayer'");
  }

  @Override public void reset(T target) {
    target.ivTagBg = null;
    target.tvTagName = null;
    target.rlTagChosen = null;
    target.flParent = null;
    target.ivGradualLayer = null;
  }
}
