/*
 * Dispatches a URL to an in-app screen or action by prefix. A static table maps prefixes to
 * handlers that read query parameters, validate required ones and launch a screen or a
 * mini-program request. handle runs the first handler whose prefix starts the URL. It logs instead
 * of throwing when nothing matches or a handler fails. Every handler casts the context to
 * Activity.
 */
package com.selravel.smartjilin.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.view.LiveInfoActivity;
import com.selravel.smartjilin.view.ServiceCenterActivity;
import com.selravel.smartjilin.view.WLHPersonActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.view.ZhuanTiNewsListActivity;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 全局URL路由器，按URL前缀分发跳转
 * 格式：protocol://目标?参数
 */
public class UrlRouter {
    private static final String TAG = "UrlRouter";

    // 路由表：映射协议到处理逻辑
    private static final Map<String, RouteHandler> ROUTE_MAP = new HashMap<>();


    private interface RouteHandler {
        void handle(Context context, String url, int isShare) throws Exception;
    }

    static {
        // 1. 通用HTTP跳转
        ROUTE_MAP.put("http", (context, url, isShare) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("IsShare", isShare);
            startActivity(context, WebActivity.class, bundle);
        });

        // 2. 个人主页跳转 activity://wlh?id=xxx
        ROUTE_MAP.put("activity://wlh", (context, url, isShare) -> {
            String memberId = parseParam(url, "id");
            checkRequired(memberId, "id", url);

            Bundle bundle = new Bundle();
            // A non-numeric id throws NumberFormatException here, which handle catches and logs,
            // so no screen opens.
            bundle.putInt("MEMBER_ID_WL", Integer.parseInt(memberId));
            startActivity(context, WLHPersonActivity.class, bundle);
        });

        // 3. 直播详情跳转 activity://live?id=xxx
        ROUTE_MAP.put("activity://live", (context, url, isShare) -> {
            String newsId = parseParam(url, "id");
            checkRequired(newsId, "id", url);

            Bundle bundle = new Bundle();
            bundle.putString("directid", newsId);
            startActivity(context, LiveInfoActivity.class, bundle);
        });

        // 4. 专题新闻列表跳转 activity://special?id=xxx&name=xxx
        ROUTE_MAP.put("activity://special", (context, url, isShare) -> {
            String newsId = parseParam(url, "id");
            // name is optional and may be stored as null; only id is checked.
            String newsName = parseParam(url, "name");
            checkRequired(newsId, "id", url);

            Bundle bundle = new Bundle();
            bundle.putInt("special_id", Integer.parseInt(newsId));
            bundle.putString("special_name", newsName);
            startActivity(context, ZhuanTiNewsListActivity.class, bundle);
        });


        // 6. 打开微信小程序  wechat://small?name=xxx&path=xxx
        ROUTE_MAP.put("wechat://small", (context, url, isShare) -> {
            // The name parameter carries the mini-program's app id; both it and path are required.
            String appid = parseParam(url, "name");
            String path = parseParam(url, "path");
            checkRequired(appid, "name", url);
            checkRequired(path, "path", url);
            WXLaunchMiniUtil wxUtil = new WXLaunchMiniUtil((Activity) context, appid, path);
            wxUtil.sendReq();
        });

        // 7. 一站式服务-服务中心  activity://96696
        ROUTE_MAP.put("activity://96696", (context, url, isShare) -> {
            // This route reads no parameters and passes an empty bundle.
            Bundle bundle = new Bundle();
            startActivity(context, ServiceCenterActivity.class, bundle);
        });


    }

    /**
     * 全局入口：按路由表处理URL跳转
     * @param context 上下文（需为Activity）
     * @param url 输入URL，如:
     *            - https://domain.com/other.html
     *            - activity://live?id=123
     * @param isShare 传给网页页面的分享标记
     */
    public static void handle(Context context, String url, int isShare) {
        try {
            // 1. 按前缀匹配路由
            for (Map.Entry<String, RouteHandler> entry : ROUTE_MAP.entrySet()) {
                // A null url throws here and is caught and logged like any handler failure.
                if (url.startsWith(entry.getKey())) {
                    entry.getValue().handle(context, url, isShare);
                    return;
                }
            }

            // 2. 未匹配：仅记录日志
            MyLog.w(TAG, "URL: " + url);

        } catch (Exception e) {
            MyLog.e(TAG, "URL Error: " + e.getMessage());
        }
    }

    // -------------------------- 工具方法 --------------------------
    private static String parseParam(String url, String name) {
        return StringUtils.getValueByName(url, name);
    }

    /**
     * Throws on null or empty values, ending the handler before any screen opens; handle logs the
     * message.
     */
    private static void checkRequired(String value, String field, String url) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Missing param [" + field + "] in URL: " + url);
        }
    }

    /**
     * A non-Activity context fails here with ClassCastException, which handle catches.
     */
    private static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        ActivityUtil.startActivity((Activity) context, cls, bundle, false);
    }
}
