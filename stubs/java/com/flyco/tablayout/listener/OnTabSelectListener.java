// Stand-in for FlycoTabLayout's tab listener: called when a user taps a tab.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
