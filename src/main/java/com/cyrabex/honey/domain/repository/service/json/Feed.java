/*
 * Feed item from the server: product, shop, user and mall.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class Feed {
    public Product honey;
    public SimpleShop comb;
    public User user;
    public Mall mall;
}
