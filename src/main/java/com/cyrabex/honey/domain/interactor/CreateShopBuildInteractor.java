/*
 * Creates a shop through ShopRepository and emits the resulting ShopModel to an Rx subscriber.
 * Callers set userId, shopName, sex and tagId through the chained setters before subscribing,
 * because call reads the fields only when it runs. A RequestException is printed and delivered
 * through onError. onCompleted is called after the try block in both outcomes.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.ShopRepository;

import rx.Subscriber;

public class CreateShopBuildInteractor implements Interactor<ShopModel> {
    private ShopRepository shopRepository;
    private int userId;
    private String shopName;
    private int sex;
    private String tagId;

    public CreateShopBuildInteractor(ShopRepository shopRepository) {
        this.shopRepository = shopRepository;
    }

    public CreateShopBuildInteractor userId(int userId) {
        this.userId = userId;
        return this;
    }

    public CreateShopBuildInteractor shopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public CreateShopBuildInteractor sex(int sex) {
        this.sex = sex;
        return this;
    }

    public CreateShopBuildInteractor tagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    public void call(Subscriber<? super ShopModel> subscriber) {
        try {
            // Unset ints default to 0 and unset strings to null, and both are passed to the
            // repository unchanged.
            ShopModel shopModel = shopRepository.createShop(userId, shopName, sex, tagId);
            subscriber.onNext(shopModel);

        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
