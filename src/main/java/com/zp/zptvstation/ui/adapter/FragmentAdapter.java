/*
 * Serves a fixed list of Fragment pages to a ViewPager through FragmentPagerAdapter. Each page
 * title is the fragment's toString() result.
 */
package com.zp.zptvstation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title comes from toString(), so each fragment's toString() decides the label
        // shown.
        return fragments.get(position).toString();
    }
}
