package com.selravel.smartjilin.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * Detail area of the service screens: the services of the selected group, three to a row, loaded
 * from the service column reply (the rows read the selection kept on the application).
 */
public class SQDServiceItemLayout extends Fragment {
    private ListView listView;
    private RelativeLayout process;
    private Button failureButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_item_layout, container, false);
        listView = (ListView) view.findViewById(R.id.fragment_service_item_layout_listview);
        process = (RelativeLayout) view.findViewById(R.id.fragment_service_item_layout_default_process);
        failureButton = (Button) view.findViewById(R.id.fragment_service_item_layout_failure_Button);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SQDHttpUtils.asynGet(getActivity(), SQDInterFaceConstant.SQDServiceInterFaceUrl, 1,
                listView, process, failureButton);
    }
}
