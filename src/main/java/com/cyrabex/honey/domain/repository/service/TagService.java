/*
 * Retrofit interface that fetches themes by level and a downwards flag, returning the raw HTTP
 * Response for the caller to parse.
 */
package com.cyrabex.honey.domain.repository.service;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public interface TagService {
    @GET("/themes")
    Response getTagList(@Query("level") int level, @Query("downwards") int downwards);
}
