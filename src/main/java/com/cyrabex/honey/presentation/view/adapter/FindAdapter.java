/*
 * Shows tags as full-width banner rows, each with a name and a background image. A tap scales the
 * image up and then back down, and then passes the tapped tag's child tags to the listener.
 * setData swaps the list and refreshes it. Each ViewHolder sizes its row from the screen width
 * when it is created, and on bind it installs a long-click listener and a touch listener. These
 * listeners work only through the short-click and long-click flags kept on the TagModel itself.
 * startAnim and cancelAnim read those flags to decide which animation runs and when detail opens.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Function: 发现fragment Adapter
 */
public class FindAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity: the ViewHolder casts it to Activity to measure the screen width. It is
     * also used to inflate rows and to load the scale animations.
     */
    private Context context;
    private List<TagModel> tagModels = new ArrayList<TagModel>();
    private FindListItemClickListener findListItemClickListener;

    public FindAdapter(Context context) {
        this.context = context;
    }


    public void setData(List<TagModel> models) {

        // Keeps the caller's list itself rather than a copy, so changes the caller makes later
        // show up in this adapter without a refresh.
        this.tagModels = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout's root params are not applied; the ViewHolder
        // sets rlFindItem's size itself.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_find_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).setData(tagModels.get(position));
    }

    @Override
    public int getItemCount() {

        return tagModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.rl_find_item)
        RelativeLayout rlFindItem;

        @InjectView(R.id.tv_find_name)
        TextView tvFindName;

        @InjectView(R.id.iv_find_bg)
        ImageView ivFindBg;

        /**
         * Hold the last scale-up and scale-down animations started on this row; each start
         * replaces the previous instance.
         */
        Animation animLarge;
        Animation animNormal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // Width is the full screen and height keeps a 486:150 ratio with integer division. For
            // example, a 1080 px screen gives 1080 * 150 / 486 = 333 px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Utils
                    .getScreenWidth((Activity)context), Utils
                    .getScreenWidth((Activity)context) * 150 / 486);
            rlFindItem.setLayoutParams(params);
        }


        public void setData(final TagModel model) {

            tvFindName.setText(model.getTagName());

            // The tag's default colour fills the image until Picasso has loaded the detail-size
            // picture.
            final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(model.getBgPhoto()
                    .getDefaultColor()));
            Picasso.with(itemView.getContext()).load(ImageUtils.newInstance()
                    .generateFormatSizeImageUrl(model.getLargePicUrl(), ImageUtils.DETAIL)).placeholder(colorDrawable).into(ivFindBg);

            // A long press scales the image up without opening detail, but only when no tap
            // animation is running. The short flag is cleared either way. Returning false leaves
            // the long click reported as not handled.
            rlFindItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    //如果短按的动画正在执行则屏蔽长按效果
                    if (!model.isShortClick()) {
                        model.setLongClick(true);
                        startAnim(model, false);
                    }
                    model.setShortClick(false);
                    return false;
                }
            });
            // A release that follows no long press is treated as a tap: scale up, then open
            // detail. A release after a long press scales back down and then opens detail. Other
            // events return false, so the view's own touch handling goes on and can still detect
            // the long press.
            rlFindItem.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    //弹起事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //判断是否有做过长按效果动画
                        if (!model.isLongClick()) {
                            model.setShortClick(true);
                            startAnim(model, true);
                        } else {
                            // The long flag is still true at this point, which is what lets
                            // cancelAnim run. Clearing it before this call would skip both the
                            // shrink and the detail.
                            cancelAnim(model, true);
                        }
                        model.setLongClick(false);
                        // The release is consumed, so the pending long-press check is dropped here.
                        v.cancelLongPress();
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Called before the flags are cleared, because cancelAnim only shrinks the
                        // image while one of them is set.
                        cancelAnim(model, false);
                        model.setShortClick(false);
                        model.setLongClick(false);
                    }
                    return false;
                }
            });
        }

        /**
         * Reads the position when the animation ends, not when the row was bound, and passes that
         * tag's child tags to the listener.
         */
        private void toFindDetail() {
            if (findListItemClickListener != null) {
                findListItemClickListener.onItemClick(tagModels.get(getPosition()).getChildTags());
            } else {
                Timber.i("异常:未设置点击事件监听！");
            }
        }

        /**
         * The end listener is attached only for a tap. It shrinks the image back, relying on the
         * short flag still being true, clears that flag and then opens detail.
         */
        private void startAnim(final TagModel model, boolean toDetail) {
            // A fresh instance is loaded on every call, so a listener set by an earlier call is
            // not carried into this one.
            animLarge = AnimationUtils.loadAnimation(context, R.anim.image_scale_large);
            ivFindBg.startAnimation(animLarge);
            if (toDetail)
                animLarge.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        cancelAnim(model, false);
                        model.setShortClick(false);
                        // cancelAnim was called with toDetail false, so detail opens right away
                        // here without waiting for the shrink to finish.
                        toFindDetail();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        }

        /**
         * Does nothing unless the long or short flag is set. With toDetail true, detail opens only
         * when the shrink ends; this is the path taken on release after a long press.
         */
        private void cancelAnim(final TagModel model, boolean toDetail) {
            if (model.isLongClick() || model.isShortClick()) {
                animNormal = AnimationUtils.loadAnimation(context, R.anim.image_scale_normal);
                ivFindBg.startAnimation(animNormal);
                if (toDetail)
                    animNormal.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            toFindDetail();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
            }
        }

    }

    /**
     * Receives the child tags of the tapped tag, not the tag itself.
     */
    public interface FindListItemClickListener {
        void onItemClick(List<TagModel> tagModels);
    }

    public void setFindItemClickListener(FindListItemClickListener findItemClickListener) {
        this.findListItemClickListener = findItemClickListener;
    }

}
