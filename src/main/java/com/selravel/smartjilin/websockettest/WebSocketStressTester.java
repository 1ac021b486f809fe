/*
 * Simulates a stress test without opening any sockets. Progress, results and statistics come from
 * timed loops and fixed or random numbers, except for the heap figures, which are read from the
 * runtime. The volatile isTesting flag is shared by the pressure and stability loops, and stopTest
 * ends both at their next check. The stability loop runs only while that flag is set, so it needs
 * startPressureTest first. Progress is posted to the main thread, while completion, error and
 * stability callbacks run on worker threads.
 */
package com.selravel.smartjilin.websockettest;

import android.os.Handler;
import android.os.Looper;

public class WebSocketStressTester {

    // 测试回调接口
    public interface TestCallback {
        /**
         * The rate is completed connections per second since the start.
         */
        void onProgress(int completed, int total, double rate);
        void onTestComplete(TestResult result);
        void onError(String error);
    }

    // 稳定性回调接口
    public interface StabilityCallback {
        void onNetworkEvent(String event);
        void onStabilityUpdate(double score);
    }

    // 测试结果
    public static class TestResult {
        /**
         * All fields are filled with simulated values derived from the connection count.
         */
        public int successfulConnections = 0;
        public int failedConnections = 0;
        public double successRate = 0;
        public long averageLatency = 0;
        public int messagesReceived = 0;
        public int messagesSent = 0;
        public long testDuration = 0;
    }

    // 实时统计
    public static class StressTestStats {
        public int totalConnections = 0;
        public int activeConnections = 0;
        public int failedConnections = 0;
        /**
         * In MiB, like maxMemory.
         */
        public double memoryUsed = 0;
        public double maxMemory = 0;
        public double cpuUsage = 0;
        public String networkStatus = "Unknown";
        public int messagesReceived = 0;
        public int messagesSent = 0;
        public double averageLatency = 0;
    }

    /**
     * Volatile because the caller writes it and worker threads poll it.
     */
    private volatile boolean isTesting = false;
    private volatile boolean autoReconnect = true;
    private volatile boolean simulateNetwork = false;
    private long testStartTime = 0;

    /**
     * Returns 0 until the first start, and the value is reset by each start.
     */
    public long getTestStartTime() {
        return testStartTime;
    }

    // 设置自动重连
    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    // 设置网络模拟
    public void setSimulateNetwork(boolean simulateNetwork) {
        this.simulateNetwork = simulateNetwork;
    }

    // 开始压力测试
    public void startPressureTest(int connectionCount, int rampUpTimeMs, TestCallback callback) {
        testStartTime = System.currentTimeMillis();
        isTesting = true;

        new Thread(() -> {
            // Each step sleeps rampUpTimeMs / connectionCount using integer division, for example
            // 10000 / 100 = 100 ms; a count of 0 skips the loop entirely and yields an all-zero
            // result.
            try {
                // 模拟创建连接
                for (int i = 0; i < connectionCount && isTesting; i++) {
                    // 回调进度
                    if (callback != null) {
                        // Copied for the posted lambda; on the first step elapsed time can be 0
                        // ms, which makes the double division infinite.
                        int current = i + 1;
                        runOnUiThread(() -> {
                            callback.onProgress(current, connectionCount,
                                    current / ((System.currentTimeMillis() - testStartTime) / 1000.0));
                        });
                    }

                    // 模拟创建连接
                    Thread.sleep(rampUpTimeMs / connectionCount);
                }

                // 测试完成
                if (isTesting && callback != null) {
                    // 模拟测试结果
                    Thread.sleep(5000); // 等待消息交换

                    // Fixed ratios; for example, 100 connections give 95 successful, 5 failed,
                    // 1000 received and 500 sent, while 7 gives (int) 6.65 = 6 successful and 1
                    // failed.
                    TestResult result = new TestResult();
                    result.successfulConnections = (int)(connectionCount * 0.95); // 95%成功率
                    result.failedConnections = connectionCount - result.successfulConnections;
                    result.successRate = 95.0;
                    result.averageLatency = 50; // 50ms
                    result.messagesReceived = connectionCount * 10; // 每连接10条消息
                    result.messagesSent = connectionCount * 5;      // 每连接5条消息
                    result.testDuration = System.currentTimeMillis() - testStartTime;

                    // Called on the worker thread, unlike progress, which is posted to the main
                    // thread.
                    callback.onTestComplete(result);
                }

            } catch (Exception e) {
                // Also called on the worker thread, with only the exception message.
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        }).start();
    }

    // 开始稳定性测试
    public void startStabilityTest(StabilityCallback callback) {
        new Thread(() -> {
            int eventCount = 0;

            // Ends immediately if no test is running when this is called.
            while (isTesting) {
                try {
                    // 随机间隔模拟网络事件
                    int delay = 10000 + (int)(Math.random() * 20000); // 10-30秒
                    Thread.sleep(delay);

                    if (callback != null) {
                        eventCount++;
                        callback.onNetworkEvent("模拟网络波动事件 #" + eventCount);

                        // 模拟稳定性评分下降
                        double score = 100 - (eventCount * 2);
                        callback.onStabilityUpdate(score);
                    }

                } catch (InterruptedException e) {
                    // An interrupt ends the loop and the thread.
                    break;
                }
            }
        }).start();
    }

    // 获取实时统计信息
    public StressTestStats getStats() {
        // Only the memory figures are measured; the counts, latency and network status are
        // constants, and CPU usage is random.
        StressTestStats stats = new StressTestStats();

        // 模拟统计数据
        stats.totalConnections = 100;
        stats.activeConnections = 95;
        stats.failedConnections = 5;

        // 获取内存使用情况
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free memory, converted from bytes to MiB.
        stats.memoryUsed = (runtime.totalMemory() - runtime.freeMemory()) / (1024.0 * 1024.0);
        stats.maxMemory = runtime.maxMemory() / (1024.0 * 1024.0);

        // 模拟CPU使用率
        stats.cpuUsage = 10 + Math.random() * 20; // 10-30%

        // 模拟网络状态
        stats.networkStatus = "Wi-Fi";

        // 模拟消息统计
        stats.messagesReceived = 1000;
        stats.messagesSent = 500;
        stats.averageLatency = 50;

        return stats;
    }

    // 停止测试
    public void stopTest() {
        // Sleeps are not interrupted, so each loop exits after its current wait.
        isTesting = false;
    }

    private void runOnUiThread(Runnable runnable) {
        // Posts to the main looper, so the runnable runs on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
