package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.repository.ProductRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Set honeyId first, then ask for a request. Each request takes the honeyId set at that moment and
 * builds a new observable: the repository call runs on the io scheduler when subscribed, and its
 * Boolean (or the RequestException it throws, through onError) arrives on the Android main thread.
 */
public class ProductSocialInteractor {
    private ProductRepository productRepository;
    private int honeyId;

    public ProductSocialInteractor(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    public ProductSocialInteractor honeyId(int honeyId) {
        this.honeyId = honeyId;
        return this;
    }

    public Observable<Boolean> likeOneProduct() {
        final int honeyId = this.honeyId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(productRepository.likeOneProduct(honeyId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> unlikeOneProduct() {
        final int honeyId = this.honeyId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(productRepository.unlikeOneProduct(honeyId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> shareOneProduct() {
        final int honeyId = this.honeyId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(productRepository.shareOneProduct(honeyId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
