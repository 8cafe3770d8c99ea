/*
 * A RecyclerView adapter whose subclasses supply item holders and item binding, while this class
 * adds one optional footer row that drives paging. When the footer is bound in its loading state,
 * it asks the load-more listener for the next page. Callers then report the result through
 * setFooterState, and an error rolls the page counter back so a tap on the footer retries the same
 * page. Listeners registered per view id are attached to each item row at bind time.
 */
package com.zp.zptvstation.ui.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.event.OnItemChildClickListener;
import com.zp.zptvstation.ui.adapter.event.OnItemClickListener;
import com.zp.zptvstation.ui.adapter.event.OnItemLongClickListener;
import com.zp.zptvstation.ui.adapter.event.OnLoadMoreListener;
import com.zp.zptvstation.ui.adapter.animation.AnimatorProvider;
import com.zp.zptvstation.util.ListUtils;

import java.util.List;

public abstract class BaseAdapter<Holder extends BaseAdapter.BaseHolder, DataType> extends RecyclerView.Adapter<Holder> {

    /**
     * findView's cast is unchecked, so a wrong target type only fails where the caller assigns the
     * result.
     */
    public static abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T findView(@IdRes int id) {
            return (T) itemView.findViewById(id);
        }

    }

    /**
     * When true, one extra row is counted after the data, and the last position gets FOOTER_TYPE.
     */
    public boolean hasFooter = true;
    /**
     * Created once in onCreateViewHolder and reused for every footer bind. setFooterState updates
     * it directly when it exists.
     */
    private BaseAdapter<Holder, DataType>.FooterViewHolder footerHolder;

    private OnLoadMoreListener bottomListener;
    private OnItemChildClickListener<DataType> itemClickListener;

    /**
     * The current Page
     */
    private int currentPage = 1;

    /**
     * The page of the last Load
     */
    private int lastLoadedPage = 1;

    /**
     * Footer state: 0 loading, 1 complete, 2 hidden, 3 error
     */
    private int footerState = 0;

    protected Context context;
    /**
     * May be null. The adapter then reports zero rows, so no footer appears until data is set.
     */
    protected List<DataType> dataList;

    /**
     * Keyed by child view id. bindListeners looks each key up inside every bound item row.
     */
    protected SparseArray<OnItemClickListener<DataType>> clickListeners = new SparseArray<OnItemClickListener<DataType>>();
    protected SparseArray<OnItemLongClickListener<DataType>> longClickListeners = new SparseArray<OnItemLongClickListener<DataType>>();


    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, List<DataType> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Empties the list in place and leaves the paging counters and footer state as they are. With
     * a footer the count drops to 1, not 0.
     */
    public void clearData() {
        if (dataList == null) {
            return;
        }

        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Only resets fields. Nothing is redrawn, so the reset shows on the next footer bind, which
     * will then request page 2.
     */
    public void resetPaging() {
        footerState = 0;
        currentPage = 1;
        lastLoadedPage = 1;
    }

    /**
     * Values follow the footer state codes. If the footer already exists, it redraws at once, and
     * setting 0 there immediately calls the load-more listener again.
     */
    public void setFooterState(int state) {
        footerState = state;
        if (footerHolder != null) {
            footerHolder.updateState();
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        // Example: 10 items with a footer gives 11 rows, and position 10 is the footer.
        return hasFooter ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter && position == getItemCount() - 1) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    /**
     * The first call keeps the passed list itself as the backing list. Later calls merge into the
     * existing list through ListUtils.addAllIfAbsent. Either way every row is refreshed.
     */
    public void setData(List<DataType> list) {
        if (dataList == null) {
            dataList = list;
            notifyDataSetChanged();
        } else {

            ListUtils.addAllIfAbsent(dataList, list);

            notifyDataSetChanged();

        }
    }

    public List<DataType> getData() {
        return dataList;
    }

    protected Context getContext() {
        return context;
    }

    public int getDataSize() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Has no bounds or null handling. Callers must pass a data position, never the footer
     * position.
     */
    public DataType getItem(int position) {
        return dataList.get(position);
    }

    public void setOnBottomListener(OnLoadMoreListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public void setOnItemtClickListener(OnItemChildClickListener<DataType> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void onReset() {

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The footer row bypasses bindItem. Rebinding it while the state is 0 runs updateState
        // again, so every such bind requests one more page.
        if (hasFooter && position == getItemCount() - 1) {
            footerHolder.updateState();
        } else {
            DataType item = getItem(position);
            bindItem(holder, item, position);
            bindListeners(holder, item, position);
            // Runs after binding, so the animators act on the row's final content.
            startItemAnimation(holder);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's version of this overload falls through to the two-argument
        // onBindViewHolder, so payloads are ignored here.
        super.onBindViewHolder(holder, position, payloads);
    }

    protected abstract void bindItem(Holder holder, DataType item, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast to Holder holds because FooterViewHolder is a BaseHolder and the generic cast
        // is erased at runtime. The layout is inflated only on the first footer request.
        if (hasFooter && FOOTER_TYPE == viewType) {
            if (footerHolder == null) {
                footerHolder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.footer_item, parent, false));
            }
            return (Holder) footerHolder;
        }
        return createItemViewHolder(parent, viewType);
    }

    protected abstract Holder createItemViewHolder(ViewGroup parent, int viewType);


    private AnimatorProvider animatorProvider;
    private boolean animationEnabled;
    /**
     * Starts at 0, and an item animates only when its layout position is greater. Position 0 never
     * animates, and rows scrolled back into view do not replay.
     */
    private int lastAnimatedPosition;

    private void startItemAnimation(Holder holder) {
        if (animationEnabled && holder.getLayoutPosition() > lastAnimatedPosition) {
            for (Animator anim : animatorProvider.getAnimators(holder.itemView)) {
                anim.setDuration(500).start();
                anim.setInterpolator(new LinearInterpolator());
            }
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }


    /**
     * The lambdas capture the item and position of this bind, so callbacks report values from the
     * latest bind of that holder. Ids whose view is missing from the row are skipped.
     */
    private void bindListeners(Holder holder, final DataType item, final int position) {
        if (itemClickListener != null) {
            // The row-level listener is set only when one is registered. A recycled row keeps any
            // listener from an earlier bind.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, item, v));
        }

        for (int i = 0; i < clickListeners.size(); i++) {
            final int viewId = clickListeners.keyAt(i);
            View view = holder.findView(viewId);
            if (view != null) {
                view.setOnClickListener(v -> dispatchViewClick(viewId, position, item, v));
            }
        }

        for (int i = 0; i < longClickListeners.size(); i++) {
            final int viewId = longClickListeners.keyAt(i);
            View view = holder.findView(viewId);
            if (view != null) {
                view.setOnLongClickListener(v -> dispatchViewLongClick(viewId, position, item, v));
            }
        }
    }


    private void dispatchItemClick(int position, Object item, final View v) {
        itemClickListener.onItemChildClick(position, v, (DataType) item);
    }

    private void dispatchViewClick(int viewId, int position, Object item, final View v) {
        OnItemClickListener<DataType> listener = clickListeners.get(viewId);
        listener.onItemClick(position, v, (DataType) item);
    }

    /**
     * Returning true marks the long press as consumed, so Android does not also deliver a click
     * for it.
     */
    private boolean dispatchViewLongClick(int viewId, int position, Object item, final View v) {
        OnItemLongClickListener<DataType> listener = longClickListeners.get(viewId);
        listener.onItemLongClick(position, v, (DataType) item);
        return true;
    }


    public static final int ITEM_TYPE = 0;
    /**
     * Kept negative so it stays apart from the non-negative item types that subclasses return.
     */
    public static final int FOOTER_TYPE = -1;

    /**
     * Non-static so it can read and change the adapter's footer state, page counters and load-more
     * listener.
     */
    public class FooterViewHolder extends BaseAdapter.BaseHolder {

        @Bind(R.id.footer_text)
        TextView footerText;

        @Bind(R.id.footer_progress_bar)
        ImageView footerProgressBar;

        @Bind(R.id.footer_error_icon)
        ImageView errorIcon;

        Animation loadingAnimation;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Must run before the constructor touches footerProgressBar below.
            ButterKnife.bind(this, itemView);

            // The whole footer is clickable, but onRetryClick acts only in the error state.
            itemView.setOnClickListener(v -> onRetryClick(v));
            loadingAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.loading_img_anim);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            footerProgressBar.setImageResource(R.drawable.ic_autorenew_white);
            footerProgressBar.setAnimation(loadingAnimation);
        }

        /**
         * The visibility check makes repeated calls cheap. The layout params go back to full width
         * and wrap height, undoing hideItem.
         */
        private void showItem() {
            if (itemView.getVisibility() != View.VISIBLE) {
                itemView.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(param);
            }
        }

        /**
         * Zero width and height make the hidden row take no space in the list, in addition to
         * being GONE.
         */
        private void hideItem() {
            if (itemView.getVisibility() != View.GONE) {
                itemView.setVisibility(View.GONE);
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                param.width = 0;
                param.height = 0;
                itemView.setLayoutParams(param);
            }
        }

        /**
         * Sets the spinner animation again each time, since showError and showComplete clear it.
         */
        private void showLoading() {
            showItem();
            if (footerProgressBar.getVisibility() != View.VISIBLE) {
                footerProgressBar.setVisibility(View.VISIBLE);
            }
            if (footerProgressBar.getVisibility() == View.VISIBLE) {
                footerProgressBar.setAnimation(loadingAnimation);
            }
            if (errorIcon.getVisibility() != View.GONE) {
                errorIcon.setVisibility(View.GONE);
            }
            footerText.setText(R.string.load_more_loading);
        }


        private void showError() {
            showItem();
            if (footerProgressBar.getVisibility() != View.GONE) {
                footerProgressBar.clearAnimation();
                footerProgressBar.setVisibility(View.GONE);
            }

            if (errorIcon.getVisibility() != View.VISIBLE) {
                errorIcon.setVisibility(View.VISIBLE);
            }
            footerText.setText(R.string.load_more_error);
        }

        private void showComplete() {
            showItem();
            if (footerProgressBar.getVisibility() != View.GONE) {
                footerProgressBar.clearAnimation();
                footerProgressBar.setVisibility(View.GONE);
            }
            if (errorIcon.getVisibility() != View.GONE) {
                errorIcon.setVisibility(View.GONE);
            }
            footerText.setText(R.string.load_more_complete);
        }

        /**
         * Switching to state 0 and redrawing re-requests the page after the one restored by the
         * error state.
         */
        private void onRetryClick(View v) {
            if (footerState == 3) {
                footerState = 0;
                updateState();
            }
        }

        /**
         * Example: currentPage 1 and state 0 set lastLoadedPage to 1, call onLoadMore(2) and leave
         * currentPage at 2. A later state 3 restores currentPage to 1, and a retry asks for 2
         * again. With no listener, state 0 only shows the spinner, and values outside 0 to 3
         * change nothing.
         */
        public void updateState() {

            switch (footerState) {
                case 0:
                    showLoading();
                    if (bottomListener != null) {
                        lastLoadedPage = currentPage;
                        bottomListener.onLoadMore(++currentPage);
                    }
                    break;

                case 1:
                    showComplete();
                    break;

                case 2:
                    hideItem();
                    break;

                case 3:
                    currentPage = lastLoadedPage;
                    showError();
                    break;
            }

        }

    }

}
