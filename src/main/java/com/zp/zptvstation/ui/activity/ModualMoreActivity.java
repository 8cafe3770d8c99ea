/*
 * Lists the modules of one type, taken from the typeid intent extra, on a single page with
 * load-more turned off. The page base class asks for a data callback, which is wrapped in a
 * ParallelDataListener holding one task that calls ModuleListRequest. Loading page 1 starts that
 * wrapper, which runs the task and passes the results on to the base listener. Taps on a module go
 * to ActivityNavigator.openModuleLink, and the request is cancelled when the activity is
 * destroyed.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.ModuleListRequest;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.adapter.ModualMoreAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

public class ModualMoreActivity extends PageActivity<Object> {

    /**
     * Shared by every load and cancelled in onDestroy.
     */
    private ModuleListRequest presenter = new ModuleListRequest();

    /**
     * Set in createDataCallback, and left at 0 when the extra is missing.
     */
    private int typeId;

    @Override
    protected DataListener<Object> createDataCallback() {
        // typeId must be read here, before any load, because every request below uses it.
        typeId = getIntent().getIntExtra("typeid", 0);
        DataListener<Object> listener = super.createDataCallback();
        // wrap the default listener so a reset reloads the modules through fetchModules
        ParallelDataListener parallelListener = new ParallelDataListener(listener);
        parallelListener.addTask((completeListener, isPullToRefresh) -> {
            fetchModules(completeListener, isPullToRefresh);
        });
        return parallelListener;
    }

    /**
     * DataListener is raw in the signature, so the cast and the calls below are unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void loadPage(int page, DataListener fetchListener, boolean isPullToRefresh) {
        // Page 1 runs through the wrapper, so the task added in createDataCallback performs the
        // load. Other pages call loadModules directly with the listener they were given.
        if (page == 1) {
            // This cast holds only while createDataCallback returns a ParallelDataListener.
            ParallelDataListener parallelListener = (ParallelDataListener) fetchListener;
            parallelListener.start(isPullToRefresh);
        } else {
            presenter.loadModules(fetchListener, isPullToRefresh, typeId);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    private void fetchModules(DataListener completeListener, boolean isPullToRefresh) {
        presenter.loadModules(completeListener, isPullToRefresh, typeId);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any module request still tied to this page.
        presenter.cancel();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.function_page;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Each module tap opens that module's link from this activity.
        ModualMoreAdapter adapter = new ModualMoreAdapter(this);
        adapter.setClickListener(new ModualMoreAdapter.OnModualClickListener() {
            @Override
            public void onModualClick(ModualBean item) {
                ActivityNavigator.openModuleLink(ModualMoreActivity.this, item);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }
}
