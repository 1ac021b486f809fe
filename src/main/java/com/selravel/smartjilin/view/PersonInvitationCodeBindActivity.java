/*
 * Lets the signed-in member bind an invitation code typed into a lattice input. Tapping OK posts
 * the member id, the typed code and the device's ANDROID_ID to the bind endpoint. The JSON reply
 * decides the toast: code 1000 shows a success message, and any other code shows the server's
 * "msg". Network errors are only logged through LocalConfig.HttpLogErr, so the user sees nothing
 * for them. The title bar's left button closes the screen.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.timereporter.TimeReporterLogger;
import com.obtelio.latticeedittext.LatticeEditText;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInvitationCodeBindActivity extends BaseActivity {
  private static final String TAG = "PersonInvitationCodeActivity";

  @BindView(R.id.titleBar) TitleBar titleBar;
  @BindView(R.id.et_input) LatticeEditText et_input;
  @BindView(R.id.btn_ok)   Button    btn_ok;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_person_invitation_code_bind;
  }

  @Override
  public void init() {
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {
        finish();
      }
      @Override
      public void onTitleClick(View v) {}
      @Override
      public void onRightClick(View v) {}
    });

    btn_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bindYqm();
      }
    });
  }

  /**
   * Reads the lattice input when the button is tapped, so each tap sends whatever is typed at that
   * moment. No length or emptiness check is made before sending.
   */
  private void bindYqm() {
    PostRequest yqmBind = EasyHttp.post(URL.Api_invitationCode_Bind)
            .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
            .params("invitation_code", et_input.getContent())
            .params("device_id", getDeviceId(getCtx()));

    // The reply arrives as a raw string and is parsed here by hand instead of through a typed
    // callback.
    yqmBind.execute(new SimpleCallBack<String>() {
      @Override
      public void onError(ApiException e) {
        // Failed requests give the user no feedback; only the log records the error code and
        // message.
        LocalConfig.HttpLogErr(URL.Api_invitationCode_Bind, e.getCode(), e.getMessage());
      }

      @Override
      public void onSuccess(String t) {
        try {
          // 创建一个 JSONObject 实例并传入 JSON 字符串
          JSONObject jsonObject = new JSONObject(t);

          // 从 JSON 对象中获取不同类型的数据
          int code = jsonObject.getInt("code");

          // 1000 is the only value treated as success. For any other code the server's "msg" is
          // shown, and a reply without "msg" throws a JSONException that the catch below handles.
          if(code == 1000){
            Toast.makeText(getCtx(), "您已成功绑定。", Toast.LENGTH_SHORT).show();
          } else {
            String message = jsonObject.getString("msg");
            Toast.makeText(getCtx(), message, Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          // A malformed reply is only printed to standard output, so the user gets no toast in
          // that case either.
          System.out.println("数据解析异常: " + e.getMessage());
        }
      }
    });
  }

  /**
   * 获取设备唯一标识
   */
  private static String getDeviceId(Context context) {
    // Returns the ANDROID_ID setting for this device. Any exception while reading it is logged
    // through TimeReporterLogger and replaced by a fixed fallback, so the request always carries
    // some device_id value.
    try {
      return Settings.Secure.getString(
              context.getContentResolver(),
              Settings.Secure.ANDROID_ID
      );

    } catch (Exception e) {
      TimeReporterLogger.logLaunchSequence(TAG,
              TimeReporterLogger.generateTransactionId(), "错误",
              "获取设备ID失败: " + e.getMessage()
      );
      return "unknown_device";
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

}
