/*
 * Fetches a page of shops for one theme id from ShopRepository and emits the whole page as a
 * single List. themeId, offSet and pageSize are set through chained setters and read when call
 * runs, so the values in place at subscribe time are the ones used.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import java.util.List;

import rx.Subscriber;

public class GetShopListByThemeIdInteractor implements Interactor<List<ShopModel>> {
    private ShopRepository shopRepository;
    private int themeId;
    private int offSet;
    private int pageSize;

    public GetShopListByThemeIdInteractor(ShopRepository repository) {
        shopRepository = repository;
    }

    public GetShopListByThemeIdInteractor themeId(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /**
     * getShopListByThemeId receives offSet as its second argument.
     */
    public GetShopListByThemeIdInteractor offSet(int offSet) {
        this.offSet = offSet;
        return this;
    }

    public GetShopListByThemeIdInteractor pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void call(Subscriber<? super List<ShopModel>> subscriber) {
        try {
            // If no setter was called, all three arguments are 0. Only RequestException is caught
            // here.
            List<ShopModel> shopModels = shopRepository.getShopListByThemeId(themeId, offSet, pageSize);

            subscriber.onNext(shopModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
