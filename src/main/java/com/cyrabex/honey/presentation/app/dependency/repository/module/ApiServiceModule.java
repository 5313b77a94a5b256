/*
 * Declares how the network layer is assembled for dependency injection. A request interceptor
 * built from an optional cookie and one shared error handler type feed two HRetrofitCreator
 * bindings. The two creators differ only in their base string: the one named "HRetrofitCreator"
 * uses the @ApiDomain value, and "WxRetrofitCreator" uses the "WxLoginApi" value. Each service
 * binding then asks one of those creators for an implementation of its interface. WxLoginService
 * comes from the Wx creator, and every other service comes from the main one. ServerConfigModule
 * is included so that its bindings are available wherever this module is used.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.CategoryService;
import com.cyrabex.honey.domain.repository.service.FeedService;
import com.cyrabex.honey.domain.repository.service.ProductService;
import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.WxLoginService;
import com.cyrabex.honey.domain.repository.service.retrofit.HErrorHandler;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitInterceptor;
import com.cyrabex.honey.presentation.app.dependency.repository.qualifier.ApiDomain;

import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

@dagger.Module(includes = ServerConfigModule.class)
public class ApiServiceModule
{

    @Provides
    RequestInterceptor provideHttpInterceptor(@Nullable @Named("cookie") String cookie)
    {
        return new HRetrofitInterceptor(cookie);
    }


    @Provides
    ErrorHandler provideHttpErrorHandler()
    {
        return new HErrorHandler();
    }


    @Provides
    @Named("HRetrofitCreator")
    HRetrofitCreator provideRetrofitCreator(@ApiDomain String apiDomain,
                                            RequestInterceptor interceptor,
                                            ErrorHandler errorHandler)
    {
        // The trailing true is passed unchanged to the creator. Both creators pass it, so they are
        // built the same way apart from the base string.
        return new HRetrofitCreator(apiDomain, interceptor, errorHandler, true);
    }


    @Provides
    @Named("WxRetrofitCreator")
    HRetrofitCreator provideWxRetrofitCreator(@Named("WxLoginApi") String wxLoginApi,
                                              RequestInterceptor interceptor,
                                              ErrorHandler errorHandler)
    {
        return new HRetrofitCreator(wxLoginApi, interceptor, errorHandler, true);
    }


    @Provides
    ProductService provideProductService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(ProductService.class);
    }


    @Provides
    UserService provideUserService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(UserService.class);
    }


    @Provides
    ShopService providesShopService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(ShopService.class);
    }

    @Provides
    FeedService providesFeedService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(FeedService.class);
    }

    @Provides
    TagService providesTagService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(TagService.class);
    }

    @Provides
    WxLoginService providesWxLoginService(@Named("WxRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(WxLoginService.class);
    }

    @Provides
    CategoryService providesCategoryService(@Named("HRetrofitCreator") HRetrofitCreator creator)
    {
        return creator.getService(CategoryService.class);
    }
}
