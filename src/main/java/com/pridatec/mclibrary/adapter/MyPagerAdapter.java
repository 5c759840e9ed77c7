/*
 * Serves a fixed list of fragments, and optionally titles, to a ViewPager in list order.
 */
package com.pridatec.mclibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> listfragment;
    private FragmentManager fm;
    private List<String> titles;


    public MyPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> listfragment) {
        super(fm);
        this.fm = fm;
        this.listfragment = listfragment;
        this.titles = titles;
    }

    /**
     * This constructor leaves titles and fm null, so getPageTitle returns null for every page.
     */
    public MyPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
        super(fm);
        this.listfragment = listfragment;
    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return null;
        }
        // titles needs at least as many entries as the fragment list, since it is read at the same
        // position.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed, so
        // notifyDataSetChanged recreates all fragments.
        return POSITION_NONE;
    }
}
