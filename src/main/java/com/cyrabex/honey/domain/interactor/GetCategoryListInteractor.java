/*
 * Fetches the category list from CategoryRepository and emits it as one List item. Interactor is
 * an OnSubscribe, so subscribing runs call. It takes no parameters, so each subscription repeats
 * the same repository call.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.domain.repository.CategoryRepository;

import java.util.List;

import rx.Subscriber;

public class GetCategoryListInteractor implements Interactor<List<CategoryModel>> {
    private CategoryRepository categoryRepository;

    public GetCategoryListInteractor(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    @Override
    public void call(Subscriber<? super List<CategoryModel>> subscriber) {
        try {
            List<CategoryModel> categoryModels = categoryRepository.getCategoryList();

            subscriber.onNext(categoryModels);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
