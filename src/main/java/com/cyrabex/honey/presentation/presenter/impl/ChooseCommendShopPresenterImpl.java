/*
 * Loads recommended shops for tag ids and lets the user follow or unfollow them. loadCommendShop
 * configures the interactor, runs it on the io scheduler and delivers results on the Android main
 * thread. Each non-empty result is appended to shopModels, and the whole list is pushed to the
 * view. Follow and unfollow read a shop id from shopModels by position, call the social
 * interactor, then set isFollowed to 1 or 0 and push the list again. setView must run before any
 * load or follow call, since every callback touches the view; onCreate and onStop do nothing, and
 * no subscription is kept for cancelling.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetCommendShopInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.presenter.ChooseCommendShopPresenter;
import com.cyrabex.honey.presentation.view.listener.SimpleOnErrorAction;
import com.cyrabex.honey.presentation.view.view.ChooseCommendShopView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChooseCommendShopPresenterImpl implements ChooseCommendShopPresenter {
    private ChooseCommendShopView chooseCommendShopView;
    private GetCommendShopInteractor getCommendShopInteractor;
    private ShopSocialInteractor shopSocialInteractor;
    /**
     * Shared by the load subscriber and the follow actions: it grows with every non-empty result,
     * nothing here clears it, and follow positions index into it.
     */
    private List<ShopModel> shopModels = new ArrayList<>();





    public ChooseCommendShopPresenterImpl( GetCommendShopInteractor getCommendShopInteractor,
                                           ShopSocialInteractor shopSocialInteractor ) {
        this.getCommendShopInteractor = getCommendShopInteractor;
        this.shopSocialInteractor = shopSocialInteractor;
    }

    @Override
    public void setView( ChooseCommendShopView view ) {
        this.chooseCommendShopView = view;

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadCommendShop( String tagIds ) {
        chooseCommendShopView.showLoading();
        // The interactor holds the tag ids as state, so they must be set before Observable.create
        // subscribes to it.
        getCommendShopInteractor.tagIds( tagIds );
        // The interactor itself is the OnSubscribe; subscribeOn moves its work onto the io
        // scheduler and observeOn delivers onNext, onError and onCompleted on the main thread.
        Observable.create( getCommendShopInteractor )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeOn( Schedulers.io() )
                .subscribe(getShopModelsSubcriber());
    }

    @Override
    public void followOneShop( final int position ) {
        // position must be a valid index into shopModels, or get throws IndexOutOfBoundsException
        // before any request is made; the id is set on the interactor before followOneShop is
        // called.
        shopSocialInteractor.combId( shopModels.get( position ).getId() );
        // No scheduler is chosen here, so callbacks run wherever the interactor's observable
        // emits; the emitted Boolean is not read, and any emission marks the shop followed.
        shopSocialInteractor.followOneShop().subscribe( new Action1<Boolean>() {
            @Override
            public void call( Boolean aBoolean ) {
                // isFollowed uses 1 for followed and 0 for not; the whole list is resent so the
                // view redraws the changed row.
                shopModels.get(position).setIsFollowed(1);
                chooseCommendShopView.setListData(shopModels);
            }
        }, new SimpleOnErrorAction(chooseCommendShopView));

    }



    @Override
    public void followShop( String  combId) {
    }
    @Override
    public void unFollowOneShop( final int position ) {
        // Mirrors followOneShop: the id at position is set first, and a bad position throws before
        // the request.
        shopSocialInteractor.combId( shopModels.get( position ).getId() );
        shopSocialInteractor.unfollowOneShop().subscribe( new Action1<Boolean>() {
            @Override
            public void call( Boolean aBoolean ) {
                shopModels.get(position).setIsFollowed(0);
                chooseCommendShopView.setListData(shopModels);
            }
        },new SimpleOnErrorAction(chooseCommendShopView));

    }

    /**
     * Builds the subscriber for loadCommendShop; loading is hidden on both completion and error,
     * so every finished load ends the spinner.
     */
    private Subscriber<List<ShopModel>> getShopModelsSubcriber() {
        return new Subscriber<List<ShopModel>>() {
            @Override
            public void onCompleted() {
                chooseCommendShopView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Shows the message of a RequestException, the errors that carry one.
                if (e instanceof RequestException) {
                    chooseCommendShopView.onMessage(((RequestException) e).getErrorMsg());
                }
                chooseCommendShopView.hideLoading();
            }

            @Override
            public void onNext(List<ShopModel> shopModels) {
                // An empty result shows a message and leaves the earlier list in place, without
                // calling setListData.
                if (shopModels.size() == 0) {
                    chooseCommendShopView.onMessage("暂无推荐清单！");
                } else {
                    // The outer field is qualified because the parameter shadows it; results are
                    // appended, so a second load of three shops on top of two gives five rows.
                    ChooseCommendShopPresenterImpl.this.shopModels.addAll(shopModels);
                    chooseCommendShopView.setListData( ChooseCommendShopPresenterImpl.this.shopModels );
                }
            }
        };
    }
    private Subscriber<Boolean> followShopSubcriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                Timber.i("aBoolean----->"+aBoolean);
            }
        };
    }
    private Subscriber<Boolean> unFollowShopSubcriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean  aBoolean) {
                Timber.i("aBoolean----->"+aBoolean);
            }
        };
    }

}
