/*
 * Lists the modules passed to setModules, with an icon, a name and an intro on each row. Row taps
 * go to an OnItemClickListener with the row view and the position the row was bound at. If a
 * module's name exactly equals a string read from resources, its icon is a fixed local image;
 * otherwise the icon is loaded from the module's logo URL with a placeholder.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.adapter.holder.ModualMoreItemHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class ModualAdapter extends RecyclerView.Adapter<ModualMoreItemHolder> {

    private Context context;
    private List<ModualBean> modules;
    private OnItemClickListener listener;

    public ModualAdapter(Context context) {
        this.context = context;
    }

    public void setModules(List<ModualBean> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setModules must be called before the RecyclerView asks for
        // the count.
        return modules.size();
    }

    @Override
    public ModualMoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModualMoreItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(ModualMoreItemHolder holder, int position) {
        bindClick(holder, position);
        bindModual(holder, modules.get(position));
    }

    private void bindClick(ModualMoreItemHolder holder, final int position) {
        // The position is captured when the row is bound, and that value is what the listener
        // receives.
        holder.itemView.setOnClickListener(view -> dispatchClick(position,view));
    }

    /**
     * The listener must be set before a row is tapped.
     */
    private void dispatchClick(int position, View view) {
        listener.onItemClick(view,position);
    }


    private void bindModual(ModualMoreItemHolder holder,ModualBean module){
        // The label is read from resources on every bind; only an exact, case-sensitive match with
        // the module name gets the local icon.
        String label = context.getString(2131558567);
        if (module.getName().equals(label)) {
            holder.getIvModualIcon().setImageResource(2131492944);
        } else {
            ImageUtils.loadImageWithPlaceholder(context, holder.getIvModualIcon(), module.getLogoUrl(), 2131492880);
        }

        holder.getIvModualName().setText(module.getName());
        holder.getTxtIntro().setText(module.getIntro());
    }


    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

}
