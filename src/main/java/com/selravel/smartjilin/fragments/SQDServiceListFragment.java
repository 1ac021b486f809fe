package com.selravel.smartjilin.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * Left column of the service screens: one button per service group (built from the service
 * column reply by SQDFragmentListServiceAsyncTask; pressing one filters the services). Whenever
 * the selection changes, updateDetail tells the hosting screen, which then shows the filtered
 * services in its detail area. The hosting Activity must implement OnItemSelectedListener.
 */
public class SQDServiceListFragment extends Fragment {
    private static OnItemSelectedListener listener;
    private LinearLayout llpage;

    public interface OnItemSelectedListener {
        void onRssItemSelected(String link);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnItemSelectedListener) {
            listener = (OnItemSelectedListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implement SQDServiceListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list_layout, container, false);
        llpage = (LinearLayout) view.findViewById(R.id.fragment_service_list_layout_llpage);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The group buttons come from the service column reply (module 1).
        SQDHttpUtils.asynGetServiceListItem(SQDInterFaceConstant.SQDServiceInterFaceUrl,
                getActivity(), 1, llpage);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The service selection changed; layout names the detail layout to show ("layout1").
     */
    public static void updateDetail(String layout) {
        if (listener != null) {
            listener.onRssItemSelected(layout);
        }
    }
}
