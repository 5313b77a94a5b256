/*
 * Implements MineComponent by building a chain of javax.inject Provider objects once per instance.
 * The chain runs from server configuration through the Retrofit creator, API services, response
 * mappers and repositories, up to interactors and the two presenters. A Builder collects six
 * module instances and fills any left unset with a default-constructed one. It then hands itself
 * to the private constructor, which calls initialize to wire the providers in dependency order.
 * Lower providers are shared: one Retrofit creator provider feeds the shop, user and tag services,
 * and one shop repository provider feeds three interactors.
 */
package com.cyrabex.honey.presentation.app.dependency.repository;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.interactor.UserSocialInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;
import com.cyrabex.honey.domain.repository.TagRepository;
import com.cyrabex.honey.domain.repository.UserRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesCreateShopBuildInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetShopListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetTagListInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesGetUserInfoInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesShopSocialInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule_ProvidesUserSocialInteractorFactory;
import com.cyrabex.honey.presentation.app.dependency.presentation.PresentationModule;
import com.cyrabex.honey.presentation.app.dependency.presentation.PresentationModule_ProvidesMinePresenterFactory;
import com.cyrabex.honey.presentation.app.dependency.presentation.PresentationModule_ProvidesShopBuildPresenterFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideHttpErrorHandlerFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideHttpInterceptorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideRetrofitCreatorFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvideUserServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesShopServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule_ProvidesTagServiceFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesLoginedUserMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesShopMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesSimlpeShopMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesTagMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule_ProvidesUserMapperFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideShopRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule_ProvidesTagRepositoryFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule_ProvideApiDomainFactory;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule_ProvideCookieFactory;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

/**
 * Holds one Provider field per binding it needs. These fields are assigned only in initialize,
 * which runs only from the constructor, so an instance keeps the same provider graph for its whole
 * life.
 */
@SuppressWarnings("unchecked")
public final class DaggerMineComponent implements MineComponent {
  private Provider<MinePresenter> providesMinePresenterProvider;

  private Provider<GetShopListInteractor> providesGetShopListInteractorProvider;

  /**
   * Read by the GetShopList, ShopSocial and CreateShopBuild interactor factories, so all three sit
   * over this single repository provider.
   */
  private Provider<ShopRepository> provideShopRepositoryProvider;

  private Provider<ShopService> providesShopServiceProvider;

  /**
   * Shared by the shop, user and tag service providers, so every service here comes from one
   * creator provider built from the API domain, the interceptor and the error handler.
   */
  private Provider<HRetrofitCreator> provideRetrofitCreatorProvider;

  /**
   * The two String bindings both come from ServerConfigModule and go to different consumers: the
   * domain goes to the Retrofit creator, and the cookie goes to the request interceptor.
   */
  private Provider<String> provideApiDomainProvider;

  private Provider<String> provideCookieProvider;

  private Provider<RequestInterceptor> provideHttpInterceptorProvider;

  private Provider<ErrorHandler> provideHttpErrorHandlerProvider;

  /**
   * All the mapper fields share the type ResponseMapper, so each is tied to its consumer only by
   * the factory that built it and the argument slot it fills; swapping two of them in initialize
   * would still compile.
   */
  private Provider<ResponseMapper> providesSimlpeShopMapperProvider;

  private Provider<ResponseMapper> providesShopMapperProvider;

  private Provider<GetUserInfoInteractor> providesGetUserInfoInteractorProvider;

