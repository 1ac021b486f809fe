package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Fallback page of the "my collection" tabs: an empty page for a tab that has no list of its own.
 */
public class SQDSelectCardFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    public static SQDSelectCardFragment newInstance(int position) {
        SQDSelectCardFragment fragment = new SQDSelectCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }
}
