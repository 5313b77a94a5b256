package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

/**
 * 单品。price, price_currency and brand are shown as sent, so they are kept as text; is_liked is
 * 0 when the current user has not liked it.
 */
public class Product {
    public Integer honey_id;
    public String title;
    public String price;
    public String price_currency;
    public String brand;
    public String custom_description;
    public String link_url;
    public int collect_count;
    public int like_count;
    public int is_liked;
    public Image head_image;
    public List<Image> detail_images;
    public Integer source_code;
}
