/*
 * Turns RepositoryModule.provideFeedRepository into a Factory the component can call on demand.
 * The constructor stores the module and three providers. Each get() pulls a FeedService, the
 * simple feed mapper and the feed mapper from those providers, hands them to the module method and
 * returns its result. Nothing is cached, so each call yields a new repository.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.FeedRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.FeedService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final RepositoryModule module;
  private final Provider<FeedService> feedServiceProvider;
  private final Provider<ResponseMapper> simpleFeedMapperProvider;
  private final Provider<ResponseMapper> feedMapperProvider;

  public RepositoryModule_ProvideFeedRepositoryFactory(RepositoryModule module, Provider<FeedService> feedServiceProvider, Provider<ResponseMapper> simpleFeedMapperProvider, Provider<ResponseMapper> feedMapperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert feedServiceProvider != null;
    this.feedServiceProvider = feedServiceProvider;
    assert simpleFeedMapperProvider != null;
    this.simpleFeedMapperProvider = simpleFeedMapperProvider;
    assert feedMapperProvider != null;
    this.feedMapperProvider = feedMapperProvider;
  }

  @Override
  public FeedRepository get() {  
    // Java evaluates the three provider calls left to right, so the service is obtained before
    // either mapper.
    FeedRepository provided = module.provideFeedRepository(feedServiceProvider.get(), simpleFeedMapperProvider.get(), feedMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedRepository> create(RepositoryModule module, Provider<FeedService> feedServiceProvider, Provider<ResponseMapper> simpleFeedMapperProvider, Provider<ResponseMapper> feedMapperProvider) {  
    return new RepositoryModule_ProvideFeedRepositoryFactory(module, feedServiceProvider, simpleFeedMapperProvider, feedMapperProvider);
  }
}
