/*
 * Runs a WebSocket load test from an Android screen. It reads a target connection count and a
 * ramp-up time in seconds, then opens that many clients in batches on a background thread, and a
 * timer refreshes the counters once a second. Each start increments testRunId, and every
 * background loop, close handler and reconnect compares its captured id through isCurrentRun, so
 * threads left over from a stopped or earlier run stop acting on shared state. The counters are
 * AtomicIntegers shared by socket callbacks, worker threads and the timer. All view changes go
 * through runOnUiThread, so addLog and showToast can be called from any thread.
 */
package com.selravel.smartjilin.websockettest;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LocalConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketPressureTestActivity extends AppCompatActivity {

    private static final String TAG = "PressureTestActivity";

    // UI组件
    private TextView tvTotalConnections, tvActiveConnections, tvFailedConnections;
    private TextView tvMessagesReceived, tvMessagesSent, tvAvgLatency, tvElapsedTime;
    private TextView tvConnectionRate, tvStabilityScore;
    private EditText etConnectionCount, etRampUpTime;
    private Button btnStartTest, btnStopTest, btnClearLogs;
    private SwitchCompat swAutoReconnect;
    private ProgressBar pbTestProgress;
    private TextView tvTestStatus;
    private ScrollView svLogs;
    private TextView tvLogs;

    // 测试状态
    private volatile boolean isTesting = false;
    /**
     * Volatile because the switch listener writes it on the UI thread while socket close callbacks
     * read it on library threads.
     */
    private volatile boolean autoReconnect = true;
    /**
     * Zero means no test has started yet, and updateUI leaves the elapsed-time view untouched
     * while it is zero.
     */
    private long testStartTime = 0;

    // 连接管理
    private final List<WebSocketClient> connections = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by the generated user id of each client; updateUI reads it every second to sum latency
     * samples.
     */
    private final Map<String, ClientStats> clientStatsMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Counts successful opens, since only onOpen increments it, not connection attempts.
     */
    private final AtomicInteger totalConnections = new AtomicInteger(0);
    private final AtomicInteger activeConnections = new AtomicInteger(0);
    private final AtomicInteger failedConnections = new AtomicInteger(0);
    private final AtomicInteger messagesReceived = new AtomicInteger(0);
    private final AtomicInteger messagesSent = new AtomicInteger(0);
    /**
     * Incremented once per start; threads capture the value, and a mismatch marks them as
     * belonging to an older run.
     */
    private final AtomicInteger testRunId = new AtomicInteger(0);

    // 统计线程
    private Timer uiUpdateTimer;
    /**
     * Only touched on the UI thread, by the addLog post and by clearLogs.
     */
    private final StringBuilder logBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_websocket_pressure_test);

        initViews();
        setupEventListeners();
        // The timer runs from creation until onDestroy, whether or not a test is active.
        startUIUpdateTimer();
    }

    private void initViews() {
        tvTotalConnections = findViewById(R.id.tv_total_connections);
        tvActiveConnections = findViewById(R.id.tv_active_connections);
        tvFailedConnections = findViewById(R.id.tv_failed_connections);
        tvMessagesReceived = findViewById(R.id.tv_messages_received);
        tvMessagesSent = findViewById(R.id.tv_messages_sent);
        tvAvgLatency = findViewById(R.id.tv_avg_latency);
        tvElapsedTime = findViewById(R.id.tv_elapsed_time);
        tvConnectionRate = findViewById(R.id.tv_connection_rate);
        tvStabilityScore = findViewById(R.id.tv_stability_score);

        etConnectionCount = findViewById(R.id.et_connection_count);
        etRampUpTime = findViewById(R.id.et_ramp_up_time);
        btnStartTest = findViewById(R.id.btn_start_test);
        btnStopTest = findViewById(R.id.btn_stop_test);
        btnClearLogs = findViewById(R.id.btn_clear_logs);
        swAutoReconnect = findViewById(R.id.sw_auto_reconnect);
        pbTestProgress = findViewById(R.id.pb_test_progress);
        tvTestStatus = findViewById(R.id.tv_test_status);
        svLogs = findViewById(R.id.sv_logs);
        tvLogs = findViewById(R.id.tv_logs);

        // 设置默认值
        etConnectionCount.setText("100");
        etRampUpTime.setText("10");
        swAutoReconnect.setChecked(true);
        pbTestProgress.setMax(100);
        pbTestProgress.setProgress(0);
        // Stop stays disabled until a test starts, and start is disabled while one runs.
        btnStopTest.setEnabled(false);
        tvTestStatus.setText("准备测试");
    }

    private void setupEventListeners() {
        btnStartTest.setOnClickListener(v -> startPressureTest());
        btnStopTest.setOnClickListener(v -> stopPressureTest());
        btnClearLogs.setOnClickListener(v -> clearLogs());

        swAutoReconnect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Later closes read this flag, but a reconnect that is already scheduled rechecks only
            // the run id, so it still goes ahead.
            autoReconnect = isChecked;
            addLog("自动重连: " + (isChecked ? "开启" : "关闭"));
        });
    }

    private void startPressureTest() {
        try {
            // Blank or non-numeric input throws NumberFormatException, which the outer catch turns
            // into a toast.
            int targetConnections = Integer.parseInt(etConnectionCount.getText().toString());
            int rampUpSeconds = Integer.parseInt(etRampUpTime.getText().toString());

            if (targetConnections <= 0) {
                showToast("连接数必须大于0");
                return;
            }

            if (targetConnections > 10000) {
                showToast("连接数不能超过10000");
                return;
            }

            if (rampUpSeconds <= 0) {
                showToast("建立时间必须大于0");
                return;
            }

            // 重置统计
            final int runId = testRunId.incrementAndGet();
            // The run id is incremented before this, so old clients closed here see a stale id in
            // onClose and neither decrement the active count nor reconnect.
            resetStats();

            // 更新UI状态
            btnStartTest.setEnabled(false);
            btnStopTest.setEnabled(true);
            pbTestProgress.setProgress(0);
            tvTestStatus.setText("测试运行中...");
            tvTestStatus.setTextColor(Color.BLUE);

            // 添加日志
            addLog("=== 开始压力测试 ===");
            addLog("目标连接数: " + targetConnections);
            addLog("建立时间: " + rampUpSeconds + "秒");
            addLog("自动重连: " + (autoReconnect ? "开启" : "关闭"));
            addLog("开始时间: " + new SimpleDateFormat("HH:mm:ss").format(new Date()));

            testStartTime = System.currentTimeMillis();
            // Set before the worker starts, because isCurrentRun requires it and the creation loop
            // would otherwise exit at once.
            isTesting = true;

            // 在新线程中执行测试
            new Thread(() -> {
                try {
                    // Spreads creation over about 20 batches; for example, a target of 100 gives
                    // batches of 5, and any target below 20 gives batches of 1.
                    final int batchSize = Math.max(1, targetConnections / 20); // 分批连接，避免瞬间压力过大
                    // Integer milliseconds per batch gap; for example, a 10 s ramp-up gives 10 *
                    // 1000 / 20 = 500 ms.
                    final int delayBetweenBatches = rampUpSeconds * 1000 / 20;

                    long batchStartTime = System.currentTimeMillis();
                    int createdConnections = 0;

                    while (createdConnections < targetConnections && isCurrentRun(runId)) {
                        // The last batch can be smaller; for example, with a target of 103 and
                        // batches of 5, it holds min(5, 3) = 3.
                        int batchCount = Math.min(batchSize, targetConnections - createdConnections);

                        for (int i = 0; i < batchCount && isCurrentRun(runId); i++) {
                            // The running count is the index in the user id, so ids created within
                            // the same millisecond still differ.
                            createWebSocketConnection(createdConnections);
                            createdConnections++;

                            // Connections per second since the loop began, with elapsed time
                            // floored at 0.1 s so the first connection does not divide by zero;
                            // for example, 50 created after 2.5 s gives 20.0.
                            final double currentRate = createdConnections / Math.max(0.1,
                                    (System.currentTimeMillis() - batchStartTime) / 1000.0);
                            // Copied into a final local because the posted lambda needs a value
                            // that no longer changes.
                            final int currentCount = createdConnections;

                            runOnUiThread(() -> {
                                // 更新实时统计
                                pbTestProgress.setProgress((int) (currentCount * 100.0 / targetConnections));
                                tvConnectionRate.setText(String.format("%.1f 连接/秒", currentRate));
                            });

                            // 每个连接之间的间隔
                            Thread.sleep(5);
                        }

                        // 批次间延迟
                        if (createdConnections < targetConnections && isCurrentRun(runId)) {
                            // No delay is taken after the final batch, so the hold period starts
                            // immediately.
                            Thread.sleep(delayBetweenBatches);
                        }
                    }

                    // The loop also ends when the run is stopped or superseded, so this line is
                    // logged in those cases too.
                    addLog("所有连接创建完成，等待稳定...");

                    // 持续测试模式
                    int stabilityTestSeconds = 30;
                    // Stopping does not cut this 30 s hold short; the check after it keeps a
                    // stopped or replaced run from overwriting the status views.
                    Thread.sleep(stabilityTestSeconds * 1000L);

                    if (isCurrentRun(runId)) {
                        runOnUiThread(() -> {
                            btnStartTest.setEnabled(true);
                            btnStopTest.setEnabled(false);
                            tvTestStatus.setText("测试完成");
                            tvTestStatus.setTextColor(Color.GREEN);

                            // 测试结果总结
                            addLog("=== 测试完成 ===");
                            addLog("总连接数: " + totalConnections.get());
                            addLog("活跃连接: " + activeConnections.get());
                            addLog("失败连接: " + failedConnections.get());
                            // Active divided by total opens as a percentage; if nothing opened,
                            // total is 0, and the double division gives NaN, which is printed as
                            // text.
                            addLog("成功率: " + String.format("%.2f%%",
                                    activeConnections.get() * 100.0 / totalConnections.get()));
                            addLog("接收消息: " + messagesReceived.get());
                            addLog("发送消息: " + messagesSent.get());
                        });
                    }

                } catch (Exception e) {
                    // InterruptedException from the sleeps also lands here; addLog posts to the UI
                    // thread itself, so it is called directly.
                    addLog("测试异常: " + e.getMessage());
                    runOnUiThread(() -> {
                        tvTestStatus.setText("测试出错");
                        tvTestStatus.setTextColor(Color.RED);
                        showToast("测试出错: " + e.getMessage());
                        btnStartTest.setEnabled(true);
                        btnStopTest.setEnabled(false);
                    });
                }
            }).start();

        } catch (NumberFormatException e) {
            showToast("请输入有效的数字");
        }
    }

    private void createWebSocketConnection(int index) {
        try {
            // Current time plus the creation index, used as the map key, in log lines and, when
            // logged in, as the user query value.
            String userId = "stress_test_" + System.currentTimeMillis() + "_" + index;
            String url;
            // When the user is not logged in, the user parameter is left empty, but the generated
            // id is still used locally.
            if(LocalConfig.isLogin()) {
                url = "ws://ws-server.example:21060/Handler1.ashx?user=" + userId;
            } else {
                url = "ws://ws-server.example:21060/Handler1.ashx?user=";
            }


            // Captured at creation so that onClose can tell whether this client still belongs to
            // the current run.
            final int runId = testRunId.get();
            // Registered before connecting so that the entry already exists when the socket
            // callbacks fire.
            ClientStats stats = new ClientStats();
            stats.clientId = userId;
            stats.connectTime = System.currentTimeMillis();
            clientStatsMap.put(userId, stats);

            URI uri = new URI(url);
            // These callbacks run on the library's socket threads, not on the UI thread.
            WebSocketClient client = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Both counters also rise on each successful reconnect of the same client, so
                    // they count opens rather than distinct clients.
                    activeConnections.incrementAndGet();
                    totalConnections.incrementAndGet();

                    stats.isConnected = true;
                    // Replaces the creation time with the time the handshake completed.
                    stats.connectTime = System.currentTimeMillis();

                    // Every open, including each reopen after a reconnect, also starts a new
                    // sender thread through sendTestMessage.
                    addLog("连接建立: " + userId + " (" + activeConnections.get() + "/" + totalConnections.get() + ")");

                    // 发送测试消息
                    sendTestMessage(userId);
                }

                @Override
                public void onMessage(String message) {
                    // Counted before parsing, so messages that fail to parse are still included in
                    // the totals.
                    messagesReceived.incrementAndGet();
                    stats.messageCount++;
                    stats.lastMessageTime = System.currentTimeMillis();

                    try {
                        // A parse failure, or a message without a data object, throws inside this
                        // try and is swallowed, so only the counters record it.
                        CommonResponseEntity response = JSON.parseObject(message, new TypeReference<CommonResponseEntity>() {
                        });
                        addLog("收到消息: " + response.getData().getZt());
                    } catch (Exception e) {
                        // 忽略解析错误
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A close with no prior open, such as a failed handshake, leaves the active
                    // count untouched, as does a close from an older run.
                    if (stats.isConnected && runId == testRunId.get()) {
                        activeConnections.decrementAndGet();
                    }
                    stats.isConnected = false;

                    addLog("连接关闭: " + userId + ", 原因: " + reason);

                    // Reconnects only when auto-reconnect is on and this client's run is still
                    // active; the 5 s wait runs on a separate thread because reconnect() cannot be
                    // called from the socket's own thread, and reconnect() reuses this same client.
                    if (autoReconnect && isCurrentRun(runId)) {
                        new Thread(() -> {
                            try {
                                Thread.sleep(5000); // 5秒后重连
                                if (isCurrentRun(runId)) {
                                    reconnect();
                                }
                            } catch (Exception e) {
                                addLog("重连失败: " + e.getMessage());
                            }
                        }).start();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // Incremented on every reported error, including errors on connections that
                    // had already opened, not only on failed connects.
                    failedConnections.incrementAndGet();
                    addLog("连接错误: " + userId + ", 错误: " + ex.getMessage());
                }
            };

            // 配置连接参数
            client.setConnectionLostTimeout(30);
            // connect() returns without waiting for the handshake, which continues on the client's
            // own thread.
            client.connect();

            // Reached only after connect() returns; when the URI is invalid, the client is never
            // added.
            connections.add(client);

        } catch (URISyntaxException e) {
            failedConnections.incrementAndGet();
            addLog("创建连接失败: " + e.getMessage());
        }
    }

    private void sendTestMessage(String clientId) {
        // Captured so the loop ends once the run stops or is replaced, though only after its
        // current 30 s sleep.
        final int runId = testRunId.get();
        new Thread(() -> {
            // One such thread exists per open, and each sends through the first open client in the
            // list, not its own, so N open clients mean N messages every 30 s on the same socket.
            while (isCurrentRun(runId)) {
                try {
                    // 每30秒发送一次测试消息
                    Thread.sleep(30000);

                    JSONObject testMsg = new JSONObject();
                    testMsg.put("type", "stress_test");
                    testMsg.put("timestamp", System.currentTimeMillis());
                    testMsg.put("client_id", clientId);

                    // Iterating a synchronizedList requires holding its lock; stop and reset close
                    // clients under the same monitor.
                    synchronized (connections) {
                        if (!connections.isEmpty()) {
                            // 选择第一个已打开的连接发送消息
                            WebSocketClient firstOpenClient = null;
                            for (WebSocketClient client : connections) {
                                if (client != null && client.isOpen()) {
                                    firstOpenClient = client;
                                    break;
                                }
                            }

                            if (firstOpenClient != null) {
                                // If the socket closes between isOpen and send, the exception is
                                // logged below and the loop continues.
                                firstOpenClient.send(testMsg.toString());
                                messagesSent.incrementAndGet();
                            }
                        }
                    }

                } catch (Exception e) {
                    addLog("发送测试消息失败: " + e.getMessage());
                }
            }
        }).start();
    }

    private void stopPressureTest() {
        addLog("=== 手动停止测试 ===");

        // Cleared before closing, so isCurrentRun is false for the onClose calls that follow, no
        // reconnects are scheduled, and the creation loop stops at its next check.
        isTesting = false;

        // 关闭所有连接
        addLog("停止测试，关闭所有连接");
        synchronized (connections) {
            for (WebSocketClient client : connections) {
                if (client != null) {
                    // Code 1000 is a normal closure; pending clients are closed as well so they
                    // do not connect later.
                    client.close(1000, "测试结束");
                }
            }
            // Cleared while still holding the lock, so no sender thread sees a half-emptied list.
            connections.clear();
        }

        // 清理统计
        clientStatsMap.clear();

        // Called from a click and from onDestroy, both on the UI thread, where runOnUiThread runs
        // the block immediately.
        runOnUiThread(() -> {
            btnStartTest.setEnabled(true);
            btnStopTest.setEnabled(false);
            tvTestStatus.setText("测试已停止");
            tvTestStatus.setTextColor(Color.GRAY);
        });
    }

    /**
     * True only while a test is active and the given id is the latest one started.
     */
    private boolean isCurrentRun(int runId) {
        return isTesting && runId == testRunId.get();
    }

    /**
     * Runs after the new run id is set, so old clients closed here do not decrement the counters
     * that were just zeroed.
     */
    private void resetStats() {
        totalConnections.set(0);
        activeConnections.set(0);
        failedConnections.set(0);
        messagesReceived.set(0);
        messagesSent.set(0);

        synchronized (connections) {
            for (WebSocketClient client : connections) {
                if (client != null) {
                    client.close(1000, "测试结束");
                }
            }
            connections.clear();
        }

        clientStatsMap.clear();
    }

    private void startUIUpdateTimer() {
        // Cancels any earlier timer so that repeated calls do not stack several refresh loops.
        if (uiUpdateTimer != null) {
            uiUpdateTimer.cancel();
        }

        uiUpdateTimer = new Timer();
        // The Timer thread only posts to the UI thread, with the first refresh immediately and
        // then one every 1000 ms at a fixed rate.
        uiUpdateTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> updateUI());
            }
        }, 0, 1000); // 每秒更新一次
    }

    private void updateUI() {
        // 更新统计显示
        tvTotalConnections.setText(String.valueOf(totalConnections.get()));
        tvActiveConnections.setText(String.valueOf(activeConnections.get()));
        tvFailedConnections.setText(String.valueOf(failedConnections.get()));
        tvMessagesReceived.setText(String.valueOf(messagesReceived.get()));
        tvMessagesSent.setText(String.valueOf(messagesSent.get()));

        // 计算平均延迟
        long totalLatency = 0;
        int latencyCount = 0;

        // Sums only clients that have samples; for example, 300 ms over 4 samples gives 75.0 ms,
        // and with no samples the average shows 0.
        for (ClientStats stats : clientStatsMap.values()) {
            if (stats.latencyCount > 0) {
                totalLatency += stats.totalLatency;
                latencyCount += stats.latencyCount;
            }
        }

        double avgLatency = latencyCount > 0 ? (double) totalLatency / latencyCount : 0;
        tvAvgLatency.setText(String.format("%.1f ms", avgLatency));

        // 更新耗时
        if (testStartTime > 0) {
            // Whole seconds split into minutes and seconds; for example, 125 s is shown as 02:05.
            long elapsedSeconds = (System.currentTimeMillis() - testStartTime) / 1000;
            long minutes = elapsedSeconds / 60;
            long seconds = elapsedSeconds % 60;
            tvElapsedTime.setText(String.format("%02d:%02d", minutes, seconds));
        }

        // 更新稳定性评分
        if (totalConnections.get() > 0) {
            // The same active-to-total ratio as the final summary, skipped while total is 0; for
            // example, 90 of 100 shows 90.0%.
            double stabilityScore = activeConnections.get() * 100.0 / totalConnections.get();
            tvStabilityScore.setText(String.format("%.1f%%", stabilityScore));
        }
    }

    private void addLog(String message) {
        runOnUiThread(() -> {
            // The timestamp is taken when the UI thread runs the post, not when addLog was called.
            String timestamp = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
            logBuilder.append("[").append(timestamp).append("] ").append(message).append("\n");
            // The whole accumulated text is reassigned on every entry and is emptied only by
            // clearLogs.
            tvLogs.setText(logBuilder.toString());

            // 自动滚动到底部
            svLogs.post(() -> svLogs.fullScroll(ScrollView.FOCUS_DOWN));
        });
    }

    /**
     * Only invoked from the button on the UI thread, so it changes the views directly.
     */
    private void clearLogs() {
        logBuilder.setLength(0);
        tvLogs.setText("");
    }

    private void showToast(String message) {
        runOnUiThread(() -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before stopping, so no further refreshes are posted after
        // destruction.
        if (uiUpdateTimer != null) {
            uiUpdateTimer.cancel();
            uiUpdateTimer = null;
        }
        // Clears the running flag and closes every client, so background loops end at their next
        // run check.
        stopPressureTest();
    }

    // 客户端统计信息
    private static class ClientStats {
        /**
         * Same value as this entry's key in clientStatsMap.
         */
        String clientId;
        long connectTime;
        boolean isConnected;
        long lastMessageTime;
        int messageCount;
        /**
         * Together with latencyCount, this is read by updateUI to form the average latency.
         */
        long totalLatency;
        int latencyCount;
        int reconnectCount;
    }

    /**
     * JSON model for the nested data object; fastjson fills zt through the setter.
     */
    public static class Data {
        private String zt;

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }

    /**
     * Shape that onMessage parses each incoming message into; only the data field is mapped.
     */
    public static class CommonResponseEntity {

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Data has no toString of its own, so its default Object text appears here.
            return "CommonResponseEntity{" +
                    "data=" + data +
                    '}';
        }
    }
}
