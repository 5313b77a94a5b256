/*
 * Binds eleven response mappers, and every method returns a new instance under the same
 * ResponseMapper type. Because the type is shared, the @Named string is the only key that tells
 * the bindings apart. Each injection site must repeat that string exactly, or it gets the wrong
 * mapper or none. No method carries a scope annotation, so every injection gets its own new
 * mapper.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.mapper.CategoryMapper;
import com.cyrabex.honey.domain.repository.mapper.FeedMapper;
import com.cyrabex.honey.domain.repository.mapper.LoginedUserReturnMappper;
import com.cyrabex.honey.domain.repository.mapper.ProductMapper;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.mapper.ShopDetailMapper;
import com.cyrabex.honey.domain.repository.mapper.SimpleFeedMapper;
import com.cyrabex.honey.domain.repository.mapper.SimpleShopMapper;
import com.cyrabex.honey.domain.repository.mapper.TagMapper;
import com.cyrabex.honey.domain.repository.mapper.UserMapper;
import com.cyrabex.honey.domain.repository.mapper.WxAccessTokenMapper;
import com.cyrabex.honey.domain.repository.mapper.WxUserInfoMapper;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MapperModule
{
    @Provides
    @Named("shop_mapper")
    ResponseMapper providesShopMapper()
    {
        return new ShopDetailMapper();
    }


    /**
     * The method name is spelled providesSimlpeShopMapper. The binding is matched by the
     * "simple_shop_mapper" key and not by the method name.
     */
    @Provides
    @Named("simple_shop_mapper")
    ResponseMapper providesSimlpeShopMapper()
    {
        return new SimpleShopMapper();
    }


    @Provides
    @Named("user_mapper")
    ResponseMapper providesUserMapper()
    {
        return new UserMapper();
    }


    @Provides
    @Named("product_mapper")
    ResponseMapper providesProductMapper()
    {
        return new ProductMapper();
    }

    @Provides
    @Named("simple_feed_mapper")
    ResponseMapper providesSimpleFeedMapper()
    {
        return new SimpleFeedMapper();
    }

    @Provides
    @Named("feed_mapper")
    ResponseMapper providesFeedMapper()
    {
        return new FeedMapper();
    }

    @Provides
    @Named("tag_mapper")
    ResponseMapper providesTagMapper()
    {
        return new TagMapper();
    }

    /**
     * The "logined_user_mapper" key maps to the class LoginedUserReturnMappper, whose name has
     * three p's. Callers use the key, not the class name.
     */
    @Provides
    @Named("logined_user_mapper")
    ResponseMapper providesLoginedUserMapper()
    {
        return new LoginedUserReturnMappper();
    }

    /**
     * The Wx token and Wx user mappers live under keys of their own, separate from the main
     * "user_mapper".
     */
    @Provides
    @Named("wx_token_mapper")
    ResponseMapper providesTokenMapper()
    {
        return new WxAccessTokenMapper();
    }

    @Provides
    @Named("wx_user_mapper")
    ResponseMapper providesWxUserMapper()
    {
        return new WxUserInfoMapper();
    }

    /**
     * The key "category_mapper" yields a CategoryMapper.
     */
    @Provides
    @Named("category_mapper")
    ResponseMapper provideCategoryMapper()
    {
        return new CategoryMapper();
    }
}
