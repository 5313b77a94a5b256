/*
 * Binds each presenter interface of the presentation layer to a concrete Impl class built from
 * domain interactors. Dagger treats each parameter list as a set of requests: the interactors are
 * resolved from the graph that InteractorModule joins through includes, and they are handed
 * straight to the matching Impl constructor. No method carries a scope and each one calls new, so
 * every injection point gets its own presenter instance. Whether interactor instances are shared
 * depends on how they are bound, not on this module. The module holds no state, so one instance
 * can back all of its factories.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetCategoryListInteractor;
import com.cyrabex.honey.domain.interactor.GetCommendShopInteractor;
import com.cyrabex.honey.domain.interactor.GetFeedDetailInteractor;
import com.cyrabex.honey.domain.interactor.GetFeedListInteractor;
import com.cyrabex.honey.domain.interactor.GetProductListFromShopInteractor;
import com.cyrabex.honey.domain.interactor.GetSearchFeedListInteractor;
import com.cyrabex.honey.domain.interactor.GetShopDetailInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.GetWxAccessTokenInteractor;
import com.cyrabex.honey.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.LoginInteractor;
import com.cyrabex.honey.domain.interactor.PostProduct2ShopInteractor;
import com.cyrabex.honey.domain.interactor.ProductSocialInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.interactor.UserSocialInteractor;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;
import com.cyrabex.honey.presentation.presenter.ChooseCommendShopPresenter;
import com.cyrabex.honey.presentation.presenter.FeedCollectPresenter;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;
import com.cyrabex.honey.presentation.presenter.FeedListPresenter;
import com.cyrabex.honey.presentation.presenter.FindPresenter;
import com.cyrabex.honey.presentation.presenter.LoginPresenter;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.presenter.SearchPresenter;
import com.cyrabex.honey.presentation.presenter.SearchResultPresenter;
import com.cyrabex.honey.presentation.presenter.SecondThemeSearchPresenter;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;
import com.cyrabex.honey.presentation.presenter.ShopDetailInfoPresenter;
import com.cyrabex.honey.presentation.presenter.TagChoosePresenter;
import com.cyrabex.honey.presentation.presenter.impl.ChooseCommendShopPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.FeedCollectPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.FeedDetailsPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.FeedListPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.FindPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.LoginPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.MinePresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.SearchPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.SearchResultPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.SecondThemeSearchPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.ShopBuildPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.ShopDetailInfoPresenterImpl;
import com.cyrabex.honey.presentation.presenter.impl.TagChoosePresenterImpl;

import dagger.Provides;

/**
 * Including InteractorModule adds its bindings to any component that lists this module, and the
 * parameter lists below rely on them; without it or another module binding those types, Dagger
 * fails at build time with missing bindings.
 */
@dagger.Module(includes = InteractorModule.class)
public class PresentationModule {



    /**
     * Four interactors are forwarded in the order they are declared. ShopSocialInteractor is also
     * requested by the shop detail, commend-shop and second-theme providers, so whether these
     * presenters share one instance is decided by its binding and not here.
     */
    @Provides
    MinePresenter providesMinePresenter(GetShopListInteractor getShopListInteractor,
                                        GetUserInfoInteractor getUserInfoInteractor,
                                        UserSocialInteractor userSocialInteractor,
                                        ShopSocialInteractor shopSocialInteractor) {
        return new MinePresenterImpl(getShopListInteractor, getUserInfoInteractor,
                userSocialInteractor, shopSocialInteractor);
    }


    /**
     * The GetTagListInteractor type requested here also feeds TagChoosePresenter and FindPresenter
     * below, and CreateShopBuildInteractor is requested again by the FeedCollectPresenter
     * provider.
     */
    @Provides
    ShopBuildPresenter providesShopBuildPresenter( CreateShopBuildInteractor createShopBuildInteractor,
                                                   GetTagListInteractor getTagListInteractor){
        return new ShopBuildPresenterImpl(createShopBuildInteractor, getTagListInteractor);
    }


    /**
     * Each FeedListPresenter request triggers one GetFeedListInteractor lookup and one new
     * FeedListPresenterImpl.
     */
    @Provides
    FeedListPresenter providesFeedListPresenter(GetFeedListInteractor getFeedListInteractor){
        return new FeedListPresenterImpl(getFeedListInteractor);
    }


