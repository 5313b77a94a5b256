/*
 * Feeds a RecyclerView with a user info header at position 0, a fixed add-shop cell at position 1,
 * and one cell per shop from position 2 on. getItemViewType maps each position to one of three
 * view types, onCreateViewHolder builds the matching view, and onBindViewHolder fills it, reading
 * shopModels with a two-row offset. The shop list and the optional user model live here, and every
 * mutator calls notifyDataSetChanged, so the whole list is rebound. Clicks on non-header rows go
 * through each ViewHolder to the listener passed in when that holder was created.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.listener.OnItemClickListener;
import com.cyrabex.honey.presentation.view.widget.MineUserInfoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户列表适配器
 */
public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {

    /**
     * These view type constants also match the positions they occupy: 0 is the header, 1 is the
     * add cell, and every position from 2 up is a shop.
     */
    private final static int HeaderViewType = 0;
    private final static int AddOperateViewType = 1; //添加商家的cell
    private final static int GeneralViewType = 2;

    private Context context;
    private List<ShopModel> shopModels;
    private UserModel userModel;
    /**
     * Half of the configured feed picture width; the photo strip's height is set to twice this
     * value.
     */
    private int picWidth = 0;

    private OnItemClickListener onClickListener;

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public ShopListAdapter(Context context) {
        this.context = context;
        this.shopModels = new ArrayList<>();
        // Integer division drops an odd pixel: a configured width of 301 gives 150, so the photo
        // strip later gets a height of 300.
        picWidth = HoneyApplication.getAppConfigDataEngine().getFeedListPicWidth() / 2;
    }

    //这里需要根据type来判断生成什么样的cell
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        // The add cell, shop cells and the default branch all inflate the same row layout, so only
        // the header has a different view structure.
        switch (viewType) {
            case HeaderViewType:
                // The header view is created in code rather than inflated, and the ViewHolder
                // constructor recognises it by its type to skip field injection.
                view = new MineUserInfoLayout(context);
                break;
            case AddOperateViewType:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.viewholder_shop_list_item, viewGroup, false);
                break;
            case GeneralViewType:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.viewholder_shop_list_item, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.viewholder_shop_list_item, viewGroup, false);
        }
        // The listener current at creation time is captured in the holder, so a later
        // setOnClickListener does not reach holders that already exist.
        return new ViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each branch sets the visibility of every view it uses, because a recycled holder of the
        // same type keeps whatever state its previous bind left.
        switch (holder.getItemViewType()) {
            case HeaderViewType:
                // Until setUserModel is called, the header is left unbound.
                if (userModel != null)
                    holder.mineUserInfoLayout.setData(userModel);
                break;
            case AddOperateViewType:

                // The add cell hides the photo strip and the name and shows only the fixed icon.
                // INVISIBLE keeps the space the name takes in the layout.
                holder.llShopPhotos.setVisibility(View.GONE);
                holder.ivShopPhotoDefault.setVisibility(View.VISIBLE);
                holder.tvShopName.setVisibility(View.INVISIBLE);
                holder.ivShopPhotoDefault.setImageDrawable(context
                        .getResources().getDrawable(R.drawable.icon_mine_new));

                break;
            case GeneralViewType:
                // Shops start at adapter position 2, so position 5 reads shopModels index 3.
                ShopModel shopViewModel = shopModels.get(position - 2);
                holder.tvShopName.setVisibility(View.VISIBLE);
                holder.tvShopName.setText(shopViewModel.getName());
                List<String> picUrls = shopViewModel.getPhotoUrls();
                // A null or empty photo list falls through to the empty-placeholder branch.
                if (picUrls != null && picUrls.size() != 0) {
                    holder.llShopPhotos.setVisibility(View.VISIBLE);
                    // This cast requires the strip's parent in the row layout to be a FrameLayout.
                    FrameLayout.LayoutParams prams = (FrameLayout.LayoutParams) holder.llShopPhotos.getLayoutParams();
                    prams.height = picWidth * 2;
                    holder.llShopPhotos.setLayoutParams(prams);

                    holder.ivShopPhotoDefault.setVisibility(View.GONE);
                    // The first slot is set only when its URL is non-null. Each URL passes through
                    // ImageUtils with COMB before it is parsed into a Uri.
                    String image1 = picUrls.get(0);
                    if (image1 != null) {
                        holder.ivShopPhoto1.setImageURI(Uri.parse(ImageUtils.newInstance()
                                .generateFormatSizeImageUrl(image1, ImageUtils.COMB)));
                    }
                    // Slots two to four are cleared with a null URI when the list is shorter or
                    // the entry is null, so a recycled holder does not keep the previous shop's
                    // photos. For example, three URLs fill slots one to three and clear slot four.
                    if (picUrls.size() > 1 && picUrls.get(1) != null) {
                        holder.ivShopPhoto2.setImageURI(Uri.parse(ImageUtils.newInstance()
                                .generateFormatSizeImageUrl(picUrls.get(1), ImageUtils.COMB)));
                    } else {
                        holder.ivShopPhoto2.setImageURI(null);
                    }

                    if (picUrls.size() > 2 && picUrls.get(2) != null) {
                        holder.ivShopPhoto3.setImageURI(Uri.parse(ImageUtils.newInstance()
                                .generateFormatSizeImageUrl(picUrls.get(2), ImageUtils.COMB)));

                    } else {
                        holder.ivShopPhoto3.setImageURI(null);
                    }

                    if (picUrls.size() > 3 && picUrls.get(3) != null) {
                        holder.ivShopPhoto4.setImageURI(Uri.parse(ImageUtils.newInstance()
                                .generateFormatSizeImageUrl(picUrls.get(3), ImageUtils.COMB)));
                    } else {
                        holder.ivShopPhoto4.setImageURI(null);
                    }
                } else {
                    // With no photos, the strip is hidden and the default image view shows the
                    // large empty-shop drawable.
                    holder.llShopPhotos.setVisibility(View.GONE);
                    holder.ivShopPhotoDefault.setVisibility(View.VISIBLE);
                    holder.ivShopPhotoDefault.setImageDrawable(context
                            .getResources().getDrawable(R.drawable.icon_shop_empty_big));
                }
                break;
        }
    }

    /**
     * Appends to the shops already held; passing a null list makes addAll throw.
     */
    public void add(List<ShopModel> shopViewModelList) {
        this.shopModels.addAll(shopViewModelList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the held shops with the contents of the given list. The adapter keeps its own list,
     * so later changes to the argument do not show up.
     */
    public void setData(List<ShopModel> shopViewModelList) {
        shopModels.clear();
        this.shopModels.addAll(shopViewModelList);
        notifyDataSetChanged();
    }

    /**
     * Leaves only the two fixed rows and redraws the list.
     */
    public void clear() {
        shopModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are always present, so an empty shop list still gives a count of 2.
        return shopModels.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HeaderViewType;
        } else if (position == 1) {
            return AddOperateViewType;
        } else {
            return GeneralViewType;
        }
    }

    /**
     * True only for position 0, matching the header case in getItemViewType.
     */
    public boolean isHeader(int i) {
        return i == 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener onClickListener;
        View view;
        MineUserInfoLayout mineUserInfoLayout;

        @InjectView(R.id.tv_shop_name)
        TextView tvShopName;

        @InjectView(R.id.iv_shop_photo_default)
        ImageView ivShopPhotoDefault;

        @InjectView(R.id.ll_shop_photos)
        LinearLayout llShopPhotos;

        @InjectView(R.id.iv_shop_photo1)
        SimpleDraweeView ivShopPhoto1;

        @InjectView(R.id.iv_shop_photo2)
        SimpleDraweeView ivShopPhoto2;

        @InjectView(R.id.iv_shop_photo3)
        SimpleDraweeView ivShopPhoto3;

        @InjectView(R.id.iv_shop_photo4)
        SimpleDraweeView ivShopPhoto4;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // The header gets neither injection nor a click listener, so its shop view fields stay
            // null.
            if (itemView instanceof MineUserInfoLayout) {
                mineUserInfoLayout = (MineUserInfoLayout) itemView;
            } else {
                ButterKnife.inject(this, itemView);
                this.view = itemView;
                this.onClickListener = listener;
                // The add cell and shop cells both report clicks. The listener receives position 1
                // for the add cell, and it must subtract 2 from a position to index shops.
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != onClickListener) {
                // Reports the holder's position at the time of the click, not the position it was
                // first bound at.
                onClickListener.onClick(v, getPosition());
            }
        }
    }

    public void setUserModel(UserModel userModel) {
        // Kept for the header, which reads it on every bind; the whole list is refreshed, not just
        // row 0.
        this.userModel = userModel;
        notifyDataSetChanged();
    }
}
