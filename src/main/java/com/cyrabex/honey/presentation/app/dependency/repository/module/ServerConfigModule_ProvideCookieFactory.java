/*
 * Exposes ServerConfigModule.provideCookie as a Factory<String>, calling the module afresh on each
 * get().
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import dagger.internal.Factory;

import javax.annotation.Nullable;

public final class ServerConfigModule_ProvideCookieFactory implements Factory<String> {
  private final ServerConfigModule module;

  public ServerConfigModule_ProvideCookieFactory(ServerConfigModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {  
    // Unlike the repository factories, this one makes no null check, because the module method is
    // @Nullable and may return null.
    return module.provideCookie();
  }

  public static Factory<String> create(ServerConfigModule module) {  
    return new ServerConfigModule_ProvideCookieFactory(module);
  }
}