    /**
     * The arguments go to FeedCollectPresenterImpl in this order: shop list, post-product-to-shop,
     * then create-build.
     */
    @Provides
    FeedCollectPresenter providesFeedCollectPresenter(GetShopListInteractor getShopListInteractor,
                                                      PostProduct2ShopInteractor postProduct2ShopInteractor,
                                                      CreateShopBuildInteractor createShopBuildInteractor){
        return new FeedCollectPresenterImpl(getShopListInteractor, postProduct2ShopInteractor, createShopBuildInteractor);
    }

    /**
     * Returns FeedDetailsPresenterImpl for the FeedDetailPresenter interface, and it is the only
     * provider in this module that requests ProductSocialInteractor.
     */
    @Provides
    FeedDetailPresenter providesFeedDetailPresenter(GetFeedDetailInteractor getFeedDetailInteractor,
                                                    ProductSocialInteractor productSocialInteractor){
        return new FeedDetailsPresenterImpl(getFeedDetailInteractor, productSocialInteractor);
    }

    /**
     * Dagger matches the first parameter by its type, GetShopDetailInteractor, not by its name
     * shopDetailInteractor; the three values are passed on unchanged and in order.
     */
    @Provides
    ShopDetailInfoPresenter providesShopDetailInfoPresenter(GetShopDetailInteractor shopDetailInteractor,
                                                            GetProductListFromShopInteractor getProductListFromShopInteractor,
                                                            ShopSocialInteractor shopSocialInteractor) {
        return new ShopDetailInfoPresenterImpl(shopDetailInteractor, getProductListFromShopInteractor, shopSocialInteractor);
    }

    /**
     * Within this module only LoginPresenter consumes GetWxAccessTokenInteractor,
     * GetWxUserInfoInteractor and LoginInteractor, and it receives them in that order.
     */
    @Provides
    LoginPresenter providesLoginPresenter(GetWxAccessTokenInteractor wxAccessTokenInteractor,
                                          GetWxUserInfoInteractor getWxUserInfoInteractor,
                                          LoginInteractor loginInteractor) {
        return new LoginPresenterImpl(wxAccessTokenInteractor, getWxUserInfoInteractor, loginInteractor);
    }

    /**
     * TagChoosePresenter and FindPresenter depend on the same single type, yet each call here
     * returns a separate TagChoosePresenterImpl object.
     */
    @Provides
    TagChoosePresenter providesTagChoosePresenter(GetTagListInteractor getTagListInteractor) {
        return new TagChoosePresenterImpl(getTagListInteractor);
    }


    /**
     * Pairs the commend-shop lookup with ShopSocialInteractor and forwards both unchanged.
     */
    @Provides
    ChooseCommendShopPresenter providesChooseCommendShopPresenter(GetCommendShopInteractor getCommendShopInteractor,
                                                                  ShopSocialInteractor shopSocialInteractor) {
        return new ChooseCommendShopPresenterImpl(getCommendShopInteractor, shopSocialInteractor);
    }


    /**
     * The search and search-result presenters use different interactors: the category list here,
     * and the search feed list in the next provider.
     */
    @Provides
    SearchPresenter providesSearchPresenter(GetCategoryListInteractor getCategoryListInteractor) {
        return new SearchPresenterImpl(getCategoryListInteractor);
    }

    @Provides
    SearchResultPresenter providesSearchResultPresenter(GetSearchFeedListInteractor getSearchFeedListInteractor) {
        return new SearchResultPresenterImpl(getSearchFeedListInteractor);
    }

    /**
     * Same dependency as TagChoosePresenter, but bound to a different Impl class.
     */
    @Provides
    FindPresenter providesFindPresenter(GetTagListInteractor getTagListInteractor) {
        return new FindPresenterImpl(getTagListInteractor);
    }

    /**
     * Dagger binds by the return type SecondThemeSearchPresenter, not the method name; like the
     * shop detail provider, it adds ShopSocialInteractor to its lookup interactor.
     */
    @Provides
    SecondThemeSearchPresenter providesSecondThemeSearchPresener(GetShopListByThemeIdInteractor getShopListByThemeIdInteractor,
                                                                 ShopSocialInteractor shopSocialInteractor) {
        return new SecondThemeSearchPresenterImpl(getShopListByThemeIdInteractor, shopSocialInteractor);
    }

}
