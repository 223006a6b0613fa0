/*
 * Supplies the pages of the payment history. Position 0 builds FragComplete and position 1 builds
 * FragPending, each with its own tab title, and getCount fixes the pager at two pages.
 */
package com.ralnemex.sopnobari.account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The two pages of the payment history: complete and pending payments.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private static   int TAB_COUNT = 2;

    public ViewPagerAdapter(FragmentManager fm){
         super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return FragComplete.newInstance();
            case 1:
                return FragPending.newInstance();
        }
        // Reached only for an index other than 0 or 1, which the pager does not request while
        // getCount returns 2.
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
                return FragComplete.TITLE;
            case 1:
                return FragPending.TITLE;
            default:
                return super.getPageTitle(position);
        }
    }
}
