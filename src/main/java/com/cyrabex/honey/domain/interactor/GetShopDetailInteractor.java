/*
 * Fetches one shop's details by combId from ShopRepository and emits the ShopModel to the
 * subscriber. combId must be set before subscribing; if it is unset, it is 0. A RequestException
 * is printed and routed to onError, and onCompleted follows the try block either way.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import rx.Subscriber;

public class GetShopDetailInteractor implements Interactor<ShopModel> {
    private ShopRepository shopRepository;
    private int combId;

    public GetShopDetailInteractor(ShopRepository shopRepository) {
        this.shopRepository = shopRepository;
    }

    public GetShopDetailInteractor combId(int combId) {
        this.combId = combId;
        return this;
    }

    @Override
    public void call(Subscriber<? super ShopModel> subscriber) {
        try {
            // The call runs on whatever thread subscribes, because this class applies no
            // scheduler.
            ShopModel shopModel = shopRepository.getShopInfo(combId);
            subscriber.onNext(shopModel);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
