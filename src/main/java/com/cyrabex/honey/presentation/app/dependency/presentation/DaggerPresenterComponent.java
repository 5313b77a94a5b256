/*
 * Builds the object graph that hands out screen presenters. Six modules held by the Builder supply
 * the base pieces, and initialize chains their factories upward: server settings, HTTP setup, API
 * services, response mappers, repositories, interactors and finally thirteen presenter providers.
 * Each public accessor calls get() on one presenter provider, which pulls its whole dependency
 * chain on demand. Two HRetrofitCreator providers are wired, one from the API domain and one from
 * the Wx login address, and both share the same request interceptor and error handler. Obtain an
 * instance through builder() or create().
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
import com.cyrabex.honey.domain.repository.CategoryRepository;
import com.cyrabex.honey.domain.repository.FeedRepository;
import com.cyrabex.honey.domain.repository.ProductRepository;
import com.cyrabex.honey.domain.repository.ShopRepository;
import com.cyrabex.honey.domain.repository.TagRepository;
import com.cyrabex.honey.domain.repository.UserRepository;
import com.cyrabex.honey.domain.repository.WxLoginRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.CategoryService;
import com.cyrabex.honey.domain.repository.service.FeedService;
import com.cyrabex.honey.domain.repository.service.ProductService;
import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.WxLoginService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesCreateShopBuildInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetCategoryListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetCommendShopInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetFeedDetailInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetFeedListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetProductListFromShopInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetSearchFeedListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetShopDetailInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetShopListByThemeIdInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetShopListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetTagListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetUserInfoInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetWxAccessTokenInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetWxUserInfoInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesLoginInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesPostProduct2ShopInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesProductSocialInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesShopSocialInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesUserSocialInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideHttpErrorHandlerFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideHttpInterceptorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideProductServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideRetrofitCreatorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideUserServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideWxRetrofitCreatorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesCategoryServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesFeedServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesShopServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesTagServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesWxLoginServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvideCategoryMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesFeedMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesLoginedUserMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesProductMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesShopMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesSimlpeShopMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesSimpleFeedMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesTagMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesTokenMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesUserMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesWxUserMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideFeedRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideProductRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideShopRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvidesCategoryRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvidesTagRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvidesWxLoginRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule_ProvideApiDomainFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule_ProvideCookieFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule_ProvideWxLoginApiFactory;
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

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

/**
 * Implements PresenterComponent by holding one Provider field per binding. Only initialize assigns
 * these fields, and it runs once from the constructor, so the accessor methods never see a null
 * provider.
 */
