/*
 * Binds the views of a RecycleViewItemView1 to its fields and wires two tap handlers, acting as a
 * ButterKnife Injector. inject looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. The rl_feed_user_info and cv_parent views also get
 * debouncing click listeners that call back into the target. reset clears the same ten view fields
 * so the target stops holding them.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class RecycleViewItemView1$$ViewInjector<T extends RecycleViewItemView1> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'header'");
    target.header = finder.castView(view, R.id.iv_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tv_product_desc, "field 'tvProductDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'collection'");
    target.collection = finder.castView(view, R.id.tv_collection, "field 'collection'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'like'");
    target.like = finder.castView(view, R.id.tv_like, "field 'like'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'userDescription'");
    target.userDescription = finder.castView(view, R.id.tv_user_desc, "field 'userDescription'");
    // One lookup feeds both the field cast and the click listener, which is why the error text
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.rl_feed_user_info, "field 'rlFeedUserInfo' and method 'clickCollectorInfo'");
    target.rlFeedUserInfo = finder.castView(view, R.id.rl_feed_user_info, "field 'rlFeedUserInfo'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap does not run clickCollectorInfo twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCollectorInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is stored without a cast.
    target.viewLine = view;
    // cv_parent has no field on the target; it is looked up only to attach the clickParent
    // listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cv_parent, "method 'clickParent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickParent();
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners set on the views in inject stay attached.
   */
  @Override public void reset(T target) {
    target.header = null;
    target.tvProductDesc = null;
    target.price = null;
    target.collection = null;
    target.like = null;
    target.userAvatar = null;
    target.userName = null;
    target.userDescription = null;
    target.rlFeedUserInfo = null;
    target.viewLine = null;
  }
}
