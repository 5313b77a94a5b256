package com.cyrabex.honey.domain.repository.service.retrofit;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import timber.log.Timber;

/**
 * Builds the service interfaces for one endpoint. Every service from one creator shares the
 * interceptor (cookie header) and the error handler (RetrofitError to RequestException). With log
 * on, requests and responses are written in full through Timber.
 */
public class HRetrofitCreator {
    private RestAdapter restAdapter;

    public HRetrofitCreator(String endpoint, RequestInterceptor interceptor, ErrorHandler errorHandler, boolean log) {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        Timber.d("%s", message);
                    }
                })
                .setLogLevel(log ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .build();
    }

    public <T> T getService(Class<T> service) {
        return restAdapter.create(service);
    }
}
