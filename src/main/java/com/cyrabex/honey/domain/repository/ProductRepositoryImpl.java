/*
 * Implements ProductRepository on top of ProductService, with one Product mapper for every read.
 * Each method calls the service once and checks respcd against "0000", throwing RequestException
 * with respmsg on any other code before data is touched. Fetch and collect map the returned
 * Product, or each Product in honeys, to ProductModel. Like, unlike and share need only the
 * status, so they use the raw wrapper and return true whenever nothing was thrown.
 */
package com.cyrabex.honey.domain.repository;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.ProductService;
import com.cyrabex.honey.domain.repository.service.json.Product;
import com.cyrabex.honey.domain.repository.service.json.ProductList;
import com.cyrabex.honey.domain.repository.service.json.ResponseDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProductRepositoryImpl implements ProductRepository {

    private ResponseMapper<Product, ProductModel> mProductMapper;
    private ProductService mProductService;

    public ProductRepositoryImpl(ProductService productService, ResponseMapper<Product, ProductModel> productModelMapper){
        this.mProductMapper = productModelMapper;
        this.mProductService = productService;
    }

    @Override
    public ProductModel getProduct(int honeyId) throws RequestException, ParamsMappingException {

        ResponseDataWrapper<Product> productData = mProductService.getProduct(honeyId);
        if(!productData.respcd.equals("0000")){
            throw new RequestException(productData.respmsg);
        }

        return mProductMapper.mapResponse(productData.data);
    }
    @Override
    public ProductModel getSimpleProduct(int honeyId) throws RequestException, ParamsMappingException {
        return null;
    }

    @Override
    public List<ProductModel> getProductListFromOneShop(int combId, int offSet, int lenght) throws RequestException, ParamsMappingException {

        ResponseDataWrapper<ProductList> productData = mProductService.getProductListFromOneShop(combId, offSet, lenght);
        if(!productData.respcd.equals("0000")){
            throw new RequestException(productData.respmsg);
        }
        List<ProductModel> productModels = new ArrayList<ProductModel>();
        for(Product product: productData.data.honeys)
            productModels.add(mProductMapper.mapResponse(product));
        return productModels;
    }

    @Override
    public ProductModel collectOneProduct(int source, int item_id, int comb_id, String custom_description, int is_used, int user_id) throws RequestException, ParamsMappingException {
        ResponseDataWrapper<Product> productData = mProductService.collectOneProduct(source, item_id, comb_id, custom_description, is_used, user_id);
        if(!productData.respcd.equals("0000")){
            throw new RequestException(productData.respmsg);
        }

        return mProductMapper.mapResponse(productData.data);
    }

    @Override
    public Boolean likeOneProduct(int honeyId) {
        // The raw ResponseDataWrapper is used because only respcd and respmsg are read; data is
        // ignored.
        ResponseDataWrapper likeData= mProductService.postLikeOneProduct(honeyId);
        if(!likeData.respcd.equals("0000")){
            throw new RequestException(likeData.respmsg);
        }
        // Never returns false: a rejected request throws instead, so callers learn of failure only
        // through the exception.
        return true;
    }

    @Override
    public Boolean unlikeOneProduct(int honeyId) {
        // Same pattern as likeOneProduct, sent to the unlike endpoint.
        ResponseDataWrapper likeData= mProductService.postUnlikeOneProduct(honeyId);
        if(!likeData.respcd.equals("0000")){
            throw new RequestException(likeData.respmsg);
        }
        return true;
    }

    @Override
    public Boolean shareOneProduct(int honeyId) {
        // Same status-only pattern for sharing; true means the server answered "0000".
        ResponseDataWrapper shareData= mProductService.postShareOneProduct(honeyId);
        if(!shareData.respcd.equals("0000")){
            throw new RequestException(shareData.respmsg);
        }
        return true;
    }
}
