/*
 * Shows a ServerBean as a grouped list. Each row becomes a header carrying its SERVICE_TYPE_NAME,
 * and each entry of that row's SERVICE_LIST becomes a child showing a title and an image. Tapping
 * a child first posts a usage log and adds integral, but only for a logged-in user. It then opens
 * the service according to SERVICE_OUT_TYPE: a web URL (system browser or WebActivity), an app
 * route through UrlRouter, or a WeChat mini program. mData is the single shared source for the
 * counts and the binding, and every change to it is followed by notifyDataChanged.
 */
package com.selravel.smartjilin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ServerBean;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.selravel.smartjilin.widget.UrlRouter;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class GroupedServerV1Adapter extends GroupedRecyclerViewAdapter {
    private final Context mContext;
    /**
     * Replaced whole by setGroups; clear() empties the list returned by getRows() in place rather
     * than replacing this reference.
     */
    private ServerBean mData;

    public GroupedServerV1Adapter(Context context, ServerBean mData) {
        super(context);
        mContext = context;
        this.mData = mData;
    }

    /**
     * Accepts null: getGroupCount then reports zero groups, so the list simply becomes empty.
     */
    public void setGroups(ServerBean mData) {
        this.mData = mData;
        notifyDataChanged();
    }
    public void clear(){
        if(mData!= null && mData.getRows() != null)
            mData.getRows().clear();
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        // Zero when either the bean or its rows are null, so an unset adapter renders nothing
        // instead of throwing.
        return mData != null && mData.getRows() != null ? mData.getRows().size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards null bean, rows and SERVICE_LIST, but groupPosition must still be a valid index
        // into rows.
        return mData != null && mData.getRows() != null && mData.getRows().get(groupPosition).getSERVICE_LIST() != null ? mData.getRows().get(groupPosition).getSERVICE_LIST().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header bound by onBindHeaderViewHolder; no group has a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_server_v1_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_server_v1_info;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Any exception from the lookup is printed and the header keeps the text it already had.
        try {
            String name = mData.getRows().get(groupPosition).getSERVICE_TYPE_NAME();
            holder.setText(R.id.tv_title,name);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        try {
            // Both indexes come from the library's group/child mapping built from getGroupCount
            // and getChildrenCount above.
            ServerBean.RowsBean.SERVICELISTBean serviceBean = mData.getRows().get(groupPosition).getSERVICE_LIST().get(childPosition);
            holder.setText(R.id.tv_title,serviceBean.getSERVICE_NAME());
            ImageView imageView = holder.get(R.id.iv_img);
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(serviceBean.getSERVICE_IMG()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            // Re-set on every bind so a recycled view opens the service it currently shows, not
            // the one it showed before.
            holder.itemView.setOnClickListener((v)-> handleItemClick(serviceBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void handleItemClick(ServerBean.RowsBean.SERVICELISTBean serviceBean) {
        // Only logged-in users trigger the log post and the integral award; navigation below runs
        // either way.
        if(LocalConfig.isLogin()){
            String id = String.valueOf(serviceBean.getSERVICE_ID());
            postLog(id);
            IntegralUtil.addServiceUsageIntegral(serviceBean.getSERVICE_ID());
        }
        MyLog.i("服务适配器","点击服务：" + serviceBean.getSERVICE_NAME());
        MyLog.i("服务适配器","服务识别链：" + serviceBean.getSERVICE_URL_SMALL());
        // Example: an out type of 2 opens SERVICE_URL_APP through UrlRouter, while any value other
        // than 1, 2 or 3 only shows a "not supported" toast.
        switch (serviceBean.getSERVICE_OUT_TYPE()) {
            case 1:
                handleWebUrl(serviceBean.getSERVICE_URL(),serviceBean.getSERVICE_SHARE());
                break;
            case 2:
                UrlRouter.handle(mContext,serviceBean.getSERVICE_URL_APP(),serviceBean.getSERVICE_SHARE());
                break;
            case 3:
                // The cast requires the adapter's Context to be an Activity, or this throws
                // ClassCastException.
                WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil((Activity) mContext, serviceBean.getSERVICE_SAMLL_NAME(), serviceBean.getSERVICE_URL_SMALL());
                wxLaunchMiniUtil.sendReq();
                break;
            default:
                Toast.makeText(mContext, "暂不支持的服务类型", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The system browser is used only when the global flag is on and the URL matches; otherwise
     * every URL opens in WebActivity with the "url" and "IsShare" extras, which also needs an
     * Activity context.
     */
    private void handleWebUrl(String url,int share) {
        // 检查是否是特殊URL
        if (LocalConfig.ENABLE_SPECIAL_URL_HANDLING && LocalConfig.isSpecialUrl(url)) {
            // 打开系统浏览器
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(i);
        } else {
            // 使用应用内WebView
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("IsShare",share);
            ActivityUtil.startActivity((Activity) mContext, WebActivity.class,bundle,false);
        }
    }


    /**
     * Fire-and-forget: success is ignored and a failure is only recorded through HttpLogErr with
     * the endpoint, code and message. member_id is read from the current user, which
     * handleItemClick reaches only after the isLogin check.
     */
    private void postLog(String serverid){
        EasyHttp.post(URL.Api_SERVER_HOME_LOG)
                .params("SERVICE_ID",serverid)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_LOG,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                    }
                }) {
                });
    }
}
