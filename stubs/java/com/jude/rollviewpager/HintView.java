// Stand-in for RollViewPager's page hint: the row of marks under the pages, one per real page.
package com.jude.rollviewpager;

public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
