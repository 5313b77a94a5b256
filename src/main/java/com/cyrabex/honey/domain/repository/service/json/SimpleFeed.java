/*
 * Feed item with product, shop and user but no mall.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class SimpleFeed {
    public Product honey;
    public SimpleShop comb;
    public User user;
}
