/*
 * Fetches one page of shops belonging to a user from ShopRepository.getShopListFromOneUser and
 * emits the page as a single List. The caller chains userId, offSet and pageSize, then subscribes.
 * Each subscription calls the repository again with the current field values.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import java.util.List;

import rx.Subscriber;

public class GetShopListInteractor implements Interactor<List<ShopModel>> {
    private ShopRepository shopRepository;
    private int userId;
    private int offSet;
    private int pageSize;

    public GetShopListInteractor(ShopRepository repository) {
        shopRepository = repository;
    }

    public GetShopListInteractor userId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetShopListInteractor offSet(int offSet) {
        this.offSet = offSet;
        return this;
    }

    public GetShopListInteractor pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void call(Subscriber<? super List<ShopModel>> subscriber) {
        try {
            // Example: userId(7).offSet(20).pageSize(10) passes 7, 20 and 10 in that order; any
            // field that was not set passes 0.
            List<ShopModel> shopModels = shopRepository.getShopListFromOneUser(userId, offSet, pageSize);

            subscriber.onNext(shopModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