  /**
   * Read by both the GetUserInfo and UserSocial interactor factories.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<ResponseMapper> providesUserMapperProvider;

  private Provider<ResponseMapper> providesLoginedUserMapperProvider;

  private Provider<UserSocialInteractor> providesUserSocialInteractorProvider;

  private Provider<ShopSocialInteractor> providesShopSocialInteractorProvider;

  private Provider<ShopBuildPresenter> providesShopBuildPresenterProvider;

  private Provider<CreateShopBuildInteractor> providesCreateShopBuildInteractorProvider;

  private Provider<GetTagListInteractor> providesGetTagListInteractorProvider;

  private Provider<TagRepository> providesTagRepositoryProvider;

  private Provider<TagService> providesTagServiceProvider;

  private Provider<ResponseMapper> providesTagMapperProvider;

  /**
   * Reached only through Builder.build, which has already replaced every null module. The assert
   * runs only when the JVM has assertions enabled; with them off, a null builder would fail in
   * initialize on its first module read.
   */
  private DaggerMineComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Returns a fresh Builder with all six modules unset; call the module setters before build to
   * replace the defaults.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Same as builder().build() with every module default-constructed; for example, a new
   * ServerConfigModule then supplies both the API domain and the cookie.
   */
  public static MineComponent create() {  
    return builder().build();
  }

