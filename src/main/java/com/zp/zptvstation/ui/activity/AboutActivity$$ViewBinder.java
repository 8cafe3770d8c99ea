/*
 * ButterKnife binder for AboutActivity. bind first lets the toolbar superclass binder resolve its
 * own views, then looks up the five text views by resource ID and casts each into the activity's
 * field. unbind clears those fields after the superclass has unbound.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws when the ID is absent from the layout, with the field named in
        // the message, so a layout that drops a view fails at bind time.
        target.tvKefuPhone = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231251, "field 'tvKefuPhone'"), 2131231251, "field 'tvKefuPhone'");
        target.tvKefuEmail = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231250, "field 'tvKefuEmail'"), 2131231250, "field 'tvKefuEmail'");
        target.tvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231287, "field 'tvVersion'"), 2131231287, "field 'tvVersion'");
        target.tvCopyright = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231244, "field 'tvCopyright'"), 2131231244, "field 'tvCopyright'");
        target.tvTechnicalSupport = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231274, "field 'tvTechnicalSupport'"), 2131231274, "field 'tvTechnicalSupport'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields drops the activity's references to the views of a destroyed layout.
        target.tvKefuPhone = null;
        target.tvKefuEmail = null;
        target.tvVersion = null;
        target.tvCopyright = null;
        target.tvTechnicalSupport = null;
    }
}
