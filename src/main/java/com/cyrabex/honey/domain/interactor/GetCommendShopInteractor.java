/*
 * Fetches shops for a tag id string through ShopRepository.getShopListByThemeIds and emits the
 * list as a single item. The chained setter sets tagIds, and call reads it at subscribe time; if
 * it was never set, null is passed.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import java.util.List;

import rx.Subscriber;

public class GetCommendShopInteractor implements Interactor<List<ShopModel>> {
    private ShopRepository shopRepository;
    private String tagIds;

    public GetCommendShopInteractor(ShopRepository shopRepository) {
        this.shopRepository = shopRepository;
    }

    public GetCommendShopInteractor tagIds(String tagIds) {
        this.tagIds = tagIds;
        return this;
    }

    @Override
    public void call(Subscriber<? super List<ShopModel>> subscriber) {
        try {
        // GetShopListByThemeIdsInteractor makes the same repository call, keyed here by tagIds.
        List<ShopModel> shopModels = shopRepository.getShopListByThemeIds(tagIds);
            subscriber.onNext(shopModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