public final class DaggerPresenterComponent implements PresenterComponent {
  /**
   * The API base address and the cookie string both come from ServerConfigModule. The cookie
   * reaches requests only by way of the interceptor provider.
   */
  private Provider<String> provideApiDomainProvider;
  private Provider<String> provideCookieProvider;
  /**
   * The interceptor and error handler providers are passed to both Retrofit creator factories, so
   * changing either one affects the main API and the Wx login calls alike.
   */
  private Provider<RequestInterceptor> provideHttpInterceptorProvider;
  private Provider<ErrorHandler> provideHttpErrorHandlerProvider;
  /**
   * Shared by the six main service providers (feed, shop, user, tag, product and category). The Wx
   * login service is built from provideWxRetrofitCreatorProvider instead.
   */
  private Provider<HRetrofitCreator> provideRetrofitCreatorProvider;
  private Provider<FeedService> providesFeedServiceProvider;
  /**
   * Every mapper field has the same type, ResponseMapper, so the compiler cannot catch a mix-up
   * such as swapping the simple and full feed mapper arguments of a repository factory; the field
   * name is the only guide.
   */
  private Provider<ResponseMapper> providesSimpleFeedMapperProvider;
  private Provider<ResponseMapper> providesFeedMapperProvider;
  private Provider<FeedRepository> provideFeedRepositoryProvider;
  private Provider<GetFeedListInteractor> providesGetFeedListInteractorProvider;
  private Provider<FeedListPresenter> providesFeedListPresenterProvider;
  private Provider<ShopService> providesShopServiceProvider;
  private Provider<ResponseMapper> providesSimlpeShopMapperProvider;
  private Provider<ResponseMapper> providesShopMapperProvider;
  /**
   * This shop repository provider feeds six interactors: shop list, shop social, create shop
   * build, shop detail, commend shop and shop list by theme id.
   */
  private Provider<ShopRepository> provideShopRepositoryProvider;
  private Provider<GetShopListInteractor> providesGetShopListInteractorProvider;
  private Provider<UserService> provideUserServiceProvider;
  private Provider<ResponseMapper> providesUserMapperProvider;
  private Provider<ResponseMapper> providesLoginedUserMapperProvider;
  /**
   * This user repository provider feeds three interactors: user info, user social and login.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;
  private Provider<GetUserInfoInteractor> providesGetUserInfoInteractorProvider;
  private Provider<UserSocialInteractor> providesUserSocialInteractorProvider;
  /**
   * Passed to four presenters: Mine, ShopDetailInfo, ChooseCommendShop and SecondThemeSearch.
   */
  private Provider<ShopSocialInteractor> providesShopSocialInteractorProvider;
  private Provider<MinePresenter> providesMinePresenterProvider;
  private Provider<CreateShopBuildInteractor> providesCreateShopBuildInteractorProvider;
  private Provider<TagService> providesTagServiceProvider;
  private Provider<ResponseMapper> providesTagMapperProvider;
  private Provider<TagRepository> providesTagRepositoryProvider;
  /**
   * Passed to three presenters: ShopBuild, TagChoose and Find.
   */
  private Provider<GetTagListInteractor> providesGetTagListInteractorProvider;
  private Provider<ShopBuildPresenter> providesShopBuildPresenterProvider;
  private Provider<ProductService> provideProductServiceProvider;
  private Provider<ResponseMapper> providesProductMapperProvider;
  private Provider<ProductRepository> provideProductRepositoryProvider;
  private Provider<PostProduct2ShopInteractor> providesPostProduct2ShopInteractorProvider;
  private Provider<FeedCollectPresenter> providesFeedCollectPresenterProvider;
  private Provider<GetFeedDetailInteractor> providesGetFeedDetailInteractorProvider;
  private Provider<ProductSocialInteractor> providesProductSocialInteractorProvider;
  private Provider<FeedDetailPresenter> providesFeedDetailPresenterProvider;
  private Provider<GetShopDetailInteractor> providesGetShopDetailInteractorProvider;
  private Provider<GetProductListFromShopInteractor> providesGetProductListFromShopInteractorProvider;
  private Provider<ShopDetailInfoPresenter> providesShopDetailInfoPresenterProvider;
  /**
   * Address for the second Retrofit creator; it comes from ServerConfigModule like the main API
   * domain.
   */
  private Provider<String> provideWxLoginApiProvider;
  private Provider<HRetrofitCreator> provideWxRetrofitCreatorProvider;
  private Provider<WxLoginService> providesWxLoginServiceProvider;
  private Provider<ResponseMapper> providesTokenMapperProvider;
  private Provider<ResponseMapper> providesWxUserMapperProvider;
  private Provider<WxLoginRepository> providesWxLoginRepositoryProvider;
  private Provider<GetWxAccessTokenInteractor> providesGetWxAccessTokenInteractorProvider;
  private Provider<GetWxUserInfoInteractor> providesGetWxUserInfoInteractorProvider;
  private Provider<LoginInteractor> providesLoginInteractorProvider;
  private Provider<LoginPresenter> providesLoginPresenterProvider;
  private Provider<TagChoosePresenter> providesTagChoosePresenterProvider;
  private Provider<GetCommendShopInteractor> providesGetCommendShopInteractorProvider;
  private Provider<ChooseCommendShopPresenter> providesChooseCommendShopPresenterProvider;
  private Provider<CategoryService> providesCategoryServiceProvider;
  private Provider<ResponseMapper> provideCategoryMapperProvider;
  private Provider<CategoryRepository> providesCategoryRepositoryProvider;
  private Provider<GetCategoryListInteractor> providesGetCategoryListInteractorProvider;
  private Provider<SearchPresenter> providesSearchPresenterProvider;
  private Provider<GetSearchFeedListInteractor> providesGetSearchFeedListInteractorProvider;
  private Provider<SearchResultPresenter> providesSearchResultPresenterProvider;
  private Provider<FindPresenter> providesFindPresenterProvider;
  private Provider<GetShopListByThemeIdInteractor> providesGetShopListByThemeIdInteractorProvider;
  /**
   * The field keeps the spelling of the factory it holds, while the public accessor
   * secondThemeSearchPresenter returns its result.
   */
  private Provider<SecondThemeSearchPresenter> providesSecondThemeSearchPresenerProvider;

