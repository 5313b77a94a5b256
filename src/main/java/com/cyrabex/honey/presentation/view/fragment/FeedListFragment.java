/*
 * Shows the feed as a two-column staggered grid and acts as the view for FeedListPresenter.
 * onViewCreated builds the list, the adapter and the loading animation, then obtains the
 * presenter, hands it this view and starts it. The presenter then drives the screen through
 * refreshList, loadMoreList, the loading and refresh indicators and onError. Pull-to-refresh
 * reloads the feed. A scroll listener requests more items when a column's last fully visible item
 * is the adapter's last one, toggles the host activity's bottom bar and pauses image loading while
 * the list settles. Two subscriber tags let other code either push an updated local list or mark
 * the list for reload at the next onResume.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.FeedListPresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.adapter.FeedListAdapter2;
import com.cyrabex.honey.presentation.view.view.FeedListView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.GeneralDividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.RecycleViewItemView1;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Feed流子界面
 */
public class FeedListFragment extends HoneyFragment implements FeedListView, RecycleViewItemView1.RecycleViewItemView1ClickListener {

    /**
     * Posts under this tag carry a list of FeedViewModel to refreshListByTag.
     */
    public static final String TAG_REFRESH_FEED = "tag_feed_refresh_feed_list";
    /**
     * Posts under this tag reach reloadFeedList, which only marks the list for reload at the next
     * onResume.
     */
    public static final String TAG_RELOAD_FEED = "tag_feed_reload_feed_list";
    private FeedListAdapter2 mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    private AnimationDrawable animationDrawable;

    @InjectView(R.id.pb_loading_more)
    ProgressBar progressBar;
    @InjectView(R.id.rv_feeds)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    FeedListPresenter mPresenter;

    /**
     * Set by reloadFeedList and consumed by onResume, so several reload posts before the fragment
     * resumes cause a single reload.
     */
    private boolean isNeedReloadList = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feeds, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are prepared before the presenter is started, so a showLoading call made from
        // the presenter's onCreate finds animationDrawable set.
        initRecyclerView();
        initAdapter();
        initLoadingView();

