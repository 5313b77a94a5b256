/*
 * Server payload wrapping the list of search categories.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

public class CategoryList {
    public List<Category> categories;
}
