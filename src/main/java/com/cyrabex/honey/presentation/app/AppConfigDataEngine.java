/*
 * Stores settings, the session cookie, the user id, measured screen and layout sizes, and the last
 * known location as key-value pairs in the private SharedPreferences file "honey". Each getter
 * reads one key with a fallback default, and its setter writes the same key, so the two must use
 * identical key strings. Setters use apply(), which updates memory at once and writes to disk in
 * the background, so a read right after a set already sees the new value.
 */
package com.cyrabex.honey.presentation.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfigDataEngine {
    /**
     * Opened once in the constructor; every accessor below reads or writes this one file.
     */
    private SharedPreferences sharedPreferences;

    public AppConfigDataEngine(Context context) {
        sharedPreferences = context.getSharedPreferences("honey",Context.MODE_PRIVATE);
    }

    public String getApiDomain() {
        return sharedPreferences.getString("api_domain", "http://api.app.example");
    }

    public void setApiDomain(String url) {
        sharedPreferences.edit().putString("api_domain",url).apply();
    }

    public String getCookie() {
        // Empty string, not null, means no cookie is stored.
        return sharedPreferences.getString("cookie","");
    }

    public void setCookie(String cookie) {
        sharedPreferences.edit().putString("cookie",cookie).apply();
    }

    public String getWxApiDomain() {
        // This class has no setter for "wxapi_domain", so from here it yields what is stored or
        // the default.
        return sharedPreferences.getString("wxapi_domain", "https://api.weixin.qq.com");
    }

    public int getUserId() {
        // A stored 0 cannot be told apart from no user id, since 0 is also the default.
        return sharedPreferences.getInt("user_id",0);
    }

    public void setUserId(int uid) {
        sharedPreferences.edit().putInt("user_id", uid).apply();
    }

    public int getScreenWidth() {
        // All size getters default to 0, meaning nothing measured has been saved.
        return sharedPreferences.getInt("screen_width", 0);
    }

    public void setScreenWidth(int screen_width) {
        sharedPreferences.edit().putInt("screen_width", screen_width).apply();
    }

    public int getScreenHeight() { return sharedPreferences.getInt("screen_height", 0); }

    public void setScreenHeight (int screen_height) {
        sharedPreferences.edit().putInt("screen_height", screen_height).apply();
    }

    public int getStatusHeight() {
        return sharedPreferences.getInt("status_height", 0);
    }

    public void setStatusHeight(int status_height) {
        sharedPreferences.edit().putInt("status_height", status_height).apply();
    }

    public int getKeyBoardHeight() {
        return sharedPreferences.getInt("key_board_height", 0);
    }

    public void setKeyBoardHeight(int key_board_height) {
        sharedPreferences.edit().putInt("key_board_height", key_board_height).apply();
    }

    public int getFeedListPicWidth() {
        return sharedPreferences.getInt("feed_list_pic_width", 0);
    }

    public void setFeedListPicWidth(int width) {
        sharedPreferences.edit().putInt("feed_list_pic_width", width).apply();
    }

    public String getLatitude() {
        // String.valueOf(0.0) makes the default "0.0", so Double.parseDouble on the result gives
        // 0.0 when nothing is stored.
        return sharedPreferences.getString("latitude", String.valueOf(0.0));
    }

    public void setLatitude(String latitude) {
        sharedPreferences.edit().putString("latitude", latitude).apply();
    }

    public String getLongtitude() {
        // The key is spelled "longtitude" here and in the setter; both must stay identical or
        // saved values are no longer found.
        return sharedPreferences.getString("longtitude", String.valueOf(0.0));
    }

    public void setLongtitude(String longtitude) {
        sharedPreferences.edit().putString("longtitude", longtitude).apply();
    }


    public String getCountry() {
        return sharedPreferences.getString("country", "");
    }

    public void setCountry(String country) {
        sharedPreferences.edit().putString("country", country).apply();
    }

    public String getProvince() {
        return  sharedPreferences.getString("province", "");
    }

    public void setProvince(String province) {
        sharedPreferences.edit().putString("province", province).apply();
    }

    public String getCity() {
        return sharedPreferences.getString("city", "");
    }

    public void setCity(String city) {
        sharedPreferences.edit().putString("city", city).apply();
    }


    public String getAddress() {
        return sharedPreferences.getString("address", "");
    }

    public void setAddress(String address) {
        sharedPreferences.edit().putString("address", address).apply();
    }


}
