/*
 * Shows the about screen. The toolbar base class uses getLayoutId for the layout and the annotated
 * fields receive their views. onCreate then fills the text views from the stored system property
 * bean when one exists, and setupToolbar blanks the title and sets the navigation icon.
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

public class AboutActivity extends ToolbarActivity {

    @Bind(R.id.tv_kefu_phone)
    TextView tvKefuPhone;
    @Bind(R.id.tv_kefu_email)
    TextView tvKefuEmail;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_copyright)
    TextView tvCopyright;
    @Bind(R.id.tv_technical_support)
    TextView tvTechnicalSupport;

    @Override
    protected int getLayoutId() {
        return (2131361819);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored property the views keep their layout text. getSysProperty is read only
        // after hasSysProperty confirms there is one.
        if (SysPropertyManager.getInstance().hasSysProperty()) {
            ZpAppBean zpAppBean = SysPropertyManager.getInstance().getSysProperty();
            tvKefuPhone.setText("客服热线：" + zpAppBean.getService());
            tvKefuEmail.setText("客服邮箱：" + zpAppBean.getEmail());
            tvVersion.setText("当前版本：" + zpAppBean.getVersion());
            tvCopyright.setText(zpAppBean.getCopyright());
            tvTechnicalSupport.setText(zpAppBean.getTechnicalSupport());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // An empty title suppresses the toolbar's title text.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }
}
