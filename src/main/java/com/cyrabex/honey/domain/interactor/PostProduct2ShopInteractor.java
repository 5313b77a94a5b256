/*
 * Holds the parameters of one collect request, set through chainable setters, and runs the request
 * when subscribed. call asks the repository for the collected product, emits it once and then
 * completes. A RequestException is printed and passed to onError instead. Setters left uncalled
 * leave 0 in the request, or null for desc. call picks no scheduler, so the repository runs on
 * whatever thread subscribes.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.repository.ProductRepository;

import rx.Subscriber;

/**
 * Collects a product into a shop. The values go to collectOneProduct as honey_id (sourceId),
 * comb_id (shopId), custom_description (desc), is_used (isUsed) and user_id (userId); no setter
 * feeds item_id, so it is sent as 0.
 */
public class PostProduct2ShopInteractor implements Interactor<ProductModel> {
    private ProductRepository productRepository;
    private int sourceId;
    private int shopId;
    private String desc;
    private int isUsed;
    private int userId;

    public PostProduct2ShopInteractor(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    public PostProduct2ShopInteractor sourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PostProduct2ShopInteractor shopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public PostProduct2ShopInteractor desc(String desc) {
        this.desc = desc;
        return this;
    }

    public PostProduct2ShopInteractor isUsed(int isUsed) {
        this.isUsed = isUsed;
        return this;
    }

    public PostProduct2ShopInteractor userId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public void call(Subscriber<? super ProductModel> subscriber) {
        try {
            // onNext sits inside the try, but only RequestException is caught; an unchecked
            // exception from the repository or the subscriber passes out of call.
            ProductModel productModel = productRepository.collectOneProduct(sourceId, 0, shopId, desc, isUsed, userId);
            subscriber.onNext(productModel);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
            // Returning here keeps onCompleted from following onError, since a subscriber must get
            // at most one terminal event.
            return;
        }

        subscriber.onCompleted();
    }
}
