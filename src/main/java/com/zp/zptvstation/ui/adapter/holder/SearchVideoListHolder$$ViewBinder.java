/*
 * Fills the three view fields of a SearchVideoListHolder from a view tree and clears them again.
 * bind looks up each id through the ButterKnife Finder, which fails with the quoted field name if
 * the view is missing or has the wrong type. unbind nulls the same fields.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class SearchVideoListHolder$$ViewBinder<T extends SearchVideoListHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mGameIcon = finder.castView(finder.<View>findRequiredView(source, R.id.game_icon, "field 'mGameIcon'"), R.id.game_icon, "field 'mGameIcon'");
        target.mGameName = finder.castView(finder.<View>findRequiredView(source, R.id.game_name, "field 'mGameName'"), R.id.game_name, "field 'mGameName'");
        target.mGameCategory = finder.castView(finder.<View>findRequiredView(source, R.id.game_category, "field 'mGameCategory'"), R.id.game_category, "field 'mGameCategory'");

    }

    @Override
    public void unbind(T target) {
        target.mGameIcon = null;
        target.mGameName = null;
        target.mGameCategory = null;
    }
}
