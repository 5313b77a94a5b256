/*
 * Shows a user's profile header and lets the viewer toggle following that user. setData stores the
 * UserModel and fills every view through initView, which also decides whether the profile is the
 * signed-in user's own by comparing ids with the app config. That choice drives two things: an own
 * profile shows the likes count and hides the follow button, while any other shows the collect
 * count and the follow button in its current state. Taps on the follow button flip hasFollowed and
 * report it, with the user id, to the listener from setClickListener.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.utils.ImageUtils;

public class MineUserInfoLayout extends RelativeLayout {

    @InjectView(R.id.iv_user_avatar)
    SimpleDraweeView userAvatar;
    @InjectView(R.id.iv_mine_bg)
    SimpleDraweeView ivMineBg;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @InjectView(R.id.tv_fans)
    TextView tvUserFans;
    @InjectView(R.id.tv_follow)
    TextView tvUserFollow;
    @InjectView(R.id.tv_count_likes_collect)
    TextView tvCountLikesOrCollect;
    @InjectView(R.id.tv_text_like_collect)
    TextView tvTextLikesOrCollect;
    @InjectView(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    @InjectView(R.id.iv_is_followed)
    ImageView ivIsFollowed;
    @InjectView(R.id.tv_is_followed)
    TextView tvIsFollowed;
    /**
     * Set by initView; true when the shown user's id equals the app's current user id.
     */
    private boolean isMySelf = false;
    /**
     * Seeded from the model in initFollowData and flipped on each follow tap.
     */
    private boolean hasFollowed = false;
    private Context context;
    private UserInfoLayoutClickListener clickListener;
    private UserModel userModel;


    public MineUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_person_info, this);
        ButterKnife.inject(this, view);
    }

    public MineUserInfoLayout(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_person_info, this);
        ButterKnife.inject(this, view);
    }

    public MineUserInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Flips the local follow flag before notifying, so the listener gets the new state; for
     * example, false becomes true on the first tap for an unfollowed user. It does not restyle the
     * button, which setFollowLayoutStatus does. setData must have run first, because the user id
     * is read from userModel.
     */
    @OnClick(R.id.ll_add_follow)
    void clickFollow() {
        if (hasFollowed) {
            hasFollowed = false;
        } else {
            hasFollowed = true;
        }

        if (clickListener != null) {
            clickListener.clickUserFollowLayout(hasFollowed, userModel.getId());
        }
    }

    public void setData(UserModel userModel) {
        this.userModel = userModel;
        initView();
    }

    public void initView() {
        // isMySelf must be set here before initFollowData, which reads it to decide whether the
        // follow button shows.
        if (userModel.getId() == HoneyApplication.getAppConfigDataEngine()
                .getUserId()) {
            isMySelf = true;
            setUserLikes(userModel.getSocialProperty().getLikesCount() + "");
        } else {
            isMySelf = false;
            setUserCollect(userModel.getSocialProperty().getCollectCount() + "");
        }

        initFollowData();
        setUserAvatar(ImageUtils.newInstance()
                .generateFormatSizeImageUrl(userModel.getPhoto().getUrl(),
                        ImageUtils.AVATAR));
        setUserName(userModel.getName());
        setUserDesc(userModel.getSignature());
        setUserFollows(userModel.getSocialProperty().getFollowingCount() + "");
        setUserFans(userModel.getSocialProperty().getFollowerCount() + "");
    }

    public void initFollowData() {
        if (isMySelf) {
            llAddFollow.setVisibility(GONE);
        } else {
            llAddFollow.setVisibility(VISIBLE);
            // An isFollowed value of 1 counts as followed; any other value counts as not followed.
            hasFollowed = userModel.getSocialProperty().getIsFollowed() == 1;
            setFollowLayoutStatus(hasFollowed);
        }
    }

    /**
     * Switches background, icon, text and text colour together between the followed and
     * not-followed looks.
     */
    public void setFollowLayoutStatus(boolean isFollowed) {
        if (isFollowed) {
            llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_red_big);
            ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_followed));
            tvIsFollowed.setText("已关注");
            tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_white));
        } else {
            llAddFollow.setBackgroundResource(R.drawable.semi_circle_shape_line_red);
            ivIsFollowed.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_follow));
            tvIsFollowed.setText("关注");
            tvIsFollowed.setTextColor(getResources().getColor(R.color.palette_red));
        }
    }

    public void setUserAvatar(String url) {
        // A null or empty url clears only the avatar; the background image keeps whatever it
        // showed before.
        if (url != null && !"".equals(url)) {
            userAvatar.setImageURI(Uri.parse(url));
            // The background reuses the avatar url.
            ivMineBg.setImageURI(Uri.parse(url));
        } else {
            userAvatar.setImageURI(null);
        }

    }

    public void setUserName(String userName) {
        this.tvUserName.setText(userName);
    }

    public void setUserDesc(String userDesc) {
        this.tvUserDesc.setText(userDesc);
    }

    public void setUserFans(String userFans) {
        this.tvUserFans.setText(userFans);
    }

    public void setUserFollows(String userFollows) {
        this.tvUserFollow.setText(userFollows);
    }

    /**
     * Shares one count view and one label view with setUserCollect, so whichever runs last wins.
     * initView calls exactly one of the two.
     */
    public void setUserLikes(String userLikes) {
        this.tvTextLikesOrCollect.setText("喜欢");
        this.tvCountLikesOrCollect.setText(userLikes);
    }

    public void setUserCollect(String collect) {
        this.tvTextLikesOrCollect.setText("采集");
        this.tvCountLikesOrCollect.setText(collect);
    }

    public void setClickListener(UserInfoLayoutClickListener listener) {
        this.clickListener = listener;
    }

    public interface UserInfoLayoutClickListener {

        void clickUserFollowLayout(boolean isFollowed, int userId);
    }
}
