/*
 * Shows one page of a shared module list in an AdapterView, so several adapters can split one list
 * into pages. Each adapter maps its page-local positions onto the list by adding pageIndex *
 * pageSize, and getCount, getItem, getItemId and getView all use that same offset. getView
 * inflates a row or reuses a recycled one, fills it from the module at the offset, and sends taps
 * to the optional item listener with the page-local position.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class ModualPageAdapter extends BaseAdapter {
    private Context context;
    private List<ModualBean> modules;
    /**
     * Zero-based page number; page 0 starts at list index 0.
     */
    private int pageIndex;//页码
    private int pageSize;//每页 显示的最大 数
    private AdapterView.OnItemClickListener itemClickListener;

    public ModualPageAdapter(Context context, List<ModualBean> modules, int pageIndex, int pageSize) {
        this.context = context;
        this.modules = modules;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public ModualPageAdapter(Context context, List<ModualBean> modules, int pageIndex, int pageSize, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.modules = modules;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.itemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        // If the list ends inside this page, only the remainder is counted; otherwise a full page
        // is. Example: 10 modules, pageSize 8: page 0 gives 10 <= 8 false, so 8; page 1 gives 10
        // <= 16, so 10 - 8 = 2.
        return modules.size() <= (pageIndex + 1) * pageSize ? modules.size() - pageIndex
                * pageSize : pageSize;
    }

    @Override
    public ModualBean getItem(int position) {

        // Converts the page-local position into an absolute list index. getItemId and getView use
        // the same sum.
        return modules.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        ItemViewHolder holder;
        // The holder is built once per inflated row and stored as its tag, so recycled rows skip
        // the findViewById lookups.
        if (convertView == null) {
            holder = new ItemViewHolder();
            view = View.inflate(context, R.layout.item_modual_content, null);
            holder.titleView = (TextView) view.findViewById(R.id.modual_item_title);
            holder.logoView = (ImageView) view.findViewById(R.id.modual_item_logo);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            view = convertView;
        }
        int pos = pageIndex * pageSize + position;
        // A module with page type 4 shows a fixed string and a local drawable instead of its own
        // name and remote logo.
        if (modules.get(pos).getPageType() == 4) {
            holder.titleView.setText(R.string.more_modual);
            holder.logoView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_home_1));
        }else {
            holder.titleView.setText("" + modules.get(pos).getName());
            ImageUtils.loadImageWithPlaceholder(context,holder.logoView,modules.get(pos).getLogoUrl(),R.drawable.default_ing);
        }
        // The listener is set again on each bind so that it captures this call's position. It
        // reports the page-local position with id 0 and casts the row's parent to AdapterView.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick((AdapterView<?>) view.getParent(),
                            view, position, 0);
                }
            }
        });
        return view;
    }

    static class ItemViewHolder {
        private TextView titleView;
        private ImageView logoView;
    }
}
