/*
 * Keeps at most one OnSizeChangeListener and forwards each onSizeChanged call to it, after
 * RelativeLayout has handled the change; setting null stops the reports.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports every size change, e.g. when the soft keyboard resizes the window.
 * On the first layout oldw and oldh are 0.
 */
public class MyRelativeLayout extends RelativeLayout {
    /**
     * Each setter call replaces the previous listener.
     */
    private OnSizeChangeListener onSizeChangeListener;

    public interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first, so the layout's own size handling is done before the listener sees the
        // new size.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangeListener != null) {
            onSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
