/*
 * Shows the user's own page: a two-column grid of shop entries with a full-width header row,
 * pull-to-refresh, a full-screen loading animation and a toolbar that slides away while scrolling
 * down. MinePresenter is built in onCreate and drives the screen through the MineView callbacks,
 * which replace or append list data, toggle progress indicators and switch infinite scrolling on
 * or off. onCreate must run before onViewCreated, because the view setup uses the adapter, the
 * layout manager and the presenter created there. Tagged event-bus subscribers forward like and
 * follower counts to the presenter or set a reload flag that onStart consumes.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.view.activity.HomeActivity;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.activity.WxCustomServiceActivity;
import com.cyrabex.honey.presentation.view.adapter.ShopListAdapter;
import com.cyrabex.honey.presentation.view.listener.OnItemClickListener;
import com.cyrabex.honey.presentation.view.share.QfAlertDialog;
import com.cyrabex.honey.presentation.view.view.MineView;
import com.cyrabex.honey.presentation.view.widget.DividerItemSecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Named;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the presenter's MineView and as the adapter's item click listener, which reports a
 * position rather than a model.
 */
public class MineFragment extends HoneyFragment implements MineView, OnItemClickListener{

    @InjectView(R.id.rv_shop_list)
    RecyclerView shopsRecycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.pb_loading_more)
    ProgressBar progressBar;
    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.iv_mine_back)
    ImageView ivBack;
    @InjectView(R.id.tv_wx_custom_service)
    TextView tvWxCustomService;
    @InjectView(R.id.mine_toolbar)
    Toolbar toolBar;

    /**
     * The annotation alone does not fill this field; onCreate assigns it from the component by
     * hand.
     */
    @Named("mine_presenter")
    MinePresenter presenter;

    GridLayoutManager layoutManager;
    ShopListAdapter adapter;

    /**
     * Tracks where the toolbar is, so that repeated scroll events in the same direction do not
     * restart the slide animation.
     */
    private boolean isToolBarHideen = false;
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private AnimationDrawable animationDrawable;
    /**
     * Read once when the instance is constructed; the same id goes to the presenter, to
     * pull-to-refresh and into the details intent.
     */
    private int userId = HoneyApplication.getAppConfigDataEngine().getUserId();

    public final static String TAG_LIKE_COUNT_CHANGED = "tag_like_count_changed";
    public final static String TAG_FOLLOWER_COUNT_CHANGED = "tag_follower_count_changed";
    public final static String TAG_RELOAD_COMB_LIST = "tag_reload_comb_list";
    public final static String TAG_LIKE_COUNT_CHANGE = "tag_like_count_change";
    /**
     * Set by the reload event and cleared by onStart after one reload, so each event causes at
     * most one refresh.
     */
    private boolean isNeedReloadCombList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses two spans. The lookup below gives header rows both spans and every other row one
        // span, so ordinary entries sit two to a row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // This reads the adapter field lazily; that is safe because layout only asks for
                // span sizes after the adapter is assigned below.
                return adapter.isHeader(i) ? layoutManager.getSpanCount() : 1;
            }
        });
        adapter = new ShopListAdapter(getActivity());
        adapter.setOnClickListener(this);
        // setView must follow the build so that presenter callbacks reach this fragment.
        this.presenter = DaggerPresenterComponent.builder().build().minePresenter();
        presenter.setView(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root is not attached to or measured against
        // the container here.
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //隐藏返回键
        if (getActivity() instanceof HomeActivity){
            // When hosted by HomeActivity, the back icon is hidden and the customer-service link
            // is shown; the child host gets the reverse. Any other host keeps the layout's
            // defaults.
            ivBack.setVisibility(View.GONE);
            tvWxCustomService.setVisibility(View.VISIBLE);
        }else if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ivBack.setVisibility(View.VISIBLE);
            tvWxCustomService.setVisibility(View.GONE);
        }

        // Both init calls must precede presenter.onCreate, because showLoading and hideLoading use
        // animationDrawable without checking it for null.
        initializeCollectionView();
        initLoadingView();
        // The id is handed over before onCreate so the presenter's first load has it.
        presenter.setUserId(userId);
        presenter.onCreate();

   }

    @Override
    public void onResume() {
        super.onResume();

        //友盟手动统计页面
        MobclickAgent.onPageStart("me");
        Timber.i("-----onResume------");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("me");
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.i("-----onStart------");

        //判断是否需要刷新清单列表
        if (isNeedReloadCombList) {
            // The loading overlay is shown before the refresh starts; the presenter is then
            // expected to hide it through hideLoading.
            showLoading();
            presenter.refreshShopData();
            isNeedReloadCombList = false;
        }
    }

    private void initializeCollectionView() {
        shopsRecycleView.setAdapter(adapter);
        shopsRecycleView.setLayoutManager(layoutManager);
        shopsRecycleView.setHasFixedSize(true);
        shopsRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Item spacing of 10 dp, converted to pixels for the current screen.
        shopsRecycleView.addItemDecoration(new DividerItemSecoration(Utils.dip2px(getActivity(), 10)));

        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        // A pull reloads both the shop list and the user header; the spinner keeps running until
        // the presenter calls stopRefresh.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshShopData();
                presenter.getUserInfo(userId);
            }
        });
    }

    private void initLoadingView(){
        // The cast requires the common_loading resource to be an animation-list drawable, or it
        // throws a ClassCastException.
        animationDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @Override
    public void showMsg(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void refreshUserInfo(UserModel userModel) {
        adapter.setUserModel(userModel);
    }

    @Override
    public void refreshShopInfo(List<ShopModel> shopModelList){
        // Replaces the whole list, unlike addMoreShopInfo, which appends a page to the existing
        // entries.
        adapter.clear();
        adapter.add(shopModelList);
    }

    @Override
    public void refreshShopListItem(int position) {

    }

    @Override
    public void addMoreShopInfo(List<ShopModel> shopModels) {
        adapter.add(shopModels);
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideMoreProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMoreProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The null checks skip the call once reset has cleared the views. The animation is only
        // started if it is not already running, so repeated calls are harmless.
        if ((null != flLoading) && (null != ivLoading)){
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if ((null != flLoading) && (null != ivLoading)) {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void activateLastCharacterViewListener() {
        // setOnScrollListener replaces any earlier listener, and passing null in the disable
        // method removes it. The presenter uses this pair to switch paging on and off.
        shopsRecycleView.setOnScrollListener(new FinishScrollListener());
    }

    @Override
    public void disableLastCharacterViewListener() {
        shopsRecycleView.setOnScrollListener(null);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onClick(View v, int position) {
        //创建清单
        if(position == 1){
            MobclickAgent.onEvent(getActivity(), "me_create_comb");
            ShopBuildFragment shopBuildFragment = new ShopBuildFragment();
            // The request code is the one checked in onActivityResult.
            shopBuildFragment.setTargetFragment(this, ShopBuildFragment.REQUEST_SHOP_BUILD_RESULT);
            // The dialog's result returns through onActivityResult below, because this fragment
            // was set as its target.
            shopBuildFragment.show(getFragmentManager(), "shop_build_dialog");
        }
        //清单详情
        if (position > 1){
            MobclickAgent.onEvent(getActivity(), "me_comb");
            // onShopClick must run first, because getClickShop returns the shop that the presenter
            // recorded for this position.
            presenter.onShopClick(position);
            ShopModel clickShop = presenter.getClickShop();
            Intent intent = new Intent();
            intent.putExtra("combId", clickShop.getId());
            intent.putExtra("userId", userId);
            intent.setClass(getActivity(), ShopDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ShopBuildFragment.REQUEST_SHOP_BUILD_RESULT) {
            // A missing extra defaults to false, so the list is only refreshed when the dialog
            // explicitly reports success.
            boolean isShopBuildSuccess = data.getBooleanExtra("response_result", false);
            if (isShopBuildSuccess) {
                Timber.i("--------创建清单成功，刷新清单列表！--------");
                presenter.refreshShopData();
            }

        }

    }

    public void showToolBar(){
        if(isToolBarHideen){
            // Slides the toolbar back to its laid-out position over 500 ms.
            final ObjectAnimator animator =
                    ObjectAnimator.ofFloat(toolBar, "translationY", 0).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = false;
        }
    }

    public void hideToolBar(){
        if(!isToolBarHideen){
            final ObjectAnimator animator =
                    ObjectAnimator.ofFloat(toolBar, "translationY", -Utils.dip2px(getActivity(), 50)).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = true;
        }
    }

    @OnClick(R.id.iv_mine_share)
    void clickShare(){
        MobclickAgent.onEvent(getActivity(), "me_share");
        QfAlertDialog.showShareAlertDialog(getActivity(), new QfAlertDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                Timber.i("分享到微信好友");
                presenter.share2WeixinFriend();
                presenter.shareUser();
            }

            @Override
            public void clickWeixinMoments() {
                Timber.i("分享到微信朋友圈");
                presenter.share2WinxinMoments();
                presenter.shareUser();
            }

            @Override
            public void clickSinaWeibo() {
                Timber.i("分享到新浪微博");
                presenter.share2SinaWeibo();
                presenter.shareUser();
            }

            @Override
            public void clickQQFriend() {
                Timber.i("分享到qq好友");
                presenter.share2QQFriend();
                presenter.shareUser();
            }

            @Override
            public void clickQQZone() {
                Timber.i("分享到qq空间");
                presenter.share2QQZone();
                presenter.shareUser();
            }

            @Override
            public void clickCopyLink() {
                Timber.i("复制链接");
                presenter.copyLink();
            }
        });
    }

    @OnClick(R.id.tv_wx_custom_service)
    void clickCustomService(){
        MobclickAgent.onEvent(getActivity(), "me_kefu");
        startActivity(new Intent(getActivity(), WxCustomServiceActivity.class));
    }

    @OnClick(R.id.iv_mine_back)
    void clickBack(){
        // Back only closes the host when that host is the child manager; under any other host the
        // tap does nothing.
        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        }
    }

    @Subscriber(tag = TAG_LIKE_COUNT_CHANGED)
    private void likeCountChanged(int num){
        Timber.i("我的页面喜欢数更改------->"+num);
        presenter.changeLikeCount(num);
    }

    @Subscriber(tag = TAG_FOLLOWER_COUNT_CHANGED)
    private void followerCountChanged(int num){
        Timber.i("我的页面关注数更改------->"+num);
        presenter.changeFollowerCount(num);
    }

    @Subscriber(tag = TAG_RELOAD_COMB_LIST)
    private void reloadCombList(boolean isReload){
        Timber.i("我的页面重新加载清单列表------>"+isReload);
        // The reload is deferred to onStart rather than run here, so an event received while the
        // page is in the background triggers a single refresh when the page becomes visible again.
        isNeedReloadCombList = isReload;
    }

    /**
     * Besides paging and hiding bars, this listener shows the bottom bar again one second after
     * scrolling stops. Each instance owns its own Handler, bound to the thread that created the
     * listener.
     */
    private class FinishScrollListener extends RecyclerView.OnScrollListener {
        private Handler handler = new Handler();

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                Timber.i("列表停止滚动------->");
                handler.postDelayed(runnable, 1000);
            }else {
                // Any renewed scrolling cancels the pending show, so the bar only reappears after
                // a full second of rest.
                handler.removeCallbacks(runnable);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Pull-to-refresh is only enabled while item 0 is fully visible, so a downward drag in
            // mid-list scrolls the list instead of refreshing.
            refreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            // A positive dy means the content is moving up, that is, the user is reading further
            // down the list.
            if(dy > 0){
                hideToolBar();
                if (getActivity() instanceof HomeActivity){
                    ((HomeActivity) getActivity()).hideBottomBar();
                }
            }
            if(dy < 0){
                showToolBar();
                if (getActivity() instanceof HomeActivity){
                    ((HomeActivity) getActivity()).showBottomBar();
                }
            }
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int modelsCount = adapter.getItemCount();
            // For example, with 21 items and position 20 fully visible while scrolling down, 20 +
            // 1 equals 21 and the next page is requested. This can fire on every scroll event at
            // the bottom, so the presenter has to tolerate repeated calls.
            if (((lastVisibleItemPosition + 1) == modelsCount) && dy > 0){
                presenter.onLastItemViewed();
            }
        }

        /**
         * Runs on the handler one second after the list comes to rest; it only acts when the host
         * is HomeActivity.
         */
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Timber.i("显示底部导航栏------->");
                if (getActivity() instanceof HomeActivity){
                    ((HomeActivity) getActivity()).showBottomBar();
                }
            }
        };
    }
}
