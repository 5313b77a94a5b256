/*
 * WeChat userinfo answer: headimgurl is the avatar address, and sex uses 1 male, 2 female, 0
 * unknown.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

/**
 * 微信 userinfo 接口的返回（无信封）
 */
public class WxUserInfo {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
}
