/*
 * Supplies a RequestInterceptor on demand by taking the current cookie from its provider and
 * passing it to ApiServiceModule.provideHttpInterceptor. Each get() calls the module again, and
 * the module builds a new HRetrofitInterceptor each time.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideHttpInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiServiceModule module;
  private final Provider<String> cookieProvider;

  public ApiServiceModule_ProvideHttpInterceptorFactory(ApiServiceModule module, Provider<String> cookieProvider) {  
    assert module != null;
    this.module = module;
    assert cookieProvider != null;
    this.cookieProvider = cookieProvider;
  }

  @Override
  public RequestInterceptor get() {  
    RequestInterceptor result = module.provideHttpInterceptor(cookieProvider.get());
    // A null cookie is allowed through, but a null interceptor is not. When the module returns
    // null, get() throws a NullPointerException instead of handing null on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<RequestInterceptor> create(ApiServiceModule module, Provider<String> cookieProvider) {  
    return new ApiServiceModule_ProvideHttpInterceptorFactory(module, cookieProvider);
  }
}
