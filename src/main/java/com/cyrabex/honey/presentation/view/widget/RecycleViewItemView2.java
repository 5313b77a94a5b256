/*
 * Shows a compact feed entry with only the product image, title, price and the collection and like
 * counts, without a collector block. The one-argument constructor inflates view_feed_item2 and
 * binds the fields. setData stores the position and FeedViewModel and fills the views, and a tap
 * on the card calls the listener from setClickListener with those stored values.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

public class RecycleViewItemView2 extends FrameLayout {
    @InjectView(R.id.iv_header)
    MyImageView ivHeader;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_collection)
    TextView tvCollection;
    @InjectView(R.id.tv_like)
    TextView tvLike;
    private FeedViewModel feedViewModel;


    private RecycleViewItemView2ClickListener clickListener;
    private Context context;
    /**
     * Kept only to be echoed back in clickItem.
     */
    private int position;



    public RecycleViewItemView2(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_feed_item2, this);
        ButterKnife.inject(this, view);
        this.context = context;

    }

    /**
     * Does not inflate view_feed_item2, so the injected fields stay null when the view is built
     * this way.
     */
    public RecycleViewItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int position, FeedViewModel feedViewModel) {
        this.position = position;
        this.feedViewModel = feedViewModel;
        initView();
    }

    private void initView() {
        // tvTitle shows the product description, the same text RecycleViewItemView1 puts in
        // tvProductDesc.
        ivHeader.setPhotoModel(feedViewModel.getProductHeaderPhoto(), HoneyApplication.getAppConfigDataEngine().getFeedListPicWidth(),ImageUtils.FEED);
        tvTitle.setText(feedViewModel.getProductDesc());
        tvPrice.setText(feedViewModel.getPrice());
        tvCollection.setText(feedViewModel.getCollectionCount());
        tvLike.setText(feedViewModel.getLikeCount());
    }


    /**
     * Runs through the injector's debounced listener; setClickListener and setData must have been
     * called before a tap.
     */
    @OnClick(R.id.cv_parent)
    void clickParent() {
        clickListener.clickItem(position, feedViewModel);
    }

    public void setClickListener(RecycleViewItemView2ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * A single callback, as the card is this item's only tap target.
     */
    public interface RecycleViewItemView2ClickListener {
        void clickItem(int position, FeedViewModel feedViewModel);
    }
}
