package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.adapter.SecondThemeGalleryAdapter;

import java.util.List;

/**
 * Endless theme gallery built on SecondThemeGalleryAdapter. Each time an item settles in the
 * middle, the listener gets its index in the list given to setData.
 */
public class MyGallery extends Gallery implements AdapterView.OnItemSelectedListener {
    private ThemeGalleryListener listener;
    private SecondThemeGalleryAdapter adapter;
    private int selectedPosition = INVALID_POSITION;

    public interface ThemeGalleryListener {
        void onItemSelected(int position);
    }

    public MyGallery(Context context) {
        super(context);
        setOnItemSelectedListener(this);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(this);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnItemSelectedListener(this);
    }

    public void setListener(ThemeGalleryListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the first tag once the gallery is laid out, which calls the listener with 0. An
     * empty list shows nothing, since the adapter wraps positions by the list size.
     */
    public void setData(List<TagModel> tagModels) {
        if (tagModels.size() == 0) {
            return;
        }
        adapter = new SecondThemeGalleryAdapter(getContext(), tagModels);
        selectedPosition = INVALID_POSITION;
        setAdapter(adapter);
        // Starts far from position 0 so the strip can be scrolled both ways. The selection is
        // reported to the listener later from the message queue, after the caller has finished
        // setting up.
        setSelection(tagModels.size() * 1000, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A selection can be reported more than once (e.g. one set by setSelection); the listener
        // hears of each one once, since every call starts a request.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (listener != null) {
            listener.onItemSelected(position % adapter.getDataSize());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
