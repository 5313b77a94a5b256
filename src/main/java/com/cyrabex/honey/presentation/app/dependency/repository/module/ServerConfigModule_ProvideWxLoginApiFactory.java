/*
 * Dagger factory around ServerConfigModule.provideWxLoginApi: create wraps a module in a new
 * factory, and get calls the module and rejects a null result.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import dagger.internal.Factory;

/**
 * Serves the string named "WxLoginApi". Nothing is cached, so each get() asks the module again.
 */
public final class ServerConfigModule_ProvideWxLoginApiFactory implements Factory<String> {
  private final ServerConfigModule module;

  public ServerConfigModule_ProvideWxLoginApiFactory(ServerConfigModule module) {  
    // The assert is checked only when assertions are enabled; otherwise a null module is stored
    // and get() fails at the module call.
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String result = module.provideWxLoginApi();
    // Failing here stops a null login address from reaching whatever is injected with it.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<String> create(ServerConfigModule module) {  
    return new ServerConfigModule_ProvideWxLoginApiFactory(module);
  }
}
