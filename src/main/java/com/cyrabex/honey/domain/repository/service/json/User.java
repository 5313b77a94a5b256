/*
 * Server user record. The boxed Integer fields stay null when absent, so check them before
 * unboxing to int.
 */
package com.cyrabex.honey.domain.repository.service.json;

/**
 * 用户。The counts and is_followed may be missing.
 */
public class User {
    public Integer user_id;
    public String nickname;
    public String avatar;
    public String signature;
    public Integer follower_count;
    public Integer following_count;
    public Integer likes_count;
    public Integer collect_count;
    public Integer is_followed;
}
