/*
 * Builds a FeedModel from a SimpleFeed in the same shape as FeedMapper, but with looser checks. No
 * field is required except the honey object itself. A missing head image is skipped rather than
 * rejected. Image colors are passed through unchanged with no black fallback. Mall data is not
 * mapped. Any exception, such as a null honey, becomes a ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.service.json.Image;
import com.cyrabex.honey.domain.repository.service.json.Product;
import com.cyrabex.honey.domain.repository.service.json.SimpleFeed;
import com.cyrabex.honey.domain.repository.service.json.SimpleShop;
import com.cyrabex.honey.domain.repository.service.json.User;

import java.util.ArrayList;
import java.util.List;

/**
 * FeedModel数据转换类
 *
 */
public class SimpleFeedMapper implements ResponseMapper<SimpleFeed, FeedModel> {

    @Override
    public FeedModel mapResponse(SimpleFeed serverModel) throws ParamsMappingException {
        try {
            FeedModel feedModel = new FeedModel();
            ProductModel productModel = new ProductModel();
            Product serverProduct = serverModel.honey;
            // Unlike FeedMapper, a null id is not rejected here.
            productModel.setId(serverProduct.honey_id);
            productModel.setName(serverProduct.title);
            productModel.setPrice(serverProduct.price);
            productModel.setPriceCurrency(serverProduct.price_currency);
            productModel.setBrand(serverProduct.brand);
            productModel.setDescription(serverProduct.custom_description);
            productModel.setProductLink(serverProduct.link_url);
            productModel.setCollectCount(serverProduct.collect_count);
            productModel.setLikesCount(serverProduct.like_count);
            // Non-zero is_liked means liked; for example, 0 gives false and 1 gives true.
            productModel.setMineLiked(!(serverProduct.is_liked==0));
            List<PhotoModel> photoModelList = new ArrayList<PhotoModel>();
            Image headImage = serverProduct.head_image;
            // Without a head image, the list starts with the first detail image, and a product
            // with no images gets an empty list.
            if (headImage != null)
                photoModelList.add(new PhotoModel(headImage.image_url, headImage.dominant_color, headImage.width, headImage.height));
            if (serverProduct.detail_images != null) {
                for (Image detailImage : serverProduct.detail_images) {
                    photoModelList.add(new PhotoModel(detailImage.image_url, detailImage.dominant_color, detailImage.width, detailImage.height));
                }
            }
            productModel.setPhotos(photoModelList);
            feedModel.setProduct(productModel);
            SimpleShop serverShop = serverModel.comb;
            // Shop and collector are optional; when absent, the FeedModel leaves them unset.
            if (serverShop != null) {
                ShopModel shopModel = new ShopModel();
                shopModel.setId(serverShop.comb_id);
                shopModel.setName(serverShop.title);
                shopModel.setPhotoUrls(serverShop.images);
                feedModel.setShop(shopModel);
            }
            User collector = serverModel.user;
            if (collector != null) {
                UserModel collectorModel = new UserModel();
                collectorModel.setId(collector.user_id);
                collectorModel.setName(collector.nickname);
                // The collector's photo holds only the avatar URL.
                PhotoModel photoModel = new PhotoModel();
                photoModel.setUrl(collector.avatar);
                collectorModel.setPhoto(photoModel);
                feedModel.setCollector(collectorModel);
            }
            return feedModel;
        } catch (Exception e) {
            throw new ParamsMappingException();
        }
    }
}
