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
        setAdapter(adapter);
        // Starts far from position 0 so the strip can be scrolled both ways.
        setSelection(tagModels.size() * 1000);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemSelected(position % adapter.getDataSize());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
