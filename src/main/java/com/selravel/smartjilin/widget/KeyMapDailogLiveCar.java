/*
 * Shows the products of one live room in a bottom dialog. onCreateDialog sizes the window to full
 * screen width and half the screen height and wires a LiveCarAdapter into a MaxRecyclerView. It
 * then calls getLiveCar, which requests up to 100000 rows of page 1 for directid. On success the
 * header shows the total and the adapter receives the whole bean. Tapping an item's click area
 * opens WebActivity with the product address plus the room id, then closes the dialog.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.LiveCarAdapter;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LiveCarBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.view.WebActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

/**
 * description：直播间商品列表弹框
 */
public class KeyMapDailogLiveCar extends DialogFragment {

    private Dialog dialog;
    private TextView tv_top;
    private MaxRecyclerView rv_list;

    private LiveCarAdapter mLiveCarAdapter;
    private Context mContext;
    //直播间ID
    private String directid;
    /**
     * The framework uses this constructor to recreate the fragment. directid is set only by the
     * two-argument constructor; mContext falls back to the host activity when the dialog is created.
     */
    public KeyMapDailogLiveCar() {
    }


    public KeyMapDailogLiveCar(Context context,String directid) {
        this.mContext = context;
        this.directid = directid;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //设置对话框的样式和主题
        dialog = new Dialog(getActivity(), R.style.CustomLiveDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_layout_live_car, null);
        //填充对话框的布局
        dialog.setContentView(view);
        //初始化控件
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The size comes from mContext's display metrics; without a supplied context the host
        // activity is used.
        if (mContext == null) mContext = getActivity();
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        params.gravity = Gravity.BOTTOM;
        // 窗口宽度为屏幕宽度，高度为屏幕高度的一半
        params.width = outMetrics.widthPixels;
        // Example: a 1080x2340 display gives 1080 by (int)(2340*0.5)=1170 pixels; the cast
        // truncates, so a height of 2341 also gives 1170.
        params.height = (int) (outMetrics.heightPixels * 0.5);

        // 背景灰度  1黑色，0无色。
        params.alpha = 1f;
        params.dimAmount = 0f;
        win.setAttributes(params);


        // 窗口背后变暗
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        tv_top = (TextView) view.findViewById(R.id.tv_top);
        rv_list = (MaxRecyclerView) view.findViewById(R.id.rv_list);
        // The adapter starts with an empty LiveCarBean, so the list is attached before the request
        // answers; onSuccess replaces the data.
        mLiveCarAdapter = new LiveCarAdapter(new LiveCarBean(), mContext, 1);
        rv_list.setAdapter(mLiveCarAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);

        mLiveCarAdapter.setOnClickListener(new LiveCarAdapter.OnClickListener() {
            @Override
            public void onClick(View view, LiveCarBean.RowsBean bean) {
                if (view.getId() == R.id.item_click) {
                    Bundle bundle = new Bundle();
                    // The room id is joined with "&", which presumes the address already has a
                    // query string, e.g. ...?id=5 with directid 12 becomes ...?id=5&direct_id=12.
                    bundle.putString("url", bean.getCommodity_address_s() + "&direct_id=" + directid);
                    bundle.putInt("IsShare", 1);
                    // The host activity, not the dialog, starts WebActivity with request code 9001
                    // and IsShare set to 1.
                    ActivityUtil.startActivityForResult(getActivity(), WebActivity.class, 9001, bundle, false);
                    dialog.dismiss();
                }
            }
        });

        // The request runs on every dialog creation, so showing the dialog again reloads the list.
        getLiveCar();
        return dialog;
    }


    private void getLiveCar() {
        String url = URL.Api_BusinessCommodityZb_AppList;
        GetRequest request = EasyHttp.get(url);
        request.params("direct_id", directid);
        // One page of up to 100000 rows is requested, so the whole list comes in a single call
        // with no paging.
        request.params("rows", "100000");
        request.params("page", "1");

        request.execute(new CallBackProxy<BaseAPI<LiveCarBean>, LiveCarBean>(new SimpleCallBack<LiveCarBean>() {
            @Override
            public void onError(ApiException e) {
                // On failure only a log entry is written; the header is not updated and the
                // adapter keeps its empty bean.
                LocalConfig.HttpLogErr(URL.Api_BusinessCommodityZb_AppList, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(LiveCarBean lvBean) {
                // A total of 3 shows as 商品列表(3); tv_top and the adapter exist because
                // onCreateDialog set them before starting the request.
                tv_top.setText("商品列表(" + lvBean.getTotal() + ")");
                mLiveCarAdapter.setData(lvBean);
            }
        }) {
        });
    }


}
