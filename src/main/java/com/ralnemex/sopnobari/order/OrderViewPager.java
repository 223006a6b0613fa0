/*
 * Pager adapter for two order tabs: position 0 gives a new OrderFragComplete titled "Complete",
 * position 1 a new OrderFragPending titled by its TITLE.
 */
package com.ralnemex.sopnobari.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class OrderViewPager extends FragmentStatePagerAdapter {

    /**
     * Must match the cases in getItem and getPageTitle; the pager asks only for positions below
     * this count.
     */
    private static   int TAB_COUNT = 2;

    public OrderViewPager(FragmentManager fm){
         super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return OrderFragComplete.newInstance();
            case 1:
                return OrderFragPending.newInstance();
        }
        // Reached only for positions other than 0 and 1.
        return null;
    }

    @Override
    public int getCount() {
        return TAB_COUNT ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Complete";
            case 1:
                return OrderFragPending.TITLE;
            default:
                // The base adapter's title, used for any position past the two tabs.
                return super.getPageTitle(position);
        }
    }
}
