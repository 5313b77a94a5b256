/*
 * Builds, shows and returns a share sheet: showShareAlertDialog inflates the share layout into a
 * themed Dialog, attaches one click listener to all six channel buttons and routes a tap by view
 * id to one ShareItemClickListener method. The caller gets the shown dialog back and can dismiss
 * it itself.
 */
package com.cyrabex.honey.presentation.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.R;

/**
 * Share chooser shown at the bottom of the screen: one button per channel. A tap dismisses the
 * dialog and calls the matching listener method.
 */
public class QfAlertDialog {

    /**
     * One method per channel button, each called after the sheet has been dismissed.
     */
    public interface ShareItemClickListener {
        void clickWeixinFriend();

        void clickWeixinMoments();

        void clickSinaWeibo();

        void clickQQFriend();

        void clickQQZone();

        void clickCopyLink();
    }

    /**
     * The listener is used without a null check, so a null listener fails at the first tap rather
     * than here.
     */
    public static Dialog showShareAlertDialog(Context context, final ShareItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.HoneyTheme_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_share_dialog, null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the switch closes the sheet even if the listener opens another
                // screen or throws.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.bt_share_weixin_friend:
                        listener.clickWeixinFriend();
                        break;
                    case R.id.bt_share_weixin_moments:
                        listener.clickWeixinMoments();
                        break;
                    case R.id.bt_share_sina_weibo:
                        listener.clickSinaWeibo();
                        break;
                    case R.id.bt_share_qq_friend:
                        listener.clickQQFriend();
                        break;
                    case R.id.bt_share_qq_zone:
                        listener.clickQQZone();
                        break;
                    case R.id.bt_share_copy_link:
                        listener.clickCopyLink();
                        break;
                }
            }
        };
        // All six buttons share this one listener, which tells them apart only by view id.
        layout.findViewById(R.id.bt_share_weixin_friend).setOnClickListener(clickListener);
        layout.findViewById(R.id.bt_share_weixin_moments).setOnClickListener(clickListener);
        layout.findViewById(R.id.bt_share_sina_weibo).setOnClickListener(clickListener);
        layout.findViewById(R.id.bt_share_qq_friend).setOnClickListener(clickListener);
        layout.findViewById(R.id.bt_share_qq_zone).setOnClickListener(clickListener);
        layout.findViewById(R.id.bt_share_copy_link).setOnClickListener(clickListener);

        dialog.setContentView(layout);
        // A tap outside closes the sheet without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        // The window is set up after setContentView and before show, so the sheet opens at the
        // bottom, full width and as tall as its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
