/*
 * A recommended-shop card showing the collector's avatar and name, the shop name, a follow toggle,
 * up to three product photos and collect and fan counts. Construction inflates the layout and
 * sizes the photo strip from the screen width. setData then stores the ShopModel and its position,
 * and initView fills every view, clearing unused image slots so recycled cards stay correct. Taps
 * on the follow area or the card go to an OnItemClickListener with the model and position. The
 * owner can restyle the follow area directly through setFollowedStatus or setUnfollowedStatus.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;

import java.util.List;

public class RecommendShopCell extends FrameLayout {

    @InjectView(R.id.iv_collector_avatar)
    SimpleDraweeView ivCollectorAvatar;
    @InjectView(R.id.tv_collector_name)
    TextView tvCollectorName;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    @InjectView(R.id.iv_is_followed)
    ImageView ivIsFollowed;
    @InjectView(R.id.tv_is_followed)
    TextView tvIsFollowed;
    @InjectView(R.id.ll_product_photos)
    LinearLayout llProductPhotos;
    @InjectView(R.id.iv_product1)
    SimpleDraweeView ivProduct1;
    @InjectView(R.id.iv_product2)
    SimpleDraweeView ivProduct2;
    @InjectView(R.id.iv_product3)
    SimpleDraweeView ivProduct3;
    @InjectView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @InjectView(R.id.tv_fans_count)
    TextView tvFansCount;

    private Context context;

    /**
     * Derived only in initView from getIsFollowed() == 1. The public status setters do not update
     * it.
     */
    private boolean isFollowed;
    private ShopModel shopModel;
    private int position;
    private RecommendShopCell.OnItemClickListener clickListener;

    /**
     * Every constructor chains to the three-argument one, so the layout is inflated and bound
     * however the cell is created.
     */
    public RecommendShopCell(Context context) {
        this(context, null);
    }

    public RecommendShopCell(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RecommendShopCell(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_recommend_shop,this);
        ButterKnife.inject(this, itemView);
        // The cast requires llProductPhotos to sit inside a LinearLayout parent, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llProductPhotos.getLayoutParams();
        // The height is a third of the screen width after taking off Utils.dip2px(context, 28).
        // For a screen width of 1080 with dip2px returning 84, height = 996 / 3 = 332. The width
        // subtracts dip2px(context, 30) instead.
        layoutParams.height = (HoneyApplication.getAppConfigDataEngine().getScreenWidth() - Utils.dip2px(context, 28))/3;
        layoutParams.width = HoneyApplication.getAppConfigDataEngine().getScreenWidth() - Utils.dip2px(context, 30);
        llProductPhotos.setLayoutParams(layoutParams);
    }

    /**
     * shopModel must be non-null, with a non-null owner, owner photo and photo URL list, because
     * initView dereferences each of them.
     */
    public void setData(ShopModel shopModel, int position){
        this.shopModel = shopModel;
        this.position = position;
        initView();
    }

    private void initView(){
        // An empty URL string clears the avatar, so a recycled card does not keep the previous
        // collector's face; a null URL would throw here.
        if(!shopModel.getOwner().getPhoto().getUrl().equals("")){
            ivCollectorAvatar.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(shopModel.getOwner().getPhoto().getUrl(), ImageUtils.AVATAR)));
        } else {
            ivCollectorAvatar.setImageURI(null);
        }
        tvCollectorName.setText(shopModel.getOwner().getName());
        tvShopName.setText(shopModel.getName());
        // Only 1 counts as followed; every other value shows the unfollowed style.
        if (shopModel.getIsFollowed() == 1) {
            isFollowed = true;
        } else {
            isFollowed = false;
        }
        initFollowStatus();
        // photoUrls must be non-null. At most three URLs are shown, and any further entries are
        // ignored. A recycled card's unused slots are cleared with null.
        List<String> photoUrls = shopModel.getPhotoUrls();
        int photoCount = photoUrls.size();
        if(photoCount > 0) {
            ivProduct1.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photoUrls.get(0), ImageUtils.COMB)));
        } else {
            ivProduct1.setImageURI(null);
        }
        if(photoCount > 1) {
            ivProduct2.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photoUrls.get(1), ImageUtils.COMB)));
        } else {
            ivProduct2.setImageURI(null);
        }
        if(photoCount > 2) {
            ivProduct3.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photoUrls.get(2), ImageUtils.COMB)));
        } else {
            ivProduct3.setImageURI(null);
        }
        // Appending "" turns the count into text. setText(int) would otherwise treat the number as
        // a string resource id.
        tvCollectCount.setText(shopModel.getCollectCount() + "");
        tvFansCount.setText(shopModel.getFollowCount() + "");
    }

    private void initFollowStatus(){
        if (isFollowed){
            setFollowedStatus();
        }else{
            setUnfollowedStatus();
        }
    }

    /**
     * Public so the owner can show a new follow state right after a click without rebinding,
     * though it leaves the isFollowed field and the model unchanged.
     */
    public void setFollowedStatus(){
        llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_red_big);
        ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_followed));
        tvIsFollowed.setText("已关注");
        tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_white));
    }

    public void setUnfollowedStatus(){
        llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_line_red);
        ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_follow));
        tvIsFollowed.setText("关注");
        tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_red));
    }

    /**
     * A null listener makes the tap a no-op; otherwise the listener gets the bound model and the
     * position given to setData.
     */
    @OnClick(R.id.ll_add_follow)
    void clickAddFollow(){
        if(clickListener != null){
            clickListener.clickAddFollow(shopModel, position);
        }
    }

    /**
     * Unlike clickAddFollow this has no null check, so setClickListener must be called before the
     * card can be tapped.
     */
    @OnClick(R.id.cv_parent)
    void clickItem(){
        clickListener.clickItem(shopModel, position);
    }

    public interface OnItemClickListener{
        void clickItem(ShopModel model, int position);
        void clickAddFollow(ShopModel model, int position);
    }

    /**
     * Replaces any earlier listener; both click methods read this field at tap time, so it can be
     * set before or after setData.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
