/*
 * Shows a step of the sign-up flow that lists shops recommended for a set of tag ids and lets the
 * user follow or unfollow them before going to the home screen. newInstance stores the tag ids in
 * the arguments, onCreate reads them back, and onViewCreated sets up the title, adapter, list and
 * loading animation before building the presenter and asking it to load shops. The presenter
 * answers through setListData, showLoading, hideLoading and onMessage. A scroll listener and a
 * follow counter gather values that onPause and clickNext send to analytics.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.ChooseCommendShopPresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.adapter.RecommmendShopListAdapter;
import com.cyrabex.honey.presentation.view.view.ChooseCommendShopView;
import com.cyrabex.honey.presentation.view.widget.OneDividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.RecommendShopCell;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import timber.log.Timber;

/**
 * ChooseCommendShopView receives the presenter's callbacks, and the item click listener receives
 * follow taps from the adapter's rows.
 */
public class RecommendCombChooseFragment extends HoneyFragment implements ChooseCommendShopView, RecommendShopCell.OnItemClickListener {

    @InjectView(R.id.rv_shop_choose)
    RecyclerView rvShopChoose;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_next)
    TextView tvNext;

    /**
     * Argument key written by newInstance and read by onCreate; both must use the same string.
     */
    public static final String KEY_TAG_IDS = "tagIds";

    private RecommmendShopListAdapter adapter;
    private AnimationDrawable animationDrawable;

    private ChooseCommendShopPresenter chooseCommendShopPresenter;
    /**
     * Net count of follows minus unfollows in this visit; it goes below zero if the user unfollows
     * shops that were already followed when the list arrived.
     */
    private int followCombNum = 0;
    /**
     * Set in onResume and read in onPause to work out how long the page was shown.
     */
    private long resumeTime;
    private String strTagIds;

    /*滚动距离 如果滚动距离超过160dp 即判断为翻屏了*/
    private int scrollDistance = 0;
    /**
     * Makes the threshold check succeed only once, so isFlip is set a single time and never goes
     * back to 0 for the life of this fragment.
     */
    private boolean hasUploadDistance = false;   //是否已经上传了滚动距离
    private int isFlip = 0;     //是否翻屏：0-未翻屏 1-翻屏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; strTagIds then
        // stays null and is still passed to the presenter.
        Bundle bundle = getArguments();
        if (null != bundle){
            strTagIds = bundle.getString(KEY_TAG_IDS);
            Timber.i("onCreate-------strTagIds:" + strTagIds);
        } else {
            Toaster.showShortToast(getActivity(), "参数错误！");
        }

        ((LoginAndRegisterActivity)getActivity()).setDialogContent("这些是根据兴趣推荐的清单哦，关注一下吧~");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root returns a detached view that the fragment attaches itself.
        return inflater.inflate(R.layout.fragment_recommend_shop_choose, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("login_comb_second");
        MobclickAgent.onEvent(getActivity(), "login_comb_second");
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("login_comb_second");
        super.onPause();
        // Whole seconds by integer division: a visit of 125,400 ms reports "125".
        MobclickAgent.onEvent(getActivity(), "login_comb_second", "" + ((System.currentTimeMillis() - resumeTime)/1000));
        // The flip flag is sent on every pause, so a second pause repeats the same value.
        MobclickAgent.onEvent(getActivity(), "login_comb_flip", "" + isFlip);
    }

    void initTitle(){
        tvTitle.setText(getResources().getText(R.string.text_login_choose_shop));
        tvNext.setText(getResources().getText(R.string.text_login_finish));
        tvNext.setTextColor(getResources().getColor(R.color.palette_red));
    }

    private void initAdapter() {
        adapter = new RecommmendShopListAdapter(getActivity());
        adapter.setItemClickListener(this);
    }

    private void initRecycleView(){
        // A staggered grid with one span lays the shops out as a single vertical column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvShopChoose.setLayoutManager(manager);
        rvShopChoose.addItemDecoration(new OneDividerItemSecoration(Utils.dip2px(getActivity(), 10)));
        rvShopChoose.setAdapter(adapter);

        rvShopChoose.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only positive dy is added, so scrolling back does not reduce the total: down 300
                // px, up 200 px, down 100 px gives 400 px.
                if (dy > 0) {   //向上划
                    scrollDistance += dy;
                    // The 160 dp threshold is converted to pixels on each scroll event, so it
                    // follows the device's screen density.
                    if(scrollDistance > Utils.dip2px(getActivity(), 160) && hasUploadDistance == false){
                        Timber.i("上传是否翻屏");
                        hasUploadDistance =true;
                        //标记为已翻屏，在onPause时上传
                        isFlip = 1;
                    }
                }
            }
        });
    }

    private void initLoadingView(){
        // The same drawable is started and stopped by showLoading and hideLoading, so it must
        // exist before the presenter is created.
        animationDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the adapter must exist before the list is given it, and the loading
        // animation before the presenter can call showLoading.
        initTitle();
        initAdapter();
        initRecycleView();
        initLoadingView();

        // A new presenter component is built each time the view is created, so a recreated view
        // gets a fresh presenter.
        chooseCommendShopPresenter = DaggerPresenterComponent.builder().build().chooseCommendShopPresenter();
        chooseCommendShopPresenter.setView(this);
        chooseCommendShopPresenter.onCreate();
        chooseCommendShopPresenter.loadCommendShop(strTagIds);
    }

    public static RecommendCombChooseFragment newInstance(String tagIds) {
        RecommendCombChooseFragment fragment = new RecommendCombChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG_IDS, tagIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void setListData(List<ShopModel> shopModelList) {
        // The adapter receives the whole list from the presenter in one call.
        adapter.setShopModels(shopModelList);
    }

    @Override
    public void showLoading() {
        // These checks skip the call when the view fields have already been cleared, such as when
        // a callback arrives after the view is gone.
        if(flLoading == null)
            return;
        if(ivLoading == null)
            return;

        if(!animationDrawable.isRunning()){
            animationDrawable.start();
        }
        flLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(flLoading == null)
            return;
        if(ivLoading == null)
            return;

        // INVISIBLE hides the overlay but keeps its space in the layout.
        flLoading.setVisibility(View.INVISIBLE);
        animationDrawable.stop();
    }

    @Override
    public void onError(String message) {
        this.onMessage(message);
    }


    @Override
    public void clickAddFollow(ShopModel shopModel, int position) {
        // Only 0 counts as not followed; any other value is treated as followed and sent to
        // unfollow. The counter changes right away, whatever the presenter's request later
        // returns.
        if (shopModel.getIsFollowed() == 0){    //未关注
            chooseCommendShopPresenter.followOneShop(position);
            followCombNum ++;

        } else {
            chooseCommendShopPresenter.unFollowOneShop(position);
            followCombNum --;
        }
    }

    @Override
    public void clickItem(ShopModel shopModel, int position) {
    }

    @OnClick(R.id.tv_next)
    void clickNext(){
        // The net follow count is sent as a string, for example "3" after four follows and one
        // unfollow.
        MobclickAgent.onEvent(getActivity(), "login_comb_sum", "" + followCombNum + "");
        MobclickAgent.onEvent(getActivity(), "login_over");
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        // The hosting activity is closed only when it implements ChildFragmentManager; otherwise
        // it stays open beneath the home screen.
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).closeActivity();
        }
    }

}
