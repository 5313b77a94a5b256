/*
 * Builds the main HRetrofitCreator by pulling the API domain, the request interceptor and the
 * error handler from three providers and passing them to ApiServiceModule.provideRetrofitCreator.
 * Service factories such as the product and user ones hold this factory as their creator provider,
 * so each of their get() calls passes through here.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideRetrofitCreatorFactory implements Factory<HRetrofitCreator> {
  private final ApiServiceModule module;
  private final Provider<String> apiDomainProvider;
  private final Provider<RequestInterceptor> interceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ApiServiceModule_ProvideRetrofitCreatorFactory(ApiServiceModule module, Provider<String> apiDomainProvider, Provider<RequestInterceptor> interceptorProvider, Provider<ErrorHandler> errorHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert apiDomainProvider != null;
    this.apiDomainProvider = apiDomainProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HRetrofitCreator get() {  
    // The providers are called left to right, so the domain is resolved first, then the
    // interceptor, then the error handler. Each one is asked again on every get(), and with the
    // module shown each call builds a new interceptor, handler and creator. A null result raises a
    // NullPointerException before it reaches any service factory.
    HRetrofitCreator result = module.provideRetrofitCreator(apiDomainProvider.get(), interceptorProvider.get(), errorHandlerProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<HRetrofitCreator> create(ApiServiceModule module, Provider<String> apiDomainProvider, Provider<RequestInterceptor> interceptorProvider, Provider<ErrorHandler> errorHandlerProvider) {  
    return new ApiServiceModule_ProvideRetrofitCreatorFactory(module, apiDomainProvider, interceptorProvider, errorHandlerProvider);
  }
}
