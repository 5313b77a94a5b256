/*
 * Shows search results as a two-column staggered grid of feed cards and passes user actions to a
 * SearchResultPresenter, which updates the screen through the SearchResultView methods.
 * onViewCreated builds the adapter, the grid and the loading animation before it creates the
 * presenter, because refreshView at once clears the adapter and asks the presenter to reload.
 * Scrolling down to the end of either column asks for more feeds. Event-bus messages tagged
 * TAG_SEARCH_RESULT_REFRESH replace the list and also reach the presenter. The search text is
 * supplied from outside and exposed through getSearchContent, and feed clicks are counted and
 * reported once when the fragment is destroyed.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.SearchResultPresenter;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.adapter.FeedListAdapter2;
import com.cyrabex.honey.presentation.view.view.SearchResultView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.GeneralDividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.RecycleViewItemView1;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SearchResultFragment extends HoneyFragment implements RecycleViewItemView1.RecycleViewItemView1ClickListener, SearchResultView {
    /**
     * setAdapterData and refreshListByTag both subscribe under this tag with the same parameter
     * type.
     */
    public static final String TAG_SEARCH_RESULT_REFRESH = "search_result_refresh_tag";

    @InjectView(R.id.pb_loading_more)
    ProgressBar progressBar;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_feeds)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    @InjectView(R.id.tv_search_empty)
    TextView tvSearchEmpty;

    private FeedListAdapter2 adapter;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private AnimationDrawable animationDrawable;
    private SearchResultPresenter presenter;
    /**
     * Query text set through setSearchContent; it is null until set and is returned as is by
     * getSearchContent.
     */
    private String searchContent;
    /*feed点击次数统计*/
    private int clickItemTimes = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initRecycleView();
        initLoadingView();
        // The presenter is created only here, after the adapter exists. It must get this view
        // before refreshView, which clears the adapter and calls reloadFeedList.
        presenter = DaggerPresenterComponent.builder()
                .build()
                .searchResultPresenter();
        presenter.setView(this);
        refreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("search_honey_result");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("search_honey_result");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("count", "" + clickItemTimes);
        // Sends the number of feed clicks made during this fragment's life as one count parameter;
        // for example, three clicks send count "3".
        MobclickAgent.onEvent(getActivity(), "click_result", map);
        super.onDestroy();
    }

    private void initAdapter() {
        adapter = new FeedListAdapter2(getActivity());
        adapter.setCurrentItemViewType(FeedListAdapter2.ITEMVIEWTYPE1);
        adapter.setClickListener1(this);
    }

    private void initRecycleView() {
        // Two vertical columns; onScrolled depends on this span count when it reads indexes 0 and
        // 1 of the last-visible positions.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GeneralDividerItemSecoration(Utils.dip2px(getActivity(), 10.0F)));
        // The swipe gesture is disabled on this screen; stopRefresh still resets its refreshing
        // state when called.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setOnScrollListener(new RecycleScrollListener());
        recyclerView.setAdapter(adapter);
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void clickItem(int position, FeedViewModel feedViewModel) {
        MobclickAgent.onEvent(getActivity(), "search_honey_result");
        // Only the position reaches the presenter; the FeedViewModel argument is not used here.
        // The analytics event and the click counter update on every click.
        presenter.clickItem(position);
        clickItemTimes++;
    }

    @Override
    public void clickCollectorInfo(FeedViewModel feedViewModel) {
        Intent intent = new Intent();
        // ShopDetailsActivity receives the clicked feed's user id and comb id as the extras userId
        // and combId.
        intent.putExtra("userId", feedViewModel.getUserId());
        intent.putExtra("combId", feedViewModel.getCombId());
        intent.setClass(getActivity(), ShopDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void showMoreProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMoreProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (flLoading != null && ivLoading != null) {
            // The animation is started only if it is not already running, so repeated calls do not
            // restart it. The whole method does nothing while either view field is null, as after
            // the injector's reset.
            if (!animationDrawable.isRunning())
                animationDrawable.start();
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE rather than GONE keeps the overlay's layout space, and stopping the
            // animation matches the start in showLoading.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    @Subscriber(tag = TAG_SEARCH_RESULT_REFRESH)
    public void setAdapterData(List<FeedViewModel> feedViewModels) {
        Timber.i("搜索结果页面收到刷新通知----------");
        // Replaces the adapter's contents with the received list; it serves both as a
        // SearchResultView callback and as an event-bus subscriber.
        adapter.setData(feedViewModels);
    }

    @Subscriber(tag = TAG_SEARCH_RESULT_REFRESH)
    public void refreshListByTag(List<FeedViewModel> feedViewModels) {
        // Shares the tag and parameter type of setAdapterData, so a posted list is also handed to
        // the presenter through refreshLocalList.
        presenter.refreshLocalList(feedViewModels);
    }

    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyView(String tip) {
        llSearchEmpty.setVisibility(View.VISIBLE);
        tvSearchEmpty.setText(tip);
    }

    @Override
    public void hideEmptyView() {
        llSearchEmpty.setVisibility(View.GONE);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void refreshView() {
        // Clearing first makes the reload start from an empty grid. This needs onViewCreated to
        // have run, since the adapter and the presenter are both created there.
        adapter.clearData();
        presenter.reloadFeedList();
    }

    private class RecycleScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Picasso requests under this tag are paused while the list settles after a fling, and
            // resumed when it is idle or being dragged.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)
                Picasso.with(getActivity()).resumeTag("picasso_request_tag");
            else
                Picasso.with(getActivity()).pauseTag("picasso_request_tag");
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            /*防止第一列最后一项或者第二列最后一项*/
            int firstVisibleItem = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[0];
            int secondVisibleItem = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[1];

            int ItemCount = adapter.getItemCount();
            // firstVisibleItem holds the last visible position in column 0 and secondVisibleItem
            // the last in column 1. With 20 items, either one reaching 19 while scrolling down (dy
            // > 0) calls loadMoreFeeds, and it calls it on every such scroll event until the item
            // count grows.
            if ((firstVisibleItem + 1 == ItemCount || secondVisibleItem + 1 == ItemCount)&& dy > 0)
                presenter.loadMoreFeeds();
        }
    }
}
