/*
 * Backs a ViewPager with a list of tab entries, each holding a fragment class, its argument
 * bundle, a fragment created on first use and an id. addTab appends entries, and when
 * singlesameclass is false it swaps an entry of the same class in place. getItem builds and caches
 * the fragment, getItemId hands out the entry's id, and getItemPosition reports where a fragment
 * now sits so the pager can drop pages whose entry was replaced.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SQDViewPagerAdapter extends FragmentPagerAdapter {

    Context context;
    ArrayList<Tabinfo> list = new ArrayList<Tabinfo>();

    /**
     * When false, addTab keeps at most one entry per class name; when true, entries of the same
     * class are all appended.
     */
    boolean singlesameclass = false;//如果类没有相同的类 singlesameclass 为false

    /**
     * Every addTab call takes the next value, even a replacement, so a swapped-in entry gets a new
     * id and the pager treats it as a new page.
     */
    private long nextId = 0;

    public SQDViewPagerAdapter(FragmentManager fm, Context ctx, boolean singleSameClass) {
        super(fm);
        this.context = ctx;
        this.singlesameclass = singleSameClass;
    }

    @Override
    public Fragment getItem(int position) {
        Tabinfo info = list.get(position);
        // The fragment is created once and kept in the entry, so later calls return the same
        // instance.
        if (info.fragment == null) {
            info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.bundle);
        }
        return info.fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Matching is by identity, so a fragment whose entry was replaced by addTab is no longer
        // found and POSITION_NONE tells the pager to remove it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).fragment == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public void addTab(Class<?> classData, Bundle bundle) {
        Tabinfo tabinfo = new Tabinfo(classData, bundle);
        tabinfo.id = nextId++;
        if (!singlesameclass) {
            boolean isHave = false;
            // Example: with tabs [A, B], addTab(A, b2) puts the new A entry at index 0, giving
            // [A', B] with a fresh id in the same slot.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getClazz().getName().equals(classData.getName())) {
                    isHave = true;
                    list.remove(i);
                    list.add(i, tabinfo);
                    break;
                }
            }
            if (!isHave) {
                this.list.add(tabinfo);
            }
        } else {
            this.list.add(tabinfo);
        }
    }

    private final static class Tabinfo {
        private final Class<?> clazz;
        private final Bundle bundle;
        Fragment fragment;
        long id;

        public Tabinfo(Class<?> clazz, Bundle bundle) {
            super();
            this.clazz = clazz;
            this.bundle = bundle;
        }

        public Class<?> getClazz() {
            return clazz;
        }
    }
}
