/*
 * Fetches categories from CategoryService in a single call. Any reply whose respcd is not "0000"
 * is rejected with a RequestException carrying the server's respmsg. Otherwise each returned
 * Category is converted to a CategoryModel through the injected mapper, and the server's order is
 * kept.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.CategoryService;
import com.cyrabex.honey.domain.repository.service.json.Category;
import com.cyrabex.honey.domain.repository.service.json.CategoryList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {

    private CategoryService categoryService;
    private ResponseMapper<Category, CategoryModel> categoryMapper;

    public CategoryRepositoryImpl(CategoryService categoryService, ResponseMapper<Category, CategoryModel> categoryMapper){
        this.categoryMapper = categoryMapper;
        this.categoryService = categoryService;
    }

    @Override
    public List<CategoryModel> getCategoryList() throws RequestException {

        ResponseDataWrapper<CategoryList> categoryData =
                categoryService.getCategoryList();

        // The status check runs before data is read, so a rejected request never reaches the
        // mapper.
        if (!categoryData.respcd.equals("0000"))
            throw new RequestException(categoryData.respmsg);

        List<CategoryModel> list = new ArrayList<CategoryModel>();
        // An empty categories array yields an empty list, not null.
        for (Category category : categoryData.data.categories) {
            list.add(categoryMapper.mapResponse(category));
        }
        return list;
    }

}
