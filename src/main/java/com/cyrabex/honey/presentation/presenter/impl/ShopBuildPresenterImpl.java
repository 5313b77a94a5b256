/*
 * Backs the screen that creates a new shop from a name and an optional tag. onCreate requests the
 * level-1 tags and turns each one into a clickable MyTextView. The click handler keeps at most one
 * tag selected, and buildNewShop sends the entered name along with the selected tag id. Both
 * requests run their interactor on an I/O thread and report to the view on the main thread.
 * setView must be called before onCreate or buildNewShop, since both use the view at once.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.view.View;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;
import com.cyrabex.honey.presentation.view.view.ShopNewBuiltView;
import com.cyrabex.honey.presentation.view.widget.MyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ShopBuildPresenterImpl implements ShopBuildPresenter, MyTextView.ThemeTextViewClickListener {

    ShopNewBuiltView shopNewBuiltView;

    private StringBuilder tagBuilder = new StringBuilder();
    /**
     * Id of the selected tag, as text. It is null until a tag is clicked and is set to an empty
     * string when the selected tag is clicked again. buildNewShop sends it as it stands.
     */
    private String tagId;

    /**
     * The single key under which myThemeHash stores the selected tag view, so the map never holds
     * more than one entry.
     */
    private static final String KEY = "SelectTextView";
    private HashMap<String, MyTextView> myThemeHash = new HashMap<String, MyTextView>();
    private CreateShopBuildInteractor createShopBuildInteractor;
    private GetTagListInteractor getTagListInteractor;

    public ShopBuildPresenterImpl(CreateShopBuildInteractor createShopBuildInteractor,
                                  GetTagListInteractor getTagListInteractor) {
        this.createShopBuildInteractor = createShopBuildInteractor;
        this.getTagListInteractor = getTagListInteractor;
    }

    @Override
    public void buildNewShop(String shopName) {
        // An empty name only shows the input tip. shopName must not be null, since equals is
        // called on it.
        if (shopName.equals("")) {
            shopNewBuiltView.showInputShopNameTip();
        } else {
            shopNewBuiltView.hideInputShopNameTip();
            Timber.i("-----创建清单：" + shopName);
            shopNewBuiltView.showLoading();
            // The interactor keeps these values as state, so they must be set before
            // Observable.create subscribes to it. Sex is always sent as 0 from here.
            createShopBuildInteractor
                    .userId(HoneyApplication.getAppConfigDataEngine().getUserId())
                    .shopName(shopName)
                    .sex(0)
                    .tagId(tagId);
            Observable.create(createShopBuildInteractor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(getMySubcriber());
        }
    }

    @Override
    public void onCreate() {
        shopNewBuiltView.showLoading();
        getTagListInteractor
                .level(1)
                .downwards(0 );
        // The loading indicator shown above stays up until this request completes or fails.
        Observable.create(getTagListInteractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getTagModelsSubcriber());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setView(ShopNewBuiltView view) {
        this.shopNewBuiltView = view;
    }

    private Subscriber<ShopModel> getMySubcriber() {
        return new Subscriber<ShopModel>() {
            @Override
            public void onCompleted() {
                // Success is reported on completion rather than in onNext, so the ShopModel that
                // was created is never read.
                shopNewBuiltView.createShopSuccess();
                shopNewBuiltView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RequestException) {
                    shopNewBuiltView.showErrorMsg(((RequestException) e).getErrorMsg());
                }
                shopNewBuiltView.hideLoading();
            }

            @Override
            public void onNext(ShopModel shopModel) {

            }
        };
    }

    private Subscriber<List<TagModel>> getTagModelsSubcriber() {
        return new Subscriber<List<TagModel>>() {
            @Override
            public void onCompleted() {
                shopNewBuiltView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RequestException) {
                    shopNewBuiltView.showErrorMsg(((RequestException) e).getErrorMsg());
                }
                shopNewBuiltView.hideLoading();
            }

            @Override
            public void onNext(List<TagModel> tagModels) {
                generateTagViews(tagModels);
            }
        };
    }

    private void generateTagViews(List<TagModel> tagModels) {
        List<View> views = new ArrayList<>();
        MyTextView myTextView;
        // Each tag gets its own view with this presenter as its click listener, so selection is
        // handled in onClick. The whole set is handed to the view in a single call.
        for (TagModel tagModel : tagModels) {
            myTextView = new MyTextView(shopNewBuiltView.getContext());
            myTextView.setTagModel(tagModel);
            myTextView.setThemeTextViewClickListener(this);
            views.add(myTextView);
        }
        shopNewBuiltView.setTagsView(views);
    }

    @Override
    public void onClick(MyTextView myTextView) {
        MobclickAgent.onEvent(shopNewBuiltView.getContext(), "me_create_comb_theme");

        if (!myThemeHash.containsKey(KEY)) { // 没有选中哈希表里面

            myThemeHash.put(KEY, myTextView);

            tagId = "" + myTextView.getTagId();

        } else {

            MyTextView textView = myThemeHash.get(KEY);

            // Clicking the selected tag again removes it from the map and clears tagId. Clicking a
            // different tag resets the old view's style and makes the new tag the selection. For
            // example, clicking tag 3 and then tag 5 unstyles 3 and sets tagId to "5".
            if (textView.getTagId() == myTextView.getTagId()) {

                myThemeHash.remove(KEY);

                tagId = "";

            } else {
                textView.setUnselectStyle();

                myThemeHash.put(KEY, myTextView);

                tagId = "" + myTextView.getTagId();

            }
        }
    }

    @Override
    public void closeSoftKey() {
        shopNewBuiltView.closeSoftKey();
    }
}
