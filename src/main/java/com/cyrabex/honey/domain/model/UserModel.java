/*
 * Holds a user as the app shows it: id, name, avatar photo, signature and a nested
 * SocialPropertyModel with counts. photo and socialProperty stay null until set. toString leaves
 * out the cookie, photo and signature.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 用户。cookie and firstLogin are only filled from the login response.
 */
public class UserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private PhotoModel photo;
    private String signature;
    private SocialPropertyModel socialProperty;
    /**
     * cookie is not transient, so the session value goes along whenever the model is serialized.
     */
    private String cookie;
    /**
     * firstLogin stays false for any user that was not built from a login result.
     */
    private boolean firstLogin;

    public UserModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public SocialPropertyModel getSocialProperty() {
        return socialProperty;
    }

    public void setSocialProperty(SocialPropertyModel socialProperty) {
        this.socialProperty = socialProperty;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", firstLogin=" + firstLogin +
                '}';
    }
}
