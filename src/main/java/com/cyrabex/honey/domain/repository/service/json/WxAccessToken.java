package com.cyrabex.honey.domain.repository.service.json;

/**
 * 微信 access_token 接口的返回（无信封）。scope is a comma separated list.
 */
public class WxAccessToken {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
}
