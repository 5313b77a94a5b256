/*
 * Supplies server-related String values, each told apart by a qualifier annotation, since Dagger
 * cannot bind several plain Strings. The API domain, Wx login API and cookie are read from
 * HoneyApplication's config engine each time they are requested.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.dependency.repository.qualifier.ApiDomain;
import com.cyrabex.honey.presentation.app.dependency.repository.qualifier.WebDomain;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

@Module
public class ServerConfigModule {

  @ApiDomain
  @Provides String provideApiDomain() {
    return HoneyApplication.getAppConfigDataEngine().getApiDomain();
  }

  @WebDomain
  @Provides String provideWebDomain() {
    return "";
  }

  @Provides @Named("WxLoginApi") String provideWxLoginApi() {
    return HoneyApplication.getAppConfigDataEngine().getWxApiDomain();
  }

  @Provides @Nullable @Named("cookie") String provideCookie() {
    return HoneyApplication.getAppConfigDataEngine().getCookie();
  }
}
