/*
 * A list row that shows a shop's name and up to four photo thumbnails, or a single default image
 * when the shop has no photos. The one- and two-argument constructors inflate the row layout into
 * this view and bind the widget fields. setData then stores the ShopModel, fills the widgets from
 * it, and registers this view as the click handler of the parent container. A click on that
 * container hands the stored model to the listener given through setOnShopListItemClick.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.utils.ImageUtils;

import java.util.List;

public class ShopListItemLayout extends RelativeLayout implements View.OnClickListener{
    private Context context;

    @InjectView(R.id.rl_parent)
    RelativeLayout rlParent;

    @InjectView(R.id.ll_shop_photos)
    LinearLayout llShopPhotos;

    @InjectView(R.id.iv_shop_photo_default)
    ImageView ivShopPhotoDefault;

    @InjectView(R.id.iv_shop_photo1)
    SimpleDraweeView ivShopPhoto1;

    @InjectView(R.id.iv_shop_photo2)
    SimpleDraweeView ivShopPhoto2;

    @InjectView(R.id.iv_shop_photo3)
    SimpleDraweeView ivShopPhoto3;

    @InjectView(R.id.iv_shop_photo4)
    SimpleDraweeView ivShopPhoto4;

    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;

    /**
     * This is the shop from the last setData call, and it is null before then. Both refreshView
     * and onClick read it.
     */
    private ShopModel model;
    /**
     * onClick calls this directly, so it must be set before the row can be clicked.
     */
    private OnShopListItemClick onShopListItemClick;

    public void setOnShopListItemClick(OnShopListItemClick onShopListItemClick) {
        this.onShopListItemClick = onShopListItemClick;
    }

    public interface OnShopListItemClick {
        void onItemClick(ShopModel model);
    }

    public ShopListItemLayout(Context context) {
        super(context);
        this.context = context;

        // When a root is given, inflate attaches the layout's views under this view and returns
        // this view itself. Binding can therefore find every id under the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_feed_collection_shoplist_item, this);
        ButterKnife.inject(this, view);
    }

    public ShopListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_feed_collection_shoplist_item, this);
        ButterKnife.inject(this, view);
    }

    public ShopListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The model has to be stored before refreshView runs, because refreshView reads it. The click
     * listener is set again on every call, and each call replaces the previous one.
     */
    public void setData(ShopModel shopModel) {
        model = shopModel;
        refreshView();

        rlParent.setOnClickListener(this);
    }

    private void refreshView() {
        tvShopName.setText(model.getName());

        List<String> photos = model.getPhotoUrls();
        // A null or empty list takes the else branch and shows only the default image. Each index
        // is checked against the size before get, and entries past the fourth are ignored. For
        // example, with three URLs, slots one to three are set and the fourth is left untouched,
        // as is any slot whose entry is null.
        if (photos != null && photos.size() != 0) {
            llShopPhotos.setVisibility(VISIBLE);
            ivShopPhotoDefault.setVisibility(GONE);

            if (photos.get(0) != null) {
                // The raw URL goes through ImageUtils with the MICRO size, and the thumbnail loads
                // from the result.
                ivShopPhoto1.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(0) , ImageUtils.MICRO)));
            }

            if (photos.size() > 1 && photos.get(1) != null) {
                ivShopPhoto2.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(1), ImageUtils.MICRO)));
            }

            if (photos.size() > 2 && photos.get(2) != null) {
                ivShopPhoto3.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(2), ImageUtils.MICRO)));
            }

            if (photos.size() > 3 && photos.get(3) != null) {
                ivShopPhoto4.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(3), ImageUtils.MICRO)));
            }
        } else {
            llShopPhotos.setVisibility(GONE);
            ivShopPhotoDefault.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only clicks from the rl_parent container reach the listener. Any other id falls through
        // the switch with no action.
        switch (v.getId()) {
            case R.id.rl_parent:
                onShopListItemClick.onItemClick(model);
                break;
        }
    }
}
