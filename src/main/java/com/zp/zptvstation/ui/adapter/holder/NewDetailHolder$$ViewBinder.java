/*
 * Fills the eight view fields of a NewDetailHolder from the source one at a time and sets all
 * eight back to null on unbind. Each field takes a required lookup and then a cast to the field's
 * declared type. A missing view or a view of the wrong type raises an error at that field. Fields
 * before it are already assigned and later ones are not.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewDetailHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, so an error points at the field rather than at the
    // number.
    view = finder.findRequiredView(source, 2131231256, "field 'tvNewDetailTitle'");
    target.tvNewDetailTitle = finder.castView(view, 2131231256, "field 'tvNewDetailTitle'");
    view = finder.findRequiredView(source, 2131231257, "field 'tvNewDetaildst'");
    target.tvNewDetaildst = finder.castView(view, 2131231257, "field 'tvNewDetaildst'");
    view = finder.findRequiredView(source, 2131231239, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, 2131231239, "field 'tvCommentNum'");
    // The order of these pairs only decides which failing view is reported first; no field depends
    // on another.
    view = finder.findRequiredView(source, 2131230927, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, 2131230927, "field 'ivCollection'");
    view = finder.findRequiredView(source, 2131230953, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131230953, "field 'ivShare'");
    view = finder.findRequiredView(source, 2131230944, "field 'ivNewShowImg'");
    target.ivNewShowImg = finder.castView(view, 2131230944, "field 'ivNewShowImg'");
    // The WebView takes the same lookup and cast as the text and image fields, so the layout must
    // hold a WebView or subclass under this view.
    view = finder.findRequiredView(source, 2131231341, "field 'webView'");
    target.webView = finder.castView(view, 2131231341, "field 'webView'");
    view = finder.findRequiredView(source, 2131231255, "field 'tvNewDetailSubTitle'");
    target.tvNewDetailSubTitle = finder.castView(view, 2131231255, "field 'tvNewDetailSubTitle'");
  }

  /**
   * Clears exactly the fields set in bind, so the holder stops referring to the inflated views.
   */
  @Override public void unbind(T target) {
    target.tvNewDetailTitle = null;
    target.tvNewDetaildst = null;
    target.tvCommentNum = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.ivNewShowImg = null;
    target.webView = null;
    target.tvNewDetailSubTitle = null;
  }
}
