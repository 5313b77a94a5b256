package com.cyrabex.honey.domain.repository.service.json;

/**
 * 登录结果。cookie is taken from the Set-Cookie header, not from the body.
 */
public class LoginedUserReturn {
    public String cookie;
    public int user_id;
    public boolean is_first;
}
