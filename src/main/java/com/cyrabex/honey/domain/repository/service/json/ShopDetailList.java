/*
 * Server payload listing shops, each paired with a user.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

public class ShopDetailList {
    public List<ShopDetail> combs;
}
