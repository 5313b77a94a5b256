/*
 * Declares the two WeChat login lookups: exchanging an authorization code for an access token,
 * then fetching the user's profile with that token and openId.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.WxAccessTokenModel;
import com.cyrabex.honey.domain.model.WxUserInfoModel;

/**
 * 微信登录数据访问接口
 *
 */
public interface WxLoginRepository {

    WxAccessTokenModel getWxAccessToken(String appId, String secret, String code, String grantType) throws RequestException, ParamsMappingException;

    WxUserInfoModel getWxUserInfo(String accessToken, String openId) throws RequestException, ParamsMappingException;
}
