/*
 * Shows a row of tabs built from a server list, where each row is either a web page or an image
 * with a tap-through link. lazyLoad configures the WebView and fetches the list with EasyHttp. On
 * success it replaces dataList, builds one equal-width tab per row, selects tab 0 and shows its
 * content. Whether a row's differentLbname starts with "http" decides both its tab label and
 * whether the WebView loads that URL or the ImageView shows an image named by differentName.
 * currentPosition is shared by tab clicks and the image click handler, which opens the selected
 * row's link through an app intent, a mini-program request or the browser. The WebView is paused,
 * resumed and destroyed together with the fragment.
 */
package com.selravel.smartjilin.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.DifferentListBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;
import com.xuexiang.xutil.XUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class MenuHomeMatrixItemFragment extends FragmentLazyLoad {

    @BindView(R.id.tab_container) LinearLayout tabContainer;
    @BindView(R.id.img) ImageView imgView;
    @BindView(R.id.web_view) WebView webView;

    /**
     * Replaced whole by each non-null response. Tab tags are indexes into this list, so the tabs
     * must be rebuilt whenever it changes.
     */
    private List<DifferentListBean.Rows> dataList = new ArrayList<>();
    /**
     * Index of the selected tab, set only by updateSelection. It starts at 0 even before any data
     * arrives.
     */
    private int currentPosition = 0;
    /**
     * Prefix that buildImageUrl joins with an image file name.
     */
    private static final String BASE_URL=URL.root;

    @Override
    public int setContentView() {
        return R.layout.item_matrix;
    }

    /**
     * The WebView is configured before loadData can lead to a page load. The image click listener
     * reads dataList and currentPosition, so a tap before the response arrives meets an empty list
     * and returns early.
     */
    protected void lazyLoad() {
        // 初始化WebView配置
        initWebView();

        // 加载数据
        loadData();
        imgView.setOnClickListener(view -> handleImageClick());
    }
    private void initWebView(){
        // JavaScript and DOM storage are enabled for pages that need them. A plain WebViewClient
        // keeps link navigation inside this WebView instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    // 加载接口数据
    private void loadData() {
        // CallBackProxy parses the BaseAPI wrapper and passes only the inner DifferentListBean to
        // onSuccess. The trailing {} makes an anonymous subclass, which keeps the generic type
        // arguments readable at runtime.
        EasyHttp.get(URL.Api_Get_Matrix).execute(new CallBackProxy<BaseAPI<DifferentListBean>, DifferentListBean>(new SimpleCallBack<DifferentListBean>() {
            @Override
            public void onError(ApiException e) {
                handleError(e);
            }

            @Override
            public void onSuccess(DifferentListBean differentListBean) {
                handleSuccess(differentListBean);
            }
        }){});
    }

    private void handleError(ApiException e) {
        // Logs the request URL with the ApiException's code and message on the UI thread.
        XUtil.runOnUiThread(() -> LocalConfig.HttpLogErr(
                URL.Api_Get_Matrix,
                e.getCode(),
                e.getMessage()
        ));
    }

    private void handleSuccess(DifferentListBean response) {

        // A null response or null rows leaves the previous dataList and tabs as they were.
        if (response == null || response.getRows() == null) return;

        dataList = response.getRows();

        XUtil.runOnUiThread(() -> {
            // An empty list is still stored but only produces a toast. Any other list rebuilds the
            // tabs and shows the first row.
            if (dataList.isEmpty()) {
                Toast.makeText(getContext(), "无可用数据", Toast.LENGTH_SHORT).show();
                return;
            }

            createDynamicTabs();
            updateSelection(0);
            loadContent(0);
        });
    }

    // 动态创建选项卡
    private void createDynamicTabs() {
        // Cleared first so a second response does not append duplicate tabs.
        tabContainer.removeAllViews();

        for (int i = 0; i < dataList.size(); i++) {
            TextView tab = createTabView(dataList.get(i), i);
            tabContainer.addView(tab);
        }
    }

    private TextView createTabView(DifferentListBean.Rows rowsDTO, int position) {
        TextView tab = new TextView(getContext());
        // Zero width with weight 1 splits the container evenly, so three rows give each tab a
        // third of the width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        tab.setLayoutParams(params);
        tab.setGravity(Gravity.CENTER);

        // 动态设置平台名称
        tab.setText(parsePlatform(rowsDTO));
        // The index is stored as a tag and read back in the click listener to choose both the
        // selection and the content.
        tab.setTag(position);

        // 设置选择器背景
        tab.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_tab_background));
        tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text_selector));

        tab.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            updateSelection(pos);
            loadContent(pos);
        });

        return tab;
    }

    // 解析平台名称
    private String parsePlatform(DifferentListBean.Rows rowsDTO) {
        if (rowsDTO.getDifferentLbname().startsWith("http")) {
            return rowsDTO.getDifferentName(); // 网页类型显示后台配置的名称
        } else if (rowsDTO.getDifferentLbname().contains("kwai")) {
            return "快手";
        } else if(rowsDTO.getDifferentLbname().contains("snssdk1128")){
            return "抖音";
        } else if (rowsDTO.getDifferentLbname().contains("wechat")) {
            return "视频号";
        }
        return "其他平台";
    }

    // 更新选中状态
    private void updateSelection(int position) {
        // Selected state drives the selector background and text color state list set in
        // createTabView, so only tab i == position looks highlighted.
        currentPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(i == position);
        }
    }

    // 加载内容（根据类型切换显示）
    private void loadContent(int position) {
        // Uses the same "http" prefix test as parsePlatform. For non-web rows, differentName is
        // treated as the image file name, while for web rows it is the tab label.
        DifferentListBean.Rows rowsDTO = dataList.get(position);
        if (rowsDTO.getDifferentLbname().startsWith("http")) {
            loadWebView(rowsDTO.getDifferentLbname());
        } else {
            loadHDImage(rowsDTO.getDifferentName());
        }
    }

    // 高清图片加载
    private void loadHDImage(String filename) {
        webView.setVisibility(View.GONE);
        imgView.setVisibility(View.VISIBLE);

        String imageUrl = buildImageUrl(filename);
        // The image is decoded at screen width with an unconstrained height, in full 32-bit color.
        // The transformed result is cached on disk.
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .override(getScreenWidth(), Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide still place the drawable into imgView.
                        // adjustImageSize only changes the view's height.
                        adjustImageSize(resource);
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's defaults.
                        return false;
                    }
                })
                .into(imgView);
    }

    // WebView加载
    private void loadWebView(String url) {
        // Only one of the two content views is visible at a time.
        imgView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        // webView 加载新链接前，先加载空白页并清除旧的历史记录
        webView.loadUrl("about:blank");
        // Loading a blank page and clearing history before the new URL keeps the previous tab's
        // page out of this WebView's history.
        webView.clearHistory();
        webView.loadUrl(url);
    }


    // 构建OSS图片地址
    private String buildImageUrl(String filename) {
        // For example, "a.jpg" becomes BASE_URL + "a.jpg?x-oss-process=image/quality,Q_90", which
        // asks the image service for quality 90.
        return BASE_URL + filename + "?x-oss-process=image/quality,Q_90";
    }

    // 调整图片尺寸
    private void adjustImageSize(Drawable drawable) {
        if (drawable == null) return;

        // Height keeps the drawable's aspect ratio at the view's current width. With width 1080
        // and a 750x1500 drawable, the result is 1080 * 1500 / 750 = 2160. Float math avoids
        // truncating before the division.
        int width = imgView.getWidth();
        int height = (int) ((float) width * drawable.getIntrinsicHeight()
                / drawable.getIntrinsicWidth());

        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        params.height = height;
        imgView.setLayoutParams(params);
    }

    // 获取屏幕宽度
    private int getScreenWidth() {
        // Reads the default display through the host activity, so the fragment must be attached.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // 处理图片点击跳转
    private void handleImageClick() {
        // Guards against an empty list or an index past a shorter list.
        if (currentPosition >= dataList.size())  return;

        DifferentListBean.Rows rowsDTO = dataList.get(currentPosition);
        handleDeepLink(rowsDTO.getDifferentLbname());
    }

    private void handleDeepLink(String lbname) {
        try {
            // 小程序处理
            if (lbname.startsWith("wechat://small")) {
                handleWechatMiniProgram(lbname);
            }
            // 快手处理
            else if (lbname.contains("kwai://")) {
                openKuaiShou(lbname);
            }
            // 抖音处理
            else if (lbname.contains("snssdk1128://")) {
                openDouYin(lbname);
            }
            // 普通网页
            else {
                openDefaultBrowser(lbname);
            }
        } catch (Exception e) {
            Log.e("DeepLink", "跳转失败", e);
        }
    }

    // 小程序跳转
    private void handleWechatMiniProgram(String lbname) {
        // Both the name and path query values must be non-empty before the mini-program request is
        // sent. Otherwise a toast reports bad parameters.
        String username = StringUtils.getValueByName(lbname, "name");
        String path = StringUtils.getValueByName(lbname, "path");

        if (!username.isEmpty() && !path.isEmpty()) {
            new WXLaunchMiniUtil(getActivity(), username, path).sendReq();
        } else {
            Toast.makeText(getContext(), "小程序参数错误", Toast.LENGTH_SHORT).show();
        }
    }

    //快手跳转
    private void openKuaiShou(String lbname) {
        // If the package is installed, the intent is pinned to it, and a missing handler is caught
        // by the outer catch. If not, an unpinned VIEW intent lets any app handling the scheme
        // open it, and any failure shows the install dialog.
        try {
            // 明确检查是否安装
            if (isAppInstalled("com.kuaishou.nebula")) {
                // 快手已安装，直接跳转
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(lbname));
                intent.setPackage("com.kuaishou.nebula"); // 指定快手包名
                startActivity(intent);
            } else {
                // 尝试跳转（兼容其他可能处理该协议的应用）
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lbname));
                    startActivity(intent);
                } catch (Exception e) {
                    showInstallDialog("快手");
                }
            }
        } catch (ActivityNotFoundException e) {
            showInstallDialog("快手");
        }
    }

    // 检查应用是否安装
    private boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, which
            // maps to false.
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //抖音跳转
    private void openDouYin(String lbname) {
        try {
            // The intent is pinned to one package, so if that package cannot handle it,
            // startActivity throws ActivityNotFoundException and the install dialog is shown.
            // Other exceptions reach handleDeepLink's catch.
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(lbname));
            intent.setPackage("com.ss.android.ugc.aweme");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showInstallDialog("抖音");
        }
    }

    private void openDefaultBrowser(String url) {
        // Any app that handles VIEW for the URI may open it. Every failure becomes a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "链接无法打开", Toast.LENGTH_SHORT).show();
        }
    }

    private void showInstallDialog(String appName) {
        // Informational only: the button has no listener, so it just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("未安装应用")
                .setMessage("请先安装" + appName)
                .setPositiveButton("确定", null)
                .show();
    }

    //生命周期管理
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page together with the fragment. onResume below restarts it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroyView() {
        // Destroyed when the fragment's view goes away. webView must not be used after this point.
        webView.destroy();
        super.onDestroyView();
    }
}