  /**
   * Assigns each provider field only after all of its inputs, because each factory receives the
   * field values at the moment it is called, and moving a line above one of its inputs would pass
   * null. For example, the interceptor factory needs the cookie provider, which is assigned just
   * before it. The Retrofit creator factory needs the domain, interceptor and error handler
   * providers, all assigned earlier.
   */
  private void initialize(final Builder builder) {  
    this.provideApiDomainProvider = ServerConfigModule_ProvideApiDomainFactory.create(builder.serverConfigModule);
    this.provideCookieProvider = ServerConfigModule_ProvideCookieFactory.create(builder.serverConfigModule);
    this.provideHttpInterceptorProvider = ApiServiceModule_ProvideHttpInterceptorFactory.create(builder.apiServiceModule, provideCookieProvider);
    this.provideHttpErrorHandlerProvider = ApiServiceModule_ProvideHttpErrorHandlerFactory.create(builder.apiServiceModule);
    // Joins the three HTTP pieces into the one creator provider that the shop, user and tag
    // service factories below all take.
    this.provideRetrofitCreatorProvider = ApiServiceModule_ProvideRetrofitCreatorFactory.create(builder.apiServiceModule, provideApiDomainProvider, provideHttpInterceptorProvider, provideHttpErrorHandlerProvider);
    this.providesShopServiceProvider = ApiServiceModule_ProvidesShopServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesSimlpeShopMapperProvider = MapperModule_ProvidesSimlpeShopMapperFactory.create(builder.mapperModule);
    this.providesShopMapperProvider = MapperModule_ProvidesShopMapperFactory.create(builder.mapperModule);
    // The argument order matters here: the Simlpe shop mapper goes in the first mapper slot and
    // the shop mapper in the second, after the shop service.
    this.provideShopRepositoryProvider = RepositoryModule_ProvideShopRepositoryFactory.create(builder.repositoryModule, providesShopServiceProvider, providesSimlpeShopMapperProvider, providesShopMapperProvider);
    this.providesGetShopListInteractorProvider = InteractorModule_ProvidesGetShopListInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    this.provideUserServiceProvider = ApiServiceModule_ProvideUserServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesUserMapperProvider = MapperModule_ProvidesUserMapperFactory.create(builder.mapperModule);
    this.providesLoginedUserMapperProvider = MapperModule_ProvidesLoginedUserMapperFactory.create(builder.mapperModule);
    // The user mapper goes in the first mapper slot and the logined user mapper in the second,
    // after the user service.
    this.provideUserRepositoryProvider = RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideUserServiceProvider, providesUserMapperProvider, providesLoginedUserMapperProvider);
    this.providesGetUserInfoInteractorProvider = InteractorModule_ProvidesGetUserInfoInteractorFactory.create(builder.interactorModule, provideUserRepositoryProvider);
    this.providesUserSocialInteractorProvider = InteractorModule_ProvidesUserSocialInteractorFactory.create(builder.interactorModule, provideUserRepositoryProvider);
    this.providesShopSocialInteractorProvider = InteractorModule_ProvidesShopSocialInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    // The Mine presenter gets four interactor providers built above: two over the shop repository
    // and two over the user repository.
    this.providesMinePresenterProvider = PresentationModule_ProvidesMinePresenterFactory.create(builder.presentationModule, providesGetShopListInteractorProvider, providesGetUserInfoInteractorProvider, providesUserSocialInteractorProvider, providesShopSocialInteractorProvider);
    this.providesCreateShopBuildInteractorProvider = InteractorModule_ProvidesCreateShopBuildInteractorFactory.create(builder.interactorModule, provideShopRepositoryProvider);
    // The tag chain of service, mapper, repository and interactor feeds only the ShopBuild
    // presenter at the end.
    this.providesTagServiceProvider = ApiServiceModule_ProvidesTagServiceFactory.create(builder.apiServiceModule, provideRetrofitCreatorProvider);
    this.providesTagMapperProvider = MapperModule_ProvidesTagMapperFactory.create(builder.mapperModule);
    this.providesTagRepositoryProvider = RepositoryModule_ProvidesTagRepositoryFactory.create(builder.repositoryModule, providesTagServiceProvider, providesTagMapperProvider);
    this.providesGetTagListInteractorProvider = InteractorModule_ProvidesGetTagListInteractorFactory.create(builder.interactorModule, providesTagRepositoryProvider);
    // Pairs the create-shop-build interactor, which uses the shop repository, with the tag list
    // interactor, which uses the tag repository.
    this.providesShopBuildPresenterProvider = PresentationModule_ProvidesShopBuildPresenterFactory.create(builder.presentationModule, providesCreateShopBuildInteractorProvider, providesGetTagListInteractorProvider);
  }

  /**
   * This accessor and the others below return whatever get() yields on the matching provider; the
   * component itself stores no presenters or interactors.
   */
  @Override
  public MinePresenter providesMinePresenter() {
    return providesMinePresenterProvider.get();
  }

  /**
   * Served by the ShopBuild presenter provider.
   */
  @Override
  public ShopBuildPresenter providesShopNewBuiltPresenter() {
    return providesShopBuildPresenterProvider.get();
  }

  /**
   * Uses the same provider instance that was passed to the Mine presenter factory.
   */
  @Override
  public GetUserInfoInteractor providesGetUserInfoInteractor() {
    return providesGetUserInfoInteractorProvider.get();
  }

  @Override
  public GetShopListInteractor providesGetShopListInteractor() {
    return providesGetShopListInteractorProvider.get();
  }

  /**
   * Uses the same provider instance that was passed to the ShopBuild presenter factory.
   */
  @Override
  public CreateShopBuildInteractor providesCreateShopBuildInteractor() {
    return providesCreateShopBuildInteractorProvider.get();
  }

  /**
   * Holds optional module overrides. Each build call makes a new component from the modules held
   * at that moment, and later setter calls affect only later builds, because the component does
   * not keep the builder.
   */
  public static final class Builder {
    private PresentationModule presentationModule;
    private InteractorModule interactorModule;
    private RepositoryModule repositoryModule;
    private ApiServiceModule apiServiceModule;
    private MapperModule mapperModule;
    private ServerConfigModule serverConfigModule;
  
    private Builder() {  
    }
  
    /**
     * Fills defaults into the builder's own fields, so after a first build the builder holds
     * concrete modules and a second build reuses those same module objects.
     */
    public MineComponent build() {  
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
      return new DaggerMineComponent(this);
    }
  
    /**
     * Rejects null at once with a NullPointerException naming the module, instead of leaving it
     * for build to default; calling a setter twice keeps the last module.
     */
    public Builder presentationModule(PresentationModule presentationModule) {  
      if (presentationModule == null) {
        throw new NullPointerException("presentationModule");
      }
      this.presentationModule = presentationModule;
      return this;
    }
  
    public Builder interactorModule(InteractorModule interactorModule) {  
      if (interactorModule == null) {
        throw new NullPointerException("interactorModule");
      }
      this.interactorModule = interactorModule;
      return this;
    }
  
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  
    public Builder mapperModule(MapperModule mapperModule) {  
      if (mapperModule == null) {
        throw new NullPointerException("mapperModule");
      }
      this.mapperModule = mapperModule;
      return this;
    }
  
    /**
     * The module set here supplies the API domain and cookie strings at the root of every chain.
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
