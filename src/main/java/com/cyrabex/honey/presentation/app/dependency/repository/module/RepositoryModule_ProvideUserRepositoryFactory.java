/*
 * Exposes RepositoryModule.provideUserRepository through Dagger's Factory interface. The
 * constructor records the module plus providers for UserService, the user mapper and the logged-in
 * user mapper. get() draws one value from each provider, calls the module method, checks the
 * result for null and returns it. No instance is kept, so every get() builds a new repository.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.UserRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;
  private final Provider<UserService> userServiceProvider;
  /**
   * Supplies the value for provideUserRepository's "user_mapper" parameter, and the next field
   * feeds its "logined_user_mapper" parameter; both share the ResponseMapper type.
   */
  private final Provider<ResponseMapper> userMapperProvider;
  private final Provider<ResponseMapper> loginUserMapperProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module, Provider<UserService> userServiceProvider, Provider<ResponseMapper> userMapperProvider, Provider<ResponseMapper> loginUserMapperProvider) {  
    assert module != null;
    this.module = module;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
    assert loginUserMapperProvider != null;
    this.loginUserMapperProvider = loginUserMapperProvider;
  }

  @Override
  public UserRepository get() {  
    UserRepository provided = module.provideUserRepository(userServiceProvider.get(), userMapperProvider.get(), loginUserMapperProvider.get());
    // Throwing here turns an unexpected null from the module into an immediate, descriptive
    // failure at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserRepository> create(RepositoryModule module, Provider<UserService> userServiceProvider, Provider<ResponseMapper> userMapperProvider, Provider<ResponseMapper> loginUserMapperProvider) {  
    return new RepositoryModule_ProvideUserRepositoryFactory(module, userServiceProvider, userMapperProvider, loginUserMapperProvider);
  }
}
