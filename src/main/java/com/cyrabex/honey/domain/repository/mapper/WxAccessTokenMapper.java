/*
 * Maps a WeChat OAuth token response to WxAccessTokenModel. The token fields are copied directly
 * and the comma-separated scope string is split into a list. Any exception becomes
 * ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.WxAccessTokenModel;
import com.cyrabex.honey.domain.repository.service.json.WxAccessToken;

import java.util.ArrayList;
import java.util.List;

public class WxAccessTokenMapper implements ResponseMapper<WxAccessToken, WxAccessTokenModel> {
    @Override
    public WxAccessTokenModel mapResponse(WxAccessToken response) throws ParamsMappingException {

        try {
            WxAccessTokenModel wxAccessTokenModel = new WxAccessTokenModel();
            wxAccessTokenModel.setOpentId(response.openid);
            wxAccessTokenModel.setRefreshToken(response.refresh_token);
            wxAccessTokenModel.setToken(response.access_token);
            wxAccessTokenModel.setTimeOut(response.expires_in);

            List<String> scopes = new ArrayList<String>();
            // A null scope throws here and aborts the whole mapping. For "a,b" the list gets two
            // entries, and because String.split drops trailing empty pieces, "a,b," also gives
            // two.
            String[] scopeResponse = response.scope.split(",");
            for (String scope : scopeResponse) {
                scopes.add(scope);
            }
            wxAccessTokenModel.setScopes(scopes);

            return wxAccessTokenModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
