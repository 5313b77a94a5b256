/*
 * Retrofit interface with one blocking GET that returns the category list inside
 * ResponseDataWrapper.
 */
package com.cyrabex.honey.domain.repository.service;

import com.cyrabex.honey.domain.repository.service.json.CategoryList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;

import retrofit.http.GET;

public interface CategoryService {
    @GET("/category_list")
    ResponseDataWrapper<CategoryList> getCategoryList();
}
