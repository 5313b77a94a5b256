/*
 * Fetches shops for a theme id string through ShopRepository.getShopListByThemeIds and emits the
 * list once per subscription. GetShopListByThemeIdInteractor takes an int id with paging values;
 * this class takes a single String and sends no offset or page size.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import java.util.List;

import rx.Subscriber;

public class GetShopListByThemeIdsInteractor implements Interactor<List<ShopModel>> {
    private ShopRepository shopRepository;
    private String themeIds;

    public GetShopListByThemeIdsInteractor(ShopRepository repository) {
        shopRepository = repository;
    }

    /**
     * themeIds is passed to getShopListByThemeIds. It is null if never called.
     */
    public GetShopListByThemeIdsInteractor themeIds(String themeIds) {
        this.themeIds = themeIds;
        return this;
    }

    @Override
    public void call(Subscriber<? super List<ShopModel>> subscriber) {
        try {
            // The repository call blocks the subscribing thread, because this class applies no
            // scheduler.
            List<ShopModel> shopModels = shopRepository.getShopListByThemeIds(themeIds);

            subscriber.onNext(shopModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
