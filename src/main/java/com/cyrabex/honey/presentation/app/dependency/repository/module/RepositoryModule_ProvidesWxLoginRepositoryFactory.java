/*
 * Wraps RepositoryModule.providesWxLoginRepository in a Factory, storing the module and providers
 * for WxLoginService, the access token mapper and the user info mapper. get() pulls one value from
 * each in that order, passes them to the module method, rejects a null result and returns the
 * repository. Because the module method builds it with new, every get() returns a distinct
 * instance.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.WxLoginRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.WxLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesWxLoginRepositoryFactory implements Factory<WxLoginRepository> {
  private final RepositoryModule module;
  private final Provider<WxLoginService> wxLoginServiceProvider;
  /**
   * Both mapper providers yield ResponseMapper; they feed the "wx_token_mapper" and
   * "wx_user_mapper" parameters in that order, so the constructor order must match.
   */
  private final Provider<ResponseMapper> accessTokenMapperProvider;
  private final Provider<ResponseMapper> userInfoMapperProvider;

  public RepositoryModule_ProvidesWxLoginRepositoryFactory(RepositoryModule module, Provider<WxLoginService> wxLoginServiceProvider, Provider<ResponseMapper> accessTokenMapperProvider, Provider<ResponseMapper> userInfoMapperProvider) {  
    assert module != null;
    this.module = module;
    assert wxLoginServiceProvider != null;
    this.wxLoginServiceProvider = wxLoginServiceProvider;
    assert accessTokenMapperProvider != null;
    this.accessTokenMapperProvider = accessTokenMapperProvider;
    assert userInfoMapperProvider != null;
    this.userInfoMapperProvider = userInfoMapperProvider;
  }

  @Override
  public WxLoginRepository get() {  
    WxLoginRepository provided = module.providesWxLoginRepository(wxLoginServiceProvider.get(), accessTokenMapperProvider.get(), userInfoMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Argument order in create mirrors the constructor, so callers must not swap the two mapper
   * providers.
   */
  public static Factory<WxLoginRepository> create(RepositoryModule module, Provider<WxLoginService> wxLoginServiceProvider, Provider<ResponseMapper> accessTokenMapperProvider, Provider<ResponseMapper> userInfoMapperProvider) {  
    return new RepositoryModule_ProvidesWxLoginRepositoryFactory(module, wxLoginServiceProvider, accessTokenMapperProvider, userInfoMapperProvider);
  }
}
