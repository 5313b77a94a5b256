/*
 * Login screen that hosts a WxLoginFragment through SingleFragmentActivity. On creation it stores
 * screen width, screen height, status bar height and a derived feed picture width in the shared
 * AppConfigDataEngine. Fragments can swap content through changeFragment or close the activity
 * with closeActivity. The back key opens a dialog with the text last given to setDialogContent
 * instead of leaving the screen.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.AppConfigDataEngine;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.fragment.WxLoginFragment;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class LoginAndRegisterActivity extends SingleFragmentActivity implements
        SingleFragmentActivity.ChildFragmentManager {
    private WxLoginFragment wxLoginFragment;
    private Dialog dlg;
    /**
     * Text for the back-key dialog; it stays null until setDialogContent is called.
     */
    private String dlgContent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉自动统计
        MobclickAgent.openActivityDurationTrack(false);
        init();
    }

    @Override protected Fragment createFragment() {
        // Keeps the created login fragment in wxLoginFragment as well as returning it.
        wxLoginFragment = new WxLoginFragment();
        return wxLoginFragment;
    }

    /**
     * Runs after super.onCreate. The picture width splits the screen into two columns after taking
     * off Utils.dip2px(this, 24): with a 1080-pixel screen and 72 from dip2px, it is (1080 - 72) /
     * 2 = 504, truncated by integer division.
     */
    void init() {
        Timber.i("------初始化基本信息------");
        AppConfigDataEngine appConfigDataEngine = HoneyApplication.getAppConfigDataEngine();
        appConfigDataEngine.setScreenWidth(Utils.getScreenWidth(this));
        appConfigDataEngine.setScreenHeight(Utils.getScreenHeight(this));
        appConfigDataEngine.setStatusHeight(Utils.getStatusHeight(this));
        appConfigDataEngine.setFeedListPicWidth(
                (Utils.getScreenWidth(this) - Utils.dip2px(this, 24)) / 2);
    }

    @Override public void changeFragment(Fragment fragment, boolean isAddBackStack) {
        super.showFragment(fragment, isAddBackStack);
    }

    @Override public void closeActivity() {
        this.finish();
    }

    /**
     * Each back press builds a fresh dialog from view_text_dialog, so dlgContent is read at that
     * moment; the confirm text and a touch outside dismiss it. The method returns false for every
     * key and does not call super.onKeyDown.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dlg = new Dialog(this, R.style.HoneyTheme_Dialog);
            LinearLayout layout = (LinearLayout) ((LayoutInflater) this.getSystemService(
                    LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_text_dialog, null);
            TextView textview = (TextView) layout.findViewById(R.id.tv_alert_content);
            textview.setText(dlgContent);
            TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            dlg.setCanceledOnTouchOutside(true);
            dlg.setContentView(layout);
            if (!dlg.isShowing()) {
                dlg.show();
            }
        }
        return false;
    }

    public void setDialogContent(String content) {
        dlgContent = content;
    }
}
