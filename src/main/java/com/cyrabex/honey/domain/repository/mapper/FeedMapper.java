/*
 * Builds a FeedModel from a server Feed. The product comes from the honey object and is required,
 * as are its id, head image and head image URL. The shop, collector and mall parts are optional
 * and are added only when present. The product's photos are the head image first, then any detail
 * images in server order. Any exception during mapping, including a null required value, is
 * replaced by a ParamsMappingException that carries no cause.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.exception.ParamsMappingException;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.model.ProductSourceModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.service.json.Feed;
import com.cyrabex.honey.domain.repository.service.json.Image;
import com.cyrabex.honey.domain.repository.service.json.Mall;
import com.cyrabex.honey.domain.repository.service.json.Product;
import com.cyrabex.honey.domain.repository.service.json.SimpleShop;
import com.cyrabex.honey.domain.repository.service.json.User;

import java.util.ArrayList;
import java.util.List;

public class FeedMapper implements ResponseMapper<Feed, FeedModel> {

    @Override
    public FeedModel mapResponse(Feed serverModel) throws ParamsMappingException {

        try {
            FeedModel feedModel = new FeedModel();

            ProductModel productModel = new ProductModel();
            // A null honey object makes the field reads below throw, which ends the mapping with
            // ParamsMappingException.
            Product serverProduct = serverModel.honey;

            productModel.setId(Optional.of(serverProduct.honey_id).get());
            productModel.setName(serverProduct.title);
            productModel.setPrice(serverProduct.price);
            productModel.setPriceCurrency(serverProduct.price_currency);
            productModel.setBrand(serverProduct.brand);
            productModel.setDescription(serverProduct.custom_description);
            productModel.setProductLink(serverProduct.link_url);

            productModel.setCollectCount(serverProduct.collect_count);
            productModel.setLikesCount(serverProduct.like_count);
            // Any non-zero is_liked counts as liked. For example, 0 gives false, while 1 or 2 give
            // true.
            productModel.setMineLiked(!(serverProduct.is_liked == 0));

            List<PhotoModel> photoModelList = new ArrayList<PhotoModel>();
            // Unlike ProductMapper, a missing head image fails the whole feed instead of being
            // skipped.
            Image headImage = Optional.of(serverProduct.head_image).get();
            PhotoModel productPhoto;
            productPhoto = new PhotoModel();
            productPhoto.setUrl(Optional.of(headImage.image_url).get());
            // A null or empty color falls back to black, "#000000"; a value such as "#ff8800" is
            // kept as given.
            if(headImage.dominant_color == null || headImage.dominant_color.equals("")) {
                productPhoto.setDefaultColor("#000000");
            } else {
                productPhoto.setDefaultColor(headImage.dominant_color);
            }
            productPhoto.setWidth(headImage.width);
            productPhoto.setHeight(headImage.height);
            photoModelList.add(productPhoto);

            // Detail images are appended after the head image, so the head image is always index 0
            // of the photo list.
            if(serverProduct.detail_images != null) {
                for (Image detailImage: serverProduct.detail_images) {
                    productPhoto = new PhotoModel();
                    productPhoto.setUrl(Optional.of(detailImage.image_url).get());
                    if(detailImage.dominant_color == null || detailImage.dominant_color.equals("")) {
                        productPhoto.setDefaultColor("#000000");
                    } else {
                        productPhoto.setDefaultColor(detailImage.dominant_color);
                    }
                    productPhoto.setWidth(detailImage.width);
                    productPhoto.setHeight(detailImage.height);
                    photoModelList.add(productPhoto);
                }
            }

            productModel.setPhotos(photoModelList);
            feedModel.setProduct(productModel);

            SimpleShop serverShop = serverModel.comb;
            // A feed without a shop leaves the shop of the FeedModel unset.
            if(serverShop != null) {
                ShopModel shopModel = new ShopModel();
                shopModel.setId(serverShop.comb_id);
                shopModel.setName(serverShop.title);
                shopModel.setPhotoUrls(serverShop.images);
                feedModel.setShop(shopModel);
            }

            User collector = serverModel.user;
            if(collector != null) {
                UserModel collectorModel = new UserModel();
                collectorModel.setId(collector.user_id);
                collectorModel.setName(collector.nickname);

                // The collector's photo carries only the avatar URL; no color or size is set.
                PhotoModel photoModel = new PhotoModel();
                photoModel.setUrl(collector.avatar);
                collectorModel.setPhoto(photoModel);

                feedModel.setCollector(collectorModel);

            }

            Mall serverMall = serverModel.mall;
            if(serverMall != null) {
                // The mall logo gets a black default color and a 0 by 0 size, since the server
                // gives only its URL.
                PhotoModel logoImg = new PhotoModel(serverMall.logo_url,"#000000",0,0);
                ProductSourceModel source =new ProductSourceModel(serverMall.mall_id,serverMall.name,logoImg);
                source.setName(serverMall.name);
                feedModel.setProductSource(source);
            }

            return feedModel;

        } catch (Exception e) {
            // The original exception is discarded, so the cause of a mapping failure is not
            // carried to the caller.
            throw new ParamsMappingException();
        }
    }
}
