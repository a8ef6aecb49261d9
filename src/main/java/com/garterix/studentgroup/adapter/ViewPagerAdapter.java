/*
 * Supplies a ViewPager with a fixed list of fragments and optional page titles, both given at
 * construction.
 */
package com.garterix.studentgroup.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mStringTitle;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, @Nullable List<String> stringTitle) {
        super(fm);
        this.mFragments = fragments;
        this.mStringTitle = stringTitle;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getItemPosition(Object object){
        // POSITION_NONE makes the pager treat every page as gone on each notifyDataSetChanged, so
        // pages are rebuilt from getItem.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list, every page title is null.
        if (mStringTitle == null) {
            return null;
        }
        return mStringTitle.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不要使用父类对view的destroy
    }
}
