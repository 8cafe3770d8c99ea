/*
 * Supplies the animators to run on a given item view.
 */
package com.zp.zptvstation.ui.adapter.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

    public Animator[] getAnimators(View view);
}
