/*
 * Converts a server Category into a CategoryModel. It fails with ParamsMappingException when the
 * id or name is null.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.domain.repository.service.json.Category;

public class CategoryMapper implements ResponseMapper<Category, CategoryModel> {
    @Override
    public CategoryModel mapResponse(Category category) throws ParamsMappingException {

        try {
            CategoryModel categoryModel = new CategoryModel();
            // Guava's Optional.of throws on null, and the catch below turns that into
            // ParamsMappingException.
            categoryModel.setId(Optional.of(category.category_id).get());
            categoryModel.setName(Optional.of(category.name).get());
            return categoryModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }

    }
}
