/*
 * Copies each field of a WeChat user-info response one-to-one into WxUserInfoModel, with no
 * defaults or checks.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.WxUserInfoModel;
import com.cyrabex.honey.domain.repository.service.json.WxUserInfo;

public class WxUserInfoMapper implements ResponseMapper<WxUserInfo, WxUserInfoModel>{
    @Override
    public WxUserInfoModel mapResponse(WxUserInfo response) throws ParamsMappingException {

        // Null fields are passed to the setters as they are. A null response throws
        // NullPointerException on the first field access, which the catch turns into
        // ParamsMappingException.
        try {
            WxUserInfoModel wxUserInfoModel = new WxUserInfoModel();
            wxUserInfoModel.setOpenId(response.openid);
            wxUserInfoModel.setAvatar(response.headimgurl);
            wxUserInfoModel.setCity(response.city);
            wxUserInfoModel.setCountry(response.country);
            wxUserInfoModel.setNickName(response.nickname);
            wxUserInfoModel.setProvince(response.province);
            wxUserInfoModel.setSex(response.sex);
            wxUserInfoModel.setUnionid(response.unionid);
            wxUserInfoModel.setPrivilege(response.privilege);

            return wxUserInfoModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
