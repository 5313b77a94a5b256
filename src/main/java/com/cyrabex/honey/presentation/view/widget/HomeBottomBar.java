/*
 * Draws a four-tab home bottom bar and keeps one tab highlighted. The constructor inflates the
 * bar's layout, binds the four cells, wires their clicks and gives each cell its ButtonType by
 * position, focusing the first. A click on any cell refreshes all four cells' icons through
 * changeFocusedType and then reports the tab to the BottomBarClickListener passed to
 * setBottomBarClickListener. Cell positions and ButtonType ordinals must stay in the same order,
 * since each lookup indexes one by the other.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectViews;

import com.cyrabex.honey.R;

import java.util.List;

public class HomeBottomBar extends LinearLayout {

    Context context;

    /**
     * Filled in the order feeds, discover, message, personal, so index i must hold the cell for
     * ButtonType.values()[i].
     */
    @InjectViews({R.id.cell_feeds, R.id.cell_discover, R.id.cell_message, R.id.cell_personal})
    List<HomeButtonBarCell> cells;

    private BottomBarClickListener bottomBarClickListener;

    /**
     * Each constant pairs a tab label with its normal and focused icon, and its declaration order
     * fixes the ordinal used to find the matching cell.
     */
    public enum ButtonType {

        FEEDS("关注", R.drawable.icon_tab_feeds, R.drawable.icon_tab_feeds_focused),
        DISCOVER("发现", R.drawable.icon_tab_discover, R.drawable.icon_tab_discover_focused),
        MESSAGE("消息", R.drawable.icon_tab_message, R.drawable.icon_tab_message_focused),
        PERSONAL("我的", R.drawable.icon_tab_personal, R.drawable.icon_tab_personal_focused);

        public String text;
        public int normalDrawable;
        public int focusedDrawable;

        private ButtonType(String text, int normalDrawable, int focusedDrawable) {
            this.text = text;
            this.normalDrawable = normalDrawable;
            this.focusedDrawable = focusedDrawable;
        }
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_homebottombar, this);
        // Binding must come before setTabClickListener and the apply loop, because both read
        // cells.
        ButterKnife.inject(this, v);
        setTabClickListener();
        ButterKnife.apply(cells, new ButterKnife.Action<HomeButtonBarCell>() {
            @Override
            public void apply(HomeButtonBarCell view, int index) {
                // For example, index 2 gets MESSAGE. Only index 0, FEEDS, starts focused, and the
                // rest keep the normal icon that setType sets.
                view.setType(ButtonType.values()[index]);
                if(index == 0) {
                    view.changeFocusStatus(true);
                }
            }
        });
    }

    public void changeFocusedType(ButtonType type, boolean isFocused) {
        // setType resets the icon to the normal drawable, so changeFocusStatus must run after it
        // for a focused icon to stay.
        cells.get(type.ordinal()).setType(type).changeFocusStatus(isFocused);
    }

    /**
     * Each handler focuses its own tab, unfocuses the other three, then calls the listener. That
     * listener must already be set through setBottomBarClickListener before any click.
     */
    void setTabClickListener() {
        cells.get(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFocusedType(ButtonType.FEEDS, true);
                changeFocusedType(ButtonType.DISCOVER, false);
                changeFocusedType(ButtonType.MESSAGE, false);
                changeFocusedType(ButtonType.PERSONAL, false);
                bottomBarClickListener.clickFeeds();
            }
        });
        cells.get(1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFocusedType(ButtonType.FEEDS, false);
                changeFocusedType(ButtonType.DISCOVER, true);
                changeFocusedType(ButtonType.MESSAGE, false);
                changeFocusedType(ButtonType.PERSONAL, false);
                // The discover tab reports through clickSearch.
                bottomBarClickListener.clickSearch();
            }
        });
        cells.get(2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFocusedType(ButtonType.FEEDS, false);
                changeFocusedType(ButtonType.DISCOVER, false);
                changeFocusedType(ButtonType.MESSAGE, true);
                changeFocusedType(ButtonType.PERSONAL, false);
                bottomBarClickListener.clickMessage();
            }
        });
        cells.get(3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFocusedType(ButtonType.FEEDS, false);
                changeFocusedType(ButtonType.DISCOVER, false);
                changeFocusedType(ButtonType.MESSAGE, false);
                changeFocusedType(ButtonType.PERSONAL, true);
                bottomBarClickListener.clickPersonal();
            }
        });
    }

    public void setBottomBarClickListener(BottomBarClickListener bottomBarClickListener) {
        this.bottomBarClickListener = bottomBarClickListener;
    }

    public interface BottomBarClickListener {

        void clickFeeds();

        void clickSearch();

        void clickMessage();

        void clickPersonal();
    }

}
