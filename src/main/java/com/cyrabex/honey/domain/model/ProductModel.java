/*
 * Holds a product record that ORMLite persists to the product table: each annotated field becomes
 * a column, and photos lives only in memory. The counts and mineLiked describe the product as the
 * current user saw it when the model was filled. toString prints the photo count rather than the
 * list itself.
 */
package com.cyrabex.honey.domain.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 单品。id is the server's honey_id, so it is the table key as given, not generated. The photo
 * list (head image first, then the detail images) is not stored in the table.
 */
@DatabaseTable(tableName = "product")
public class ProductModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With id = true the given id is the primary key, so two models with the same id address the
     * same row.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;
    /**
     * price is text rather than a number, so it keeps whatever format it arrived in; priceCurrency
     * is held in its own column.
     */
    @DatabaseField
    private String price;
    @DatabaseField
    private String priceCurrency;
    @DatabaseField
    private String brand;
    @DatabaseField
    private String description;
    @DatabaseField
    private String productLink;
    @DatabaseField
    private int collectCount;
    @DatabaseField
    private int likesCount;
    @DatabaseField
    private boolean mineLiked;
    @DatabaseField
    private int sourceType;

    /**
     * Without a DatabaseField annotation, photos is neither written to nor read from the table; a
     * model loaded from the database has photos null until it is set.
     */
    private List<PhotoModel> photos;

    public ProductModel() {
    }

    public int getId() {
        return id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public boolean isMineLiked() {
        return mineLiked;
    }

    public void setMineLiked(boolean mineLiked) {
        this.mineLiked = mineLiked;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", collectCount=" + collectCount +
                ", likesCount=" + likesCount +
                ", mineLiked=" + mineLiked +
                ", photos=" + (photos == null ? 0 : photos.size()) +
                '}';
    }
}
