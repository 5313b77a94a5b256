/*
 * Shows a top-anchored dialog for creating a shop. The user types a name, watches a live count
 * shown against 32, and taps the build image to send the text to ShopBuildPresenter.buildNewShop.
 * The fragment acts as the presenter's view, so the presenter drives loading, error toasts, theme
 * tag views and success through the overridden methods. On success the dialog dismisses and, if a
 * target fragment was set, calls its onActivityResult with REQUEST_SHOP_BUILD_RESULT and a true
 * extra. Views are bound in onCreateDialog, so every view access depends on that method having
 * run. The keyboard opens on resume and closes on touches to the scroll view or on closeSoftKey.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;
import com.cyrabex.honey.presentation.view.view.ShopNewBuiltView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.xiaopan.android.widget.LinearLineWrapLayout;

public class ShopBuildFragment extends DialogFragment implements ShopNewBuiltView, View.OnTouchListener {
    @InjectView(R.id.et_shop_name)
    EditText etShopName;
    @InjectView(R.id.tv_input_num_tip)
    TextView tvInputNumTip;
    @InjectView(R.id.ll_choose_theme)
    LinearLineWrapLayout llChooseTheme;
    @InjectView(R.id.sv_parent)
    ScrollView svParent;
    @InjectView(R.id.iv_buildShop)
    ImageView ivCreateShop;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;

    private ShopBuildPresenter shopBuildPresenter;
    private Dialog dialog;
    private AnimationDrawable animationDrawable;
    /**
     * Request code this fragment passes to its target fragment's onActivityResult when a shop is
     * created.
     */
    public static final int REQUEST_SHOP_BUILD_RESULT = 0x110;
    public static final String RESPONSE_SHOP_BUILD_RESULT = "response_result";
    /**
     * Obtained in onCreate, which runs before onResume and any touch, so openSoftInput and
     * CloseSoftInput can use it without a null check.
     */
    private InputMethodManager imm;
    public static final String SHOP_BUILD_DIALOG = "shop_build_dialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fragment creation builds a fresh presenter through Dagger and registers this
        // fragment as its view before calling the presenter's onCreate.
        shopBuildPresenter = DaggerPresenterComponent.builder().build().shopBuildPresenter();
        shopBuildPresenter.setView(this);
        shopBuildPresenter.onCreate();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.HoneyTheme_Dialog);
        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.activity_shop_build, null);
        // Binding happens on the dialog's own inflated view, so every injected field is null until
        // this line runs.
        ButterKnife.inject(this, viewDialog);
        // Must come after inject because it writes into ivLoading.
        initLoadingView();
        dialog.setContentView(viewDialog);
        dialog.setCanceledOnTouchOutside(true);
        svParent.setOnTouchListener(this);
        Window dialogWindow = dialog.getWindow();
        // The attributes are read and written back unchanged; only the top gravity is applied to
        // the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        ViewGroup.LayoutParams layoutParams = etShopName.getLayoutParams();
        int stausHeight = Utils.getStatusHeight(getActivity());
        // When the status-bar height reads as 0, 25dp is used instead so the height formula below
        // still subtracts a bar.
        if (stausHeight == 0) stausHeight = Utils.dip2px(getActivity(), 25);
        // The name field takes the screen height left after a square of screen width, 120dp and
        // the status bar; e.g. 1920 high, 1080 wide, 120dp as 360 px and a 75 px bar gives 1920 -
        // 1080 - 360 - 75 = 405 px.
        layoutParams.height = Utils.getScreenHeight(getActivity()) - Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 120) - stausHeight;
        etShopName.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the keyboard each time the dialog resumes; SHOW_IMPLICIT lets the system ignore
        // the request.
        openSoftInput(etShopName);
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @OnClick(R.id.iv_close)
    void clickClose() {
        MobclickAgent.onEvent(getActivity(), "me_create_comb_close");
        dismiss();
    }

    @OnClick(R.id.iv_buildShop)
    void clickConfirm() {
        // The raw text is sent untrimmed; the button is only visible while the text is non-empty.
        shopBuildPresenter.buildNewShop(etShopName.getText().toString());
    }

    @OnTextChanged(R.id.et_shop_name)
    void onShopNameInputChanged() {
        // Counts Java chars, so a character outside the basic plane counts as 2.
        int inputCount = etShopName.getText().toString().length();
        if (inputCount > 0) {
            ivCreateShop.setVisibility(View.VISIBLE);
        } else {
            ivCreateShop.setVisibility(View.GONE);
        }
        // Shows the count only, with no cap here; typing "abc" shows "3/32" and reveals the build
        // image, and clearing the field hides it again.
        tvInputNumTip.setText(inputCount + "/32");
    }

    /**
     * Both tip callbacks from the view interface do nothing.
     */
    @Override
    public void showInputShopNameTip() {

    }

    @Override
    public void hideInputShopNameTip() {

    }

    @Override
    public void showErrorMsg(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {
        // The null checks cover calls arriving before onCreateDialog has bound the views.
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
            // INVISIBLE keeps the overlay's space in the layout; the animation is stopped so it
            // does not keep running unseen.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void createShopSuccess() {
        MobclickAgent.onEvent(getActivity(), "me_create_comb_ok");
        // The dialog is dismissed before the target is told, and no result is delivered when no
        // target fragment was set.
        dismiss();
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(RESPONSE_SHOP_BUILD_RESULT, true);
            // Calls the target's onActivityResult directly, so the result arrives synchronously
            // rather than through the activity.
            getTargetFragment().onActivityResult(REQUEST_SHOP_BUILD_RESULT, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void setTagsView(List<View> viewList) {
        // Views are appended after any existing children, so a second call adds to the first set
        // rather than replacing it.
        for (View view : viewList) {
            llChooseTheme.addView(view);
        }
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void closeSoftKey() {
        CloseSoftInput(svParent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the start of a touch clears focus and hides the keyboard; returning false lets the
        // scroll view still scroll and handle the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etShopName.clearFocus();
            CloseSoftInput(svParent);
        }
        return false;
    }


    /**
     * A null view is ignored; otherwise the request goes through the manager fetched in onCreate.
     */
    protected void openSoftInput(View mEditText) {
        if (mEditText != null)
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void CloseSoftInput(View mEditText) {
        // A view with no window token is not attached to a window, so the hide call is skipped.
        if (mEditText != null && mEditText.getWindowToken() != null)
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