  /**
   * Only Builder.build calls this, and only after filling every module field, so the assertion
   * holds whenever it runs. It is checked only when the JVM runs with assertions enabled.
   */
  private DaggerPresenterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; any module left unset is replaced with a default in build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Shortcut for a component built with all six default modules and no overrides.
   */
  public static PresenterComponent create() {  
    return builder().build();
  }

  /**
   * Each factory's create call receives the provider objects as they are at that moment. A
   * dependency must therefore be assigned before any line that passes it on. Java passes the
   * field's value, so a factory given a still-null field would never see a later assignment. For
   * example, the cookie provider is set before the interceptor provider, and that is set before
   * the Retrofit creator provider that takes it.
   */
  private void initialize(final Builder builder) {  
    // Used only by the main Retrofit creator; the Wx creator takes provideWxLoginApiProvider in
    // its place.
    this.provideApiDomainProvider = ServerConfigModule_ProvideApiDomainFactory.create(builder.serverConfigModule);
    this.provideCookieProvider = ServerConfigModule_ProvideCookieFactory.create(builder.serverConfigModule);
    // Besides the module, the cookie provider is the interceptor factory's only input.
    this.provideHttpInterceptorProvider = ApiServiceModule_ProvideHttpInterceptorFactory.create(builder.apiServiceModule, provideCookieProvider);
    this.provideHttpErrorHandlerProvider = ApiServiceModule_ProvideHttpErrorHandlerFactory.create(builder.apiServiceModule);
    // The main creator combines three inputs: the API domain, the cookie-bearing interceptor and
    // the shared error handler.
    this.provideRetrofitCreatorProvider = ApiServiceModule_ProvideRetrofitCreatorFactory.create(builder.apiServiceModule, provideApiDomainProvider, provideHttpInterceptorProvider, provideHttpErrorHandlerProvider);
    this.providesFeedServiceProvider = ApiServiceModule_ProvidesFeedServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesSimpleFeedMapperProvider = MapperModule_ProvidesSimpleFeedMapperFactory.create(builder.mapperModule);
    this.providesFeedMapperProvider = MapperModule_ProvidesFeedMapperFactory.create(builder.mapperModule);
    // Argument order is service, simple feed mapper, full feed mapper; both mappers share one
    // type, so swapping them would still compile.
    this.provideFeedRepositoryProvider = RepositoryModule_ProvideFeedRepositoryFactory.create(builder.repositoryModule, providesFeedServiceProvider, providesSimpleFeedMapperProvider, providesFeedMapperProvider);
    this.providesGetFeedListInteractorProvider = InteractorModule_ProvidesGetFeedListInteractorFactory.create(builder.interactorModule, provideFeedRepositoryProvider);
    // A feedListPresenter() call travels this route. The feed-list interactor needs the feed
    // repository, which needs the feed service and two mappers. The service needs the main
    // Retrofit creator, and that needs the domain, the interceptor (which needs the cookie) and
    // the error handler.
    this.providesFeedListPresenterProvider = PresentationModule_ProvidesFeedListPresenterFactory.create(builder.presentationModule, providesGetFeedListInteractorProvider);
    this.providesShopServiceProvider = ApiServiceModule_ProvidesShopServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesSimlpeShopMapperProvider = MapperModule_ProvidesSimlpeShopMapperFactory.create(builder.mapperModule);
    this.providesShopMapperProvider = MapperModule_ProvidesShopMapperFactory.create(builder.mapperModule);
    // Argument order is service, Simlpe shop mapper, full shop mapper; as with feed, a swap of the
    // two mappers would still compile.
    this.provideShopRepositoryProvider = RepositoryModule_ProvideShopRepositoryFactory.create(builder.repositoryModule, providesShopServiceProvider, providesSimlpeShopMapperProvider, providesShopMapperProvider);
    this.providesGetShopListInteractorProvider = InteractorModule_ProvidesGetShopListInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    this.provideUserServiceProvider = ApiServiceModule_ProvideUserServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesUserMapperProvider = MapperModule_ProvidesUserMapperFactory.create(builder.mapperModule);
    this.providesLoginedUserMapperProvider = MapperModule_ProvidesLoginedUserMapperFactory.create(builder.mapperModule);
    // Argument order is service, user mapper, logined user mapper.
    this.provideUserRepositoryProvider = RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideUserServiceProvider, providesUserMapperProvider, providesLoginedUserMapperProvider);
    this.providesGetUserInfoInteractorProvider = InteractorModule_ProvidesGetUserInfoInteractorFactory.create(builder.interactorModule, provideUserRepositoryProvider);
    this.providesUserSocialInteractorProvider = InteractorModule_ProvidesUserSocialInteractorFactory.create(builder.interactorModule, provideUserRepositoryProvider);
    this.providesShopSocialInteractorProvider = InteractorModule_ProvidesShopSocialInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    // The Mine presenter takes four interactors from two repositories: shop list and shop social
    // come from the shop repository, user info and user social from the user repository.
    this.providesMinePresenterProvider = PresentationModule_ProvidesMinePresenterFactory.create(builder.presentationModule, providesGetShopListInteractorProvider, providesGetUserInfoInteractorProvider, providesUserSocialInteractorProvider, providesShopSocialInteractorProvider);
    // Both the ShopBuild and FeedCollect presenters take this provider, so it must stay above both
    // of their lines.
    this.providesCreateShopBuildInteractorProvider = InteractorModule_ProvidesCreateShopBuildInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    this.providesTagServiceProvider = ApiServiceModule_ProvidesTagServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesTagMapperProvider = MapperModule_ProvidesTagMapperFactory.create(builder.mapperModule);
    // The tag repository takes one mapper, not two as the feed, shop and user repositories do; the
    // product repository below follows the same one-mapper form.
    this.providesTagRepositoryProvider = RepositoryModule_ProvidesTagRepositoryFactory.create(builder.repositoryModule, providesTagServiceProvider, providesTagMapperProvider);
    this.providesGetTagListInteractorProvider = InteractorModule_ProvidesGetTagListInteractorFactory.create(builder.interactorModule, providesTagRepositoryProvider);
    this.providesShopBuildPresenterProvider = PresentationModule_ProvidesShopBuildPresenterFactory.create(builder.presentationModule, providesCreateShopBuildInteractorProvider, providesGetTagListInteractorProvider);
    this.provideProductServiceProvider = ApiServiceModule_ProvideProductServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesProductMapperProvider = MapperModule_ProvidesProductMapperFactory.create(builder.mapperModule);
    this.provideProductRepositoryProvider = RepositoryModule_ProvideProductRepositoryFactory.create(builder.repositoryModule, provideProductServiceProvider, providesProductMapperProvider);
    this.providesPostProduct2ShopInteractorProvider = InteractorModule_ProvidesPostProduct2ShopInteractorFactory.create(builder.interactorModule, provideProductRepositoryProvider);
    // FeedCollect reuses three providers: the shop list interactor also given to Mine, the
    // post-product interactor, and the create-shop-build interactor also given to ShopBuild.
    this.providesFeedCollectPresenterProvider = PresentationModule_ProvidesFeedCollectPresenterFactory.create(builder.presentationModule, providesGetShopListInteractorProvider, providesPostProduct2ShopInteractorProvider, providesCreateShopBuildInteractorProvider);
    this.providesGetFeedDetailInteractorProvider = InteractorModule_ProvidesGetFeedDetailInteractorFactory.create(builder.interactorModule, provideFeedRepositoryProvider);
    this.providesProductSocialInteractorProvider = InteractorModule_ProvidesProductSocialInteractorFactory.create(builder.interactorModule, provideProductRepositoryProvider);
    // Combines an interactor over the feed repository with one over the product repository.
    this.providesFeedDetailPresenterProvider = PresentationModule_ProvidesFeedDetailPresenterFactory.create(builder.presentationModule, providesGetFeedDetailInteractorProvider, providesProductSocialInteractorProvider);
    this.providesGetShopDetailInteractorProvider = InteractorModule_ProvidesGetShopDetailInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    this.providesGetProductListFromShopInteractorProvider = InteractorModule_ProvidesGetProductListFromShopInteractorFactory.create(builder.interactorModule, provideProductRepositoryProvider);
    // Draws twice on the shop repository (detail and social) and once on the product repository
    // (product list from shop).
    this.providesShopDetailInfoPresenterProvider = PresentationModule_ProvidesShopDetailInfoPresenterFactory.create(builder.presentationModule, providesGetShopDetailInteractorProvider, providesGetProductListFromShopInteractorProvider, providesShopSocialInteractorProvider);
    this.provideWxLoginApiProvider = ServerConfigModule_ProvideWxLoginApiFactory.create(builder.serverConfigModule);
    // Differs from the main creator only in its address: it shares the interceptor, and with it
    // the cookie, plus the error handler.
    this.provideWxRetrofitCreatorProvider = ApiServiceModule_ProvideWxRetrofitCreatorFactory.create(builder.apiServiceModule, provideWxLoginApiProvider, provideHttpInterceptorProvider, provideHttpErrorHandlerProvider);
    this.providesWxLoginServiceProvider = ApiServiceModule_ProvidesWxLoginServiceFactory.create(builder.apiServiceModule, provideWxRetrofitCreatorProvider);
    this.providesTokenMapperProvider = MapperModule_ProvidesTokenMapperFactory.create(builder.mapperModule);
    this.providesWxUserMapperProvider = MapperModule_ProvidesWxUserMapperFactory.create(builder.mapperModule);
    // Argument order is Wx login service, token mapper, Wx user mapper.
    this.providesWxLoginRepositoryProvider = RepositoryModule_ProvidesWxLoginRepositoryFactory.create(builder.repositoryModule, providesWxLoginServiceProvider, providesTokenMapperProvider, providesWxUserMapperProvider);
    this.providesGetWxAccessTokenInteractorProvider = InteractorModule_ProvidesGetWxAccessTokenInteractorFactory.create(builder.interactorModule, providesWxLoginRepositoryProvider);
    this.providesGetWxUserInfoInteractorProvider = InteractorModule_ProvidesGetWxUserInfoInteractorFactory.create(builder.interactorModule, providesWxLoginRepositoryProvider);
    // The login interactor is built on the user repository, not the Wx login repository.
    this.providesLoginInteractorProvider = InteractorModule_ProvidesLoginInteractorFactory.create(builder.interactorModule, provideUserRepositoryProvider);
    // LoginPresenter spans both Retrofit creators: two interactors reach the Wx login address and
    // the third reaches the main API domain.
    this.providesLoginPresenterProvider = PresentationModule_ProvidesLoginPresenterFactory.create(builder.presentationModule, providesGetWxAccessTokenInteractorProvider, providesGetWxUserInfoInteractorProvider, providesLoginInteractorProvider);
    this.providesTagChoosePresenterProvider = PresentationModule_ProvidesTagChoosePresenterFactory.create(builder.presentationModule, providesGetTagListInteractorProvider);
    this.providesGetCommendShopInteractorProvider = InteractorModule_ProvidesGetCommendShopInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    // Pairs the commend-shop interactor with the shop social interactor; both rest on the one shop
    // repository provider.
    this.providesChooseCommendShopPresenterProvider = PresentationModule_ProvidesChooseCommendShopPresenterFactory.create(builder.presentationModule, providesGetCommendShopInteractorProvider, providesShopSocialInteractorProvider);
    this.providesCategoryServiceProvider = ApiServiceModule_ProvidesCategoryServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    // The mapper for the category repository is the binding named provideCategoryMapper.
    this.provideCategoryMapperProvider = MapperModule_ProvideCategoryMapperFactory.create(builder.mapperModule);
    // Argument order is category service, then the single category mapper.
    this.providesCategoryRepositoryProvider = RepositoryModule_ProvidesCategoryRepositoryFactory.create(builder.repositoryModule, providesCategoryServiceProvider, provideCategoryMapperProvider);
    this.providesGetCategoryListInteractorProvider = InteractorModule_ProvidesGetCategoryListInteractorFactory.create(builder.interactorModule, providesCategoryRepositoryProvider);
    this.providesSearchPresenterProvider = PresentationModule_ProvidesSearchPresenterFactory.create(builder.presentationModule, providesGetCategoryListInteractorProvider);
    // Third interactor over the same feed repository provider, next to feed list and feed detail.
    this.providesGetSearchFeedListInteractorProvider = InteractorModule_ProvidesGetSearchFeedListInteractorFactory.create(builder.interactorModule, provideFeedRepositoryProvider);
    this.providesSearchResultPresenterProvider = PresentationModule_ProvidesSearchResultPresenterFactory.create(builder.presentationModule, providesGetSearchFeedListInteractorProvider);
    // Takes the same tag-list interactor provider as TagChoose and ShopBuild.
    this.providesFindPresenterProvider = PresentationModule_ProvidesFindPresenterFactory.create(builder.presentationModule, providesGetTagListInteractorProvider);
    this.providesGetShopListByThemeIdInteractorProvider = InteractorModule_ProvidesGetShopListByThemeIdInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    // Both interactors here come from the shop repository provider.
    this.providesSecondThemeSearchPresenerProvider = PresentationModule_ProvidesSecondThemeSearchPresenerFactory.create(builder.presentationModule, providesGetShopListByThemeIdInteractorProvider, providesShopSocialInteractorProvider);
  }

  @Override
  public void inject(HoneyFragment honeyFragment) {  
    // The no-op members injector performs no injection, so this call leaves honeyFragment
    // unchanged.
    MembersInjectors.<HoneyFragment>noOp().injectMembers(honeyFragment);
  }

  @Override
  public FeedListPresenter feedListPresenter() {  
    // Each accessor calls get() on its stored provider at call time. This class adds no caching
    // wrapper, so whether two calls share a presenter rests on the factory's own get().
    return providesFeedListPresenterProvider.get();
  }

  @Override
  public MinePresenter minePresenter() {  
    // Returns the presenter built from four interactors over the shop and user repositories.
    return providesMinePresenterProvider.get();
  }

  @Override
  public ShopBuildPresenter shopBuildPresenter() {  
    // Returns the presenter built from the create-shop-build and tag-list interactors.
    return providesShopBuildPresenterProvider.get();
  }

  @Override
  public FeedCollectPresenter feedCollectPresenter() {  
    // Returns the presenter built from the shop list, post-product and create-shop-build
    // interactors.
    return providesFeedCollectPresenterProvider.get();
  }

  @Override
  public FeedDetailPresenter feedDetailPresenter() {  
    // Returns the presenter built from the feed detail and product social interactors.
    return providesFeedDetailPresenterProvider.get();
  }

  @Override
  public ShopDetailInfoPresenter shopDetailIndfoPresenter() {  
    // The method name is spelled as the interface declares it. Because of @Override, renaming it
    // here alone would fail to compile.
    return providesShopDetailInfoPresenterProvider.get();
  }

  @Override
  public LoginPresenter loginPresenter() {  
    // Returns the presenter built from two Wx interactors and the user login interactor.
    return providesLoginPresenterProvider.get();
  }

  @Override
  public TagChoosePresenter tagChoosePresenter() {  
    // Returns the presenter that takes only the tag-list interactor.
    return providesTagChoosePresenterProvider.get();
  }

  @Override
  public ChooseCommendShopPresenter chooseCommendShopPresenter() {  
    // Returns the presenter built from the commend-shop and shop social interactors.
    return providesChooseCommendShopPresenterProvider.get();
  }

  @Override
  public SearchPresenter searchPresenter() {  
    // Returns the presenter whose only interactor reads the category repository.
    return providesSearchPresenterProvider.get();
  }

  @Override
  public SearchResultPresenter searchResultPresenter() {  
    // Returns the presenter whose only interactor is the search feed list interactor.
    return providesSearchResultPresenterProvider.get();
  }

  @Override
  public FindPresenter findPresenter() {  
    // Returns the presenter that, like TagChoose, takes only the tag-list interactor.
    return providesFindPresenterProvider.get();
  }

  @Override
  public SecondThemeSearchPresenter secondThemeSearchPresenter() {  
    // Returns the provider stored under the field name spelled Presener; the accessor and field
    // names differ only in that spelling.
    return providesSecondThemeSearchPresenerProvider.get();
  }

  /**
   * Collects the six modules. Each setter rejects null at once with a NullPointerException naming
   * the module, so a null can never replace a module already set.
   */
  public static final class Builder {
    private PresentationModule presentationModule;
    private InteractorModule interactorModule;
    private RepositoryModule repositoryModule;
    private ApiServiceModule apiServiceModule;
    private MapperModule mapperModule;
    private ServerConfigModule serverConfigModule;
  
    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {  
    }
  
    /**
     * Each call builds a new component, which reads the module fields during its constructor.
     * Setting a module after build therefore affects only later builds. For example,
     * serverConfigModule(custom) followed by build() wires both Retrofit creators to custom's two
     * addresses, while the other five modules come from their no-argument constructors.
     */
    public PresenterComponent build() {  
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      if (serverConfigModule == null) {
        this.serverConfigModule = new ServerConfigModule();
      }
      return new DaggerPresenterComponent(this);
    }
  
    /**
     * The module given here backs all thirteen presenter bindings.
     */
    public Builder presentationModule(PresentationModule presentationModule) {  
      if (presentationModule == null) {
        throw new NullPointerException("presentationModule");
      }
      this.presentationModule = presentationModule;
      return this;
    }
  
    /**
     * The module given here backs all nineteen interactor bindings.
     */
    public Builder interactorModule(InteractorModule interactorModule) {  
      if (interactorModule == null) {
        throw new NullPointerException("interactorModule");
      }
      this.interactorModule = interactorModule;
      return this;
    }
  
    /**
     * Null throws NullPointerException("repositoryModule"). The module passed here supplies all
     * seven repository bindings.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  
    /**
     * The module given here backs the interceptor, the error handler, both Retrofit creators and
     * the seven services.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  
    /**
     * The module given here backs all eleven ResponseMapper bindings.
     */
    public Builder mapperModule(MapperModule mapperModule) {  
      if (mapperModule == null) {
        throw new NullPointerException("mapperModule");
      }
      this.mapperModule = mapperModule;
      return this;
    }
  
    /**
     * The module given here backs the three String bindings: API domain, cookie and Wx login
     * address.
     */
    public Builder serverConfigModule(ServerConfigModule serverConfigModule) {  
      if (serverConfigModule == null) {
        throw new NullPointerException("serverConfigModule");
      }
      this.serverConfigModule = serverConfigModule;
      return this;
    }
  }
}
