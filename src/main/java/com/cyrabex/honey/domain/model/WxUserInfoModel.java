/*
 * Holds the WeChat profile of one user: open id, avatar address, province, city and country,
 * nickname, sex code and union id. It also keeps a privilege list, which can only be set. Unlike
 * most models here, it is not Serializable.
 */
package com.cyrabex.honey.domain.model;

import java.util.List;

/**
 * 微信用户信息。sex: 1 男，2 女，0 未知
 */
public class WxUserInfoModel {
    /**
     * openId is specific to one WeChat app, while unionid is shared across the apps of one
     * developer account and may be absent.
     */
    private String openId;
    private String avatar;
    private String city;
    private String country;
    private String province;
    private String nickName;
    private int sex;
    private String unionid;
    private List<String> privilege;

    public WxUserInfoModel() {
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    @Override
    public String toString() {
        // toString leaves out the avatar, the unionid and the privilege list.
        return "WxUserInfoModel{" +
                "openId='" + openId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
