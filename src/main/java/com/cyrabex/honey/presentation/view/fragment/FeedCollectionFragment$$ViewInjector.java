/*
 * Binds the dialog layout's views to a FeedCollectionFragment and routes their events back to it.
 * inject looks up each view by id in the source, casts it to the matching field's type and stores
 * it on the target. For views the fragment listens to, it attaches a text watcher or a debouncing
 * click listener that calls the fragment's handler. reset clears the same fields. inject has to
 * run before the fragment touches any of these fields, and reset leaves them null again.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

/**
 * Because of the bound on T, the same binder also serves subclasses of the fragment, whose
 * inherited fields and handlers it fills and calls.
 */
public class FeedCollectionFragment$$ViewInjector<T extends FeedCollectionFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails if its id is absent from the source, so the layout must contain
   * every id listed here. The quoted text after the id only names the field or method in that
   * failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.iv_feed_pic, "field 'ivFeedPic'");
    target.ivFeedPic = finder.castView(view, R.id.iv_feed_pic, "field 'ivFeedPic'");
    // This view gets both a field and a listener, so one lookup serves both the cast and the text
    // watcher below.
    view = finder.findRequiredView(source, R.id.et_honey_desc, "field 'etHoneyDesc' and method 'onHoneyDescChanged'");
    target.etHoneyDesc = finder.castView(view, R.id.et_honey_desc, "field 'etHoneyDesc'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only this callback forwards to the fragment. It fires on typing and also on programmatic
      // setText, so the counter stays in step with any text change.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onHoneyDescChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_num_tip, "field 'tvInputNumTip'");
    target.tvInputNumTip = finder.castView(view, R.id.tv_input_num_tip, "field 'tvInputNumTip'");
    view = finder.findRequiredView(source, R.id.iv_used, "field 'ivHoneyUsed' and method 'clickIfUsed'");
    target.ivHoneyUsed = finder.castView(view, R.id.iv_used, "field 'ivHoneyUsed'");
    // The debouncing listener drops further clicks until the pending one has been handled, so a
    // fast double tap toggles the used flag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIfUsed();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_shop, "field 'rlAddShop' and method 'clickAddNewShop'");
    target.rlAddShop = finder.castView(view, R.id.rl_add_shop, "field 'rlAddShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddNewShop();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_list, "field 'llShopList'");
    target.llShopList = finder.castView(view, R.id.ll_shop_list, "field 'llShopList'");
    view = finder.findRequiredView(source, R.id.ll_need_hide, "field 'llNeedHide'");
    target.llNeedHide = finder.castView(view, R.id.ll_need_hide, "field 'llNeedHide'");
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'svParent'");
    target.svParent = finder.castView(view, R.id.sv_parent, "field 'svParent'");
    view = finder.findRequiredView(source, R.id.iv_add_shop, "field 'ivAddShop'");
    target.ivAddShop = finder.castView(view, R.id.iv_add_shop, "field 'ivAddShop'");
    view = finder.findRequiredView(source, R.id.rl_edit_shop, "field 'rlEditShop'");
    target.rlEditShop = finder.castView(view, R.id.rl_edit_shop, "field 'rlEditShop'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    // The close and build views have no field on the fragment, only click handlers. That is why
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_build, "method 'clickBuildShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBuildShop();
      }
    });
  }

  /**
   * reset nulls only the fields. Listeners already attached stay on the views, so they can still
   * call the fragment's handlers while those views live.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.ivFeedPic = null;
    target.etHoneyDesc = null;
    target.tvInputNumTip = null;
    target.ivHoneyUsed = null;
    target.rlAddShop = null;
    target.llShopList = null;
    target.llNeedHide = null;
    target.svParent = null;
    target.ivAddShop = null;
    target.rlEditShop = null;
    target.etShopName = null;
  }
}
