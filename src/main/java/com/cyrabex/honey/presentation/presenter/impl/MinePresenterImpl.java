/*
 * Drives a user's profile screen: it loads the user's info and a paged list of that user's shop
 * lists through interactors, pushes the results to the attached view, and handles following the
 * user or single lists and sharing the profile. setView and setUserId must be called before
 * onCreate, which starts both loads, and later requests read the stored userId. Refresh and
 * load-more responses go through one subscriber factory, which uses the isRefresh and isLoadMore
 * flags to decide whether a page replaces or extends shopModelList. The loaded userModel is shared
 * state: shares, copy, the follow toggle and the count changes read it, and follow results change
 * it in place before the view re-renders.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.interactor.UserSocialInteractor;
import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.SocialPropertyModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.share.CommonShareUtil;
import com.cyrabex.honey.presentation.view.view.MineView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MinePresenterImpl implements MinePresenter {
    private MineView mineView;
    private GetShopListInteractor getShopListInteractor;
    private GetUserInfoInteractor getUserInfoInteractor;
    private UserSocialInteractor userSocialInteractor;
    private ShopSocialInteractor shopSocialInteractor;
    /**
     * Shop lists shown by the view. A refresh replaces the contents and a load-more appends to
     * them, and the current size becomes the offset of the next page.
     */
    private List<ShopModel> shopModelList = new ArrayList<>();
    /**
     * The list last picked through onShopClick. It stays null until a click, and getClickShop
     * returns it as is.
     */
    private ShopModel clickShop = null;
    /**
     * Null until the user request's onNext. The share, copy and follow-toggle paths check for
     * null, but changeLikeCount and changeFollowerCount dereference it directly, so they must only
     * run after it has loaded.
     */
    private UserModel userModel;
    /**
     * Each flag stays true from the start of its request until that request's onNext or onError,
     * so a second request of the same kind is ignored while one is pending. The shared shop
     * subscriber reads both flags to route each page.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Offset of the page being requested: 0 for a refresh, the current list size for a load-more.
     */
    private int offSet = 0;
    private int userId;
    /**
     * Holds only the most recent follow or share subscription, and each such call overwrites it.
     */
    private Subscription subscription;
    /** Picasso holds a target only weakly, so the one of the pending share is kept here. */
    private Target shareTarget;

    /**
     * Only stores the interactors; the view and the user id arrive later through setView and
     * setUserId.
     */
    public MinePresenterImpl(GetShopListInteractor getShopListInteractor,
                             GetUserInfoInteractor getUserInfoInteractor,
                             UserSocialInteractor userSocialInteractor, ShopSocialInteractor shopSocialInteractor) {
        this.getShopListInteractor = getShopListInteractor;
        this.getUserInfoInteractor = getUserInfoInteractor;
        this.shopSocialInteractor = shopSocialInteractor;
        this.userSocialInteractor = userSocialInteractor;
    }

    /**
     * A new subscriber is built for each shop-list request. Its callbacks call the view, which is
     * safe because every request observes on the main thread.
     */
    private Subscriber<List<ShopModel>> getShopSubcriber() {
        return new Subscriber<List<ShopModel>>() {
            @Override
            public void onCompleted() {
                // Ends all three progress indicators (pull refresh, bottom "more" progress and
                // full loading view) whichever one the finished request had shown.
                mineView.stopRefresh();
                mineView.hideMoreProgress();
                mineView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mineView.stopRefresh();
                mineView.hideMoreProgress();
                mineView.hideLoading();
                // Shows the message carried by the RequestException. Clearing both flags here lets
                // the next refresh or load-more start again.
                mineView.showMsg(((RequestException) e).getErrorMsg());
                isLoadMore = false;
                isRefresh = false;
            }

            @Override
            public void onNext(List<ShopModel> shopModels) {
                // On a load-more, an empty page means there is no more data, so only a message is
                // shown and the list is left unchanged. Example: with 20 lists held, a page of 10
                // grows the list to 30, and the next load-more asks from offset 30.
                if (isLoadMore) {
                    isLoadMore = false;
                    if (shopModels.size() == 0) {
                        mineView.showMsg("没有更多数据了！");
                    } else {
                        shopModelList.addAll(shopModels);
                        mineView.refreshShopInfo(shopModelList);
                    }
                }
                // A refresh always replaces the whole list, even with an empty page, so the view
                // is cleared first and the empty-list message follows.
                if (isRefresh) {
                    isRefresh = false;
                    shopModelList.clear();
                    shopModelList.addAll(shopModels);
                    mineView.refreshShopInfo(shopModelList);
                    if (shopModels.size() == 0) {
                        mineView.showMsg("还没有清单哦~");
                    }

                }
            }
        };
    }

    /**
     * onError stops the refresh and more indicators but leaves the loading view to the shop
     * request. onNext caches the model for the share and follow paths before rendering it.
     */
    private Subscriber<UserModel> getUserSubcriber() {
        return new Subscriber<UserModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mineView.stopRefresh();
                mineView.hideMoreProgress();
                mineView.showMsg(((RequestException) e).getErrorMsg());

            }

            @Override
            public void onNext(UserModel userModel) {
                MinePresenterImpl.this.userModel = userModel;
                mineView.refreshUserInfo(userModel);
            }
        };
    }

    @Override
    public void onCreate() {
        // The full loading view shown here is hidden by the shop subscriber when the first page
        // finishes or fails.
        mineView.showLoading();
        mineView.activateLastCharacterViewListener();
        // Both requests run in parallel and use the userId given to setUserId before this call.
        getUserInfo(userId);
        refreshShopData();
    }

    @Override
    public void onStop() {
        // Disables the last-item listener that onCreate enabled.
        mineView.disableLastCharacterViewListener();
    }

    @Override
    public void setView(MineView view) {
        this.mineView = view;
    }


    @Override
    public void onLastItemViewed() {
        // The request is started before the progress shows. If a load-more is already pending,
        // getMoreShopData does nothing, and the progress stays until the pending one ends.
        getMoreShopData();
        mineView.showMoreProgress();
    }

    @Override
    public void getMoreShopData() {
        if (!isLoadMore) {
            isLoadMore = true;
            // Taking the offset from the list size continues the paging right after the last item
            // held, in pages of 10.
            offSet = shopModelList.size();
            // The interactor is configured through chained setters and is then used as the
            // Observable's OnSubscribe, so the values set here are what that subscription reads.
            // Work runs on the io scheduler and results arrive on the main thread.
            getShopListInteractor.userId(userId).offSet(offSet).pageSize(10);
            Observable.create(getShopListInteractor).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(getShopSubcriber());
        }
    }

    @Override
    public void refreshShopData() {
        if (!isRefresh) {
            isRefresh = true;
            // A refresh always restarts from offset 0. It uses the same interactor instance as
            // load-more, so these settings overwrite whatever a previous request set.
            offSet = 0;
            getShopListInteractor.userId(userId).offSet(offSet).pageSize(10);
            Observable.create(getShopListInteractor).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(getShopSubcriber());
        }
    }

    @Override
    public void onShopClick(int position) {
        // The view position is shifted by two rows, so position 2 maps to index 0. A position
        // below 2, or one past the end of the list, makes ArrayList.get throw.
        clickShop = shopModelList.get(position - 2);
    }

    @Override
    public void getUserInfo(int userId) {
        // Uses the argument rather than the field. onCreate passes the field.
        getUserInfoInteractor.userId(userId);
        Observable.create(getUserInfoInteractor).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(getUserSubcriber());
    }

    @Override
    public ShopModel getClickShop() {
        return clickShop;
    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void share2WeixinFriend() {
        // Without a loaded user model there is no id, name or avatar, so only a message is shown.
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else {
            mineView.showLoading();
            ImageUtils imageUtils = ImageUtils.newInstance();
            // Loads the avatar at micro size, cropped to 120x120, into shareTarget. The share is
            // built only when the bitmap arrives, and the loading view is hidden at that point.
            Picasso.with(mineView.getContext()).
                    load(imageUtils.generateFormatSizeImageUrl(userModel.getPhoto().getUrl(), ImageUtils.MICRO)).
                    resize(120, 120).centerCrop().
                    into(shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            ShareDataModel shareDataModel = new ShareDataModel();
                            // The click link is the profile page address with the user id
                            // appended.
                            shareDataModel.setClickLink("http://m.shop.example/html/person.html?user_id=" + userModel.getId());

                            StringBuilder sb = new StringBuilder();
                            // Example: a collect count of 12 gives a text saying 12 items have
                            // been collected.
                            sb.append("已采集了").
                                    append(userModel.getSocialProperty().getCollectCount()).
                                    append("个商品，所见即可买哦！");
                            shareDataModel.setShareString(sb.toString());

                            // Compares the profile's id with the signed-in id from the app config.
                            // The owner gets a first-person title, and anyone else gets a title
                            // that begins with the user's name.
                            if (userModel.getId() == HoneyApplication.getAppConfigDataEngine().getUserId()) {
                                shareDataModel.setShareTitle("我在蜂蜜上建了个人购物清单，快来关注吧！");
                            } else {
                                shareDataModel.setShareTitle(userModel.getName() + "在蜂蜜上建了个人购物清单，快来关注吧！");
                            }

                            // The bitmap is handed over as bytes through bmpToByteArray with true
                            // as its second argument.
                            shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                            CommonShareUtil shareUtil = CommonShareUtil.getInstance(mineView.getContext(), shareDataModel);
                            shareUtil.share2WxFriend();
                            mineView.hideLoading();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        }

    }

    @Override
    public void share2WinxinMoments() {
        // Same null guard as share2WeixinFriend.
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else {
            mineView.showLoading();
            ImageUtils imageUtils = ImageUtils.newInstance();
            // Same avatar load as share2WeixinFriend, but no collect-count text is set, and the
            // title for another user puts a space after the name.
            Picasso.with(mineView.getContext()).
                    load(imageUtils.generateFormatSizeImageUrl(userModel.getPhoto().getUrl(), ImageUtils.MICRO)).
                    resize(120, 120).centerCrop().
                    into(shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            ShareDataModel shareDataModel = new ShareDataModel();
                            shareDataModel.setClickLink("http://m.shop.example/html/person.html?user_id=" + userModel.getId());
                            if (userModel.getId() == HoneyApplication.getAppConfigDataEngine().getUserId()) {
                                shareDataModel.setShareTitle("我在蜂蜜上建了个人购物清单，快来关注吧!");
                            } else {
                                shareDataModel.setShareTitle(userModel.getName() + " 在蜂蜜上建了个人购物清单，快来关注吧!");
                            }

                            shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                            CommonShareUtil shareUtil = CommonShareUtil.getInstance(mineView.getContext(), shareDataModel);
                            shareUtil.share2WxMoments();
                            mineView.hideLoading();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        }
    }

    @Override
    public void share2SinaWeibo() {
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else {
            // Uses the bundled icon_bear drawable instead of the avatar and shows no loading view.
            // The share string is the profile link itself.
            Picasso.with(mineView.getContext()).
                    load(R.drawable.icon_bear).
                    resize(120, 120).
                    centerCrop().
                    into(shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            ShareDataModel shareDataModel = new ShareDataModel();
                            shareDataModel.setClickLink("http://m.shop.example/html/person.html?user_id=" + userModel.getId());
                            shareDataModel.setShareString("http://m.shop.example/html/person.html?user_id=" + userModel.getId());
                            if (userModel.getId() == HoneyApplication.getAppConfigDataEngine().getUserId()) {
                                shareDataModel.setShareTitle("我在蜂蜜上建了个人购物清单，快来关注吧！");
                            } else {
                                shareDataModel.setShareTitle(userModel.getName() + "在蜂蜜上建了个人购物清单，快来关注吧！");
                            }

                            shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                            CommonShareUtil shareUtil = CommonShareUtil.getInstance(mineView.getContext(), shareDataModel);
                            shareUtil.share2SinaWeibo();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        }

    }

    @Override
    public void share2QQFriend() {
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else {
            // No bitmap is loaded here. The avatar's original URL is passed directly, so the share
            // starts without waiting on Picasso.
            ShareDataModel shareDataModel = new ShareDataModel();
            shareDataModel.setClickLink("http://m.shop.example/html/person.html?user_id=" + userModel.getId());
            StringBuilder sb = new StringBuilder();
            sb.append("已采集了").
                    append(userModel.getSocialProperty().getCollectCount()).
                    append("个商品，所见即可买哦！");
            shareDataModel.setShareString(sb.toString());
            if (userModel.getId() == HoneyApplication.getAppConfigDataEngine().getUserId()) {
                shareDataModel.setShareTitle("我在蜂蜜上建了个人购物清单，快来关注吧！");
            } else {
                shareDataModel.setShareTitle(userModel.getName() + "在蜂蜜上建了个人购物清单，快来关注吧！");
            }
            shareDataModel.setImageUrl(userModel.getPhoto().getUrl());

            CommonShareUtil shareUtil = CommonShareUtil.getInstance(mineView.getContext(), shareDataModel);
            shareUtil.share2QQFriend();
        }
    }

    @Override
    public void share2QQZone() {
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else {
            // Mirrors share2QQFriend, except that the final call is share2QQZone.
            ShareDataModel shareDataModel = new ShareDataModel();
            shareDataModel.setClickLink("http://m.shop.example/html/person.html?user_id=" + userModel.getId());
            StringBuilder sb = new StringBuilder();
            sb.append("已采集了").
                    append(userModel.getSocialProperty().getCollectCount()).
                    append("个商品，所见即可买哦！");
            shareDataModel.setShareString(sb.toString());
            if (userModel.getId() == HoneyApplication.getAppConfigDataEngine().getUserId()) {
                shareDataModel.setShareTitle("我在蜂蜜上建了个人购物清单，快来关注吧！");
            } else {
                shareDataModel.setShareTitle(userModel.getName() + "在蜂蜜上建了个人购物清单，快来关注吧！");
            }
            shareDataModel.setImageUrl(userModel.getPhoto().getUrl());

            CommonShareUtil shareUtil = CommonShareUtil.getInstance(mineView.getContext(), shareDataModel);
            shareUtil.share2QQZone();
        }
    }

    @Override
    public void copyLink() {
        // Does nothing at all while the user model is null, unlike the share methods, which show a
        // message.
        if (userModel != null) {
            String url = "http://m.shop.example/html/person.html?user_id=" + userModel.getId();
            Utils.saveClipBoard(mineView.getContext(), url);
            mineView.showMsg("复制链接成功！");
        }
    }

    @Override
    public void followUser(int targetUserId) {
        // The interactor keeps the target id set here, so the following followUser() call acts on
        // that user.
        userSocialInteractor.targetUserId(targetUserId);
        subscription = userSocialInteractor.followUser()
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   // A true result marks every held list as followed, since they
                                   // all belong to this user, and adds 1 to the cached follower
                                   // count instead of fetching the user again. The tagged EventBus
                                   // post then asks the feed list to reload.
                                   if (aBoolean) {
                                       for (ShopModel s : shopModelList) {
                                           s.setIsFollowed(1);
                                       }
                                       userModel.getSocialProperty().setIsFollowed(1);
                                       userModel.getSocialProperty().setFollowerCount(userModel.getSocialProperty().getFollowerCount() + 1);
                                       mineView.refreshUserInfo(userModel);
                                       mineView.refreshShopInfo(shopModelList);
                                       EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                                   } else {
                                       mineView.showMsg("关注失败！请重试");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures only show the RequestException message and leave the
                                // cached model untouched.
                                mineView.showMsg(((RequestException) throwable).getErrorMsg());
                            }
                        });
    }

    @Override
    public void unfollowUser(int targetUserId) {
        // Mirror of followUser: on true, every held list and the user are marked unfollowed and
        // the follower count drops by 1, e.g. from 8 to 7.
        userSocialInteractor.targetUserId(targetUserId);
        subscription = userSocialInteractor.unFollowUser()
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       for (ShopModel s : shopModelList) {
                                           s.setIsFollowed(0);
                                       }
                                       userModel.getSocialProperty().setIsFollowed(0);
                                       userModel.getSocialProperty().setFollowerCount(userModel.getSocialProperty().getFollowerCount() - 1);
                                       mineView.refreshUserInfo(userModel);
                                       mineView.refreshShopInfo(shopModelList);
                                       EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                                   } else {
                                       mineView.showMsg("取消关注失败！请重试");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mineView.showMsg(((RequestException) throwable).getErrorMsg());
                            }
                        });
    }

    @Override
    public void followOneShop(final int position, int combId) {
        // position indexes shopModelList, while the view row is position + 1. Example: position 0
        // updates list 0 and refreshes row 1.
        shopSocialInteractor.combId(combId);
        subscription = shopSocialInteractor.followOneShop()
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       // Only this one list is updated and redrawn; the user's own
                                       // follow state and counts stay unchanged.
                                       shopModelList.get(position).setIsFollowed(1);
                                       mineView.refreshShopListItem(position + 1);
                                   } else {
                                       mineView.showMsg("关注失败！请重试");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mineView.showMsg(((RequestException) throwable).getErrorMsg());
                            }
                        });
    }

    @Override
    public void unfollowOneShop(final int position, int combId) {
        // Same flow as followOneShop, setting the list back to not followed (0) on success.
        shopSocialInteractor.combId(combId);
        subscription = shopSocialInteractor.unfollowOneShop()
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       shopModelList.get(position).setIsFollowed(0);
                                       mineView.refreshShopListItem(position + 1);
                                   } else {
                                       mineView.showMsg("关注失败！请重试");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mineView.showMsg(((RequestException) throwable).getErrorMsg());
                            }
                        });
    }

    @Override
    public void clickFollowLayout() {
        // The toggle acts on userId, the profile being shown, and uses isFollowed == 1 as the
        // followed state. Until the user model has loaded only a message is shown, as for shares.
        if (userModel == null) {
            mineView.showMsg("用户数据异常，请刷新重试！");
        } else if (userModel.getSocialProperty().getIsFollowed() == 1) {
            // The analytics event is recorded before the request, so it is counted even when the
            // request fails.
            MobclickAgent.onEvent(mineView.getContext(), "user_unfollow");
            unfollowUser(userId);
        } else {
            MobclickAgent.onEvent(mineView.getContext(), "user_follow");
            followUser(userId);
        }
    }

    @Override
    public void changeLikeCount(int num) {
        // Adds num to the likes count (a negative num lowers it), stores the property back and
        // re-renders. Example: likes 5 with num -1 gives 4. This needs userModel to be loaded
        // already.
        SocialPropertyModel socialPropertyModel = userModel.getSocialProperty();
        socialPropertyModel.setLikesCount(socialPropertyModel.getLikesCount() + num);
        userModel.setSocialProperty(socialPropertyModel);
        mineView.refreshUserInfo(userModel);
    }

    @Override
    public void changeFollowerCount(int num) {
        // Adds num to the following count, not the follower count, then stores the property and
        // re-renders. Example: following 3 with num 1 gives 4. This also needs a loaded userModel.
        SocialPropertyModel socialPropertyModel = userModel.getSocialProperty();
        socialPropertyModel.setFollowingCount(socialPropertyModel.getFollowingCount() + num);
        userModel.setSocialProperty(socialPropertyModel);
        mineView.refreshUserInfo(userModel);

    }

    @Override
    public void shareUser() {
        // Reports the share for the loaded user's id. The result is only logged and errors are
        // only printed, and nothing happens before the model has loaded.
        if (userModel != null) {
            userSocialInteractor.targetUserId(userModel.getId());
            subscription = userSocialInteractor.shareUser()
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            Timber.i("分享个人主页----->" + aBoolean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }

    }
}
