/*
 * Produces FeedDetailPresenter instances by delegating to
 * PresentationModule.providesFeedDetailPresenter. Both dependencies are held as Providers and
 * resolved on every get(), the detail interactor first and then the product social interactor, so
 * this class caches no instance.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetFeedDetailInteractor;
import com.cyrabex.honey.domain.interactor.ProductSocialInteractor;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesFeedDetailPresenterFactory implements Factory<FeedDetailPresenter> {
  private final PresentationModule module;
  private final Provider<GetFeedDetailInteractor> getFeedDetailInteractorProvider;
  private final Provider<ProductSocialInteractor> productSocialInteractorProvider;

  /**
   * The arguments are stored as given; a null one passes unnoticed unless assertions are enabled.
   */
  public PresentationModule_ProvidesFeedDetailPresenterFactory(PresentationModule module, Provider<GetFeedDetailInteractor> getFeedDetailInteractorProvider, Provider<ProductSocialInteractor> productSocialInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert getFeedDetailInteractorProvider != null;
    this.getFeedDetailInteractorProvider = getFeedDetailInteractorProvider;
    assert productSocialInteractorProvider != null;
    this.productSocialInteractorProvider = productSocialInteractorProvider;
  }

  @Override
  public FeedDetailPresenter get() {    
    // The module method creates a new FeedDetailsPresenterImpl each time, so two get() calls
    // return two distinct presenters.
    FeedDetailPresenter result = module.providesFeedDetailPresenter(getFeedDetailInteractorProvider.get(), productSocialInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static method that builds this Factory from the module and the two interactor Providers.
   */
  public static Factory<FeedDetailPresenter> create(PresentationModule module, Provider<GetFeedDetailInteractor> getFeedDetailInteractorProvider, Provider<ProductSocialInteractor> productSocialInteractorProvider) {  
    return new PresentationModule_ProvidesFeedDetailPresenterFactory(module, getFeedDetailInteractorProvider, productSocialInteractorProvider);
  }
}
