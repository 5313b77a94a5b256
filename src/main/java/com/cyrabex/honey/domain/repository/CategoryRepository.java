/*
 * Contract for fetching the whole category list as domain models; a failed request or an
 * unmappable reply surfaces as one of the two declared exceptions.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.CategoryModel;

import java.util.List;

public interface CategoryRepository {
    List<CategoryModel> getCategoryList() throws RequestException, ParamsMappingException;
}
