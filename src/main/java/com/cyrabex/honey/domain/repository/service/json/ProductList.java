/*
 * Server payload holding the product list under the key honeys.
 */
package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

public class ProductList {
    public List<Product> honeys;
}
