/*
 * Interactors that build and return their own Observable, instead of being an OnSubscribe.
 */
package com.cyrabex.honey.domain.interactor;

import rx.Observable;

public interface ObservableInteractor<T> {
    Observable<T> request();
}
