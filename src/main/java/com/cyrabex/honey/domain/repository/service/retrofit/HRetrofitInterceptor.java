package com.cyrabex.honey.domain.repository.service.retrofit;

import retrofit.RequestInterceptor;

/**
 * Sends the session cookie stored at login (the Set-Cookie value, kept as is) with every request.
 * A null or empty cookie sends no header.
 */
public class HRetrofitInterceptor implements RequestInterceptor {
    private String cookie;

    public HRetrofitInterceptor(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public void intercept(RequestFacade request) {
        if (cookie != null && !cookie.equals("")) {
            request.addHeader("Cookie", cookie);
        }
    }
}
