/*
 * A top-aligned dialog where the user writes a description for a product, marks it as used, picks
 * or creates a shop, and gets the result handed back to the target fragment. newInstance packs the
 * product id, image URL and description into arguments, and onCreate reads them back.
 * onCreateDialog inflates and binds the layout, then builds the presenter and asks it for the
 * user's shop list. The presenter drives the screen through the view callbacks here: shop list,
 * loading, messages and collect success. It reads the description, the used flag and the product
 * id back through the getters. Tagged event-bus messages resize the description box as the
 * keyboard shows and hides.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.FeedCollectPresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.view.FeedCollectView;
import com.cyrabex.honey.presentation.view.widget.MyEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class FeedCollectionFragment extends DialogFragment implements FeedCollectView, View.OnTouchListener {

  /**
   * Request code handed to the target fragment's onActivityResult in onCollectSuccess.
   */
  public static final int    CODE_REQUEST_COLLECTION        = 256;
  public static final String RESPONSE_KEY_SHOP_ID           = "response_key_shop_id";
  public static final String RESPONSE_KEY_SHOP_NAME           = "reponse_key_shop_name";
  public static final String RESPONSE_KEY_URLS           = "response_key_urls";
  public static final String FEED_COLLECTION_FRAGMENT = "feed_collection_fragment";
  public static final String KEY_PRODUCT_ID           = "product_id";
  public static final String KEY_HEADER_IMAGE         = "header_image_url";
  public static final String KEY_PRODUCT_DESC         = "product_desc";

  /**
   * The two values hasUsed alternates between, returned to the presenter by getIsUsed.
   */
  private static final int NoUsed  = 0;
  private static final int HasUsed = 1;

  private String headerImageUrl;

  private int    productId;
  private String productDesc;
  private int    hasUsed = NoUsed;

  @InjectView(R.id.fl_loading) FrameLayout        flLoading;
  @InjectView(R.id.iv_loading) ImageView          ivLoading;
  @InjectView(R.id.iv_feed_pic) SimpleDraweeView ivFeedPic;
  @InjectView(R.id.et_honey_desc) MyEditText     etHoneyDesc;
  @InjectView(R.id.tv_input_num_tip) TextView    tvInputNumTip;
  @InjectView(R.id.iv_used) ImageView            ivHoneyUsed;
  @InjectView(R.id.rl_add_shop) RelativeLayout   rlAddShop;
  @InjectView(R.id.ll_shop_list) LinearLayout    llShopList;
  @InjectView(R.id.ll_need_hide) LinearLayout    llNeedHide;
  @InjectView(R.id.sv_parent) ScrollView         svParent;
  @InjectView(R.id.iv_add_shop) SimpleDraweeView ivAddShop;
  @InjectView(R.id.rl_edit_shop) RelativeLayout  rlEditShop;
  @InjectView(R.id.et_shop_name) EditText        etShopName;

  private Dialog       dialog;
  private View         viewDialog;
  /**
   * Created in onCreateDialog and used by onDestroy, so the presenter exists only once the dialog
   * has been built.
   */
  FeedCollectPresenter feedCollectPresenter;

  private AnimationDrawable animationDrawable;

  private InputMethodManager imm;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // The bundle is null only if the fragment was created without newInstance. The user then sees
    // a toast and the dialog is dismissed.
    if (bundle != null) {
      productId = bundle.getInt(KEY_PRODUCT_ID);
      headerImageUrl = bundle.getString(KEY_HEADER_IMAGE);
      productDesc = bundle.getString(KEY_PRODUCT_DESC);
    } else {
      Toaster.showShortToast(getActivity(), "获取参数错误！请重试");
      dismiss();
    }
    // Kept for CloseSoftInput, which needs it to hide the keyboard.
    imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = new Dialog(getActivity(), R.style.HoneyTheme_Dialog);
    viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.view_feed_collection, null);
    // Binding must come before any field access below. initLoadingView, for example, needs
    // ivLoading.
    ButterKnife.inject(this, viewDialog);
    etShopName.setPadding(Utils.dip2px(getActivity(), 10), Utils.dip2px(getActivity(), 10),
        Utils.dip2px(getActivity(), 10), Utils.dip2px(getActivity(), 10));
    initLoadingView();
    feedCollectPresenter = DaggerPresenterComponent.builder().build().feedCollectPresenter();
    // The view is set before onCreate and getShopList, so the presenter's callbacks have a target.
    feedCollectPresenter.setView(this);
    feedCollectPresenter.onCreate();
    feedCollectPresenter.getShopList(HoneyApplication.getAppConfigDataEngine().getUserId());
    dialog.setContentView(viewDialog);
    dialog.setCanceledOnTouchOutside(true);
    svParent.setOnTouchListener(this);
    ivFeedPic.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(headerImageUrl, ImageUtils.COMB)));
    etHoneyDesc.setText(productDesc);
    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setGravity(Gravity.TOP);
    dialogWindow.setAttributes(lp);
    // Called explicitly so the counter matches the pre-filled description from the start.
    onHoneyDescChanged();
    return dialog;
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the presenter created in onCreateDialog.
    feedCollectPresenter.onStop();
    EventBus.getDefault().unregister(this);
  }

  public static FeedCollectionFragment newInstance(int productId, String headerImageUrl,
      String productDesc) {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_PRODUCT_ID, productId);
    bundle.putString(KEY_HEADER_IMAGE, headerImageUrl);
    bundle.putString(KEY_PRODUCT_DESC, productDesc);
    FeedCollectionFragment feedCollectionFragment = new FeedCollectionFragment();
    feedCollectionFragment.setArguments(bundle);
    return feedCollectionFragment;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setCancelable(false);
  }

  private void initLoadingView() {
    // The single animation shared by showLoading and hideLoading.
    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
    ivLoading.setImageDrawable(animationDrawable);
  }

  @OnClick(R.id.iv_close) void clickClose() {
    MobclickAgent.onEvent(getActivity(), "pin_close");
    dismiss();
  }

  @OnClick(R.id.iv_used) void clickIfUsed() {
    MobclickAgent.onEvent(getActivity(), "pin_used");
    // Flips between the two states and swaps the check icon. Starting at NoUsed, one tap gives
    // HasUsed and a red icon, and a second tap returns to NoUsed and a gray icon.
    if (hasUsed == NoUsed) {
      hasUsed = HasUsed;
      ivHoneyUsed.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_red));
    } else {
      hasUsed = NoUsed;
      ivHoneyUsed.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_gray));
    }
    // Dropping focus and closing the keyboard keeps the keyboard from covering the shop area after
    // the tap.
    etHoneyDesc.clearFocus();
    CloseSoftInput(etHoneyDesc);
  }

  @OnClick(R.id.rl_add_shop) void clickAddNewShop() {
    MobclickAgent.onEvent(getActivity(), "pin_createcomb");
    // Swaps the add-shop row for the name editor, and clickBuildShop then submits from that
    // editor.
    rlEditShop.setVisibility(View.VISIBLE);
    rlAddShop.setVisibility(View.GONE);
  }

  @OnClick(R.id.tv_build) void clickBuildShop() {
    MobclickAgent.onEvent(getActivity(), "pin_creat");
    // The raw text goes to the presenter, which decides what to do with it, including when it is
    // empty.
    feedCollectPresenter.buildShop(etShopName.getText().toString());
  }

  @Override
  public void onMessage(String msg) {
    Toaster.showLongToast(getActivity(), msg);
  }

  @Override
  public void showShopList(List<View> shopListViewList) {
    // Clearing first lets repeated calls replace the list instead of appending duplicate rows.
    llShopList.removeAllViews();
    for (View shop : shopListViewList) {
      llShopList.addView(shop);
    }
    llShopList.requestLayout();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public String getDesc() {
    return etHoneyDesc.getText().toString();
  }

  @Override
  public void closeDialog() {
    this.dismiss();
  }

  @Override
  public int getIsUsed() {
    return hasUsed;
  }

  @Override
  public void onCollectSuccess(ShopModel combInfoModel) {
    MobclickAgent.onEvent(getActivity(), "pin_ok");
    if (getTargetFragment() != null) {
      // The product image is appended only while fewer than four URLs are present. Three URLs
      // become four, while four or more stay unchanged.
      if(combInfoModel.getPhotoUrls().size() < 4) {
        combInfoModel.getPhotoUrls().add(headerImageUrl);
      }
      Bundle bundle = new Bundle();
      bundle.putInt(RESPONSE_KEY_SHOP_ID, combInfoModel.getId());
      bundle.putString(RESPONSE_KEY_SHOP_NAME, combInfoModel.getName());
      bundle.putStringArrayList(RESPONSE_KEY_URLS, (ArrayList<String>)combInfoModel.getPhotoUrls());
      Intent intent = new Intent();
      intent.putExtras(bundle);
      // The result goes directly to the target fragment's onActivityResult. Without a target
      // fragment, the dialog simply closes.
      getTargetFragment().onActivityResult(CODE_REQUEST_COLLECTION, Activity.RESULT_OK, intent);
    }
    closeDialog();
  }

  @Override
  public int getProductId() {
    return productId;
  }

  @Override
  public void showLoading() {
    // The null checks cover calls that arrive after the views have been cleared.
    if (flLoading != null && ivLoading != null) {
      if (!animationDrawable.isRunning()) {
        animationDrawable.start();
      }
      flLoading.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideLoading() {
    if (flLoading != null && ivLoading != null) {
      flLoading.setVisibility(View.INVISIBLE);
      animationDrawable.stop();
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only the first touch of a gesture clears focus and the keyboard. Returning false leaves the
    // event to the scroll view, so scrolling still works.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      etHoneyDesc.clearFocus();
      CloseSoftInput(svParent);
    }
    return false;
  }

  protected void CloseSoftInput(View view) {
    // The window token is null while the view is not attached, and hiding is then skipped.
    if (view != null && view.getWindowToken() != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @OnTextChanged(R.id.et_honey_desc) void onHoneyDescChanged() {
    // The counter shows the current length against 140. Twelve characters, for example, read
    // "12/140".
    int inputNum = etHoneyDesc.getText().toString().length();
    tvInputNumTip.setText(inputNum + "/140");
  }

  /**
   * Fired by the event bus under this tag, with the keyboard height only logged. It reveals the
   * hidden section and shrinks the description box to a fixed 80dp.
   */
  @Subscriber(tag = "showShopListLayout") public void showShopListLayout(final int keyBoardHeight) {
    Timber.i("显示清单列表" + "---->keyBoardHeight" + keyBoardHeight);
    llNeedHide.setVisibility(View.VISIBLE);
    ViewGroup.LayoutParams layoutParams = etHoneyDesc.getLayoutParams();
    layoutParams.height = Utils.dip2px(getActivity(), 80);
    etHoneyDesc.setLayoutParams(layoutParams);
  }

  @Subscriber(tag = "hideShopListLayout") public void hideShopListLayout(final int keyBoardHeight) {
    Timber.i("隐藏清单列表" + "---->keyBoardHeight" + keyBoardHeight);
    // While the shop name field has focus, the layout is left as it is, so the shop editor stays
    // visible while the user types.
    if (!etShopName.isFocused()) {
      llNeedHide.setVisibility(View.GONE);
      ViewGroup.LayoutParams layoutParams = etHoneyDesc.getLayoutParams();
      int stausHeight = Utils.getStatusHeight(getActivity());
      // A fallback of 25dp is used when the status bar height reads as zero.
      if (stausHeight == 0) {
        stausHeight = Utils.dip2px(getActivity(),25);
      }
      // The description box fills the screen left over after the keyboard, the 200dp reserve and
      // the status bar. With a 1920px screen, an 800px keyboard, 200dp converting to 600px and a
      // 75px status bar, the height is 1920 − 800 − 600 − 75 = 445px.
      layoutParams.height = Utils.getScreenHeight(getActivity()) - keyBoardHeight - Utils.dip2px(getActivity(),200)  - stausHeight;
      etHoneyDesc.setLayoutParams(layoutParams);
    }
  }
}
