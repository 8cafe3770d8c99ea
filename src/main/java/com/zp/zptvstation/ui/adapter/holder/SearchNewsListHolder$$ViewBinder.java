/*
 * Fills the mGameIcon, mGameName and mGameCategory fields of a SearchNewsListHolder from the
 * source, casting each to its declared type, and sets all three back to null on unbind. Each
 * lookup is required, so a source missing any of the three views raises an error naming that
 * field.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class SearchNewsListHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.SearchNewsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230973, "field 'mGameIcon'");
    target.mGameIcon = finder.castView(view, 2131230973, "field 'mGameIcon'");
    view = finder.findRequiredView(source, 2131231305, "field 'mGameName'");
    target.mGameName = finder.castView(view, 2131231305, "field 'mGameName'");
    view = finder.findRequiredView(source, 2131231304, "field 'mGameCategory'");
    target.mGameCategory = finder.castView(view, 2131231304, "field 'mGameCategory'");
  }

  /**
   * Clears the three fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameCategory = null;
  }
}
