/*
 * Stores and retrieves lists of FeedViewModel under string keys in a KeyValueDatabase. Every
 * public method passes straight through to that one shared database, which the static block builds
 * from HoneyApplication.getAppContext() when the class is first used.
 */
package com.cyrabex.honey.presentation.utils;

import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.HashMap;
import java.util.List;

import sumimakito.android.quickkv.database.KeyValueDatabase;

public class DataCacheUtils {

    private static HashMap<Object, List<FeedViewModel>> listDataMap;

    private static KeyValueDatabase database;

    // 保存列表
    public static void setFeedList(String key, List<FeedViewModel> objects) {
        database.put(key, objects);
    }

    // 根据key获取相应列表
    public static List<FeedViewModel> getFeedList(String key) {
        // Unchecked cast: the caller gets back whatever object setFeedList stored under this key.
        return (List<FeedViewModel>) database.get(key);
    }

    // 判断数据是否存在
    public static boolean isKeyExist(String key) {
        return database.containsKey(key);
    }

    public static void removeFeedList(String key) {
        database.remove(key);
    }

    static {
        listDataMap = new HashMap<>();

        // Runs once, when the class is initialised, so database is set before any static method
        // can reach it.
        database = new KeyValueDatabase(HoneyApplication.getAppContext());
    }
}
