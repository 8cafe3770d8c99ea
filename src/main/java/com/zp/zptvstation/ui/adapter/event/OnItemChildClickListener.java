/*
 * Callback that receives a list item's position, clicked child view and data.
 */
package com.zp.zptvstation.ui.adapter.event;

import android.view.View;

public interface OnItemChildClickListener<DataType> {
    void onItemChildClick(int position, View view, DataType data);
}
