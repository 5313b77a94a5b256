/*
 * RxJava error action that forwards a RequestException's error message to an ErrorPrompter; any
 * other throwable is passed over without a call.
 */
package com.cyrabex.honey.presentation.view.listener;

import com.cyrabex.honey.domain.exception.RequestException;

import rx.functions.Action1;

public class SimpleOnErrorAction implements Action1<Throwable> {

    private ErrorPrompter prompter;

    public SimpleOnErrorAction(ErrorPrompter prompter) {
        this.prompter = prompter;
    }

    @Override public void call(Throwable throwable) {
        if (throwable instanceof RequestException) {
            prompter.onError(((RequestException) throwable).getErrorMsg());
        }
    }
}
