/*
 * Feeds TypeAdapter a sectioned list built from a flat list of modules. flattenData groups
 * ModualBean items by type name. getItemType tells title rows from group rows by class,
 * createItemViewHolder builds the matching holder, and bindItem casts to it. Each group row hosts
 * a nested two-column grid backed by a new ModualAdapter, and taps in that grid are mapped back to
 * the ModualBean and passed to OnModualClickListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.ModualHolder;
import com.zp.zptvstation.ui.adapter.holder.ModualTitleHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens modules into, for each type name, a title row (type 1) followed by one grid row (type 2)
 * that holds the modules of that type.
 */
public class ModualMoreAdapter extends TypeAdapter {

    public OnModualClickListener clickListener;

    public ModualMoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<Object> flattenData(List data) {

        // Null input yields null, not an empty list.
        if(data == null){
            return null;
        }
        List<Object> items = new ArrayList<>();

        // 对数据进行分组: one group per type name, in the order the types first come
        Map<String, List<ModualBean>> groups = new LinkedHashMap<>();
        Iterator iterator = data.iterator();
        while(iterator.hasNext()){
            Object item = iterator.next();
            // Items that are not ModualBean are skipped.
            if(item instanceof ModualBean){
                ModualBean modual = (ModualBean)item;
                // Example: modules typed A, B, A give groups A=[first, third] and B=[second], so
                // the flattened list is A, group(A), B, group(B).
                if (!groups.containsKey(modual.getTypeName())) groups.put(modual.getTypeName(), new ArrayList<ModualBean>());
                groups.get(modual.getTypeName()).add(modual);
            }
        }

        // 一个组里有标签和模块列表
        for (Map.Entry<String, List<ModualBean>> group : groups.entrySet()) {
            String tag = group.getKey();
            items.add(tag);

            ModualBean baseBean = ModualBean.getInstance();
            // ModualBeanTemp is an inner class, so it is created through a ModualBean instance
            // taken from getInstance.
            ModualBean.ModualBeanTemp modualBean = baseBean.new ModualBeanTemp();
            modualBean.setList(group.getValue());

            items.add(modualBean);
        }

        return items;
    }

    public void setClickListener(OnModualClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseAdapter.BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                return new ModualTitleHolder(LayoutInflater.from(getContext()), parent);
            case 2:
                return new ModualHolder(LayoutInflater.from(getContext()), parent);
        }
        // Any other view type gets no holder.
        return null;
    }

    @Override
    protected void bindItem(BaseAdapter.BaseHolder holder, Object item, int position) {
        switch (getItemType(position)){
            case 1:
                bindTitle((ModualTitleHolder)holder, (String)item,position);
                break;
            case 2:
                bindModualGroup((ModualHolder)holder, (ModualBean.ModualBeanTemp) item);
                break;
        }
    }

    @Override
    public int getItemType(int position) {
        Object item = getItem(position);
        // Any item that is not a String, not only a ModualBeanTemp, is typed 2.
        if(item instanceof String){
            return 1;
        }else if(item instanceof ModualBean.ModualBeanTemp){
        }
        return 2;
    }

    private void bindTitle(ModualTitleHolder holder, String tag,int position) {
        holder.getModualTitle().setText(tag);
        // Only the title at position 0 hides its divider.
        if (position == 0) {
            holder.getDivider().setVisibility(View.GONE);
        }
    }

    private void bindModualGroup(ModualHolder holder, final ModualBean.ModualBeanTemp modual) {
        // A new nested adapter and a 2-span GridLayoutManager are created on every bind of a group
        // row.
        ModualAdapter adapter = new ModualAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter.setModules(modual.getList());
        holder.getRecyclerview().setAdapter(adapter);
        holder.getRecyclerview().setLayoutManager(manager);
        adapter.setOnItemClickListener(new ModualAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The nested position indexes this group's own list, so the tap resolves to the
                // module inside that group.
                clickListener.onModualClick(modual.getList().get(position));
            }
        });
    }

    public interface OnModualClickListener{
        void onModualClick(ModualBean module);
    }
}
