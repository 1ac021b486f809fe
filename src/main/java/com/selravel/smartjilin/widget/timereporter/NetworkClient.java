/*
 * Sends usage-time reports to a fixed endpoint and delivers the parsed result through a
 * ReportCallback. When TimeReporterConfig.MOCK_MODE is set, report fakes a success after 500 ms.
 * Otherwise it collects device parameters, the network type from getNetworkType and a public IPv4
 * address, posts them with EasyHttp, and parses the reply with Gson. The public address comes from
 * up to three HTTP services tried in turn through fetchIpFromApi, and any result that fails
 * isValidIp is sent as "未知".
 */
package com.selravel.smartjilin.widget.timereporter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NetworkClient {
    /**
     * Used only to reach the connectivity service in getNetworkType.
     */
    private Context context;
    private String TAG = "NetworkClient";
    // 定义常量 IP 地址获取的 API 地址
    private static final String PRIMARY_IP_API = "https://api.ipify.org";
    private static final String BACKUP_IP_API = "https://api.myip.com";
    private static final String FALLBACK_IP_API = "https://ipinfo.io/ip";

    public NetworkClient(Context context) {
        this.context = context;
    }

    /**
     * 统一上报方法
     */
    public void report(int usageDuration, boolean isAppStart, String taskId, ReportCallback callback) {
        // 模拟模式判断
        if (TimeReporterConfig.MOCK_MODE) {
            String reportType = isAppStart ? "应用启动上报" : "常规上报";
            TimeReporterLogger.i(TAG, taskId, "模拟模式激活 | 类型:" + reportType + " | 时长:" + usageDuration + "s");

            // 1. 创建模拟成功响应
            ReportResponse mockResponse = new ReportResponse();
            mockResponse.setCode("1000");
            mockResponse.setMessage("模拟提交成功");
            mockResponse.setData(1);

            // 2. 设置随机间隔
            int[] intervals = {15, 30, 60, 90, 120, 150};
            // Math.random() lies in [0, 1), so the index runs from 0 to 5; for example, a draw of
            // 0.55 gives index 3 and a returned interval of 90.
            int randomIndex = (int) (Math.random() * intervals.length);
            mockResponse.setRand(intervals[randomIndex]);

            // 3. 延迟触发回调（模拟网络延迟）
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                TimeReporterLogger.i(TAG, taskId, "模拟上报成功 | 返回间隔: " + mockResponse.getRand() + "秒");
                callback.onSuccess(mockResponse);
            }, 500); // 500ms延迟，模拟网络请求

            return;
        }
        // This try covers building the parameters and setting up the request, including the
        // blocking IP lookup. Any exception there becomes an ApiException with code 1001 passed to
        // onError instead of being thrown.
        try {

            String reportType = isAppStart ? "应用启动上报" : "常规上报";
            TimeReporterLogger.i(TAG, taskId, "准备上报 | 类型:" + reportType + " | 时长: " + usageDuration + "秒");

            // 准备参数
            Map<String, String> params = new HashMap<>();
            params.put("DEVICE_ID", TimeReporterConfig.DEVICE_ID);
            params.put("CLIENT_TYPE", "android");
            params.put("USAGE_DURATION", String.valueOf(usageDuration));
            params.put("APP_VERSION", TimeReporterConfig.APP_VERSION);
            params.put("OS_VERSION", TimeReporterConfig.OS_VERSION);
            params.put("NETWORK_TYPE", getNetworkType());
            params.put("COUNTRY", "");
            params.put("REGION", "");
            // This runs on the calling thread before the request is sent. Each of up to three
            // services may wait 3 s to connect and 3 s to read, so the worst case is about 18 s.
            String ipAddress = getPublicIpOrUnknown();
            params.put("IP_ADDRESS", ipAddress);
            // LAUNCH_COUNT is "1" only for the report made at app start and "0" for every regular
            // report.
            params.put("LAUNCH_COUNT", isAppStart ? "1" : "0");

            // 详细日志日志
            logAllReportParameters(params, usageDuration, isAppStart, ipAddress, taskId);

            TimeReporterLogger.i(TAG, taskId, "开始网络请求...");

            // 执行网络请求
            EasyHttp.post("http://report.example/app/public/client/AddClientInfo")
                    .params(params)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TimeReporterLogger.i(TAG, taskId, "上报失败: " + e.getMessage());
                            callback.onError(e);
                        }

                        @Override
                        public void onSuccess(String response) {
                            TimeReporterLogger.i(TAG, taskId, "上报成功，原始响应: " + response);
                            try {
                                Gson gson = new Gson();
                                // A body that is not valid JSON for ReportResponse throws and ends
                                // in onError with code 1001. An empty body makes Gson return null,
                                // so the getCode call below throws and takes the same path.
                                ReportResponse apiResponse = gson.fromJson(response, ReportResponse.class);
                                TimeReporterLogger.i(TAG, taskId,
                                        "解析响应成功 | code=" + apiResponse.getCode() +
                                                ", message=" + apiResponse.getMessage());
                                callback.onSuccess(apiResponse);
                            } catch (Exception e) {
                                TimeReporterLogger.i(TAG, taskId,
                                        "解析上报响应失败: " + e.getMessage());
                                callback.onError(new ApiException(e, 1001));
                            }
                        }
                    });
        } catch (Exception e) {
            TimeReporterLogger.i(TAG, taskId, "创建上报数据异常: " + e.getMessage());
            callback.onError(new ApiException(e, 1001));
        }
    }

    /**
     * 获取网络类型
     */
    private String getNetworkType() {
        // Returns one of "unknown", "disconnected", "wifi", "5G", "4G", "3G", "2G" or "mobile".
        // Connections that are neither WiFi nor cellular, and any exception, fall into "mobile" or
        // "unknown" respectively.
        try {
            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr == null) return "unknown";

            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return "disconnected";
            }

            // 1. 首先判断是否为 WiFi
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }

            // 2. 判断移动网络
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subtypeName = networkInfo.getSubtypeName();
                if (subtypeName == null) return "mobile";

                // Checks run from newest to oldest generation and the first match wins. "LTE"
                // gives 4G and "HSPA+" contains "HSPA" and gives 3G. Only the exact name "CDMA"
                // counts as 3G, so "CDMA - 1xRTT" passes the 3G test and matches "1XRTT" for 2G.
                String subtype = subtypeName.toUpperCase();

                // 5G 网络
                if (subtype.contains("NR") || subtype.contains("5G") || subtype.contains("NB")) {
                    return "5G";
                }

                // 4G LTE 网络
                if (subtype.contains("LTE") || subtype.contains("LTE-A") || subtype.contains("LTE+")) {
                    return "4G";
                }

                // 3G 网络 - 扩展判断
                if (subtype.contains("HSPA") || subtype.contains("HSDPA") || subtype.contains("HSUPA") ||
                        subtype.contains("UMTS") || subtype.contains("EVDO") || "CDMA".equals(subtype)) {
                    return "3G";
                }

                // 2G 网络 - 扩展判断
                if (subtype.contains("EDGE") || subtype.contains("GPRS") || subtype.contains("1XRTT") ||
                        subtype.contains("CDMA") || "GSM".equals(subtype)) {
                    return "2G";
                }

                // 其他移动网络
                return "mobile";
            }

            // 3. 其他网络类型
            return "mobile";

        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * 获取IP地址
     */
    private String getPublicIpOrUnknown() {
        String ip = getPublicIpAddress();
        // The third service's result reaches this point unchecked, so it is validated here; null
        // or anything that is not dotted IPv4 becomes "未知".
        return (ip != null && isValidIp(ip)) ? ip : "未知";
    }

    /**
     * 获取公网 IP 地址
     */
    private String getPublicIpAddress() {
        // 1. 首先尝试主要 API
        String ip = fetchIpFromApi(PRIMARY_IP_API);
        if (isValidIp(ip)) return ip;

        // 2. 尝试备用 API
        ip = fetchIpFromApi(BACKUP_IP_API);
        if (isValidIp(ip)) return ip;

        // 3. 尝试第三个 API
        return fetchIpFromApi(FALLBACK_IP_API);
    }

    private String fetchIpFromApi(String apiUrl) {
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL url = new URL(apiUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                // 特殊处理 myip.com 的 JSON 响应
                if (apiUrl.equals(BACKUP_IP_API) && response.toString().contains("\"ip\"")) {
                    String json = response.toString();
                    // indexOf returns -1 when the key is missing, which makes start 5, so the
                    // start > 5 test catches that case. When the body begins {"ip":" the key is at
                    // 0, start is 6 (the first character of the value), and end is the index of
                    // the next quote.
                    int start = json.indexOf("\"ip\":\"") + 6;
                    int end = json.indexOf("\"", start);
                    if (start > 5 && end > start) {
                        return json.substring(start, end);
                    }
                }

                // 普通文本响应直接返回
                return response.toString().trim();
            }
        } catch (Exception ignored) {
            // 忽略异常，尝试下一个 API
        } finally {
            // Closing in finally releases the reader and connection on both success and failure;
            // errors while closing are ignored.
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {}

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignored) {}
            }
        }
        return null;
    }

    /**
     * 验证 IP 地址格式
     */
    private boolean isValidIp(String ip) {
        // Only IPv4 is accepted: four dot-separated parts, each from 0 to 255. A part of 256, or
        // any IPv6 text, fails the match.
        if (ip == null || ip.isEmpty()) return false;
        String ipv4 = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";
        return ip.matches(ipv4);
    }

    private void logAllReportParameters(Map<String, String> params, int usageDuration,
                                        boolean isAppStart, String ipAddress, String traceId) {
        // Builds a fixed-width table for one log entry. COUNTRY and REGION are shown as "空"
        // because they are sent as empty strings, and traceId is the task id given to report.
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("\n")
                .append("[").append(traceId).append("] 上报参数详情:\n")
                .append("========== 上报参数详情 ==========\n")
                .append(String.format("| %-15s | %-25s |\n", "参数名称", "参数值"))
                .append("|-----------------|---------------------------|\n")
                .append(String.format("| %-15s | %-25s |\n", "DEVICE_ID", params.get("DEVICE_ID")))
                .append(String.format("| %-15s | %-25s |\n", "CLIENT_TYPE", params.get("CLIENT_TYPE")))
                .append(String.format("| %-15s | %-25s |\n", "USAGE_DURATION", usageDuration + "秒"))
                .append(String.format("| %-15s | %-25s |\n", "APP_VERSION", params.get("APP_VERSION")))
                .append(String.format("| %-15s | %-25s |\n", "OS_VERSION", params.get("OS_VERSION")))
                .append(String.format("| %-15s | %-25s |\n", "NETWORK_TYPE", params.get("NETWORK_TYPE")))
                .append(String.format("| %-15s | %-25s |\n", "IP_ADDRESS", ipAddress))
                .append(String.format("| %-15s | %-25s |\n", "REPORT_TYPE", isAppStart ? "应用启动上报" : "常规上报"))
                .append(String.format("| %-15s | %-25s |\n", "COUNTRY", "空"))
                .append(String.format("| %-15s | %-25s |\n", "REGION", "空"))
                .append("==================================\n");

        TimeReporterLogger.i(TAG, traceId, logMessage.toString());
    }

    /**
     * 回调接口
     */
    public interface ReportCallback {
        void onSuccess(ReportResponse response);
        void onError(ApiException e);
    }
}
