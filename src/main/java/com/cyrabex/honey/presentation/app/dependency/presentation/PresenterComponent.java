/*
 * Declares the Dagger component that exposes the app's presenters and injects HoneyFragment.
 * Dagger supplies the implementation, and each provision method resolves its presenter through
 * PresentationModule's bindings. Six of these methods match the Provides factories in this
 * package: search, tag choose, second-theme search, search result, shop detail info and shop
 * build. Callers must obtain a built component before calling any method.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.presenter.ChooseCommendShopPresenter;
import com.cyrabex.honey.presentation.presenter.FeedCollectPresenter;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;
import com.cyrabex.honey.presentation.presenter.FeedListPresenter;
import com.cyrabex.honey.presentation.presenter.FindPresenter;
import com.cyrabex.honey.presentation.presenter.LoginPresenter;
import com.cyrabex.honey.presentation.presenter.MinePresenter;
import com.cyrabex.honey.presentation.presenter.SearchPresenter;
import com.cyrabex.honey.presentation.presenter.SearchResultPresenter;
import com.cyrabex.honey.presentation.presenter.SecondThemeSearchPresenter;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;
import com.cyrabex.honey.presentation.presenter.ShopDetailInfoPresenter;
import com.cyrabex.honey.presentation.presenter.TagChoosePresenter;

import dagger.Component;

@Component(modules = {PresentationModule.class})
public interface PresenterComponent {

    // Members injection sets HoneyFragment's @Inject fields and methods. It is keyed on this exact
    // type, so passing a subclass injects only the members HoneyFragment declares.
    void inject(HoneyFragment honeyFragment);

    LoginPresenter loginPresenter();

    FeedCollectPresenter feedCollectPresenter();

    MinePresenter minePresenter();

    FindPresenter findPresenter();

    SearchPresenter searchPresenter();

    TagChoosePresenter tagChoosePresenter();

    SecondThemeSearchPresenter secondThemeSearchPresenter();

    SearchResultPresenter searchResultPresenter();

    // Callers must use this method name exactly as spelled, because renaming it changes the
    // component's public interface.
    ShopDetailInfoPresenter shopDetailIndfoPresenter();

    FeedListPresenter feedListPresenter();

    ChooseCommendShopPresenter chooseCommendShopPresenter();

    FeedDetailPresenter feedDetailPresenter();

    ShopBuildPresenter shopBuildPresenter();
}
