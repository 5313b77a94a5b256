/*
 * JSON shape of one search category as the server sends it.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class Category {
    public Integer category_id;
    public String name;
}
