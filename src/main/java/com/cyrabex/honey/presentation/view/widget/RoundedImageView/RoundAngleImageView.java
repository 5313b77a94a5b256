package com.cyrabex.honey.presentation.view.widget.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners, the same as RoundedImageView, so it can lie over one as a
 * layer.
 */
public class RoundAngleImageView extends RoundedImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
