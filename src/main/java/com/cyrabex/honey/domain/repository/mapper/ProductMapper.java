/*
 * Converts a server Product into a ProductModel with its photo list. The id and source code are
 * required. The head image and the detail images are each optional. Unlike the other mappers here,
 * nothing is caught, so a null id, source code or image URL propagates as a Guava
 * NullPointerException rather than a ParamsMappingException.
 */
package com.cyrabex.honey.domain.repository.mapper;

import com.google.common.base.Optional;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.repository.service.json.Image;
import com.cyrabex.honey.domain.repository.service.json.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper implements ResponseMapper<Product, ProductModel> {

    @Override
    public ProductModel mapResponse(Product serverModel) {

        ProductModel product = new ProductModel();
        product.setId(Optional.of(serverModel.honey_id).get());
        // A null source_code throws here, with no wrapping, straight out to the caller.
        product.setSourceType(Optional.of(serverModel.source_code).get());
        // Non-zero is_liked means liked, so 0 gives false and any other value gives true.
        product.setMineLiked(!(serverModel.is_liked == 0));
        product.setName(serverModel.title);
        product.setPrice(serverModel.price);
        product.setDescription(serverModel.custom_description);

        List<PhotoModel> photoModelList = new ArrayList<PhotoModel>();
        // Without a head image, the first detail image becomes the first photo, and a product with
        // neither gets an empty list.
        if(serverModel.head_image != null) {
            PhotoModel productPhoto = new PhotoModel();
            productPhoto.setUrl(Optional.of(serverModel.head_image.image_url).get());
            // Null or empty colors fall back to "#000000", matching FeedMapper's rule.
            if(serverModel.head_image.dominant_color == null || serverModel.head_image.dominant_color.equals("")) {
                productPhoto.setDefaultColor("#000000");
            } else {
                productPhoto.setDefaultColor(serverModel.head_image.dominant_color);
            }
            productPhoto.setWidth(serverModel.head_image.width);
            productPhoto.setHeight(serverModel.head_image.height);
            photoModelList.add(productPhoto);
        }

        if(serverModel.detail_images != null) {
            for (Image detailImage : serverModel.detail_images) {
                PhotoModel productPhoto = new PhotoModel();
                // Each detail image must have a URL, or the whole mapping throws.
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
        product.setPhotos(photoModelList);

        product.setCollectCount(serverModel.collect_count);
        product.setLikesCount(serverModel.like_count);

        return product;

    }

}
