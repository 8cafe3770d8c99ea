/*
 * Callback that receives a clicked list item's position, view and data.
 */
package com.zp.zptvstation.ui.adapter.event;

import android.view.View;

public interface OnItemClickListener<DataType> {
    void onItemClick(int position, View view, DataType data);
}
