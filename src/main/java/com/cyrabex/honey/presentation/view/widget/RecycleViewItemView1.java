/*
 * Shows one feed entry: a product image, description, price, collection and like counts, and
 * optionally a collector block with avatar, name and shop name. The one-argument constructor
 * inflates view_feed_item1 into this layout and binds the annotated fields through ButterKnife.
 * setData stores a FeedViewModel with its list position and fills every view from it. Taps on the
 * whole card or on the collector block are forwarded with that stored model to the listener from
 * setClickListener, so both setters must run before the first tap.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

public class RecycleViewItemView1 extends FrameLayout {


    @InjectView(R.id.iv_header)
    MyImageView header;

    @InjectView(R.id.tv_product_desc)
    TextView tvProductDesc;

    @InjectView(R.id.tv_price)
    TextView price;

    @InjectView(R.id.tv_collection)
    TextView collection;

    @InjectView(R.id.tv_like)
    TextView like;

    @InjectView(R.id.iv_user_avatar)
    SimpleDraweeView userAvatar;

    @InjectView(R.id.tv_user_name)
    TextView userName;

    @InjectView(R.id.tv_user_desc)
    TextView userDescription;

    @InjectView(R.id.rl_feed_user_info)
    RelativeLayout rlFeedUserInfo;

    @InjectView(R.id.view_line)
    View viewLine;

    /**
     * Set by setData and read by both click handlers; null until setData has been called.
     */
    private FeedViewModel feedViewModel;
    private RecycleViewItemView1ClickListener clickListener;
    private Context context;
    /**
     * List position as given to setData, passed back unchanged in clickItem.
     */
    private int position;

    public RecycleViewItemView1(Context context) {
        super(context);
        // With this view as root, the layout's views become children of this FrameLayout and the
        // returned view is this same layout, so inject finds the ids beneath it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_feed_item1, this);
        ButterKnife.inject(this, view);
        this.context = context;

    }

    /**
     * Only the one-argument constructor inflates the layout and binds views; built this way, every
     * injected field stays null.
     */
    public RecycleViewItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewItemView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the stored model and position and redraws every field, so a recycled item view can
     * show another entry.
     */
    public void setData(int position, FeedViewModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        this.position = position;
        initView();
    }

    private void initView() {
        // The picture width comes from the app config engine and is passed with ImageUtils.FEED to
        // the image view.
        header.setPhotoModel(feedViewModel.getProductHeaderPhoto(), HoneyApplication.getAppConfigDataEngine().getFeedListPicWidth(), ImageUtils.FEED);
        tvProductDesc.setText(feedViewModel.getProductDesc());

        price.setText(feedViewModel.getPrice());
        collection.setText(feedViewModel.getCollectionCount());
        like.setText(feedViewModel.getLikeCount());
        // The divider line follows the collector block's visibility; GONE removes both from
        // layout, so the card shrinks when the block is hidden.
        if (feedViewModel.isShowCollectorInfoLayout()) {
            rlFeedUserInfo.setVisibility(VISIBLE);
            viewLine.setVisibility(VISIBLE);
            // An empty avatar URL clears the image instead of building a URL from it; setting null
            // also drops an avatar left over from an entry this recycled view showed earlier.
            if (!"".equals(feedViewModel.getUserAvatarUrl())) {
                //处理图片的url拼接问题,ImageUtils.AVATAR 代表用户头像的处理
                userAvatar.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getUserAvatarUrl(),
                        ImageUtils.AVATAR)));
            } else {
                userAvatar.setImageURI(null);
            }
            // userDescription receives the shop name from the model.
            userName.setText(feedViewModel.getUserName());
            userDescription.setText(feedViewModel.getShopName());
        } else {
            rlFeedUserInfo.setVisibility(GONE);
            viewLine.setVisibility(GONE);
        }

    }


    /**
     * Bound by the injector to a debounced listener on cv_parent; reports the stored position and
     * model.
     */
    @OnClick(R.id.cv_parent)
    void clickParent() {
        clickListener.clickItem(position, feedViewModel);
    }

    @OnClick(R.id.rl_feed_user_info)
    void clickCollectorInfo() {
        clickListener.clickCollectorInfo(feedViewModel);

    }


    public void setClickListener(RecycleViewItemView1ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the two tap targets; each passes back the model last given to setData.
     */
    public interface RecycleViewItemView1ClickListener {
        void clickItem(int position, FeedViewModel feedViewModel);

        void clickCollectorInfo(FeedViewModel feedViewModel);
    }
}
