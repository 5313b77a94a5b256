/*
 * Turns the user endpoints of UserService into UserModel results, or into a RequestException when
 * the server's respcd is anything other than "0000". getUserInfo and the follow, unfollow and
 * share calls read a decoded response object. The login call instead reads the raw Retrofit
 * Response, because it needs the Set-Cookie header as well as the JSON body. It rebuilds a
 * LoginedUserReturn by hand and passes it to the login mapper. RequestException and
 * ParamsMappingException leave getLoginedUserInfo without a throws clause, so both must be
 * unchecked exceptions.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.json.LoginedUserReturn;
import com.cyrabex.honey.domain.repository.service.json.ResponseContainer;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;
import com.cyrabex.honey.domain.repository.service.json.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * 用户数据访问
 */
public class UserRepositoryImpl implements UserRepository {

    private UserService userService;
    /**
     * Maps the plain user payload used by getUserInfo.
     */
    private ResponseMapper<User, UserModel> mUseMapper;
    /**
     * Maps the hand-built login result, including its cookie, used only by getLoginedUserInfo.
     */
    private ResponseMapper<LoginedUserReturn,UserModel> loginedUeserInfoMapper;

    public UserRepositoryImpl(UserService userService, ResponseMapper<User, UserModel> responseMapper, ResponseMapper<LoginedUserReturn, UserModel> loginedUeserInfoMapper) {
        this.userService = userService;
        this.mUseMapper = responseMapper;
        this.loginedUeserInfoMapper=loginedUeserInfoMapper;
    }


    @Override
    public UserModel getUserInfo(int id) throws RequestException, ParamsMappingException {
        ResponseDataWrapper<User> data = userService.getUserInfo(id);
        // Any respcd other than "0000" is a failure, and the server's respmsg becomes the
        // exception message.
        if(!data.respcd.equals("0000")) {
            throw new RequestException(data.respmsg);
        }
        return mUseMapper.mapResponse(data.data);
    }

    @Override
    public UserModel getLoginedUserInfo(String openid,String nickname,int sex,String province,String city,String country,String avatar,String unionid,double longtitude,double latitude) {
        //自定义Client解析之后，得到cookie，接着装入返回的Model中去。

        Response response=userService.getLoginedUserInfoIncludeHeader(openid,nickname,sex,province,city,country,avatar,unionid,longtitude,latitude);
        // Stays "" when no Set-Cookie header is present, so the mapper always receives a non-null
        // cookie.
        String cookie="";
        List<Header> listHeader=response.getHeaders();
        for (Header header:listHeader) {
            // The name match is exact and case-sensitive, and only the first Set-Cookie header is
            // kept; later ones are ignored.
            if(header.getName().equals("Set-Cookie")){
                cookie=header.getValue();
                break;
            }
        }
        UserModel userModel=null;
        try {
            // The body is read as a TypedByteArray and decoded with the platform default charset,
            // so the service's client must deliver the body in that form.
            JSONObject object=new JSONObject(new String(((TypedByteArray)response.getBody()).getBytes()));
            if(!object.getString("respcd").equals("0000")) {
                throw new RequestException(object.getString("respmsg"));
            }
                JSONObject data=object.getJSONObject("data");
                LoginedUserReturn user=new LoginedUserReturn();
                user.cookie=cookie;
                // getInt and getBoolean throw JSONException when a key is missing or has the wrong
                // type, which is handled below.
                user.user_id=data.getInt("user_id");
                user.is_first=data.getBoolean("is_first");
               userModel= loginedUeserInfoMapper.mapResponse(user);

        } catch (JSONException e) {
            // A malformed body or a missing key ends the login with a RequestException.
            e.printStackTrace();
            throw new RequestException(e.getMessage());
        }

        return userModel;
    }

    @Override
    public boolean followUser(int id) throws RequestException, ParamsMappingException {
        ResponseContainer data = userService.postFollowUser(id);
        if(!data.respcd.equals("0000")) {
            throw new RequestException(data.respmsg);
        }
        // Success is the only way out other than an exception, so the result is always true.
        return true;
    }

    @Override
    public boolean unfollowUser(int id) throws RequestException, ParamsMappingException {
        ResponseContainer data = userService.postUnfollowUser(id);
        if(!data.respcd.equals("0000")) {
            throw new RequestException(data.respmsg);
        }
        return true;
    }

    @Override
    public boolean shareUser(int uid) throws RequestException, ParamsMappingException {
        ResponseContainer data = userService.posthShareUser(uid);
        if(!data.respcd.equals("0000")) {
            throw new RequestException(data.respmsg);
        }
        return true;
    }

}
