/*
 * Shows the collected daily-benefit entries in a refreshable list for one tab position.
 * onCreateView publishes the list view through SQDConstant and records page 1 in the application
 * page map under key 8. It builds the request URL from the page, the login token and the device
 * uuid, then wires refresh handling, the async GET and item clicks through helper classes. When
 * the tab becomes visible and the shared collect adapter has products, the application's edit
 * button is shown.
 */
package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDCollectDailyBenefitFragment extends Fragment {

    public int pager = 1;
    private int position;
    SQDApplication app;
    WalkCloudsRefreshListView activity_receiving_address_layout_listview;
    Button layout_failure_Button;
    RelativeLayout activity_title_layout_default_process;

    private static final String ARG_POSITION = "position";

    /**
     * Stores position in the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static SQDCollectDailyBenefitFragment newInstance(int position) {
        SQDCollectDailyBenefitFragment f = new SQDCollectDailyBenefitFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_layout, null);
        app = (SQDApplication) getActivity().getApplicationContext();
        activity_receiving_address_layout_listview = (WalkCloudsRefreshListView) view.findViewById(R.id.activity_live_layout_refresh_list);
        // Published as a static field so other classes can reach this list view.
        SQDConstant.SQDCollectDailyBenefitListView = activity_receiving_address_layout_listview;
        //listview的空布局
        layout_failure_Button = (Button) view.findViewById(R.id.activity_fragment_collect_layout_default_Button);
        //处理过程
        activity_title_layout_default_process = (RelativeLayout) view.findViewById(R.id.activity_title_layout_default_process);
        // The same key 8 is passed to SQDListViewSetOnRefreshListener below, next to the page
        // value stored here.
        app.getPageHashMap().put(8, pager);
        // Requires a login model, since getToken is called on it. The current page, 1 here, sits
        // between the interface parts, followed by the token and then squuid.
        String InterfaceUrlString = SQDInterFaceConstant.SQDDailyBenefitCollectInterface
                + SQDInterFaceConstant.SQDHeadLineTwoInterface + pager + SQDInterFaceConstant.SQDHeadLinetThreeInterface + SQDInterFaceConstant.SQDPostBarReplyListThreeInterface + app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(getActivity());
        //下拉刷新设置
        new SQDListViewSetOnRefreshListener(getActivity(), activity_receiving_address_layout_listview, 8, activity_title_layout_default_process, layout_failure_Button);
        //数据请求处理
        SQDHttpUtils.asynGet(3, getActivity(), InterfaceUrlString, activity_receiving_address_layout_listview, activity_title_layout_default_process, layout_failure_Button);
        //listview的子布局监听
        new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener",getActivity(),activity_receiving_address_layout_listview,9);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (SQDConstant.SQDCollectDailyBenefitAdapter != null) {
                // A product list whose toString is "[]", meaning an empty list, only refreshes app
                // and leaves the edit button as it is.
                if (SQDConstant.SQDCollectDailyBenefitAdapter.getModel().getData().getProduct().toString().equals("[]")) {
                    app = (SQDApplication) getActivity().getApplicationContext();
                } else {
                    // getActivity can be null while the fragment is detached, so app is only
                    // fetched when an activity exists.
                    if (app == null && getActivity() != null) {
                        app = (SQDApplication) getActivity().getApplicationContext();
                    }
                    if (app != null) {
                        app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
