/*
 * Shows a user's profile as a header with user info above a two-column grid of that user's shops,
 * with pull-to-refresh, paged loading, follow buttons and a toolbar that slides away. newInstance
 * puts the user id into the arguments bundle, onCreate reads it, and onViewCreated passes it to
 * the MinePresenter before calling presenter.onCreate. The presenter answers through the MineView
 * methods, which fill the PersonalDataAdapter and toggle the loading indicators. Clicks from shop
 * cells and the header return as clickItem, clickShopFollowLayout and clickUserFollowLayout and
 * are forwarded to the presenter. Once activateLastCharacterViewListener installs
 * FinishScrollListener, scrolling controls toolbar visibility, whether refresh is enabled and
 * requests for more shops.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.adapter.PersonalDataAdapter;
import com.cyrabex.honey.presentation.view.share.QfAlertDialog;
import com.cyrabex.honey.presentation.view.view.MineView;
import com.cyrabex.honey.presentation.view.widget.DividerItemSecoration;
import com.cyrabex.honey.presentation.view.widget.MineUserInfoLayout;
import com.cyrabex.honey.presentation.view.widget.PersonShopListCell;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Named;

import timber.log.Timber;

public class PersonFragment extends HoneyFragment implements MineView,
        PersonShopListCell.OnViewClickListener, MineUserInfoLayout.UserInfoLayoutClickListener {


    /**
     * Bundle key for the user id; the same string is also used as the extra name when the id is
     * passed to ShopDetailsActivity.
     */
    public static final String KEY_USER_ID = "userId";

    /**
     * 用于展示店铺信息的RecycleView
     */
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
    /**
     * back返回键
     */
    @InjectView(R.id.iv_mine_back)
    ImageView ivBack;
    /**
     * 编辑页面
     */
    @InjectView(R.id.iv_mine_edit)
    ImageView ivEdit;
    /**
     * 标题toolbar
     */
    @InjectView(R.id.mine_toolbar)
    Toolbar toolBar;
    /**
     * 添加关注
     */
    @InjectView(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    /**
     * 关注标志
     */
    @InjectView(R.id.iv_is_followed)
    ImageView ivIsFollowed;
    /**
     * 关注标志
     */
    @InjectView(R.id.tv_is_followed)
    TextView tvIsFollowed;
    /**
     * Not field-injected here: onViewCreated assigns it from a freshly built
     * DaggerPresenterComponent, so it stays null until the view has been created.
     */
    @Named("mine_presenter")
    MinePresenter presenter;

    /**
     * Created in onViewCreated after the span lookup that reads it; the lookup only runs at layout
     * time, when the adapter is already set.
     */
    private PersonalDataAdapter adapter;
    //适配网格平铺
    GridLayoutManager layoutManager;

    /**
     * Frame animation shown in ivLoading while flLoading is visible; initLoadingView loads it, so
     * showLoading and hideLoading rely on onViewCreated having run.
     */
    private AnimationDrawable animationDrawable;

    //toolbar是否隐藏
    private boolean isToolBarHideen = false;

    //  显示ToolBar动画
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Stays 0 when the fragment was created without arguments, because onCreate only reads it when
     * a bundle is present.
     */
    private int userId;

    public PersonFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.onEvent(getActivity(), "user");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing from the bundle.
            userId = bundle.getInt(KEY_USER_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivEdit.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header position takes all spans and fills its row, while each shop takes 1 of
                // the 2 spans, so shops sit two per row.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        adapter = new PersonalDataAdapter(getActivity());
        // The adapter sends both shop-cell clicks and header clicks back to this fragment.
        adapter.setOnItemClickListener(this);
        adapter.setUserInfoLayoutClickListener(this);

        // A new component is built on each view creation, so every new view gets its own
        // presenter, and setView must come before any presenter call that reports back.
        presenter = DaggerPresenterComponent.builder().build().minePresenter();
        presenter.setView(this);

        initializeCollectionView();
        initLoadingView();

        // The id is set before presenter.onCreate so it is already in place when onCreate runs.
        presenter.setUserId(userId);
        presenter.onCreate();

    }

    /**
     * The id goes into the arguments rather than a field because Android keeps fragment arguments
     * when it recreates the fragment.
     */
    public static PersonFragment newInstance(int userId) {
        PersonFragment personFragment = new PersonFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_USER_ID, userId);
        personFragment.setArguments(bundle);

        return personFragment;
    }

    private void initializeCollectionView() {
        shopsRecycleView.setAdapter(adapter);
        shopsRecycleView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so item updates
        // do not force a relayout of the list's bounds.
        shopsRecycleView.setHasFixedSize(true);
        shopsRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Item spacing of 10dp, converted to pixels for the current screen density.
        shopsRecycleView.addItemDecoration(new DividerItemSecoration(Utils.dip2px(getActivity(), 10)));

        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary,
                R.color.accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the shop list and the user info; the spinner keeps going
                // until the presenter calls stopRefresh.
                presenter.refreshShopData();
                presenter.getUserInfo(userId);
            }
        });

    }

    private void initLoadingView() {
        // The cast requires common_loading to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) this.getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    // MineView implements
    @Override
    public void showMsg(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public void refreshUserInfo(UserModel userModel) {
        adapter.setUserModel(userModel);
        // Only an isFollowed value of 1 shows the followed state; every other value shows the
        // follow button. getSocialProperty must not return null here.
        refreshToolBarFollowLayout(userModel.getSocialProperty().getIsFollowed() == 1);
    }

    @Override
    public void refreshShopInfo(List<ShopModel> shopModelList) {
        adapter.setData(shopModelList);
    }

    @Override
    public void refreshShopListItem(int position) {
        // Redraws a single cell, such as a shop whose follow state changed, without rebinding the
        // whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void addMoreShopInfo(List<ShopModel> shopModels) {
        // Hands the list to setData exactly as refreshShopInfo does.
        adapter.setData(shopModels);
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
        // The null checks skip the work when the views are not bound, for example before injection
        // or after reset.
        if (flLoading != null && ivLoading != null) {
            // The animation is started only if it is not already running, so repeated showLoading
            // calls do not restart it.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE hides the overlay but keeps its place in the layout.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void activateLastCharacterViewListener() {
        // Replaces any previous scroll listener; disableLastCharacterViewListener passes null,
        // which stops toolbar, refresh-toggle and load-more handling together.
        shopsRecycleView.setOnScrollListener(new FinishScrollListener());
    }

    @Override
    public void disableLastCharacterViewListener() {
        shopsRecycleView.setOnScrollListener(null);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void clickItem(ShopModel shopModel) {
        MobclickAgent.onEvent(getActivity(), "user_comb");

        Intent intent = new Intent();
        // The shop id travels under the extra name combId, and the viewed user's id travels under
        // KEY_USER_ID.
        intent.putExtra("combId", shopModel.getId());
        intent.putExtra(KEY_USER_ID, userId);
        intent.setClass(getActivity(), ShopDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void clickShopFollowLayout(int position, ShopModel shopModel) {
        // An isFollowed value of 1 means the user already follows the shop, so a click unfollows
        // it; any other value follows it. The position lets the presenter refresh that one cell.
        if (shopModel.getIsFollowed() == 1) {
            MobclickAgent.onEvent(getActivity(), "user_unfollow");
            presenter.unfollowOneShop(position, shopModel.getId());
        } else {
            MobclickAgent.onEvent(getActivity(), "user_follow");
            presenter.followOneShop(position, shopModel.getId());
        }
    }

    @Override
    public void clickUserFollowLayout(boolean isFollow, int userId) {
        // isFollow true asks to follow the given user and false asks to unfollow; the userId
        // parameter shadows the field.
        if(isFollow) {
            presenter.followUser(userId);
        } else {
            presenter.unfollowUser(userId);
        }
    }

    /**
     * The click is registered by the generated injector; the presenter decides between follow and
     * unfollow.
     */
    @OnClick(R.id.ll_add_follow)
    void clickToolBarAddFollow() {
        presenter.clickFollowLayout();
    }

    /**
     * Switches the toolbar follow button between a filled red followed style with white text and
     * an outlined red follow style with red text.
     */
    private void refreshToolBarFollowLayout(boolean isFollowed) {
        if (isFollowed) {
            llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_red_big);
            ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_followed));
            tvIsFollowed.setText("已关注");
            tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_white));
        } else {
            llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_line_red);
            ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_follow));
            tvIsFollowed.setText("关注");
            tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_red));
        }
    }

    public void showToolBar() {
        // The flag stops a new animation from starting on every upward scroll event while the
        // toolbar is already shown.
        if (isToolBarHideen) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(toolBar,
                    "translationY", 0).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = false;
        }
    }

    public void hideToolBar() {
        if (!isToolBarHideen) {
            // Slides the toolbar up by 50dp, converted to pixels, over 500 ms; the flag keeps
            // repeated downward scroll events from restarting the animation.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(toolBar,
                    "translationY", -Utils.dip2px(getActivity(), 50)).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = true;
        }
    }

    @OnClick(R.id.iv_mine_back)
    void clickBack() {
        MobclickAgent.onEvent(getActivity(), "user_return");
        // The activity is closed only when it implements ChildFragmentManager; otherwise the click
        // does nothing beyond logging the event.
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        }
    }

    @OnClick(R.id.iv_mine_share)
    void clickShare() {
        MobclickAgent.onEvent(getActivity(), "user_share");
        // Each share target except copy link also calls shareUser after its platform call.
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

    private class FinishScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Refresh is enabled only while the first item is fully visible, so a pull in mid-list
            // scrolls the list instead of starting a refresh.
            refreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

            // While the first item is visible at all, the toolbar is transparent and its follow
            // button is hidden. Once that item scrolls away, the toolbar turns white and shows the
            // follow button.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                llAddFollow.setVisibility(View.GONE);
                toolBar.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
            } else {
                llAddFollow.setVisibility(View.VISIBLE);
                toolBar.setBackgroundColor(getResources().getColor(R.color.palette_white));
            }

            // A positive dy means the content moved up, because the user scrolled toward the end;
            // that hides the toolbar, and a negative dy shows it again.
            if (dy > 0) {
                hideToolBar();
            }
            if (dy < 0) {
                showToolBar();
            }

            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int modelsCount = adapter.getItemCount();
            // With 21 items, a last fully visible position of 20 gives 20 + 1 == 21, so a downward
            // scroll at the end requests more. This can fire on every such scroll event until the
            // list grows.
            if ((lastVisibleItemPosition + 1) == modelsCount && dy > 0) {
                presenter.onLastItemViewed();
            }
        }

    }

}
