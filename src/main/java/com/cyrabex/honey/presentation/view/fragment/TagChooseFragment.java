/*
 * Lets the user pick interest tags during sign-up and moves on to the combination step once at
 * least three are chosen. The sex passed in through the newInstance arguments is exposed through
 * getSex to the presenter. That presenter is built in onViewCreated and feeds tags back through
 * addData into a three-column staggered grid. A tag tap toggles its id in tagIdsMap and recolours
 * the next button, and clickNext turns the selected ids into a bracketed list string for
 * RecommendCombChooseFragment. Page time and chosen-tag counts are reported through MobclickAgent.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.TagChoosePresenter;
import com.cyrabex.honey.presentation.view.activity.LoginAndRegisterActivity;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;
import com.cyrabex.honey.presentation.view.adapter.TagListAdapter;
import com.cyrabex.honey.presentation.view.view.TagChooseView;
import com.cyrabex.honey.presentation.view.widget.TagChooseCell;
import com.cyrabex.honey.presentation.view.widget.ThreeDividerItemSecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 标签选择fragment
 */
public class TagChooseFragment extends HoneyFragment implements TagChooseView, TagChooseCell.OnItemClickListener {

    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;
    @InjectView(R.id.iv_loading)
    ImageView   ivLoading;
    @InjectView(R.id.rv_tag_choose)
    RecyclerView rvTagChoose;
    @InjectView(R.id.tv_title)
    TextView     tvTitle;
    @InjectView(R.id.tv_next)
    TextView     tvNext;

    private TagListAdapter tagListAdapter;

    /**
     * Read from the arguments; stays 0 when there are no arguments or no "sex" key.
     */
    private int sex;

    //标签集合
    private HashMap<Integer, Integer> tagIdsMap;
    //标签选择结果
    private StringBuilder tagIdsStringBuilder;

    /**
     * Set in initLoadingView; showLoading starts it and hideLoading stops it.
     */
    private AnimationDrawable animationDrawable;

    private TagChoosePresenter tagChoosePresenter;

    /**
     * Wall-clock time of the last onResume, used by onPause to report the seconds spent on the
     * page.
     */
    private long resumeTime;

    /**
     * Both collections are created once per instance and reused, so clickNext must clear the
     * builder before each build.
     */
    public TagChooseFragment() {
        this.tagIdsMap = new HashMap<Integer, Integer>();
        this.tagIdsStringBuilder = new StringBuilder();
    }

    /**
     * Without arguments a toast is shown, sex keeps its default 0, and the fragment still
     * proceeds. The host is cast to LoginAndRegisterActivity to set the dialog text, so any other
     * host throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sex = bundle.getInt("sex", 0);
            Timber.i("onCreate-------sex:" + sex);
        } else {
            Toaster.showShortToast(getActivity(), "参数错误！");
        }

        ((LoginAndRegisterActivity) getActivity()).setDialogContent("选择兴趣主题，蜂蜜将为你推荐品质商品~");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tag_choose, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, adapter and animation are prepared before the presenter is built and started, so
        // showLoading and addData calls it triggers find them ready.
        initTitle();
        initAdapter();
        initRecycleView();
        initLoadingView();

        tagChoosePresenter = DaggerPresenterComponent.builder().build().tagChoosePresenter();
        tagChoosePresenter.setView(this);
        tagChoosePresenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        MobclickAgent.onPageStart("login_theme_second");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("login_theme_second");
        super.onPause();
        // Integer division truncates, so 4,900 ms on the page is reported as "4".
        MobclickAgent.onEvent(getActivity(), "login_theme_second", "" + (System.currentTimeMillis() - resumeTime) / 1000);
    }

    /**
     * Stores sex under the "sex" key that onCreate reads back.
     */
    public static TagChooseFragment newInstance(int sex) {
        TagChooseFragment tagChooseFragment = new TagChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        tagChooseFragment.setArguments(bundle);
        return tagChooseFragment;
    }

    void initTitle() {
        tvTitle.setText(getResources().getText(R.string.text_login_choose_tag));
        tvNext.setTextColor(getResources().getColor(R.color.palette_gray_40));
    }

    void initAdapter() {
        tagListAdapter = new TagListAdapter(getActivity());
        tagListAdapter.setOnItemClickListener(this);
    }

    void initRecycleView() {
        // Three columns, spaced by an item decoration of 10 dp converted to pixels.
        rvTagChoose.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvTagChoose.addItemDecoration(new ThreeDividerItemSecoration(Utils.dip2px(getActivity(), 10)));
        rvTagChoose.setAdapter(tagListAdapter);
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        // Three is the minimum, the same threshold tagClick uses to turn the button red.
        if (tagIdsMap.size() < 3) {
            onMessege("至少选择3个主题！");
        } else {
            // Clears the previous result so a second tap does not append to the first list.
            tagIdsStringBuilder.delete(0, tagIdsStringBuilder.length());
            Collection<Integer> values = tagIdsMap.values();
            Iterator<Integer> iterator = values.iterator();

            // For selected ids 4, 7 and 9 this builds "[4,7,9]", in the map's iteration order.
            tagIdsStringBuilder.append("[");
            while (iterator.hasNext()) {
                tagIdsStringBuilder.append(iterator.next()).append(",");
            }
            // Drops the trailing comma; there is always one here, because at least three ids were
            // appended.
            tagIdsStringBuilder.deleteCharAt(tagIdsStringBuilder.length() - 1);
            tagIdsStringBuilder.append("]");

            // Splitting "[4,7,9]" on commas gives three pieces, so the event reports how many tags
            // were chosen.
            MobclickAgent.onEvent(getActivity(), "login_theme_sum", "" + tagIdsStringBuilder.toString().split(",").length);

            RecommendCombChooseFragment fragment = RecommendCombChooseFragment.newInstance(tagIdsStringBuilder.toString());

            // If the host does not implement ChildFragmentManager, the tap does nothing further.
            if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
                ((SingleFragmentActivity.ChildFragmentManager)getActivity()).changeFragment(fragment,false);
            }
        }
    }

    @Override
    public void tagClick(TagModel tagModel) {
        // The map works as a set keyed and valued by tag id, so a second tap on the same tag
        // removes it.
        if (tagIdsMap.containsKey(tagModel.getId())) {
            tagIdsMap.remove(tagModel.getId());
        } else {
            tagIdsMap.put(tagModel.getId(), tagModel.getId());
        }

        // Red shows the next step is allowed; below three the button returns to gray, matching the
        // check in clickNext.
        if (tagIdsMap.size() >= 3) {
            tvNext.setTextColor(getResources().getColor(R.color.palette_red));
        } else {
            tvNext.setTextColor(getResources().getColor(R.color.palette_gray_40));
        }
    }

    @Override
    public void showLoading() {
        // The null checks skip the work after reset has cleared the bound views.
        if (flLoading != null && ivLoading != null) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoding() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @Override
    public void onMessege(String msg) {
        Toaster.showShortToast(getActivity(), msg);
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public void addData(List<TagModel> tagModels) {
        tagListAdapter.addData(tagModels);
    }

    @Override
    public void onError(String message) {
        // Errors are shown the same way as plain messages, as a short toast.
        onMessege(message);
    }
}
