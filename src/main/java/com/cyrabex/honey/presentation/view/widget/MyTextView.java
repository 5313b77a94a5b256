/*
 * A selectable tag chip: a LinearLayout wrapping one TextView that flips between a red "selected"
 * look and a gray "unselected" look on each click. The owner hands it a TagModel through
 * setTagModel and a ThemeTextViewClickListener. It then tells that listener about every toggle and
 * about every touch-down, so the owner can track selection and hide the keyboard. The local
 * isSelected flag decides which style the next click applies.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;

public class MyTextView extends LinearLayout implements View.OnClickListener, View.OnTouchListener{

    @InjectView(R.id.tv_tag_name)
    TextView textView;
    /**
     * Starts false and is changed only by setSelectStyle and setUnselectStyle, so onClick's toggle
     * follows the last style applied, whether set by a click or by the owner.
     */
    private boolean isSelected = false;
    private TagModel tagModel;
    private ThemeTextViewClickListener themeTextViewClickListener;

    /**
     * Only this constructor inflates the layout, binds textView and registers the click and touch
     * handlers; setTagModel and both style methods dereference textView, so they need a chip built
     * this way.
     */
    public MyTextView(Context context){
        super(context);
        // Passing this as root attaches the inflated children directly under this LinearLayout,
        // and the returned view is this, which is what ButterKnife scans.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_textview,this);
        ButterKnife.inject(this, view);
        this.setOnClickListener(this);
        this.setOnTouchListener(this);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * model must be non-null; it is kept so that getTagId can later read its id.
     */
    public void setTagModel(TagModel model) {
        tagModel = model;
        textView.setText(model.getTagName());
    }

    public void setThemeTextViewClickListener(ThemeTextViewClickListener listener) {
        themeTextViewClickListener = listener;
    }

    /**
     * setBackground(Drawable) exists only from API 16, which this annotation acknowledges.
     */
    @TargetApi(16)
    public void setSelectStyle(){
        textView.setBackground(getResources().getDrawable(R.drawable.semi_circle_shape_red));
        textView.setTextColor(getResources().getColor(R.color.palette_white));
        isSelected = true;
    }

    @TargetApi(16)
    public void setUnselectStyle(){
        textView.setBackground(getResources().getDrawable(R.drawable.semi_circle_shape_gray));
        textView.setTextColor(getResources().getColor(R.color.palette_gray_mid));
        isSelected = false;
    }

    /**
     * Requires setTagModel to have been called first, since tagModel starts null.
     */
    public int getTagId() {
        return tagModel.getId();
    }

    /**
     * The style flips before the listener is called, so inside the callback isSelected already
     * holds the new state. The listener is used without a null check and must be set before the
     * first click.
     */
    @Override
    public void onClick(View v) {
        if (isSelected) {
            setUnselectStyle();
        } else {
            setSelectStyle();
        }

        themeTextViewClickListener.onClick(this);
    }


    /**
     * Returning false leaves the touch unconsumed, so the normal click handling still runs after
     * closeSoftKey. Only ACTION_DOWN triggers it, once per gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            themeTextViewClickListener.closeSoftKey();
        }
        return false;
    }

    public interface ThemeTextViewClickListener{
        void onClick(MyTextView view);
        void closeSoftKey();
    }
}
