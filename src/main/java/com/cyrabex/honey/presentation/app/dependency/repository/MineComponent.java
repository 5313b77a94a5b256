/*
 * Declares the lookups this component offers, two presenters and three interactors, listed against
 * the presentation and interactor modules; DaggerMineComponent implements it.
 */
package com.cyrabex.honey.presentation.app.dependency.repository;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;
import com.cyrabex.honey.presentation.app.dependency.presentation.PresentationModule;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;

import dagger.Component;

@Component(
  modules = {
    PresentationModule.class,
    InteractorModule.class
  }
)
public interface MineComponent {
    MinePresenter providesMinePresenter();

    // Returns the ShopBuild presenter.
    ShopBuildPresenter providesShopNewBuiltPresenter();
    // 获取用户资料
    GetUserInfoInteractor providesGetUserInfoInteractor();
    // 获取用户店铺列表
    GetShopListInteractor providesGetShopListInteractor();
    // Returns an interactor from the same binding that the ShopBuild presenter is given.
    CreateShopBuildInteractor providesCreateShopBuildInteractor();
}
