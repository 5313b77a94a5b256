/*
 * Holds one search category's id and name; id can be set but is not read back through this class.
 */
package com.cyrabex.honey.domain.model;

/**
 * 搜索分类
 */
public class CategoryModel {
    private int id;
    private String name;

    public CategoryModel() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
