/*
 * A shop card for a person's shop list. setData stores a ShopModel and its list position, then
 * initView fills in the follow button text and colour, the shop name and a photo strip of up to
 * four images. The strip is swapped for a default empty-shop image when there are no photos. Taps
 * on the card or the follow button are forwarded to an OnViewClickListener along with the stored
 * model and, for follow, the position. The cell is meant to be reused, so every setData call
 * resets each view it touches.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;

import java.util.List;

public class PersonShopListCell extends FrameLayout{

    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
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
    @InjectView(R.id.bt_add_follow)
    Button btAddFollow;
    @InjectView(R.id.iv_shop_photo_default)
    ImageView ivShopPhotoDefault;

    /**
     * Kept for resource lookups in initView; set only by the one-argument constructor.
     */
    private Context context;
    private ShopModel model;
    /**
     * Echoed back to the listener on follow clicks, so the owner can tell which list row to
     * update.
     */
    private int position;
    private OnViewClickListener clickListener;

    /**
     * Only this constructor inflates viewholder_shop_list_item and binds the fields; the attribute
     * constructors leave every injected field null.
     */
    public PersonShopListCell(Context context) {
        super(context);
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_list_item,this);
        ButterKnife.inject(this, itemView);
    }

    public PersonShopListCell(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public PersonShopListCell(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    /**
     * Must run on a cell built with the one-argument constructor, and shopModel must be non-null.
     * Calling it again on a recycled cell overwrites the previous model and position.
     */
    public void setData(ShopModel shopModel,int clickPosition){
        this.model = shopModel;
        this.position = clickPosition;
        initView();
    }

    private void initView(){
        int isFollowed = model.getIsFollowed();
        // Only the value 1 counts as followed; 0 or any other value shows the red "follow" state.
        if (isFollowed == 1){
            btAddFollow.setText(context.getResources().getText(R.string.text_followed));
            btAddFollow.setTextColor(context.getResources().getColor(R.color.palette_black_light));
        }else{
            btAddFollow.setText(context.getResources().getText(R.string.text_follow));
            btAddFollow.setTextColor(context.getResources().getColor(R.color.palette_red));
        }
        // Visibility is forced back on every bind so that whatever state a reused cell was left in
        // does not carry over.
        btAddFollow.setVisibility(VISIBLE);
        tvShopName.setVisibility(VISIBLE);
        tvShopName.setText(model.getName());
        List<String> photos = model.getPhotoUrls();

        // A null list and an empty list are treated the same and both fall through to the default
        // image.
        if (photos != null && photos.size() !=0){
            llShopPhotos.setVisibility(VISIBLE);
            // Unqualified LayoutParams here means FrameLayout.LayoutParams, so llShopPhotos must
            // sit in a FrameLayout parent or the cast throws ClassCastException.
            LayoutParams lp = (LayoutParams) llShopPhotos.getLayoutParams();
            // Integer division makes the strip height twice half the feed picture width. A width
            // of 500 gives picWidth 250 and height 500, while 501 also gives 250 and 500, because
            // the odd pixel is dropped.
            int picWidth = HoneyApplication.getAppConfigDataEngine().getFeedListPicWidth()/2;
            lp.height = 2*picWidth;
            llShopPhotos.setLayoutParams(lp);
            ivShopPhotoDefault.setVisibility(View.GONE);
            if (photos.get(0) != null){
                ivShopPhoto1.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(0), ImageUtils.COMB)));
            }
            // Slots two to four check the size first, so a short list never calls get past its
            // end. A missing or null URL clears the slot, which stops a reused cell from showing
            // the previous shop's photo.
            if (photos.size()>1 && photos.get(1) != null){
                ivShopPhoto2.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(1), ImageUtils.COMB)));
            }else{
                ivShopPhoto2.setImageURI(null);
            }
            if (photos.size()>2 && photos.get(2) != null){
                ivShopPhoto3.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(2), ImageUtils.COMB)));
            }else{
                ivShopPhoto3.setImageURI(null);
            }
            if (photos.size()>3 && photos.get(3) != null){
                ivShopPhoto4.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(3), ImageUtils.COMB)));
            }else{
                ivShopPhoto4.setImageURI(null);
            }
        }else{
            // Hiding the whole strip and showing icon_shop_empty_big replaces the photos entirely
            // when the shop has none.
            llShopPhotos.setVisibility(View.GONE);
            ivShopPhotoDefault.setVisibility(View.VISIBLE);
            ivShopPhotoDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_shop_empty_big));
        }
    }

    /**
     * clickShopFollowLayout gets the stored position so the owner can refresh that row after the
     * follow state changes; clickItem gets only the model.
     */
    public interface OnViewClickListener{
        void clickShopFollowLayout(int position, ShopModel model);
        void clickItem(ShopModel model);
    }

    public void setClickListener(OnViewClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Bound through the generated injector's debounced listener. Without a listener set, taps are
     * silently ignored.
     */
    @OnClick(R.id.card_view)
    void clickCardView(){
        if(clickListener != null){
            clickListener.clickItem(model);
        }
    }


    @OnClick(R.id.bt_add_follow)
    void clickFollowLayout(){
        if(clickListener != null){
            clickListener.clickShopFollowLayout(position, model);
        }
    }
}
