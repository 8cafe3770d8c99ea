/*
 * An adapter over plain Object items whose subclasses choose each row's view type and may reshape
 * incoming data. setData passes the list through flattenData before the base class stores or
 * merges it. The footer row keeps FOOTER_TYPE, and every other position asks getItemType.
 */
package com.zp.zptvstation.ui.adapter.base;

import android.content.Context;

import java.util.List;

public abstract class TypeAdapter extends BaseAdapter<BaseAdapter.BaseHolder, Object> {
    public TypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {

        // The footer is checked first, so getItemType is only called for data positions.
        if (hasFooter && position == getItemCount() - 1) {
            return FOOTER_TYPE;
        }
        return getItemType(position);
    }

    @Override
    public void setData(List<Object> list) {
        super.setData(flattenData(list));
    }

    protected abstract List<Object> flattenData(List list);

    public abstract int getItemType(int position);

    public int getItemTypeCount(int position) {
        return 1;
    }
}
