/*
 * Header block of a shop detail screen showing the owner's avatar, shop name, owner name and the
 * collection, like and fans counts. The one- and two-argument constructors inflate
 * activity_shop_details_header and bind the fields, so the view works when built from code or from
 * XML. setData casts the given ViewModel to ShopDetailHeaderViewModel and fills the views. Taps on
 * the avatar or the whole header go with that model to the listener set by
 * setHeaderView1ClickListener.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.viewmodel.ShopDetailHeaderViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ViewModel;

public class ShopDetailHeaderView extends LinearLayout {

    @InjectView(R.id.iv_user_avatar)
    SimpleDraweeView ivUserAvatar;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_collection)
    TextView tvCollection;
    @InjectView(R.id.tv_like)
    TextView tvLike;
    @InjectView(R.id.tv_fans)
    TextView tvFans;

    private Context context;
    /**
     * Held as the concrete type; setData throws ClassCastException for any other ViewModel.
     */
    private ShopDetailHeaderViewModel viewModel;
    private HeaderView1ClickListener headerView1ClickListener;

    public ShopDetailHeaderView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_shop_details_header, this);

        ButterKnife.inject(this, view);
    }


    public ShopDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_shop_details_header, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Unlike the other two constructors, this one inflates nothing and binds no views.
     */
    public ShopDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ViewModel viewModel) {
        this.viewModel = (ShopDetailHeaderViewModel) viewModel;
        initView();
    }

    void initView() {

        // An empty avatar string leaves the current image untouched, whereas RecycleViewItemView1
        // clears it in that case.
        if (!viewModel.getAvatar().equals("")) {
            //处理图片的url拼接问题,ImageUtils.AVATAR 代表用户头像的处理
            ivUserAvatar.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(viewModel.getAvatar
                    (), ImageUtils.AVATAR)));
        }
        tvShopName.setText(viewModel.getShopName());
        tvUserName.setText(viewModel.getOwnerName());
        tvCollection.setText(viewModel.getCollectCount());
        tvLike.setText(viewModel.getLikeCount());
        tvFans.setText(viewModel.getFansCount());
    }

    /**
     * Runs through the injector's debounced listener; headerView1ClickListener and setData must
     * both be set before the first tap.
     */
    @OnClick(R.id.iv_user_avatar)
    void clickUserAvatar() {
        headerView1ClickListener.clickUserAvatar(viewModel);
    }

    @OnClick(R.id.ll_header)
    void clickHeaderLayout() {
        headerView1ClickListener.clickHeaderLayout(viewModel);
    }


    public void setHeaderView1ClickListener(HeaderView1ClickListener headerView1ClickListener) {
        this.headerView1ClickListener = headerView1ClickListener;
    }

    /**
     * Both callbacks receive the model typed as the general ViewModel, the same object last passed
     * to setData.
     */
    public interface HeaderView1ClickListener {
        void clickUserAvatar(ViewModel viewModel);

        void clickHeaderLayout(ViewModel viewModel);
    }
}
