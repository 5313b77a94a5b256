/*
 * Callback for a click on an item, given its view and its position.
 */
package com.cyrabex.honey.presentation.view.listener;

import android.view.View;

/**
 * item点击
 *
 */
public interface OnItemClickListener {

    void onClick(View view, int position);
}
