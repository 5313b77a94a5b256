/*
 * Keeps past search keywords as one comma-joined string in the host activity's private preferences
 * and shows them as tappable rows. saveHistory prepends a new keyword, loadHistory rebuilds the
 * rows from the stored string, and a tap on a row passes its keyword to the registered
 * HistoryItemClickListener. preference is only assigned in onViewCreated, so saveHistory and
 * loadHistory need the view to exist first. saveHistory does not refresh the rows; loadHistory has
 * to be called to show the change.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.umeng.analytics.MobclickAgent;

public class CustomSearchFragment extends HoneyFragment {

    @InjectView(R.id.ll_search_history)
    LinearLayout llSearchHistory;

    @InjectView(R.id.tv_clear_history)
    TextView tvClearHistory;

    private SharedPreferences preference;
    /**
     * The stored value lists the newest keyword first, and each keyword is followed by a comma,
     * for example "b,a,".
     */
    private String storeKey = "search_history";

    /**
     * May stay null; row taps are then ignored and no analytics event is sent.
     */
    private HistoryItemClickListener clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_more, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPreferences is scoped to the hosting activity class, so every fragment of that
        // activity shares this preference file.
        preference = getActivity().getPreferences(Context.MODE_PRIVATE);
        loadHistory();
    }

    public void loadHistory() {
        String history = preference.getString(storeKey, "");
        // Rows are rebuilt from scratch on each call, so repeated calls never duplicate entries.
        llSearchHistory.removeAllViews();
        // The empty case is checked first because splitting "" would produce one empty row.
        if (!history.equals("")) {
            tvClearHistory.setVisibility(View.VISIBLE);
            // The trailing comma adds no empty last item, because split drops trailing empty
            // strings: "b,a," gives ["b", "a"].
            final String[] hisArrays = history.split(",");
            for (final String historyItem : hisArrays) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.viewholder_category_list_item, null);
                llSearchHistory.addView(view);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_category_name);
                tvTitle.setText(historyItem);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            MobclickAgent.onEvent(getActivity(), "search_history");
                            clickListener.itemClick(historyItem);
                        }
                    }
                });
            }
        } else {
            tvClearHistory.setVisibility(View.GONE);
        }
    }

    /**
     * An existing keyword causes an early return, so its place in the order stays the same. A new
     * one is prepended: with "a," stored, saving "b" writes "b,a,".
     */
    public void saveHistory(final String keyword) {
        String history = preference.getString(storeKey, "");
        final String[] hisArrays = history.split(",");
        for (int i = 0; i < hisArrays.length; i++) {
            if (hisArrays[i].equals(keyword)) {
                return;
            }
        }

        StringBuilder sb = new StringBuilder(history);
        sb.insert(0, keyword + ",");
        preference.edit().putString(storeKey, sb.toString()).apply();
    }

    @OnClick(R.id.tv_clear_history)
    void clearHistory() {
        MobclickAgent.onEvent(getActivity(), "search_history_clear");
        preference.edit().clear().apply();
        // After clear() the stored string reads as empty, so loadHistory removes every row and
        // hides the label.
        loadHistory();
        Toaster.showShortToast(getActivity(), "清空历史成功！");
    }

    public void setClickListener(HistoryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface HistoryItemClickListener {
        void itemClick(String keyword);
    }
}
