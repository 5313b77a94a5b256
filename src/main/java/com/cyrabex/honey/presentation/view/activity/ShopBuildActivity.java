/*
 * Screen for creating a new shop. onCreate inflates the layout, binds its views with ButterKnife
 * against that inflated tree, then obtains a ShopBuildPresenter from a Dagger component and
 * registers itself as the presenter's view. The presenter reports back through the
 * ShopNewBuiltView methods, such as showing or hiding the shop-name tip and toasting error
 * messages. The close button finishes the activity.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;
import com.cyrabex.honey.presentation.view.view.ShopNewBuiltView;

import java.util.List;

public class ShopBuildActivity extends HoneyActivity implements ShopNewBuiltView {

    @InjectView(R.id.et_shop_name)
    EditText etShopName;
    EditText etShopDesc;
    @InjectView(R.id.rl_parent)
    RelativeLayout rlParentView;
    @InjectView(R.id.tv_input_name_tip)
    TextView tvInputNameTip;

    ShopBuildPresenter shopNewBuiltPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_shop_build, null);
        setContentView(contentView);
        // Views are found inside contentView, the same tree passed to setContentView, so the ids
        // must belong to activity_shop_build.
        ButterKnife.inject(this, contentView);

        shopNewBuiltPresenter = DaggerPresenterComponent.builder().build().shopBuildPresenter();
        // setView must follow injection so that a presenter callback such as showInputShopNameTip
        // finds tvInputNameTip already bound.
        shopNewBuiltPresenter.setView(this);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        this.finish();
    }

    @OnClick(R.id.iv_buildShop)
    public void buildNewShop() {
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Uses the activity itself as the toast context, because getContext on this class returns
        // null.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void createShopSuccess() {

    }

    @Override
    public void showInputShopNameTip() {
        tvInputNameTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInputShopNameTip() {
        // GONE also releases the tip's layout space, unlike INVISIBLE, so views below it move up
        // when it is hidden.
        tvInputNameTip.setVisibility(View.GONE);
    }

    @Override
    public void setTagsView(List<View> views) {

    }

    @Override
    public void closeSoftKey() {

    }

}
