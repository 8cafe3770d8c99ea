/*
 * Shows grouped data as one flat list, where each DataSet parent row is followed by its children.
 * setData checks the input, TypeAdapter flattens it, and BaseAdapter stores it. Row types come
 * from whether each flattened item is a DataSet. Parent rows bind with the group's data object,
 * and child rows bind with the child itself.
 */
package com.zp.zptvstation.ui.adapter.base;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableAdapter<ParentHolderType extends BaseAdapter.BaseHolder, ChildHolderType extends BaseAdapter.BaseHolder> extends TypeAdapter {

    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;

    protected ExpandableAdapter() {
        super(null);
    }

    @Override
    public int getItemType(int position) {

        if (getItem(position) instanceof ExpandableAdapter.DataSet){
            return TYPE_PARENT;
        }

        return TYPE_CHILD;
    }

    @Override
    protected List<Object> flattenData(List list) {

        // A null or empty list is returned unchanged rather than copied.
        if (list == null || list.size() == 0){
            return list;
        }

        // Example: groups A with children c1 and c2, then B with c3, become A, c1, c2, B, c3, with
        // parents at positions 0 and 3.
        List<Object> result  = new ArrayList<>();

        for (DataSet data : (List<DataSet>)list) {

            result.add(data);

            for (Object o : data.children) {
                result.add(o);
            }
        }

        return result;
    }


    @Override
    public void setData(List<Object> list) {
        // Only the first element is checked here. Every element is cast to DataSet during
        // flattening.
        if (list != null && list.size() > 0) {
            Object object = list.get(0);
            if (!(object instanceof ExpandableAdapter.DataSet)) {
                throw new IllegalArgumentException("The data should extends ExpandableAdapter.DataSet");
            }
        }
        super.setData(list);
    }


    @Override
    protected void bindItem(BaseHolder holder, Object item, int position) {
        int type = getItemType(position);
        switch (type) {
            case TYPE_CHILD:
                bindChildViewHolder((ChildHolderType) holder, item, position);
                break;
            case TYPE_PARENT:
                // Parents receive the group's data field, not the DataSet itself.
                bindParentViewHolder((ParentHolderType) holder, ((DataSet) item).data, position);
                break;
        }
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CHILD:
                return createChildViewHolder(parent, viewType);
            case TYPE_PARENT:
                return createParentViewHolder(parent, viewType);
        }

        // Any view type other than the parent and child types produces no holder.
        return null;
    }


    protected abstract ParentHolderType createParentViewHolder(ViewGroup parent, int viewType);

    protected abstract ChildHolderType createChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindParentViewHolder(ParentHolderType holder, Object item, int position);

    protected abstract void bindChildViewHolder(ChildHolderType holder, Object item, int position);

    /**
     * An inner class, so each instance belongs to an enclosing adapter. Its fields are
     * package-private.
     */
    public class DataSet {
        Object data;
        List<?> children;
    }
}
