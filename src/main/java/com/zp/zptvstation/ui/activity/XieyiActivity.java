/*
 * Displays the agreement text from the system property held by SysPropertyManager. The text is
 * passed through UnescapeUtils.unescape before it is set on tvXieyi.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.UnescapeUtils;

public class XieyiActivity extends ToolbarActivity  {



    @Bind(R.id.tvXieyi)
    TextView tvXieyi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // With no stored property, the text view keeps whatever the layout gives it.
        if (SysPropertyManager.getInstance().hasSysProperty()) {
            ZpAppBean property = SysPropertyManager.getInstance().getSysProperty();
            tvXieyi.setText(UnescapeUtils.unescape(property.getAgreement()));


        }

    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        // The title is cleared, so only the back icon shows in the toolbar.
        toolbar.setNavigationIcon(R.mipmap.bar_btn_back_new);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;

    }

}
