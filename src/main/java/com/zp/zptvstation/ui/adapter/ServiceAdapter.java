/*
 * Builds the service page as one list. Each HomeBean's modules become a single row of module
 * grids, and news rows follow. flattenData places module groups first and news after them,
 * getItemType gives news rows type 8 and all other rows type 2, and createItemViewHolder and
 * bindItem dispatch on those types. Module taps go to the ModualClickListener passed to
 * setListener. News taps open the detail screen through ActivityNavigator.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.NewItemHolder;
import com.zp.zptvstation.ui.adapter.holder.ServiceModualHolder;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends TypeAdapter {

    private ModualClickListener listener;


    public ServiceAdapter(Context context) {
        super(context);
    }


    @Override
    protected List<Object> flattenData(List data) {
        // A null input returns null rather than an empty list.
        if (data == null) {
            return null;
        }
        List<Object> dst = new ArrayList<>();
        List<HomeBean> list = new ArrayList<>();
        for (Object o : data) {
            if (o instanceof HomeBean) {
                list.add((HomeBean) o);
            }
        }

        // Each HomeBean with a non-empty module list becomes one group row. Empty lists add
        // nothing.
        for (HomeBean bean : list) {

            List<ModualBean> modualList = bean.getModualList();
            if (modualList.size() > 0) {
                ModualBean.ModualBeanTemp temp = ModualBean.getInstance().new ModualBeanTemp();
                temp.setList(modualList);
                dst.add(temp);
            }
        }

        // News rows keep their input order. Objects of any other class are dropped.
        for (Object o : data) {
            if (o instanceof NewsBean) {
                System.out.println("NewsBean");
                dst.add(o);
            }
        }


        return dst;
    }

    public void setListener(ModualClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(BaseAdapter.BaseHolder holder, Object item, int position) {
        int type = getItemType(position);
        switch (type) {
            case 2: //模块
                bindModualHolder((ServiceModualHolder) holder, (ModualBean.ModualBeanTemp) item);
                break;
            case 8: //新闻
                bindNewsHolder((NewItemHolder) holder, (NewsBean) item);
                break;
            default:
                break;
        }
    }


    /**
     * The play icon shows only for channel 2. A tap opens the detail screen with the item's
     * channel, id and video URL.
     */
    private void bindNewsHolder(NewItemHolder holder, final NewsBean bean) {
        ImageUtils.loadImageWithPlaceholder(getContext(), holder.getIvNewIcon(), bean.getImageUrl(), R.mipmap.def_item);
        holder.getTvNewTitle().setText(bean.getTitle());
        holder.getTvCateGory().setText(bean.getCategoryName());
        holder.getTvNewTime().setText(bean.getShowTime());
        holder.getIvBofang().setVisibility(bean.getChannelId() == 2 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> ActivityNavigator.openDetailByVideoUrl(getContext(), bean.getChannelId(), bean.getId(), false, bean.getVideoUrl()));
    }

    private void bindModualHolder(ServiceModualHolder holder, ModualBean.ModualBeanTemp temp) {

        // Each grid page holds four modules.
        int num = 4;
        final List<ModualBean> lst = temp.getList();

        // pad the list with an empty item of page type 4
        if (lst != null && lst.size() > 0 && lst.get(lst.size() - 1).getPageType() != 4) {
            ModualBean addBean = new ModualBean();
            addBean.setPageType(4);
            lst.add(addBean);
        }
        // Worked example: seven modules plus the pad make eight items, so ceil(8 / 4) gives 2
        // pages. Nine modules plus the pad make ten items, which gives 3 pages.
        int pageCount = (int) Math.ceil(lst.size() * 1.0 / num);
        View gridViewItem = null;
        LinearLayout ll = holder.getLinearLayoutRecyclerView();
        ll.removeAllViews(); holder.getLinearLayoutRec().removeAllViews(); // a rebound holder still has its old pages
        for (int i = 0; i < pageCount; i++) {
            // The first page uses its own layout and goes into getLinearLayoutRec(). Later pages
            // get a title and are added to getLinearLayoutRecyclerView().
            if (i == 0) {
                gridViewItem = View.inflate(getContext(), 2131361937, null);
            } else {
                gridViewItem = View.inflate(getContext(), 2131361936, null);
                TextView tv = (TextView) gridViewItem.findViewById(R.id.titlename);
                // A page's title comes from the type name of its first item, which sits at index i
                // * 4. For example, page 2 uses item 8.
                tv.setText(temp.getList().get(i * num).getTypeName());
            }
            final GridView grid = (GridView) gridViewItem.findViewById(R.id.users_grid);
            // The grid view itself is made non-clickable, not pressed and disabled.
            grid.setClickable(false);
            grid.setPressed(false);
            grid.setEnabled(false);
            // Each page adapter gets the full list with the page index and page size, plus the
            // same click handler that is set on the grid below.
            grid.setAdapter(new ModualPageAdapter(getContext(), lst, i, num, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Looks up the item by position in the grid and reports it only if it is a
                    // ModualBean.
                    Object item = grid.getItemAtPosition(position);
                    if (item != null && item instanceof ModualBean) {
                        listener.onModualClick((ModualBean) item);
                    }
                }
            }));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = grid.getItemAtPosition(position);
                    if (item != null && item instanceof ModualBean) {
                        listener.onModualClick((ModualBean) item);

                    }
                }
            });

            if (i == 0) {
                holder.getLinearLayoutRec().addView(gridViewItem);
            } else {
                ll.addView(gridViewItem);
            }
        }


    }


    @Override
    protected BaseAdapter.BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only types 2 and 8 get a holder. Any other type returns null.
        switch (viewType) {
            case 2:
                return new ServiceModualHolder(LayoutInflater.from(getContext()), parent);
            case 8:
                return new NewItemHolder(LayoutInflater.from(getContext()), parent);

            default:

                break;
        }

        return null;
    }

    @Override
    public int getItemType(int position) {
        // News rows are type 8; every other position reports the module type.
        return getItem(position) instanceof NewsBean ? 8 : 2;
    }


    public static class ScrollNewItemHolder extends BaseAdapter.BaseHolder {
        /**
         * Passes a null item view to the base holder.
         */
        protected ScrollNewItemHolder() {
            super(null);
        }
    }


    /**
     * Receives the module that was tapped on any grid page.
     */
    public interface ModualClickListener {
        void onModualClick(ModualBean bean);
    }

}
