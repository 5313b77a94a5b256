/*
 * Builds the HRetrofitCreator named "WxRetrofitCreator" from the "WxLoginApi" string, an
 * interceptor and an error handler, each taken from a provider. It hands them to
 * ApiServiceModule.provideWxRetrofitCreator. It has the same shape as the main creator factory,
 * and the only difference is which base string provider it is given and which module method it
 * calls.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideWxRetrofitCreatorFactory implements Factory<HRetrofitCreator> {
  private final ApiServiceModule module;
  private final Provider<String> wxLoginApiProvider;
  private final Provider<RequestInterceptor> interceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ApiServiceModule_ProvideWxRetrofitCreatorFactory(ApiServiceModule module, Provider<String> wxLoginApiProvider, Provider<RequestInterceptor> interceptorProvider, Provider<ErrorHandler> errorHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert wxLoginApiProvider != null;
    this.wxLoginApiProvider = wxLoginApiProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HRetrofitCreator get() {  
    // The base string, interceptor and handler are fetched in that order on every call, so nothing
    // is reused between calls unless the providers cache. A null creator stops here with a
    // NullPointerException.
    HRetrofitCreator result = module.provideWxRetrofitCreator(wxLoginApiProvider.get(), interceptorProvider.get(), errorHandlerProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<HRetrofitCreator> create(ApiServiceModule module, Provider<String> wxLoginApiProvider, Provider<RequestInterceptor> interceptorProvider, Provider<ErrorHandler> errorHandlerProvider) {  
    return new ApiServiceModule_ProvideWxRetrofitCreatorFactory(module, wxLoginApiProvider, interceptorProvider, errorHandlerProvider);
  }
}
