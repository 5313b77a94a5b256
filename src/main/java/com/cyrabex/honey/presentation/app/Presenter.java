/*
 * Lifecycle contract for presenters, bound to one HoneyView subtype through setView.
 */
package com.cyrabex.honey.presentation.app;

public interface Presenter<T extends HoneyView> {

    void onCreate();

    void onStop();

    void setView(T view);


}
