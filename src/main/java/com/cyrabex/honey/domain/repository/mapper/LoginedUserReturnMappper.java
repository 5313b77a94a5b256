/*
 * Turns the hand-built login result from UserRepositoryImpl into a UserModel holding the id, the
 * first-login flag and the session cookie. Any null among those three values makes it throw
 * ParamsMappingException. An empty cookie, which UserRepositoryImpl sets when no Set-Cookie header
 * came back, still passes.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.service.json.LoginedUserReturn;

public class LoginedUserReturnMappper implements ResponseMapper<LoginedUserReturn,UserModel> {
    @Override
    public UserModel mapResponse(LoginedUserReturn loginedUserReturn) throws ParamsMappingException {
        UserModel usermodel = new UserModel();
        try {
            usermodel.setId(Optional.of(loginedUserReturn.user_id).get());
            usermodel.setFirstLogin(Optional.of(loginedUserReturn.is_first).get());
            // Optional.of rejects null but accepts "", so only an unset cookie fails here.
            usermodel.setCookie(Optional.of(loginedUserReturn.cookie).get());
        }catch (Exception e) {
            throw new ParamsMappingException();
        }
        return usermodel;
    }


}