        // A freshly built component supplies the presenter each time the view is created, and it
        // replaces whatever mPresenter held. setView runs before onCreate, so callbacks issued
        // from onCreate reach this fragment.
        mPresenter = DaggerPresenterComponent.builder().build().feedListPresenter();
        mPresenter.setView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("feeds");
        // A reload was requested by a TAG_RELOAD_FEED post while the fragment was away. The flag
        // is cleared after the request, so the next resume does not reload again.
        if (isNeedReloadList){
            mPresenter.reloadFeedList();
            isNeedReloadList = false;
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("feeds");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter that onViewCreated started.
        mPresenter.onStop();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The span count of two matters: the scroll listener reads exactly entries 0 and 1 from
        // the per-span position arrays.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new GeneralDividerItemSecoration(Utils.dip2px(getActivity(), 10)));

        //设置刷新的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks the presenter to reload the feed, and both analytics events are
                // logged on every pull.
                mPresenter.reloadFeedList();
                MobclickAgent.onEvent(getActivity(), "feeds_slideup");
                MobclickAgent.onEvent(getActivity(), "feeds_reload");
            }
        });

        // setOnScrollListener replaces any earlier listener, so this is the list's only scroll
        // listener.
        mRecyclerView.setOnScrollListener(new RecycleScrollListener());
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // The adapter outlives a re-created view. When onViewCreated runs again on the same
        // fragment instance, the existing adapter and its items are attached to the new
        // RecyclerView instead of being rebuilt.
        if (mAdapter == null){
            mAdapter = new FeedListAdapter2(getActivity());
            mAdapter.setClickListener1(this);
            mAdapter.setCurrentItemViewType(FeedListAdapter2.ITEMVIEWTYPE1);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化加载进度条
     */
    private void initLoadingView() {
        // The cast requires common_loading to be an AnimationDrawable. The animation is started
        // and stopped only in showLoading and hideLoading.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    /**
     * 加载更多
     * @param mList
     */
    @Override
    public void loadMoreList(List<FeedViewModel> mList) {
        // Appends the next page after the items already shown.
        mAdapter.addData(mList);
    }

    /**
     * 刷新列表
     * @param mList
     */
    @Override
    public void refreshList(List<FeedViewModel> mList) {
        // Clearing first means the new list replaces the old items instead of following them.
        mAdapter.clearData();
        mAdapter.addData(mList);
    }

    /**
     * 从本地同步feed数据
     * @param isNeedRefreshList
     */
    public void refreshList(boolean isNeedRefreshList) {
        // A false argument does nothing; only true asks the presenter to refresh from local data.
        if (isNeedRefreshList) {
            Timber.i("本地feed流数据刷新-------");
            mPresenter.refreshLocalListData();
        }
    }

    /**
     * 刷新本地feed列表
     * @param mList
     */
    @Subscriber(tag = TAG_REFRESH_FEED)
    public void refreshListByTag(List<FeedViewModel> mList){
        // The posted list goes to the presenter's refreshLocalListData, not straight to the
        // adapter.
        mPresenter.refreshLocalListData(mList);
    }

    /**
     * Feed加载列表错误或其它错误提示
     * @param msg
     */
    @Override
    public void onError(String msg) {
        // Ends all three indicators (pull refresh, load-more bar and full-screen loading) before
        // the toast, so no spinner keeps running after a failure.
        stopRefresh();
        hideMoreProgress();
        hideLoading();
        Toaster.showShortToast(getActivity(), msg);
    }

    /**
     * 隐藏更多加载图标
     */
    @Override
    public void hideMoreProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 获取Fragment的Context
     * @return
     */
    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    /**
     * 获取当前fragment的父activity
     *
     * @return
     */
    @Override
    public Activity getParentActivity() {
        return getActivity();
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 显示更多加载图标
     */
    @Override
    public void showMoreProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载图标
     */
    @Override
    public void showLoading() {
        // Does nothing while the view fields are unset. The running check avoids restarting an
        // animation that is already playing.
        if((flLoading != null) && (ivLoading != null)){
            if (animationDrawable.isRunning() == false) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载图标
     */
    @Override
    public void hideLoading() {
        if((flLoading != null) && (ivLoading != null)){
            // INVISIBLE keeps the overlay's space in the layout, whereas GONE would remove it.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    /**
     * 点击Feed列表项
     *
     * @param position
     * @param feedViewModel
     */
    @Override
    public void clickItem(int position, FeedViewModel feedViewModel) {
        // The item's source type is sent as a string label on the analytics event.
        MobclickAgent.onEvent(getActivity(), "feeds_honey", "" + feedViewModel.getSourceType());
        // The presenter receives only the position, not the clicked view model.
        mPresenter.clickItem(position);
    }

    /**
     * 进入收藏店铺的蜜蜂
     *
     * @param feedViewModel
     */
    @Override
    public void clickCollectorInfo(FeedViewModel feedViewModel) {
        MobclickAgent.onEvent(getActivity(), "feeds_comb");
        Intent intent = new Intent();
        // The extras use the plain string keys "userId" and "combId", and the receiving screen
        // must read the same keys.
        intent.putExtra("userId", feedViewModel.getUserId());
        intent.putExtra("combId", feedViewModel.getCombId());
        intent.setClass(getActivity(), ShopDetailsActivity.class);
        startActivity(intent);
    }


    /**
     * 通知feed流界面在下次显示时重新加载
     * @param reloadList
     */
    @Subscriber(tag = TAG_RELOAD_FEED)
    private void reloadFeedList(boolean reloadList){
        // The boolean payload is only logged. Any TAG_RELOAD_FEED post, even one carrying false,
        // sets the reload flag.
        Timber.i("--------通知feed流界面刷新----reloadList----" + reloadList);
        this.isNeedReloadList = true;
    }

    /**
     * 监听列表滚动，控制底部导航栏的显示和隐藏、图片加载以及加载更多
     */
    private class RecycleScrollListener extends RecyclerView.OnScrollListener{

        /**
         * Created during onViewCreated, so the delayed show runs on the main thread's looper.
         */
        private Handler handler = new Handler();
        /**
         * Shows the bottom bar once the list has stayed idle for the posted delay.
         */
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
            //显示底部导航栏
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                Timber.i("列表停止滚动------->");
                // Each idle state schedules the bar to appear after 1000 ms, and any other state
                // cancels it. Example: scrolling stops at 0 ms and a drag starts at 600 ms, so the
                // callback is removed and never runs.
                handler.postDelayed(runnable, 1000);
            }else {
                handler.removeCallbacks(runnable);
            }

            // Requests carrying this tag load while the list is idle or under the finger, and
            // pause while it settles after a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING){
                Picasso.with(getActivity()).resumeTag("picasso_request_tag");
            }else{
                Picasso.with(getActivity()).pauseTag("picasso_request_tag");
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A positive dy hides the bottom bar, a negative dy shows it, and a dy of zero leaves
            // it as it is.
            super.onScrolled(recyclerView, dx, dy);

            //隐藏底部导航栏
            if (dy > 0){//down
                ((HomeActivity)getActivity()).hideBottomBar();
            }
            if (dy < 0){//up
                ((HomeActivity) getActivity()).showBottomBar();
            }

            // Passing null lets the layout manager allocate a new array with one entry per span,
            // two here.
            int[] firstCompletelyVisibleItemPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
            // Pull-to-refresh is enabled only while item 0 is fully visible in either column, so a
            // pull in mid-list scrolls instead of refreshing. When no item is fully visible, the
            // entries are -1 and refresh stays off.
            swipeRefreshLayout.setEnabled(firstCompletelyVisibleItemPositions[0] == 0 || firstCompletelyVisibleItemPositions[1] == 0);

            //加载更多
            //最后一个完全显示的View Position
            int lastVisibleItemPosition0 = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            int lastVisibleItemPosition1 = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[1];
            //已经到达底部
            int modelsCount = mAdapter.getItemCount();
            // With 20 items, a column whose last fully visible index is 19 gives 19 + 1 == 20 and
            // counts as the bottom. The page is then requested only on a downward scroll (dy > 0),
            // never on an upward movement.
            if (lastVisibleItemPosition0 + 1 == modelsCount || lastVisibleItemPosition1 + 1 == modelsCount){
                if (dy > 0){
                    mPresenter.loadFeedList();
                    MobclickAgent.onEvent(getActivity(), "feeds_slidedown");
                    MobclickAgent.onEvent(getActivity(), "feeds_reload");
                }
            }
        }
    }
}
