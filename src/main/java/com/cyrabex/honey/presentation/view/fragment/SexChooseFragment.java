/*
 * Lets the user pick a sex during login and registration, then hands the choice onward. Tapping
 * either image selects it, recolours both labels and turns the next button red. Tapping next
 * either shows a toast when nothing is chosen, or starts the loading animation and posts the
 * choice on the default EventBus under TAG_SEX_CHOOSE. The choice lives in selectSex, where 0
 * means none, 1 means man and 2 means woman. onResume and onPause report the page and the time
 * spent on it to MobclickAgent.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

public class SexChooseFragment extends HoneyFragment {
    @InjectView(R.id.iv_man)
    ImageView ivMan;
    @InjectView(R.id.iv_woman)
    ImageView ivWoman;
    @InjectView(R.id.tv_sex_choose_man)
    TextView tvMan;
    @InjectView(R.id.tv_sex_choose_woman)
    TextView tvWoman;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    /**
     * Subscribers listen on this tag to receive the chosen value as an int: 1 or 2.
     */
    public static final String TAG_SEX_CHOOSE = "tag_sex_choose";
    /**
     * Starts at 0 so that clickNext can refuse to continue until an image has been tapped; each
     * image handler overwrites it.
     */
    private int selectSex = 0;
    private AnimationDrawable animationDrawable;

    /**
     * Set in onResume and read in onPause to measure how long the page was visible.
     */
    private long resumeTime;

    /**
     * Casts the host to LoginAndRegisterActivity to set its dialog text, so any other host
     * activity throws ClassCastException here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LoginAndRegisterActivity) getActivity()).setDialogContent("选择性别，让蜂蜜更好为你推荐品质商品~");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout_* attributes are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_sex_choose, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires common_loading to be an animation drawable; this same instance is
        // started later by clickNext.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("login_sex_second");
        MobclickAgent.onEvent(getActivity(), "login_sex");
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("login_sex_second");
        // Reports whole seconds by integer division, sent as a string; resumed at 10000 ms and
        // paused at 13500 ms gives 3500 / 1000 = 3, sent as "3".
        MobclickAgent.onEvent(getActivity(), "login_sex_second", (System.currentTimeMillis() - resumeTime) / 1000 + "");
    }

    @OnClick(R.id.iv_man)
    void clickImamgeMan() {
        // The red next label signals that a choice exists; the chosen side's label gets the darker
        // gray and the other side gets the mid gray.
        tvNext.setTextColor(getResources().getColor(R.color.palette_red));
        selectSex = 1;
        ivMan.setSelected(true);
        ivWoman.setSelected(false);
        tvMan.setTextColor(getResources().getColor(R.color.palette_gray));
        tvWoman.setTextColor(getResources().getColor(R.color.palette_gray_mid));
    }

    @OnClick(R.id.iv_woman)
    void clickImamgeWoman() {
        // Mirror of clickImamgeMan with the roles of the two images and labels swapped.
        tvNext.setTextColor(getResources().getColor(R.color.palette_red));
        selectSex = 2;
        ivWoman.setSelected(true);
        ivMan.setSelected(false);
        tvWoman.setTextColor(getResources().getColor(R.color.palette_gray));
        tvMan.setTextColor(getResources().getColor(R.color.palette_gray_mid));

    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        // 0 means neither image was tapped, so only a toast is shown and nothing is posted.
        if (selectSex == 0) {
            Toaster.showShortToast(getActivity(), "请选择性别！");
        } else {
            if(selectSex == 1){
                MobclickAgent.onEvent(getActivity(), "login_sex_man");
            }else if(selectSex == 2){
                MobclickAgent.onEvent(getActivity(), "login_sex_woman");
            }
            // Checking isRunning avoids restarting the animation from its first frame on a
            // repeated tap.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
            // The value is posted boxed as an Integer; the loading overlay stays visible
            // afterwards because nothing here hides it.
            EventBus.getDefault().post(selectSex, TAG_SEX_CHOOSE);
        }


    }
}
