/*
 * Dagger module that tells the graph how to build each domain interactor: every @Provides method
 * takes one repository and wraps it in a new interactor. These methods carry no scope annotation,
 * so each injection of an interactor calls its method again and gets a fresh instance.
 * ShopRepository backs seven of the twenty providers; UserRepository, FeedRepository and
 * ProductRepository back three each; WxLoginRepository two; TagRepository and CategoryRepository
 * one each. Factory classes such as InteractorModule_ProvidesGetFeedListInteractorFactory call
 * these methods by name, so renaming one means the matching factory must change with it.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetCategoryListInteractor;
import com.cyrabex.honey.domain.interactor.GetCommendShopInteractor;
import com.cyrabex.honey.domain.interactor.GetFeedDetailInteractor;
import com.cyrabex.honey.domain.interactor.GetFeedListInteractor;
import com.cyrabex.honey.domain.interactor.GetProductListFromShopInteractor;
import com.cyrabex.honey.domain.interactor.GetSearchFeedListInteractor;
import com.cyrabex.honey.domain.interactor.GetShopDetailInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdsInteractor;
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
import com.cyrabex.honey.domain.repository.CategoryRepository;
import com.cyrabex.honey.domain.repository.FeedRepository;
import com.cyrabex.honey.domain.repository.ProductRepository;
import com.cyrabex.honey.domain.repository.ShopRepository;
import com.cyrabex.honey.domain.repository.TagRepository;
import com.cyrabex.honey.domain.repository.UserRepository;
import com.cyrabex.honey.domain.repository.WxLoginRepository;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule;

import dagger.Module;
import dagger.Provides;

/**
 * Includes RepositoryModule, so the repository parameters of every provider below resolve in the
 * same graph.
 */
@Module(
        includes = {
                RepositoryModule.class
        }
)
public class InteractorModule {


    // Nothing here caches the result, so two injection sites hold separate interactor instances.
    @Provides
    GetShopListInteractor providesGetShopListInteractor(ShopRepository shopRepository) {
        return new GetShopListInteractor(shopRepository);
    }

    @Provides
    GetUserInfoInteractor providesGetUserInfoInteractor(UserRepository userRepository) {
        return new GetUserInfoInteractor(userRepository);
    }

    // Called from InteractorModule_ProvidesCreateShopBuildInteractorFactory.get, which throws if
    // this returns null.
    @Provides
    CreateShopBuildInteractor providesCreateShopBuildInteractor(ShopRepository shopRepository) {
        return new CreateShopBuildInteractor(shopRepository);
    }

    // FeedRepository is also the only input of the detail and search-feed providers further down.
    @Provides
    GetFeedListInteractor providesGetFeedListInteractor(FeedRepository feedRepository) {
        return new GetFeedListInteractor(feedRepository);
    }

    @Provides
    PostProduct2ShopInteractor providesPostProduct2ShopInteractor(ProductRepository productRepository) {
        return new PostProduct2ShopInteractor(productRepository);
    }

    // Invoked through InteractorModule_ProvidesGetFeedDetailInteractorFactory, which fetches a
    // FeedRepository from its provider on every get.
    @Provides GetFeedDetailInteractor providesGetFeedDetailInteractor(FeedRepository feedRepository) {
        return new GetFeedDetailInteractor(feedRepository);
    }

    @Provides GetTagListInteractor providesGetTagListInteractor(TagRepository tagRepository) {
        return new GetTagListInteractor(tagRepository);
    }

    @Provides GetShopDetailInteractor providesGetShopDetailInteractor(ShopRepository shopRepository) {
        return new GetShopDetailInteractor(shopRepository);
    }

    @Provides GetProductListFromShopInteractor providesGetProductListFromShopInteractor(ProductRepository productRepository) {
        return new GetProductListFromShopInteractor(productRepository);
    }


    // This and the user-info provider below both build on the same WxLoginRepository type.
    @Provides GetWxAccessTokenInteractor providesGetWxAccessTokenInteractor(WxLoginRepository wxLoginRepository) {
        return  new GetWxAccessTokenInteractor(wxLoginRepository);
    }

    @Provides GetWxUserInfoInteractor providesGetWxUserInfoInteractor(WxLoginRepository wxLoginRepository) {
        return new GetWxUserInfoInteractor(wxLoginRepository);
    }

    @Provides LoginInteractor providesLoginInteractor(UserRepository userRepository) {
        return new LoginInteractor(userRepository);
    }

    // Reached through InteractorModule_ProvidesGetCommendShopInteractorFactory; the method name
    // must match what that class calls.
    @Provides GetCommendShopInteractor providesGetCommendShopInteractor(ShopRepository shopRepository) {
        return new GetCommendShopInteractor(shopRepository);
    }

    @Provides ShopSocialInteractor providesShopSocialInteractor(ShopRepository shopRepository) {
        return new ShopSocialInteractor(shopRepository);
    }

    @Provides UserSocialInteractor providesUserSocialInteractor(UserRepository userRepository) {
        return new UserSocialInteractor(userRepository);
    }

    @Provides GetSearchFeedListInteractor providesGetSearchFeedListInteractor(FeedRepository feedRepository) {
        return new GetSearchFeedListInteractor(feedRepository);
    }

    // The only provider that takes a CategoryRepository;
    // InteractorModule_ProvidesGetCategoryListInteractorFactory passes one in on each get.
    @Provides GetCategoryListInteractor providesGetCategoryListInteractor(CategoryRepository categoryRepository) {
        return new GetCategoryListInteractor(categoryRepository);
    }

    @Provides ProductSocialInteractor providesProductSocialInteractor(ProductRepository productRepository) {
        return new ProductSocialInteractor(productRepository);
    }

    // This and the next provider differ only in the interactor class they build; both take a
    // ShopRepository.
    @Provides GetShopListByThemeIdInteractor providesGetShopListByThemeIdInteractor(ShopRepository shopRepository) {
        return new GetShopListByThemeIdInteractor(shopRepository);
    }

    @Provides GetShopListByThemeIdsInteractor providesGetShopListByThemeIdsInteractor(ShopRepository shopRepository) {
        return new GetShopListByThemeIdsInteractor(shopRepository);
    }

}
