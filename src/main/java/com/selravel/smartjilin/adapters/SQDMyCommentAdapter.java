/*
 * Supplies a pager with a single page, the received-comments fragment created with its position,
 * and takes its count and tab title from the one-element titles array. The context argument is
 * accepted by the constructor but not kept.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selravel.smartjilin.fragments.SQDReceivedCommentFragment;

/**
 * 我的评论的页: the comments others wrote on my posts.
 */
public class SQDMyCommentAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"收到的评论"};

    public SQDMyCommentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return SQDReceivedCommentFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
