/*
 * Retrofit interface for the WeChat OAuth endpoints. It exchanges an authorization code for a
 * token, refreshes that token, and then uses it to fetch the user's profile. Responses are parsed
 * directly into WxAccessToken and WxUserInfo, without a wrapper.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.WxAccessToken;
import com.cyrabex.honey.domain.repository.service.json.WxUserInfo;

import retrofit.http.GET;
import retrofit.http.Query;

public interface WxLoginService {

    @GET("/sns/oauth2/access_token")
    WxAccessToken getWxAccessToken(@Query("appid") String appid,
                                       @Query("secret") String secret,
                                       @Query("code") String code,
                                       @Query("grant_type") String grantType);
    @GET("/sns/oauth2/refresh_token")
    WxAccessToken refreshWxAccessToken(@Query("appid") String appid,
                                       @Query("grant_type") String grantType,
                                       @Query("refresh_token") String refreshToken);

    /**
     * Needs the access_token and openid returned by one of the token calls above.
     */
    @GET("/sns/userinfo")
    WxUserInfo getWxUserInfo(@Query("access_token") String accessToken,
                                 @Query("openid") String openid);

}
