/*
 * Shows one shop's detail page: a header, a two-column staggered grid of feed items, a follow
 * toggle, share options, pull-to-refresh and scroll-triggered loading of more items. onCreate
 * binds the views, prepares the loading animation and creates ShopDetailInfoPresenter with this
 * activity as its view. It then builds the adapter and layout manager before the RecyclerView
 * takes them, and finally reads combId and userId from the intent, which starts the presenter's
 * first load. The presenter answers through the ShopDetailView callbacks, which fill the header,
 * list, empty state and indicators. isMineComb and isFollowed decide whether the follow button
 * shows and which request a tap sends, and a tagged EventBus event can trigger a reload.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.ShopDetailInfoPresenter;
import com.cyrabex.honey.presentation.view.adapter.FeedListAdapter2;
import com.cyrabex.honey.presentation.view.share.QfAlertDialog;
import com.cyrabex.honey.presentation.view.view.ShopDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ShopDetailHeaderViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ViewModel;
import com.cyrabex.honey.presentation.view.widget.OneDividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.RecycleViewItemView2;
import com.cyrabex.honey.presentation.view.widget.RecyclerViewHeader;
import com.cyrabex.honey.presentation.view.widget.ShopDetailHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class ShopDetailsActivity extends HoneyActivity implements ShopDetailView,
        ShopDetailHeaderView.HeaderView1ClickListener, RecycleViewItemView2.RecycleViewItemView2ClickListener,
        RecyclerViewHeader.OnScrollListener {
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.pb_loading_more)
    ProgressBar progressBar;
    /**
     * Assigned in initLoadingView; showLoading and hideLoading call it without a null check, so
     * that method must run before any presenter callback.
     */
    private AnimationDrawable animationDrawable;

    @InjectView(R.id.rv_product_list)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    @InjectView(R.id.iv_edit)
    ImageView ivEdit;
    @InjectView(R.id.iv_is_followed)
    ImageView ivIsFollowed;
    @InjectView(R.id.tv_is_followed)
    TextView tvIsFollowed;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.header)
    RecyclerViewHeader header;
    @InjectView(R.id.shop_detail_view)
    ShopDetailHeaderView shopDetailHeaderView;
    @InjectView(R.id.ll_comb_empty)
    LinearLayout llCombEmpty;
    @InjectView(R.id.tv_comb_empty)
    TextView tvCombEmpty;

    /**
     * Events posted on the default EventBus with this tag are delivered to refreshThisPage.
     */
    public static final String TAG_SHOP_DETAIL_REFRESH = "shop_detail_refresh_tag";
    /**
     * True when the intent's userId equals the logged-in user's id. It hides the follow button and
     * is reported to the presenter through isMyselfComb.
     */
    private boolean isMineComb = false;
    /**
     * Set only by hasFollowed and noFollowed from header data; clickAddFollow reads it to choose
     * between the follow and unfollow requests.
     */
    private boolean isFollowed = false;
    private FeedListAdapter2 mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ShopDetailInfoPresenter shopDetailInfoPresenter;
    /**
     * Bundle.getInt returns 0 for an absent key, so 0 here means the intent carried no combId.
     */
    private int combId;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "comb");
        getSupportActionBar().hide();

        setContentView(R.layout.activity_shop_details);
        ButterKnife.inject(this);
        // The order matters: the loading animation exists before the presenter can call
        // showLoading, and initAdapter creates mAdapter and staggeredGridLayoutManager before
        // initRecyclerView hands them to the list. initIntent comes last because it starts the
        // presenter's load, which calls back into these views.
        initLoadingView();
        shopDetailInfoPresenter = DaggerPresenterComponent.builder().build().shopDetailIndfoPresenter();
        shopDetailInfoPresenter.setView(this);
        initAdapter();
        initRecyclerView();
        initIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes refreshThisPage to the default bus; onDestroy removes the subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initIntent() {
        combId = getIntent().getExtras().getInt("combId");
        userId = getIntent().getExtras().getInt("userId");

        // finish() does not return from this method, so the userId check below still runs after a
        // bad combId.
        if (combId != 0) {
            // The load starts before isMineComb is set below, so any isMyselfComb call made during
            // this call still sees false.
            shopDetailInfoPresenter.onCreate();
        } else {
            onMessage("参数错误，清单id为空");
            finish();
        }

        if (userId != 0) {
            // For example, if the intent carries userId 42 and the logged-in user is 42,
            // isMineComb becomes true and the follow button is hidden.
            isMineComb = (userId == HoneyApplication.getAppConfigDataEngine().getUserId()) ? true : false;
        } else {
            onMessage("参数错误，用户id为空");
            finish();
        }
    }

    /**
     * Called from refreshShopHeaderData, so the follow button's visibility is set only after
     * header data arrives.
     */
    private void initToolBar() {

        if (isMineComb) {//自己的清单，不用关注和取消关注
            llAddFollow.setVisibility(View.GONE);
        } else {
            llAddFollow.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider width is 5dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new OneDividerItemSecoration(Utils.dip2px(this, 5)));
        // The header forwards list scrolls to onScrolled below, which controls when
        // pull-to-refresh is enabled and when more items load.
        header.setOnScrollListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                shopDetailInfoPresenter.refresh();
            }
        });
        header.attachTo(recyclerView, true);
    }

    private void initAdapter() {
        mAdapter = new FeedListAdapter2(this);
        // Taps in adapter items and in the shop header are reported to this activity, which
        // implements both click-listener interfaces.
        mAdapter.setCurrentItemViewType(FeedListAdapter2.ITEMVIEWTYPE2);
        shopDetailHeaderView.setHeaderView1ClickListener(this);
        mAdapter.setClickListener(this);
        //请求grid布局
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    }

    private void initLoadingView() {
        // The cast requires common_loading to be an animation-list drawable; any other drawable
        // type throws here.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        MobclickAgent.onEvent(this, "comb_return");
        finish();
    }

    @OnClick(R.id.iv_shop_share)
    void clickShare() {
        MobclickAgent.onEvent(this, "comb_share");
        // Each platform choice calls its presenter share method and then shareOneShop(combId);
        // copying the link calls only copyLink.
        QfAlertDialog.showShareAlertDialog(this, new QfAlertDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                Timber.i("分享到微信好友");
                shopDetailInfoPresenter.share2WeixinFriend();
                shopDetailInfoPresenter.shareOneShop(combId);
            }

            @Override
            public void clickWeixinMoments() {
                Timber.i("分享到微信朋友圈");
                shopDetailInfoPresenter.share2WinxinMoments();
                shopDetailInfoPresenter.shareOneShop(combId);
            }

            @Override
            public void clickSinaWeibo() {
                Timber.i("分享到新浪微博");
                shopDetailInfoPresenter.share2SinaWeibo();
                shopDetailInfoPresenter.shareOneShop(combId);
            }

            @Override
            public void clickQQFriend() {
                Timber.i("分享到qq好友");
                shopDetailInfoPresenter.share2QQFriend();
                shopDetailInfoPresenter.shareOneShop(combId);
            }

            @Override
            public void clickQQZone() {
                Timber.i("分享到qq空间");
                shopDetailInfoPresenter.share2QQZone();
                shopDetailInfoPresenter.shareOneShop(combId);
            }

            @Override
            public void clickCopyLink() {
                Timber.i("复制链接");
                shopDetailInfoPresenter.copyLink();
            }
        });
    }

    @Override
    public void onMessage(String msg) {
        Toaster.showShortToast(this, msg);
    }

    @Override
    public void refreshShopData(List<FeedViewModel> modelList) {
        mAdapter.setData(modelList);
    }

    @Override
    public void loadMoreShopData(List<FeedViewModel> modelList) {
        // Load-more also goes through setData, so the list passed here is everything the adapter
        // shows afterwards, not just the new page.
        mAdapter.setData(modelList);
    }

    @Subscriber(tag = TAG_SHOP_DETAIL_REFRESH)
    public void refreshThisPage(boolean isRefresh) {
        if (shopDetailInfoPresenter != null)
            shopDetailInfoPresenter.onResume();
    }


    @Override
    public void refreshShopHeaderData(ShopDetailHeaderViewModel headerViewModel) {
        shopDetailHeaderView.setData(headerViewModel);
        // Follow state is applied only to other users' shops. Values of getIsFollowed other than 0
        // or 1 leave the button and isFollowed unchanged.
        if (!isMineComb) {
            if (headerViewModel.getIsFollowed() == 1) {//已关注
                hasFollowed();
            }
            if (headerViewModel.getIsFollowed() == 0) {//未关注
                noFollowed();
            }
        }

        // Runs after the follow styling so that the button is hidden for one's own shop whatever
        // the header reported.
        initToolBar();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // The null checks skip the indicator when the views are not bound, for example after the
        // injector's reset.
        if (flLoading != null && ivLoading != null) {
            if (!animationDrawable.isRunning())
                animationDrawable.start();
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE keeps the overlay's layout space, and stopping the animation halts its
            // frames while it is hidden.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public int getCombId() {
        return combId;
    }

    @Override
    public boolean isMyselfComb() {
        return isMineComb;
    }

    @Override
    public void showLoadingMore() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMore() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideEmptyView() {
        llCombEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView(String tip) {
        llCombEmpty.setVisibility(View.VISIBLE);
        tvCombEmpty.setText(tip);
    }

    @Override
    public void onError(String msg) {
        onMessage(msg);
        hideLoading();
        hideLoadingMore();
    }

    //已关注
    private void hasFollowed() {
        llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_red_big);
        ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_followed));
        tvIsFollowed.setText("已关注");
        tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_white));
        isFollowed = true;
    }

    //未关注
    private void noFollowed() {
        llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_line_red);
        ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_follow));
        tvIsFollowed.setText("关注");
        tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_red));
        isFollowed = false;
    }

    //关注或取消关注
    @OnClick(R.id.ll_add_follow)
    void clickAddFollow() {
        // isFollowed is not flipped here; it changes only when a later header refresh calls
        // hasFollowed or noFollowed.
        if (isFollowed) {//取消关注
            MobclickAgent.onEvent(this, "comb_unfollow");
            shopDetailInfoPresenter.postUnfollowShop(combId);
        } else {//关注
            MobclickAgent.onEvent(this, "comb_follow");
            shopDetailInfoPresenter.postFollowShop(combId);
        }
    }

    @Override
    public void clickUserAvatar(ViewModel viewModel) {
        // The viewModel only passes through to clickHeaderLayout, which navigates by the shop's
        // userId, not by anything in the item.
        clickHeaderLayout(viewModel);
        MobclickAgent.onEvent(this, "comb_user");
    }

    @Override
    public void clickHeaderLayout(ViewModel viewModel) {
        // Opens the owner's personal page only when the owner is not the logged-in user; tapping
        // one's own avatar does nothing.
        if (userId != HoneyApplication.getAppConfigDataEngine().getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            intent.setClass(this, PersonalActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void clickItem(int position, FeedViewModel viewModel) {
        MobclickAgent.onEvent(this, "comb_honey");
        // Only the position reaches the presenter, so the presenter resolves the item from its own
        // data.
        shopDetailInfoPresenter.clickItem(position);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int[] firstCompletelyVisibleItemPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        // Pull-to-refresh is enabled only while item 0 is fully visible in either column. For
        // example, first positions [0,1] enable it, while [4,5] disable it so an upward scroll is
        // not taken as a refresh.
        swipeRefreshLayout.setEnabled(firstCompletelyVisibleItemPositions[0] == 0 || firstCompletelyVisibleItemPositions[1] == 0);

        int lastPo1 = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
        int lastPo2 = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[1];
        int adapterCount = mAdapter.getItemCount();

        // Loads more when either column's last fully visible item is the final adapter item and
        // the user is scrolling down. For example, with 20 items and last positions [19,18] and dy
        // 12, loadMoreFeed is called.
        if ((lastPo1 + 1 == adapterCount || lastPo2 + 1 == adapterCount) && dy > 0) {
            Timber.i("--------清单详情，加载更多------");
            shopDetailInfoPresenter.loadMoreFeed();
        }
    }
}
