/*
 * Shows a pull-to-refresh list of search categories; tapping a category or the search bar opens
 * SearchResultActivity with the text under "search_content". onViewCreated builds the adapter,
 * list and loading animation, then the presenter, which fills the list through setAdapterData,
 * toggles the loading overlay and ends a refresh with stopRefresh. A scroll listener hides the
 * host HomeActivity's bottom bar while the list scrolls down, shows it when scrolling up, and
 * shows it again one second after scrolling stops.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Context;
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
import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.SearchPresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.SearchResultActivity;
import com.cyrabex.honey.presentation.view.adapter.SearchCategoryAdapter;
import com.cyrabex.honey.presentation.view.view.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import timber.log.Timber;

/**
 * search
 */
public class SearchFragment extends HoneyFragment implements SearchView, SearchCategoryAdapter.CategoryListClickListener{

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_category)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    private AnimationDrawable animationDrawable;

    private SearchCategoryAdapter adapter;
    private SearchPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initRecycleView();
        initLoadingView();
        // The presenter is built after the adapter and views so its callbacks have something to
        // write into.
        presenter = DaggerPresenterComponent.builder().build().searchPresenter();
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("search");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("search");
        super.onPause();
    }

    private void initAdapter() {
        adapter = new SearchCategoryAdapter(getActivity());
        adapter.setCategoryListClickListener(this);
    }

    private void initRecycleView(){
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener casts the host activity to HomeActivity, so this fragment only works inside
        // that activity.
        recyclerView.setOnScrollListener(new FinishScrollListener());

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks the presenter for the list again; the spinner keeps going until the
                // presenter calls stopRefresh.
                presenter.requestCategoryList();
            }
        });
    }

    private void initLoadingView(){
        animationDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }


    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {
        // These checks skip the call once the view fields have been cleared.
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

        flLoading.setVisibility(View.INVISIBLE);
        animationDrawable.stop();
    }

    /**
     * Returns the host activity, which is also what the LinearLayoutManager receives; it is null
     * while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setAdapterData(List<CategoryModel> models) {
        adapter.setData(models);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void itemClick(CategoryModel model) {
        MobclickAgent.onEvent(getActivity(), "search_cat");
        Intent intent = new Intent();
        // The category name becomes the search text for the result screen.
        intent.putExtra("search_content", model.getName());
        intent.setClass(getActivity(), SearchResultActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_search)
    void clickSearchMore(){
        MobclickAgent.onEvent(getActivity(), "search_bar");
        Intent intent = new Intent();
        // An empty string opens the result screen without a query so the user can type one.
        intent.putExtra("search_content", "");
        intent.setClass(getActivity(), SearchResultActivity.class);
        startActivity(intent);
    }


    /**
     * when list scrolled ,set bottomnavigationbar show or hide
     */
    private class FinishScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The Handler is built while the listener is created in onViewCreated, so the delayed
         * runnable runs on that same main thread.
         */
        private Handler handler = new Handler();

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Downward scrolls hide the bar and upward scrolls show it; a dy of 0 changes nothing.
            if(dy > 0){
                ((HomeActivity)getActivity()).hideBottomBar();
            }
            if(dy < 0){
                ((HomeActivity)getActivity()).showBottomBar();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Reaching idle schedules the bar to reappear after 1000 ms, and any other state
            // cancels that pending runnable, so the bar returns only after a full second without
            // scrolling.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                Timber.i("列表停止滚动------->");
                handler.postDelayed(runnable, 1000);
            }else{
                handler.removeCallbacks(runnable);
            }

        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Timber.i("显示底部导航栏------->");
                // The fragment may have left its activity within the second.
                if (getActivity() != null) {
                    ((HomeActivity)getActivity()).showBottomBar();
                }
            }
        };
    }
}
