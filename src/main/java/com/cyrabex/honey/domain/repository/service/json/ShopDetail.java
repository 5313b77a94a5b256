/*
 * Server record pairing a shop with a user under comb and user.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class ShopDetail {
    public SimpleShop comb;
    public User user;
}
