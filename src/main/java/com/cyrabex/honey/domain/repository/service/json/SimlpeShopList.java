/*
 * Server payload listing shops under combs, with no user data.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

public class SimlpeShopList {
    public List<SimpleShop> combs;
}
