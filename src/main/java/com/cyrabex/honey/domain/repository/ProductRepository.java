/*
 * Contract for product operations keyed by honeyId or by shop id. It covers fetching one product
 * or a page of a shop's products, collecting an item into a shop with a custom description, and
 * posting like, unlike and share actions that report success as a Boolean.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ProductModel;

import java.util.List;

public interface ProductRepository {
    ProductModel getProduct(int honeyId) throws RequestException, ParamsMappingException;
    ProductModel getSimpleProduct(int honeyId) throws RequestException, ParamsMappingException;
    List<ProductModel> getProductListFromOneShop(int combId, int offset, int length) throws RequestException, ParamsMappingException;
    ProductModel collectOneProduct(int source, int item_id, int comb_id, String custom_description, int is_used, int user_id) throws RequestException, ParamsMappingException;

    /**
     * These three declare no exceptions, yet the implementation throws RequestException when the
     * server rejects the request.
     */
    Boolean likeOneProduct(int honeyId);
    Boolean unlikeOneProduct(int honeyId);
    Boolean shareOneProduct(int honeyId);
}
