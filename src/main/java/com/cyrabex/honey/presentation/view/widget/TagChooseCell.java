/*
 * A square tile for a tag, showing a background image or color, a color gradient over it, the tag
 * name and a selection overlay. The constructor inflates the tile and works out one side length
 * from the screen width. setData stores the TagModel and then sizes and fills the widgets from it.
 * The overlay is shown or hidden only through the two setRlTagChosen methods.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.widget.RoundedImageView.RoundAngleImageView;
import com.cyrabex.honey.presentation.view.widget.RoundedImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

public class TagChooseCell extends FrameLayout {
    private Context context;
    TagModel tagModel;
    private int layoutWidth;

    @InjectView(R.id.fl_parent)
    FrameLayout flParent;

    @InjectView(R.id.iv_tag_bg)
    RoundedImageView ivTagBg;

    @InjectView(R.id.gradual_layer)
    RoundAngleImageView ivGradualLayer;

    @InjectView(R.id.tv_tag_name)
    TextView tvTagName;

    @InjectView(R.id.rl_chosen)
    RelativeLayout rlTagChosen;

    public interface OnItemClickListener {
        void tagClick(TagModel model);
    }

    public TagChooseCell(Context context) {
        this(context, null);
    }

    public TagChooseCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagChooseCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_tag_choose_cell, this);
        // inflate returns this cell when given a root, so both arguments here refer to the same
        // object.
        ButterKnife.inject(view, this);

        // The side is one third of the screen width less dip2px of 40, and the integer division
        // truncates. For example, a width of 1080 with dip2px returning 120 gives (1080 - 120) / 3
        // = 320 px.
        layoutWidth = (HoneyApplication.getAppConfigDataEngine().getScreenWidth() - Utils.dip2px(context, 20 * 2)) / 3;
    }

    public void setData(TagModel tagModel) {
        this.tagModel = tagModel;
        initView();
    }

    private void initView() {
        // The tile is made a layoutWidth square on each setData call. The cast needs flParent's
        // current params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) flParent.getLayoutParams();
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutWidth;
        flParent.setLayoutParams(layoutParams);

        // The default color string is used for the fallback drawable and for the gradient.
        // Color.parseColor throws IllegalArgumentException when it cannot parse the string.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(tagModel.getBgPhoto().getDefaultColor()));
        // An empty URL shows the plain color. Otherwise Picasso loads the URL and shows the same
        // color while loading and on error.
        if (tagModel.getBgPhoto().getUrl().equals("")) {
            ivTagBg.setImageDrawable(colorDrawable);
        } else {
            Picasso.with(context).load(tagModel.getBgPhoto().getUrl()).placeholder(colorDrawable).error(colorDrawable).into(ivTagBg);
        }

        // Alpha digits are inserted after the '#', so '#336699' becomes '#ff336699', which is
        // opaque, and '#10336699', whose alpha of 0x10 is about 6 percent. The gradient runs from
        // the opaque color at the bottom to the faint one at the top. This works only for a
        // six-digit RGB string.
        int[] colors = {Color.parseColor(tagModel.getBgPhoto().getDefaultColor().replace("#", "#ff")), Color.parseColor(tagModel.getBgPhoto().getDefaultColor().replace("#", "#10"))};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        ivGradualLayer.setImageDrawable(gradientDrawable);

        tvTagName.setText(tagModel.getTagName());
    }

    /**
     * This shows the overlay bound to rl_chosen, and setRlTagChosenGone hides it. Neither method
     * reads or changes tagModel.
     */
    public void setRlTagChosenVisiable() {
        rlTagChosen.setVisibility(View.VISIBLE);
    }

    public void setRlTagChosenGone() {
        rlTagChosen.setVisibility(View.GONE);
    }
}
