/*
 * Launches the system camera so it writes a photo to the path the caller passes in the "filePath"
 * extra, then reports back to the caller. onCreate builds the capture intent at once, and
 * onActivityResult turns the camera's answer into this activity's own result before finishing.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;

import com.selravel.smartjilin.fragments.SQDWriteTopicActFragment;

import java.io.File;

public class CameraForBaoLiaoActivity extends Activity {
    private static final String TAG="CameraActivity";
    private String cameraFilePath="";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent "filePath" gives an empty path, which is then wrapped in a File for the output
        // URI.
        cameraFilePath= getIntent().getExtras().getString("filePath","");;
        Log.i(TAG, "onCreate: has done");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, the camera app gets a FileProvider content URI plus write permission.
        // Older releases get a plain file URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any earlier flags; the write grant lets the camera app write
            // through the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this,
                    "com.selravel.smartjilin.fileprovider",new File(cameraFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
           intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        }
        // Request code 3 is the only code onActivityResult acts on.
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: has done");
        Log.i(TAG, "resultCode: "+resultCode+", requestCode"+requestCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    Intent returnIntent=new Intent(this,SQDWriteTopicActFragment.class);
                    // The caller reads this "result" extra through its own onActivityResult.
                    returnIntent.putExtra("result", "success,可以进行图片的操作了");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                    break;
            }
        }else {
            // Finishing without setResult leaves the default RESULT_CANCELED, so the caller can
            // tell the capture did not complete.
            finish();
        }
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop: has done");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: has done");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        // Returning true for every key consumes all key presses, not only Back, so none reach
        // default handling.
        return true;
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged: has done");
        super.onConfigurationChanged(newConfig);
    }

}
