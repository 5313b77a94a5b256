/*
 * Collects a product into one of the user's shops. getShopList loads shops, builds one
 * ShopListItemLayout row per shop with this presenter as click listener, and a tap stores that
 * shop and calls collectToMyShop. buildShop validates a name and creates a shop; its onNext copies
 * the new id into shopModel and calls collectToMyShop, so a new shop also receives the product.
 * collectToMyShop posts the product with the view's description, and on completion it broadcasts a
 * reload event and reports success. onCreate must run before getShopList or collectToMyShop,
 * because both add to compositeSubscription.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.view.View;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.PostProduct2ShopInteractor;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.FeedCollectPresenter;
import com.cyrabex.honey.presentation.view.view.FeedCollectView;
import com.cyrabex.honey.presentation.view.widget.ShopListItemLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FeedCollectPresenterImpl implements FeedCollectPresenter, ShopListItemLayout.OnShopListItemClick {

    private FeedCollectView mView;
    private CreateShopBuildInteractor createShopBuildInteractor;
    private GetShopListInteractor getShopListInteractor;
    private PostProduct2ShopInteractor postProduct2ShopInteractor;
    /**
     * The target shop for collectToMyShop; it starts as an empty model and is replaced by a tapped
     * row's model or by a new model in buildShop.
     */
    private ShopModel shopModel = new ShopModel();
    private int productId;
    private String shopDecs;
    /**
     * Holds the list and collect requests so onStop can cancel them; it is null until onCreate
     * runs.
     */
    private CompositeSubscription compositeSubscription;

    public FeedCollectPresenterImpl(GetShopListInteractor getShopListInteractor, PostProduct2ShopInteractor postProduct2ShopInteractor, CreateShopBuildInteractor createShopBuildInteractor) {
        this.getShopListInteractor = getShopListInteractor;
        this.postProduct2ShopInteractor = postProduct2ShopInteractor;
        this.createShopBuildInteractor = createShopBuildInteractor;
    }

    @Override
    public void setView(FeedCollectView view) {
        this.mView = view;
        // Loading is shown as soon as the view is attached, and getShopSubscriber hides it when
        // the list load ends.
        this.mView.showLoading();
    }

    @Override
    public void onCreate() {
        compositeSubscription = new CompositeSubscription();
    }
    @Override
    public void onStop() {
        // Once unsubscribed, an RxJava CompositeSubscription unsubscribes anything added later at
        // once, so a presenter reused after onStop needs onCreate again.
        compositeSubscription.unsubscribe();
    }
    @Override
    public void getShopList(int userId) {
        mView.showLoading();
        // Paging is fixed at offset 0 and page size 40, so at most the first 40 shops returned
        // become rows.
        getShopListInteractor.userId(userId).offSet(0).pageSize(40);
        compositeSubscription.add(
                Observable.create(getShopListInteractor)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(getShopSubscriber()));
    }

    @Override
    public void collectToMyShop() {
        shopDecs = mView.getDesc();
        // Only an exactly empty string is rejected: a description of spaces passes, and a null
        // from getDesc would throw here.
        if(shopDecs.equals("")){
            mView.onMessage("清单描述不能为空！");
        }else{
            mView.showLoading();
            // The description is stored on the target model so onCollectSuccess later gets the
            // shop with its new description.
            shopModel.setDescription(shopDecs);
            // The request uses the product id from the view, the id of the current target shop,
            // the view's used flag and the user id from the app config.
            postProduct2ShopInteractor.sourceId(mView.getProductId()).shopId(shopModel.getId()).desc(shopDecs)
                    .isUsed(mView.getIsUsed()).userId(HoneyApplication.getAppConfigDataEngine().getUserId());
            compositeSubscription.add(
                    Observable.create(postProduct2ShopInteractor)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(getProductSubcriber()));
        }


    }

    @Override
    public void buildShop(String  shopName) {
        // 32 characters are allowed and 33 are rejected; length counts UTF-16 code units, not
        // visible characters.
        if(shopName.equals("")){
            mView.onMessage("清单名称不能不写呀！");
        }else if(shopName.length()>32){
            mView.onMessage("清单名称不能超过32个字呦！");
        }else {
            // Only the name is stored here, on a new model, so a shop row tapped before keeps its
            // own. The id arrives in createShopSubcriber's onNext.
            shopModel = new ShopModel();
            shopModel.setName(shopName);
            createShopBuildInteractor.userId( HoneyApplication.getAppConfigDataEngine().getUserId() ).shopName( shopName);
            // This subscription is not added to compositeSubscription, so onStop does not cancel a
            // shop creation in flight.
            Observable.create( createShopBuildInteractor )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribeOn( Schedulers.io() )
                    .subscribe( createShopSubcriber() );
        }
    }

    private Subscriber<List<ShopModel>> getShopSubscriber() {
        return new Subscriber<List<ShopModel>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RequestException) {
                    mView.onMessage(((RequestException) e).getErrorMsg());
                }
                mView.hideLoading();
            }

            @Override
            public void onNext(List<ShopModel> shopModels) {
                // Rows are collected first and handed to the view in one showShopList call; any
                // exception while building them shows a parse-error message, and no list is shown.
                List<View> list = new ArrayList<View>();
                try {
                        for (ShopModel shopModel : shopModels) {
                            ShopListItemLayout shopListItemLayout = new ShopListItemLayout( mView.getContext() );
                            shopListItemLayout.setData( shopModel );
                            shopListItemLayout.setOnShopListItemClick( FeedCollectPresenterImpl.this );
                            list.add( shopListItemLayout );
                        }
                        mView.showShopList( list );
                }catch (Exception e){
                    e.printStackTrace();
                    mView.onMessage("清单列表数据解析出错！");
                }

            }
        };
    }

    private Subscriber<ShopModel> createShopSubcriber() {
        return new Subscriber<ShopModel>() {
            @Override
            public void onCompleted() {
                // onNext runs before onCompleted, so the collect request has already started, or
                // the empty-description message has already shown, when this success message
                // appears.
                mView.onMessage("清单创建成功");

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RequestException) {
                    mView.onMessage(((RequestException) e).getErrorMsg());
                }
            }

            @Override
            public void onNext(ShopModel shopModel) {
                // Only the id is copied into the outer field, which keeps the name set in
                // buildShop; the parameter shadows that field.
                FeedCollectPresenterImpl.this.shopModel.setId(shopModel.getId());
                collectToMyShop();
            }
        };
    }
    private Subscriber<ProductModel> getProductSubcriber() {
        return new Subscriber<ProductModel>() {
            @Override
            public void onCompleted() {
                // Posts true to EventBus under the tag tag_reload_comb_list, so subscribers
                // registered for that tag can reload their lists before the view is told of
                // success.
                EventBus.getDefault().post(true,"tag_reload_comb_list");
                mView.hideLoading();
                mView.onCollectSuccess(shopModel);
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden on any error, but a message is shown only for a
                // RequestException.
                mView.hideLoading();
                if (e instanceof RequestException) {
                    mView.onMessage(((RequestException) e).getErrorMsg());
                }
            }

            @Override
            public void onNext(ProductModel productModel) {

            }
        };
    }

    @Override
    public void onItemClick(ShopModel  shopModel) {
        // Records a Umeng analytics event for the row tap before the collect request starts.
        MobclickAgent.onEvent( mView.getContext(), "pin_choosecomb" );
        // The tapped row's model replaces the target, so collectToMyShop posts to its id and sets
        // the description on that model.
        this.shopModel = shopModel;
        collectToMyShop();
    }
}
