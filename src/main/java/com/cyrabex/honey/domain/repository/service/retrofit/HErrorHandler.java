package com.cyrabex.honey.domain.repository.service.retrofit;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.repository.R;
import com.cyrabex.honey.domain.repository.service.json.ResponseContainer;
import com.cyrabex.honey.presentation.app.HoneyApplication;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import timber.log.Timber;

/**
 * Turns every RetrofitError into a RequestException whose getErrorMsg() can be shown to the user:
 * the server's respmsg when an HTTP error carries the usual envelope, the net-timeout text for a
 * network failure, otherwise a short fixed text.
 */
public class HErrorHandler implements ErrorHandler {

    public HErrorHandler() {
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        Timber.e(cause, "request failed: %s", cause.getUrl());
        switch (cause.getKind()) {
            case NETWORK:
                return new RequestException(HoneyApplication.getAppContext().getString(R.string.shown_net_timeout));
            case HTTP:
                try {
                    ResponseContainer body = (ResponseContainer) cause.getBodyAs(ResponseContainer.class);
                    if (body != null && body.respmsg != null && !body.respmsg.equals("")) {
                        return new RequestException(body.respmsg);
                    }
                } catch (RuntimeException e) {
                    // The body is not the JSON envelope; fall back to the status below.
                }
                return new RequestException("服务器出错了（" + cause.getResponse().getStatus() + "），请稍后再试");
            case CONVERSION:
                return new RequestException("服务器返回的数据有误");
            default:
                return new RequestException("请求出错了，请稍后再试");
        }
    }
}
