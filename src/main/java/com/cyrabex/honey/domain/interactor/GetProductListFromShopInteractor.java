/*
 * Loads one page of products for a shop id and emits them one by one. The chained setters fill
 * combId, offSet and lenght. request then builds an Observable whose OnSubscribe reads those
 * fields on subscription and calls the repository on the io scheduler. flatMap turns the returned
 * list into single ProductModel items, which are observed on the main thread.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.repository.ProductRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetProductListFromShopInteractor implements ObservableInteractor<ProductModel>{
    private ProductRepository productRepository;
    private Observable<ProductModel> observable;
    private int combId;
    private int offSet;
    private int lenght;

    public GetProductListFromShopInteractor(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    public GetProductListFromShopInteractor combId(int combId) {
        this.combId = combId;
        return this;
    }

    public GetProductListFromShopInteractor offSet(int offSet) {
        this.offSet = offSet;
        return this;
    }

    public GetProductListFromShopInteractor lenght(int lenght) {
        this.lenght = lenght;
        return this;
    }

    @Override
    public Observable<ProductModel> request() {
        // observeOn comes before subscribeOn here. Delivery still happens on the main thread, and
        // the repository call still runs on io, because subscribeOn takes effect wherever it sits
        // in the chain.
        observable = Observable.create(new Observable.OnSubscribe<List<ProductModel>>() {
            @Override
            public void call(Subscriber<? super List<ProductModel>> subscriber) {
                // Fields that were never set are 0, so the call then asks for offset 0 with length
                // 0.
                List<ProductModel> productModels = productRepository.getProductListFromOneShop(combId,offSet,lenght);

                subscriber.onNext(productModels);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<ProductModel>, Observable<ProductModel>>() {
            @Override
            public Observable<ProductModel> call(List<ProductModel> productModels) {
                return Observable.from(productModels);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        return observable;
    }
}
