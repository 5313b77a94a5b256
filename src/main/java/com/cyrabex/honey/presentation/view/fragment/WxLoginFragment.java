/*
 * Drives WeChat sign-in: a tap on the login layout opens WXEntryActivity. The authorization code
 * later arrives as an event tagged "tag_wx_auth_succ", and the LoginPresenter exchanges it for an
 * access token. Through the LoginView callbacks the flow then moves to sex choice, to tag choice
 * with the chosen sex, or to HomeActivity. A sex picked elsewhere returns as a "tag_sex_choose"
 * event and is sent to the server by the presenter. The presenter is built in onCreate, before the
 * views exist.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.LoginPresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.view.LoginView;
import com.cyrabex.honey.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 微信授权登录
 */
public class WxLoginFragment extends HoneyFragment implements LoginView {

    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView   ivLoading;
    @InjectView(R.id.iv_shoufa)
    ImageView   ivShoufa;

    private LoginPresenter loginPresenter;

    private long resumeTime;

    private AnimationDrawable animationDrawable;

    /**
     * The host is cast to LoginAndRegisterActivity, so any other host throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated, so a presenter callback can arrive while views and
        // animation are not set up; the null checks in showLoading and hideLoading cover that
        // case.
        loginPresenter = DaggerPresenterComponent.builder().build().loginPresenter();
        loginPresenter.setView(this);
        loginPresenter.onCreate();

        ((LoginAndRegisterActivity) getActivity()).setDialogContent("登陆蜂蜜，享受属于80后的品质生活吧~");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_login, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLoadingView();
        initShouFaImageView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts each time the page comes to the front, then starts the timer that onPause reads.
        MobclickAgent.onEvent(getActivity(), "login");
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds, truncated: 2,500 ms is reported as "2".
        MobclickAgent.onEvent(getActivity(), "login_second", "" + (System.currentTimeMillis() - resumeTime) / 1000);
    }

    private void initShouFaImageView() {
        // The image shows only when Utils.isFirstLaunch reports a first launch; otherwise GONE
        // removes it from the layout.
        if (Utils.isFirstLaunch(getActivity())) {
            ivShoufa.setVisibility(View.VISIBLE);
        } else {
            ivShoufa.setVisibility(View.GONE);
        }
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void OnMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {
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
    public void showChooseSexView() {
        SexChooseFragment sexChooseFragment = new SexChooseFragment();

        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).changeFragment(sexChooseFragment,false);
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
    public void startHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), HomeActivity.class);
        startActivity(intent);

        // Only a ChildFragmentManager host is closed; any other host is left open.
        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).closeActivity();
        }
    }

    @Override
    public void startTagChooseActivity(int sex) {
        // The chosen sex is passed on so TagChooseFragment can return it from getSex.
        TagChooseFragment tagChooseFragment = TagChooseFragment.newInstance(sex);
        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).changeFragment(tagChooseFragment,false);
        }
    }

    @OnClick(R.id.ll_wc_login)
    public void clickWxLoginBtn() {
        MobclickAgent.onEvent(getActivity(), "login_weixi");
        // Without the WeChat app installed, only a long toast is shown and no activity starts.
        if (!HoneyApplication.api.isWXAppInstalled()) {
            Toaster.showLongToast(getActivity(), "检测到本机未安装微信客户端，无法进行微信授权登陆！");
        } else {
            showLoading();
            //调用微信授权登录
            Intent intent = new Intent();
            intent.putExtra("wx_login", "wx_login");
            intent.setClass(getActivity(), WXEntryActivity.class);
            startActivity(intent);
            hideLoading();
        }
    }

    /**
     * Receives the code posted under "tag_wx_auth_succ" and asks the presenter to exchange it for
     * an access token, with the app id, the secret and grant type "authorization_code".
     */
    @Subscriber(tag = "tag_wx_auth_succ")
    private void wxAuthSuccess(String code) {
        Timber.i("接收到code------->");
        loginPresenter.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code");
    }

    /**
     * Receives the sex posted under "tag_sex_choose" and hands it to the presenter's server login.
     */
    @Subscriber(tag = "tag_sex_choose")
    private void chooseSexResult(int sex) {
        Timber.i("接收到sex------->" + sex);
        loginPresenter.login2Server(sex);
    }
}
