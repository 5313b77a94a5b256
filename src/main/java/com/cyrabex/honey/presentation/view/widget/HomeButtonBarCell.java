/*
 * One tab of the home bottom bar: a label and an icon inflated from its own layout. setType must
 * be called before changeFocusStatus, since the latter reads the stored type to pick a drawable.
 * Both return the cell, so calls can be chained.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;

public class HomeButtonBarCell extends LinearLayout {

    @InjectView(R.id.text)
    TextView textView;
    @InjectView(R.id.image)
    ImageView imageView;

    private HomeBottomBar.ButtonType mType;

    public HomeButtonBarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_homebottombar_cell, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Always resets the icon to the normal drawable, dropping any focus shown before.
     */
    public HomeButtonBarCell setType(HomeBottomBar.ButtonType type) {
        mType = type;
        textView.setText(mType.text);
        imageView.setImageResource(mType.normalDrawable);
        return this;
    }

    public HomeButtonBarCell changeFocusStatus(boolean isFocused) {
        if (isFocused) {
            imageView.setImageResource(mType.focusedDrawable);
        } else {
            imageView.setImageResource(mType.normalDrawable);
        }
        return this;
    }
}
