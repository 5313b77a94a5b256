/*
 * Shows the discovery tab: a vertical list of tags fed by FindPresenter, with pull-to-refresh, a
 * full-screen loading overlay and a search bar. onViewCreated gives the presenter this view, sets
 * up the adapter, the list and the loading drawable, and only then starts the presenter. The
 * presenter answers through setAdapterData, the loading and refresh methods and the message
 * callbacks. Tapping an entry opens SecondThemeSearchActivity with that entry's child tags, and
 * tapping the search bar opens SearchResultActivity. A scroll listener hides the host's bottom bar
 * on downward scroll and restores it on upward scroll or after a second at rest.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.FindPresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.SearchResultActivity;
import com.cyrabex.honey.presentation.view.activity.SecondThemeSearchActivity;
import com.cyrabex.honey.presentation.view.adapter.FindAdapter;
import com.cyrabex.honey.presentation.view.view.FindView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

/**
 * 发现选项卡界面
 *
 */
public class FindFragment extends HoneyFragment implements FindView, FindAdapter.FindListItemClickListener {

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_find)
    RecyclerView rvFind;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    private FindAdapter adapter;
    private FindPresenter findPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets its view before the adapter and loading drawable exist. Its onCreate
        // is called only after they are set up, so callbacks started there find them ready.
        findPresenter = DaggerPresenterComponent.builder().build().findPresenter();
        findPresenter.setView(this);

        initAdapter();
        initRecycleView();
        initLoadingView();

        findPresenter.onCreate();
    }

    private void initAdapter() {
        // A new adapter is made each time the view is created, so tags shown by an earlier view
        // are not kept.
        adapter = new FindAdapter(getActivity());
        adapter.setFindItemClickListener(this);
    }

    private void initRecycleView() {
        rvFind.setItemAnimator(new DefaultItemAnimator());
        rvFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter comes from initAdapter, which has to run before this method or a null
        // adapter would be attached.
        rvFind.setOnScrollListener(new FinishScrollListener());
        rvFind.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only asks the presenter to refresh. The spinner keeps turning until
                // stopRefresh is called.
                findPresenter.refreshThemeData();
            }
        });
    }

    private void initLoadingView() {
        // The cast requires common_loading to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void showLoading() {
        // Does nothing while the view fields are unset, and starts the animation only if it is not
        // already running.
        if((flLoading != null) && (ivLoading != null)){
            if (animationDrawable.isRunning() == false) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if((flLoading != null) && (ivLoading != null)){
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void setAdapterData(List<TagModel> models) {
        // Hands the whole tag list to the adapter in one call.
        adapter.setData(models);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String message) {
        // Shows the message only; the refresh spinner and the loading overlay are left as they
        // are.
        Toaster.showShortToast(getActivity(), message);
    }

    /**
     * item点击事件
     *
     * @param childTagModels
     */
    @Override
    public void onItemClick(List<TagModel> childTagModels) {
        MobclickAgent.onEvent(getActivity(), "search_cat");
        //跳转到二级主题界面
        Intent intent = new Intent();
        // The cast to Serializable works only when the concrete list and its TagModel items are
        // serializable.
        intent.putExtra(SecondThemeSearchActivity.KEY_TAG_MODELS, (Serializable) childTagModels);
        intent.setClass(getActivity(), SecondThemeSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 点击进入【搜索界面】
     */
    @OnClick(R.id.ll_search)
    void clickSearchMore(){
        MobclickAgent.onEvent(getActivity(), "search_bar");
        Intent intent = new Intent();
        // Passes an empty string as search_content when opening the search screen.
        intent.putExtra("search_content", "");
        intent.setClass(getActivity(), SearchResultActivity.class);
        startActivity(intent);
    }

    /**
     * 监听rv滑动,滚动过程中隐藏底部导航栏
     */
    private class FinishScrollListener extends RecyclerView.OnScrollListener{

        /**
         * Created during onViewCreated, so the delayed show runs on the main thread's looper.
         */
        private Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Timber.i("显示底部导航栏------->");
                // The fragment may have left its activity within the second.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).showBottomBar();
                }
            }
        };

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                Timber.i("列表停止滚动------->");
                // The bar returns only after scrolling has stayed stopped for 1000 ms; any other
                // scroll state cancels the pending show.
                handler.postDelayed(runnable, 1000);
            }else {
                handler.removeCallbacks(runnable);
            }
        }

        /**
         * Unlike the feed list, this does no paging or refresh toggling. It only hides the bottom
         * bar for a positive dy and shows it for a negative dy.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0){//down
                ((HomeActivity) getActivity()).hideBottomBar();
            }
            if (dy < 0){//up
                ((HomeActivity)getActivity()).showBottomBar();
            }
        }
    }
}
