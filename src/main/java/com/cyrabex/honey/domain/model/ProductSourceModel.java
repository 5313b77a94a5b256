/*
 * Names the mall a product comes from, with its id as text and a logo image, all given at
 * construction. Afterwards only the name can change, and toString leaves out the logo.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 商品来源（商城）
 */
public class ProductSourceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private PhotoModel logo;

    public ProductSourceModel(String id, String name, PhotoModel logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PhotoModel getLogo() {
        return logo;
    }

    @Override
    public String toString() {
        return "ProductSourceModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
