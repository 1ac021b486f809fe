/*
 * Shows an address field. Tapping it asks for location permission and then opens
 * MaptestListActivity so the user can pick a place. The picker's answer comes back through
 * onActivityResult, where its currentAddress extra replaces the field's text. BaseActivity gets
 * the layout from getContentViewResId and runs init for the click wiring.
 */
package com.selravel.smartjilin.txmap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.xxutils.PermissionHelper;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;

public class MaptestActivity extends BaseActivity {

    private static final String TAG = "TestActivity";
    /**
     * Request code passed to the picker. onActivityResult does not compare it, so any OK result
     * that carries data updates the field.
     */
    private static final int REQUEST_CODE_LOCATION_PICKER = 1;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_map_test;
    }

    @Override
    public void init() {
        tvAddress.setOnClickListener(v -> {
            PermissionHelper.requestLocation(getAct(), false, (isAllGranted, deniedList) -> {
                if (isAllGranted) {
                    // The picker opens 300 ms after all permissions are granted, posted on the
                    // main looper. If any permission is denied, nothing opens.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        ActivityUtil.startActivityForResult(getAct(), MaptestListActivity.class, REQUEST_CODE_LOCATION_PICKER, null, false);
                    }, 300);
                }
            });
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, leaves the current text in place.
        if (resultCode == RESULT_OK && data != null) {

            String address = data.getStringExtra("currentAddress");

            tvAddress.setText(address);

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
