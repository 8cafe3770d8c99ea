/*
 * Callback that receives a long-pressed list item's position, view and data.
 */
package com.zp.zptvstation.ui.adapter.event;

import android.view.View;

public interface OnItemLongClickListener<DataType> {
    void onItemLongClick(int position, View view, DataType data);
}
