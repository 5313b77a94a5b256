/*
 * Sets up the process: loads the preferences wrapper, builds the injection component, registers
 * the WeChat and Weibo share SDKs, starts one location request, plants a logging tree, and
 * initializes a key-value store and Fresco. The constructor stores the instance statically, which
 * getAppContext and the static accessors depend on. The location callback saves its fix into the
 * shared AppConfigDataEngine and then stops updates. Static helpers cache FeedViewModel lists in
 * the key-value store under caller-chosen keys.
 */
package com.cyrabex.honey.presentation.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.cyrabex.honey.presentation.app.dependency.presentation.ApplicationComponent;
import com.cyrabex.honey.presentation.app.dependency.presentation.ApplicationModule;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerApplicationComponent;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import sumimakito.android.quickkv.database.KeyValueDatabase;

import timber.log.Timber;

public class HoneyApplication extends Application {
    private ApplicationComponent applicationComponent;

    private static AppConfigDataEngine appConfigDataEngine;
    private static HoneyApplication application;
    private static KeyValueDatabase database;

    public static IWXAPI api;
    public static IWeiboShareAPI mWeiboShareAPI = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede initLocation, whose listener writes into appConfigDataEngine.
        initAppConfigDataEngine();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        registerShareApi();
        initLocation();

        // CrashReportingTree drops every message, so Timber.i calls in this file print nothing
        // through it.
        Timber.plant(new CrashReportingTree());
        MobclickAgent.updateOnlineConfig(this);

        // The static feed-list helpers dereference database, so they throw NullPointerException if
        // called before this line runs.
        database = new KeyValueDatabase(getAppContext());
        Fresco.initialize(getAppContext());
    }

    public HoneyApplication() {
        // Runs before onCreate, so initAppConfigDataEngine can already use application as its
        // context.
        application = this;
    }

    public static Context getAppContext() {
        return  application.getApplicationContext();
    }

    // Discards all log output.
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    private void  initAppConfigDataEngine() {
        appConfigDataEngine = new AppConfigDataEngine(application);
    }

    public static AppConfigDataEngine getAppConfigDataEngine() {
        // Lazy fallback for calls made before onCreate; it still needs the constructor to have set
        // application.
        if (appConfigDataEngine == null) {
            appConfigDataEngine = new AppConfigDataEngine(application);
        }
        return appConfigDataEngine;
    }

    private void registerShareApi() {
        //注册微信
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    private LocationManagerProxy mAMapLocationManager;

    private void initLocation() {

        Timber.i("定位初始化");
        // Only the first call, while the proxy is still null, starts a request.
        if (mAMapLocationManager == null) {
            //发起高德定位------------
            Timber.i("开启定位");
            mAMapLocationManager = LocationManagerProxy.getInstance(this);
            // 60 * 1000L is 60,000 ms, one minute, passed as the time interval along with a 10.0
            // distance threshold.
            mAMapLocationManager.requestLocationData(
                    "lbs", 60 * 1000L, 10.0F, new MyAmapLocationListener());
        }

    }

    /**
     * Only the AMapLocation overload does work; the other four callbacks have empty bodies.
     */
    private class MyAmapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Timber.i("定位结果：" + "纬度：" + aMapLocation.getLatitude() + "；" + "经度：" + aMapLocation.getLongitude());
            Timber.i("城市：" + aMapLocation.getCity());
            Timber.i("国家：" + aMapLocation.getCountry());
            Timber.i("地址：" + aMapLocation.getAddress());
            Timber.i("省：" + aMapLocation.getProvince());

            // String.valueOf turns a latitude of 31.2 into "31.2", matching the string-typed
            // setters.
            appConfigDataEngine.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            appConfigDataEngine.setLongtitude(String.valueOf(aMapLocation.getLongitude()));
            appConfigDataEngine.setCountry(aMapLocation.getCountry());
            appConfigDataEngine.setProvince(aMapLocation.getProvince());
            appConfigDataEngine.setCity(aMapLocation.getCity());
            appConfigDataEngine.setAddress(aMapLocation.getAddress());

            // Stopping updates and destroying the proxy after the first fix makes this a one-shot
            // request.
            if (mAMapLocationManager != null) {
                //关闭定位
                mAMapLocationManager.removeUpdates(this);
                mAMapLocationManager.destroy();
            }
        }
    }

    public static void setFeedList(Object key, List<FeedViewModel> list) {
        // Any list already under key is removed first; persist then saves the store after the put.
        if (isKeyExist(key)) {
            removeFeedList(key);
        }

        database.put(key , list);
        database.persist();
    }

    public static List<FeedViewModel> getFeedList(Object key) {
        // Unchecked cast: a stored non-list throws ClassCastException here, while a list of other
        // elements fails only when its items are read.
        return (List<FeedViewModel>)  database.get(key);
    }

    public static  boolean isKeyExist(Object key) {
        return database.containsKey(key);
    }

    public static void removeFeedList(Object key) {
        // Does not call persist itself; setFeedList persists after its put.
        database.remove(key);
    }
}
