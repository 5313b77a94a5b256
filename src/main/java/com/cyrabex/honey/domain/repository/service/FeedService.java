/*
 * Retrofit definitions for feed requests: a paged home feed, the detail of one item and a keyword
 * search. Each returns its JSON body inside ResponseDataWrapper.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.Feed;
import com.cyrabex.honey.domain.repository.service.json.FeedList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Feed请求
 */
public interface FeedService {
    // 获取首页数据
    @GET("/feeds")
    ResponseDataWrapper<FeedList> getFeedList(@Query("bottom_id") int bottomId,
                                              @Query("pagesize") int pageSize);

    @GET("/honey")
    ResponseDataWrapper<Feed> getFeedDetail(@Query("honey_id") int honeyId);

    /**
     * Search pages by offset while the home feed pages by bottom_id, so callers keep a different
     * cursor for each.
     */
    @GET("/search")
    ResponseDataWrapper<FeedList> getSearchFeedList(@Query("s") String keyWord,
                                           @Query("offset") int offset,
                                           @Query("pagesize") int pageSize);
}
