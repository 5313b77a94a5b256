/*
 * Bundles one feed entry: a product together with its shop, collector and product source. Each
 * part is set separately, and all four stay null after the no-argument constructor until set.
 * Every referenced model implements Serializable, so the whole entry can be serialized in one
 * piece.
 */
package com.cyrabex.honey.domain.model;

import java.io.Serializable;

/**
 * 一条信息流：单品，以及可选的清单、采集者和商品来源
 */
public class FeedModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private ProductModel product;
    private ShopModel shop;
    private UserModel collector;
    private ProductSourceModel productSource;

    public FeedModel() {
    }

    public ProductModel getProduct() {
        return product;
    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }

    public ShopModel getShop() {
        return shop;
    }

    public void setShop(ShopModel shop) {
        this.shop = shop;
    }

    public UserModel getCollector() {
        return collector;
    }

    public void setCollector(UserModel collector) {
        this.collector = collector;
    }

    public ProductSourceModel getProductSource() {
        return productSource;
    }

    public void setProductSource(ProductSourceModel productSource) {
        this.productSource = productSource;
    }

    @Override
    public String toString() {
        // Each nested model supplies its own toString; parts never set print as null.
        return "FeedModel{" +
                "product=" + product +
                ", shop=" + shop +
                ", collector=" + collector +
                ", productSource=" + productSource +
                '}';
    }
}
