/*
 * Shows the shops for one selected theme tag: a gallery of tags across the top, the current tag's
 * name, and a vertical shop list with a header attached below. The tag list arrives through
 * newInstance's arguments and is read in onCreate, where the presenter is also created and
 * started. onViewCreated then fills the gallery and wires up the list. Selecting a gallery item
 * records its theme id and asks the presenter to load it, and pull-to-refresh reloads that same
 * id. Follow buttons and event-bus follow-state messages are passed to the presenter by list
 * position.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.SecondThemeSearchPresenter;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.adapter.RecommmendShopListAdapter;
import com.cyrabex.honey.presentation.view.view.SecondThemeSearchView;
import com.cyrabex.honey.presentation.view.widget.MyGallery;
import com.cyrabex.honey.presentation.view.widget.OneDividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.RecommendShopCell;
import com.cyrabex.honey.presentation.view.widget.RecyclerViewHeader;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SecondThemeSearchFragment extends HoneyFragment implements SecondThemeSearchView, RecommendShopCell.OnItemClickListener, RecyclerViewHeader.OnScrollListener, MyGallery.ThemeGalleryListener {
    /**
     * itemFollowStateChanged receives an int follow state on this event-bus tag and applies it to
     * the row clicked most recently.
     */
    public static final String TAG_FOLLOW_STATE_CHANGED = "tag_follow_state_changed";

    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.pb_loading_more)
    ProgressBar progressBar;
    @InjectView(R.id.tv_current_theme)
    TextView tvCurrentTheme;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_comb_list)
    RecyclerView rvCombList;
    @InjectView(R.id.header)
    RecyclerViewHeader header;
    @InjectView(R.id.second_theme_recycle_view)
    MyGallery secondThemeRecycleView;

    private AnimationDrawable animationDrawable;
    /**
     * Theme tags read from the arguments; this stays null when none were passed, and the gallery
     * then gets no listener and no data.
     */
    private List<TagModel> tagModels = null;
    SecondThemeSearchPresenter presenter = null;
    /**
     * Id of the theme selected in the gallery, reused by pull-to-refresh; it stays 0 until a
     * gallery item is selected.
     */
    private int selectThemeId;
    private RecommmendShopListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /*被点击定位*/
    private int clickCombListPosition = 0;

    public static SecondThemeSearchFragment newInstance(List<TagModel> tagModels) {
        SecondThemeSearchFragment secondThemeSearchFragment = new SecondThemeSearchFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list passed in to be a Serializable implementation such as
        // ArrayList; otherwise it throws ClassCastException here.
        bundle.putSerializable("tag_models", (Serializable) tagModels);
        secondThemeSearchFragment.setArguments(bundle);
        return secondThemeSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments only raise a toast: tagModels stays null and the presenter is still
        // created and started.
        if (bundle != null)
            tagModels = (List<TagModel>) bundle.getSerializable("tag_models");
        else
            onMessage("参数传递错误，请检查数据完整性！");
        // The presenter is built here, not in onViewCreated, because initRecycleView hands it to
        // the header and it must already exist at that point.
        presenter = DaggerPresenterComponent.builder()
                .build()
                .secondThemeSearchPresenter();
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second_theme, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The gallery listener is set only when tags exist, which keeps onItemSelected from
        // indexing a null list.
        if (tagModels != null) {
            secondThemeRecycleView.setListener(this);
            secondThemeRecycleView.setData(tagModels);
        }
        initAdapter();
        initRecycleView();
        initLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("search_cat_theme");
        // The subscription made here is removed only in onDestroy, so follow-state events posted
        // while the fragment is paused are still delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("search_cat_theme");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after the superclass teardown. The adapter and layout manager
        // references are then cleared, so getLayoutManager returns null afterwards.
        presenter.onStop();
        adapter = null;
        linearLayoutManager = null;
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        adapter = new RecommmendShopListAdapter(getActivity());
        adapter.setItemClickListener(this);
    }

    private void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCombList.setLayoutManager(linearLayoutManager);
        rvCombList.addItemDecoration(new OneDividerItemSecoration(Utils.dip2px(getActivity(), 10.0F)));
        rvCombList.setAdapter(adapter);
        // The cast makes the presenter, not this fragment, receive the header's scroll callbacks,
        // and it throws ClassCastException if the presenter does not implement that listener.
        // attachTo then links the header to the shop list.
        header.setOnScrollListener((RecyclerViewHeader.OnScrollListener) presenter);
        header.attachTo(rvCombList, true);

        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads whichever theme id selectThemeId holds at that moment.
                presenter.reloadCombList(selectThemeId);
            }
        });
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void setCombListData(List<ShopModel> shopModelList) {
        adapter.setShopModels(shopModelList);
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void hideLoadingMore() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMore() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (flLoading != null && ivLoading != null) {
            // The animation is started only if it is not running, and nothing happens while either
            // view field is null.
            if (!animationDrawable.isRunning())
                animationDrawable.start();
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE keeps the overlay's space in the layout, and the animation stops along
            // with it.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        // Closing is left to the hosting activity only if it implements ChildFragmentManager;
        // otherwise the back tap does nothing.
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        }
    }

    @Override
    public void clickAddFollow(ShopModel shopModel, int position) {
        // A value of 1 means followed and leads to an unfollow; any other value, such as 0, leads
        // to a follow.
        if (shopModel.getIsFollowed() == 1) {
            Timber.i("-----取消关注----");
            presenter.onUnfolliwOneComb(position);
        } else {
            Timber.i("---加关注----");
            presenter.onFollowOneComb(position);
        }
    }

    @Override
    public void clickItem(ShopModel shopModel, int position) {
        presenter.onCombListItemClicked(position);
        // The position is kept so that a later follow-state event can be applied to this row.
        clickCombListPosition = position;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Timber.i("linearLayoutManager.findFirstCompletelyVisibleItemPosition()---->" + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
        // Pull-to-refresh is allowed only while item 0 is fully visible. For example, a first
        // fully visible position of 3 disables it, and so does -1, returned when no item is fully
        // visible.
        swipeRefreshLayout.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }

    @Override
    public void onItemSelected(int position) {
        MobclickAgent.onEvent(getActivity(), "search_cat_theme_scroll");
        // The gallery position indexes tagModels directly, so the gallery must show the same list
        // in the same order it received through setData.
        selectThemeId = tagModels.get(position).getId();
        tvCurrentTheme.setText(tagModels.get(position).getTagName());
        presenter.onGalleryItemSelected(selectThemeId);
    }

    @Subscriber(tag = TAG_FOLLOW_STATE_CHANGED)
    public void itemFollowStateChanged(int followState) {
        // The event carries only the new state, so it is applied to clickCombListPosition: the
        // last row clicked, or row 0 if no row has been clicked yet.
        presenter.itemFollowedStateChanged(clickCombListPosition, followState);
    }
}
