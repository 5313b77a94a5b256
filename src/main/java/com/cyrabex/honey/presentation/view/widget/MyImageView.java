/*
 * A Fresco drawee that sizes itself to a given display width while keeping the photo's aspect
 * ratio, and shows the photo's default colour as a placeholder until the image loads. Both
 * setPhotoModel overloads copy the url, colour and pixel size from a PhotoModel and then call
 * initView, which computes the height, sets the layout params and starts the load. The second
 * overload first rewrites the url through ImageUtils for the requested image type.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.presentation.utils.ImageUtils;

import timber.log.Timber;

public class MyImageView extends SimpleDraweeView {
    private int defaultColor;
    private int picWidth;
    private int picHeight;
    /**
     * Start at 1 and are overwritten by initView on each setPhotoModel call.
     */
    private int picRealWidth = 1;
    private int picRealHeight = 1;
    private int targetWidth;
    private String url;
    private Context context;

    public MyImageView(Context context) {
        super(context);
        this.context = context;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPhotoModel(PhotoModel photoModel, int targetWidth) {
        Timber.i("图片数据：" + photoModel.getWidth() + ":"  + photoModel.getHeight());
        Timber.i("显示宽度：" + targetWidth);
        url = photoModel.getUrl();
        // Color.parseColor throws IllegalArgumentException if the default colour string is not in
        // a format it can parse.
        defaultColor = Color.parseColor(photoModel.getDefaultColor());
        picHeight = photoModel.getHeight();
        picWidth = photoModel.getWidth();
        this.targetWidth = targetWidth;
        initView();
    }

    public void setPhotoModel(PhotoModel photoModel, int targetWidth, String imageType) {
        Timber.i("显示宽度：" + targetWidth);
        url = ImageUtils.newInstance().generateFormatSizeImageUrl(photoModel.getUrl(), imageType);
        defaultColor = Color.parseColor(photoModel.getDefaultColor());
        picHeight = photoModel.getHeight();
        picWidth = photoModel.getWidth();
        this.targetWidth = targetWidth;
        initView();
    }

    private void initView(){
        picRealWidth = targetWidth;
        // Float division keeps the ratio before truncation. A 1080x1440 photo at width 360 gives
        // 1440/1080*360 = 480, and a 1000x333 photo at width 300 gives 99.9, stored as 99.
        picRealHeight = (int) (((float)picHeight / picWidth) * targetWidth);
        Timber.i("图片实际显示尺寸：" + picRealWidth + ":"  + picRealHeight);
        // The size is set through LinearLayout params, which match a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(picRealWidth, picRealHeight));
        ColorDrawable colorDrawable = new ColorDrawable(defaultColor);
        getHierarchy().setPlaceholderImage(colorDrawable);
        setImageURI(Uri.parse(url));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
