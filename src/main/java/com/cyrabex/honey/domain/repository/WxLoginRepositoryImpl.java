/*
 * Implements WxLoginRepository over WxLoginService, sending each raw response through its own
 * ResponseMapper. getWxUserInfo takes the access token and openId a caller already holds;
 * getWxAccessToken is the method here that fetches a token. A null service result becomes a
 * RequestException with a fixed message. A mapping failure surfaces as ParamsMappingException from
 * the mapper.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.WxAccessTokenModel;
import com.cyrabex.honey.domain.model.WxUserInfoModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.WxLoginService;
import com.cyrabex.honey.domain.repository.service.json.WxAccessToken;
import com.cyrabex.honey.domain.repository.service.json.WxUserInfo;

/**
 * 微信登录数据访问
 *
 */
public class WxLoginRepositoryImpl implements WxLoginRepository {

    private WxLoginService wxLoginService;
    private ResponseMapper<WxAccessToken, WxAccessTokenModel> accessTokenMapper;
    private ResponseMapper<WxUserInfo, WxUserInfoModel> userInfoMapper;

    public WxLoginRepositoryImpl(WxLoginService wxLoginService, ResponseMapper<WxAccessToken,
            WxAccessTokenModel> accessTokenMapper, ResponseMapper<WxUserInfo, WxUserInfoModel> userInfoMapper) {
        this.wxLoginService = wxLoginService;
        this.accessTokenMapper = accessTokenMapper;
        this.userInfoMapper = userInfoMapper;
    }

    @Override
    public WxAccessTokenModel getWxAccessToken(String appId, String secret, String code, String grantType) throws RequestException, ParamsMappingException {
        WxAccessToken accessToken = wxLoginService.getWxAccessToken(appId, secret, code, grantType);
        // A null result is the only failure checked here; the mapper must reject a non-null token
        // with missing fields.
        if(accessToken == null) {
            throw new RequestException("获取微信授权Token失败！");
        }
        return accessTokenMapper.mapResponse(accessToken);
    }

    @Override
    public WxUserInfoModel getWxUserInfo(String accessToken, String openId) throws RequestException, ParamsMappingException {
        WxUserInfo userInfo = wxLoginService.getWxUserInfo(accessToken, openId);
        // As with the token, only a null response is treated as a request failure before mapping.
        if(userInfo == null) {
            throw new RequestException("获取授权用户信息失败！");
        }
        return userInfoMapper.mapResponse(userInfo);
    }
}
