/*
 * Binds each domain repository interface to its implementation for Dagger, building every one from
 * a service plus one or two named ResponseMapper bindings. Dagger resolves each parameter from the
 * component's graph, and any component that installs this module also gets the bindings of
 * ApiServiceModule and MapperModule. No method carries a scope annotation, so each request for a
 * repository runs the matching method again and constructs a fresh instance.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.CategoryRepository;
import com.cyrabex.honey.domain.repository.CategoryRepositoryImpl;
import com.cyrabex.honey.domain.repository.FeedRepository;
import com.cyrabex.honey.domain.repository.FeedRepositoryImpl;
import com.cyrabex.honey.domain.repository.ProductRepository;
import com.cyrabex.honey.domain.repository.ProductRepositoryImpl;
import com.cyrabex.honey.domain.repository.ShopRepository;
import com.cyrabex.honey.domain.repository.ShopRepositoryImpl;
import com.cyrabex.honey.domain.repository.TagRepository;
import com.cyrabex.honey.domain.repository.TagRepositoryImpl;
import com.cyrabex.honey.domain.repository.UserRepository;
import com.cyrabex.honey.domain.repository.UserRepositoryImpl;
import com.cyrabex.honey.domain.repository.WxLoginRepository;
import com.cyrabex.honey.domain.repository.WxLoginRepositoryImpl;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.CategoryService;
import com.cyrabex.honey.domain.repository.service.FeedService;
import com.cyrabex.honey.domain.repository.service.ProductService;
import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.WxLoginService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Listing ApiServiceModule and MapperModule here pulls their bindings in wherever this module is
 * installed, so components need not name them separately.
 */
@Module(includes = {
    ApiServiceModule.class,
    MapperModule.class,
})
public class RepositoryModule {

  // Both mappers have the same type, ResponseMapper, so only the @Named strings tell them apart. A
  // name that matches no binding stops the graph from compiling, but swapping the two constructor
  // arguments below would still compile and pass the wrong mapper.
  @Provides ShopRepository provideShopRepository(ShopService shopService,
      @Named("simple_shop_mapper") ResponseMapper simpleShopMapper,
      @Named("shop_mapper") ResponseMapper shopMapper) {
    return new ShopRepositoryImpl(shopService, simpleShopMapper, shopMapper);
  }

  @Provides UserRepository provideUserRepository(UserService userService,
      @Named("user_mapper") ResponseMapper userMapper,
      @Named("logined_user_mapper") ResponseMapper loginUserMapper) {
    // Argument order matters here because both mappers share one type: userMapper goes second and
    // loginUserMapper third.
    return new UserRepositoryImpl(userService,userMapper, loginUserMapper);
  }

  @Provides FeedRepository provideFeedRepository(FeedService feedService, @Named("simple_feed_mapper") ResponseMapper simpleFeedMapper, @Named("feed_mapper") ResponseMapper feedMapper) {
    return new FeedRepositoryImpl(feedService, simpleFeedMapper, feedMapper);
  }

  @Provides ProductRepository provideProductRepository(ProductService productService,
      @Named("product_mapper") ResponseMapper productMapper) {
    return new ProductRepositoryImpl(productService, productMapper);
  }

  @Provides TagRepository providesTagRepository(TagService tagService,
      @Named("tag_mapper") ResponseMapper tagMapper) {
    return new TagRepositoryImpl(tagService, tagMapper);
  }

  // The token mapper is passed before the user-info mapper; as with the other two-mapper methods,
  // the compiler cannot catch a swap.
  @Provides WxLoginRepository providesWxLoginRepository(WxLoginService wxLoginService,
      @Named("wx_token_mapper") ResponseMapper accessTokenMapper,
      @Named("wx_user_mapper") ResponseMapper userInfoMapper) {
    return new WxLoginRepositoryImpl(wxLoginService, accessTokenMapper, userInfoMapper);
  }

  @Provides CategoryRepository providesCategoryRepository(CategoryService categoryService,
      @Named("category_mapper") ResponseMapper categoryMapper) {
    return new CategoryRepositoryImpl(categoryService, categoryMapper);
  }
}
