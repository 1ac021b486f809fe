/*
 * Handles a tap on a notification that came through a vendor push channel: the library passes the
 * raw payload to onMessage, which parses it and picks the next screen. The "body" extra is JSON
 * whose inner "body" object carries an "activity" class name. If a task rooted at TabHostActivity
 * already exists, the whole payload goes straight to PushNewsActivity. Otherwise
 * WelcomeMainActivity starts in a new task with the payload, that class name and an ispush flag.
 * This activity finishes itself on every path, including a parse failure.
 */
package com.selravel.smartjilin.umeng.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.view.WelcomeMainActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类负责第三方推送通道的活动信息的跳转。
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        /**
         * 启动应用后获取push数据的地方。
         */
        MyLog.i(TAG, "启动离线推送");
        MyLog.i(TAG, "推送数据:" + intent.getStringExtra("body"));
        try {
            // The unparsed string is kept and forwarded, so the next screen gets the whole payload
            // and not just the inner object.
            String body = intent.getStringExtra("body");
            JSONObject jsonObject = new JSONObject(body);
            jsonObject = jsonObject.getJSONObject("body");
            //{"body":{"title":"tests","activity":"com....","custom":{
            String activityName = jsonObject.getString("activity");
            // Whether the main tab screen already roots a running task decides whether the launch
            // screen is skipped.
            if (isExistMainActivity(TabHostActivity.class)) {
                MyLog.i(TAG, "Main已启动");
                Intent newsIntent = new Intent(this, PushNewsActivity.class);
                newsIntent.putExtra("body", body);
                startActivity(newsIntent);
                finish();
            } else {
                MyLog.i(TAG, "Main未启动:" + activityName);
                Intent welcomeIntent = new Intent(this, WelcomeMainActivity.class);
                welcomeIntent.putExtra("ispush", 1);
                welcomeIntent.putExtra("clazz", activityName);
                welcomeIntent.putExtra("body", body);
                // Started in a new task because no task rooted at the main screen was found.
                welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(welcomeIntent);
                finish();
            }
        } catch (JSONException e) {
            // A malformed payload, or one missing the "body" or "activity" key, ends here, and the
            // activity closes without navigating.
            e.printStackTrace();
            MyLog.i(TAG, "离线推送异常:" + e.getMessage());
            finish();
        }
    }

    /**
     * Returns true only when the class resolves to a component and one of the ten most recent
     * running tasks has that component as its base activity; otherwise it returns false.
     */
    private boolean isExistMainActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        ComponentName cmpName = intent.resolveActivity(this.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            // 获取正在运行的任务(Task)列表 ，最近开启的Task会在最前面
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo topActivtyInfo = taskInfoList.get(0);
            int size = taskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskInfoList) {
                if (runningTaskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;// 说明它已经启动了
                }
            }
        }
        return flag;
    }

}
