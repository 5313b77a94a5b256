/*
 * Each interactor is an OnSubscribe, so it can be passed directly to Observable.create.
 */
package com.cyrabex.honey.domain.interactor;

import rx.Observable;

public interface Interactor<T> extends Observable.OnSubscribe<T> {
}
