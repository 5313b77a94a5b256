/*
 * A selectable row showing one shop category name, whose checked state is drawn as a shown or
 * hidden confirm icon. Implementing Checkable lets a container, such as a list in choice mode,
 * drive that state through setChecked, isChecked and toggle.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;

public class ShopCategoryViewItem extends RelativeLayout implements Checkable {
    @InjectView(R.id.tv_shop_category)
    TextView tvShopCategory;
    @InjectView(R.id.iv_confirm)
    ImageView ivConfirm;

    /**
     * The source of truth for isChecked; the icon's visibility only mirrors it. It starts false,
     * while the icon keeps its layout visibility until setChecked is first called.
     */
    private boolean mChecked;
    private Context context;

    public ShopCategoryViewItem(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_choose_shop_category_item, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Only the one-argument constructor inflates the row layout and binds the two views.
     */
    public ShopCategoryViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCategoryViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String category) {
        tvShopCategory.setText(category);
    }


    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // GONE rather than INVISIBLE frees the icon's space when the row is unchecked.
        if (checked) {
            ivConfirm.setVisibility(VISIBLE);
        } else {
            ivConfirm.setVisibility(GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the icon is updated along with the flag.
        setChecked(!mChecked);
    }
}
