/*
 * Empty interface with no methods and no Presenter supertype.
 */
package com.cyrabex.honey.presentation.presenter;

public interface FeedDetailsPresenter {
}
