/*
 * Lets the user enter a real name and ID card number, attach photos of both sides of an ID card,
 * and submit them for verification. Tapping either image records the side in imgType and opens a
 * bottom popup for camera or gallery. The result path goes to Biscuit for background compression,
 * then myCompressListener base64-encodes the file and getImgUrl uploads it. The server's picture
 * value is stored in sfz_a or sfz_b for that side and shown in the image view. The submit button
 * runs Infocheck and then httpSubmit. tempFile and imgType are saved in the instance state, so a
 * recreated activity can still handle the camera result.
 */
package com.selravel.smartjilin.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.IDCardValidate;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class PersonRZSMRZActivity extends BaseActivity {

    private static final String TAG = "PersonRZSMRZActivity";
    //相机拍照输出文件
    private File tempFile;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    //真实姓名
    @BindView(R.id.et_n_zsxm)
    EditText et_n_zsxm;
    //身份证号
    @BindView(R.id.et_n_sfzh)
    EditText et_n_sfzh;
    //身份证照片正面和反面
    @BindView(R.id.iv_sfz_zm)
    ImageView iv_sfz_zm;
    @BindView(R.id.iv_sfz_fm)
    ImageView iv_sfz_fm;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    private int type=1;

    //身份证正面照贴地址 身份证反面照片地址
    private String sfz_a="";
    /**
     * sfz_a and sfz_b start empty, and Infocheck treats empty as "not uploaded yet". Only
     * getImgUrl's success callback fills them, with the value the upload endpoint returns rather
     * than a local path.
     */
    private String sfz_b="";
    /**
     * 0 means no side has been chosen yet; getImgUrl stores a result only when this is 1 or 2. It
     * is read again when the upload response arrives, so the side chosen last decides where that
     * response goes.
     */
    private int imgType=0;//图片选择：1-身份证正面，2-身份证反面
    /**
     * Built once in init. showDialog opens it before compression starts, and cancelDialog is
     * called from the upload success callback.
     */
    private Dialog progressDialog;//dialog
    //提示进度
    private TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state exists only when the activity is being recreated. Restoring the camera
        // output file and the chosen side lets onActivityResult find the photo and the upload put
        // it in the right slot.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("tempFile");
            if (path != null) {
                tempFile = new File(path);
            }
            // The default argument keeps the current value if the key was never written.
            imgType = savedInstanceState.getInt("imgType", imgType);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile stays null until gotoCamera runs, so it is saved only after a capture has been
        // started.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        outState.putInt("imgType", imgType);
    }

    @Override
    public void init() {

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // The dialog and its message view are created once here and reused by every showDialog and
        // cancelDialog call.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Being cancelable lets the user close the dialog with back while compression or upload is
        // still running.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);


    }

    /**
     * 实现自定义的加载圈
     */
    private void showDialog() {
        msg.setText("上传图片中，请等待！");
        progressDialog.show();
    }

    /**
     * 关闭加载圈
     */
    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_sfz_zm, R.id.iv_sfz_fm, R.id.btn_ok})
    public void onViewClicked(View view) {
        // The image taps set imgType before opening the picker, because the later activity result
        // and upload callbacks read it to decide which side they fill.
        switch (view.getId()) {
            case R.id.btn_ok://点击提交
                //本人信息校验
                MyLog.i(TAG, "点击提交");
                MyLog.i(TAG, "身份证正面:" + sfz_a);
                MyLog.i(TAG, "身份证反面:" + sfz_b);
                // Nothing is sent unless every check in Infocheck passes.
                if (Infocheck()) {
                    httpSubmit();
                }

                break;
            case R.id.iv_sfz_fm://点击身份证反面
                MyLog.i(TAG, "点击身份证反面");
                imgType=2;
                openImgPicks();
                break;
            case R.id.iv_sfz_zm://点击身份证正面
                MyLog.i(TAG, "点击身份证正面");
                imgType=1;
                openImgPicks();

                break;
        }
    }


    /**
     * 验证个人输入信息
     *
     * @return
     */
    private boolean Infocheck() {
        // The checks run in a fixed order and the first failure returns false with a single toast.
        // For example, an empty name together with an invalid ID number shows only the name
        // message.
        if (et_n_zsxm.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入您的真实姓名!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //姓名特殊字符校验
        if(EmojiToString.containsEmoji(et_n_zsxm.getText().toString())){
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //身份证号校验
        if(!IDCardValidate.validate_effective(et_n_sfzh.getText().toString())){
            Toast.makeText(getCtx(), "身份证号有误,请检查!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //身份证号特殊字符校验
        if(EmojiToString.containsEmoji(et_n_sfzh.getText().toString())){
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Both photos are required, and the front is checked first.
        if(sfz_a.isEmpty()){
            Toast.makeText(getCtx(), "请上传身份证正面照片!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(sfz_b.isEmpty()){
            Toast.makeText(getCtx(), "请上传身份证国徽面照片!", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * 提交实名认证信息
     */
    private void httpSubmit() {

        // Sends five form fields: the member id from the app's stored user data, the name and ID
        // number as typed, and the two server picture values from the uploads.
        EasyHttp.post(URL.Api_Member_MemberSfzCheck)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_NAME", et_n_zsxm.getText().toString())
                .params("MEMBER_SFZ", et_n_sfzh.getText().toString())
                .params("MEMBER_SFZ_IMGZ", sfz_a)
                .params("MEMBER_SFZ_IMGF", sfz_b)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Failures are passed to LocalConfig.HttpLogErr, and the activity stays
                        // open so the user can try again.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_MemberSfzCheck, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean info) {
                        // The screen closes only when the response reports success; any other
                        // response leaves the form as it is.
                        if (info.isSuccess()) {
                            Toast.makeText(getCtx(), "实名认证信息已提交，等待审核", Toast.LENGTH_SHORT).show();
                                 ActivityUtil.finishActivity(getAct());
                        }

                    }
                }) {
                });
    }


    /**
     * 通过base64字符串上传图片-返回URL
     * @param b64Str
     */
    private void getImgUrl(String b64Str) {

        // The request body has a single field, base64Str, holding the encoded compressed image.
        Map<String, String> params = new HashMap<>();
        params.put("base64Str", b64Str);
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean info) {
                        // The current imgType picks which slot and view get this result; with
                        // imgType 0 neither branch runs.
                        if (imgType == 1) {//身份证正面
                            // The raw picture value is kept for submission, while
                            // StringUtils.getImgUrl turns it into the address Glide loads.
                            sfz_a = info.getPicture();
                            Glide.with(getCtx())
                                    .load(StringUtils.getImgUrl(info.getPicture()))
                                    .into(iv_sfz_zm);

                        }
                        if (imgType == 2) {//身份证反面
                            sfz_b = info.getPicture();
                            Glide.with(getCtx())
                                    .load(StringUtils.getImgUrl(info.getPicture()))
                                    .into(iv_sfz_fm);

                        }
                        // The progress dialog closes after either branch, or after neither.
                        cancelDialog();

                    }

                }) {
                });
    }


    /**
     * Kept as a field so onKeyDown can close the popup on a key press.
     */
    private PopupWindow mPopupWindow;
    /**
     * 弹出图片选择列表
     *
     */
    private void openImgPicks() {
        // The popup and its three buttons are inflated again on every tap of an image.
        View view = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView btn_camera = view.findViewById(R.id.btn_camera);
        TextView btn_photo = view.findViewById(R.id.btn_photo);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);

        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Touches outside the popup do not close it, so it closes through its own buttons or
        // through onKeyDown.
        mPopupWindow.setOutsideTouchable(false);

        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The window is dimmed to alpha 0.5 while the popup shows. The dismiss listener sets the
        // same params object back to 1, so every way of closing the popup restores the brightness.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //背景变暗
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //背景恢复正常
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission answer arrives later through the callback, and the camera opens
                // only if every requested permission was granted. The popup is closed straight
                // away, whatever the answer.
                PermissionHelper.requestCameraOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoCamera();
                    }
                });
                mPopupWindow.dismiss();
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the camera button: the gallery opens only when all requested
                // permissions are granted.
                PermissionHelper.requestPhotoOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoPhoto();
                    }

                });

                mPopupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

            }
        });
    }

    //返回码
    private static final int REQUEST_CAPTURE = 100;//相机
    /**
     * These request codes are matched in onActivityResult to tell a camera result from a gallery
     * result.
     */
    private static final int REQUEST_PICK = 101;//相册
    private static final int REQUEST_CROP_PHOTO = 102;


    //权限

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;


    /**
     * 跳转相册显示照片
     */
    private void gotoPhoto() {

        Log.d("imgpick", "*****************打开图库********************");
        //访问相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the pick intent in a chooser lets the user pick which gallery app handles it.
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, REQUEST_PICK);
    }

    /**
     * 跳转相机-获取拍摄的照片
     */
    private void gotoCamera() {
        Log.d("imgpick", "*****************打开相机********************");
        // Each capture gets a new file name from the current time in milliseconds, so earlier
        // photos are not overwritten. The file is kept in tempFile so onActivityResult can read it
        // back.
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getCtx(), getApplication().getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);


    }

    /**
     * 图片压缩后上传
     *
     * @param filepath
     */
    private void Biscuit(String filepath) {

        // The dialog is shown before compression starts. asyncCompress returns immediately, and
        // the outcome arrives in myCompressListener.
        showDialog();

        // The compressed copy gets a new name in the Biscuit target directory, and files below the
        // ignoreLessThan threshold are not compressed.
        Biscuit.with(this)
                .path(filepath)
                .loggingEnabled(true)
                .listener(new myCompressListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();


    }

    /**
     * 1.相机、相册返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results start compression, so a cancelled camera or gallery leaves the
        // dialog hidden and the slots unchanged.
        switch (requestCode) {
            case REQUEST_CAPTURE://相机返回
                // With EXTRA_OUTPUT set, the photo is read from tempFile rather than from the
                // result intent. That is why tempFile must survive recreation.
                if (resultCode == Activity.RESULT_OK) {
                    MyLog.i(TAG, "相机返回");

                    //获取照片路径
                    String images = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));
                    //图片方向校验
                    ImgUtils.getBitmapDegree(images);

                    Bitmap bitmap = BitmapFactory.decodeFile(images);
                    //判断是否需要旋转图片
                    if (ImgUtils.getBitmapDegree(images) != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(ImgUtils.getBitmapDegree(images)); //旋转angle度
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    }

                    //图片上传
                    Biscuit(PathUtils.getRealFilePath(getAct(), Uri.fromFile(tempFile)));

                }
                break;

            case REQUEST_PICK://相册返回
                if (resultCode == Activity.RESULT_OK) {
                    MyLog.i(TAG, "相册返回");
                    //获取图片路径
                    Uri uri = data.getData();
                    // A gallery result with no URI ends handling without an upload.
                    if (uri == null) {
                        return;
                    }

                    // The content URI is turned into a file path, and the path that
                    // PathUtils.getRealFilePath returns is what gets compressed and uploaded.
                    String images = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(images);
                    //图片上传
                    Biscuit(PathUtils.getRealFilePath(getAct(), uri));

                }
                break;
            default:
                MyLog.i(TAG, "默认返回");
                break;
        }

    }

    /**
     * Receives Biscuit's result. On success it decodes the compressed file, base64-encodes it and
     * starts the upload; compression errors are only logged.
     */
    class myCompressListener implements CompressListener {

        @Override
        public void onSuccess(String filePath) {
            MyLog.i(TAG, "压缩完成路径=" + filePath + "\n");
            // Any exception while decoding or encoding is caught and logged, and then no upload
            // request is made.
            try {
                //base64字符串
                String base64str = new BitmapBase64().bitmaptoString(BitmapFactory.decodeStream(new FileInputStream(filePath)));
                //进行图片上传
                getImgUrl(base64str);

            } catch (Exception e) {
                MyLog.i(TAG, "图片生成bitmap异常");
            }


        }


        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }

    }


    /**
     * Runs for every key. On back it removes all views from the decor view, then it closes the
     * popup if it is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Returning the default result keeps normal key handling, so back still finishes the
        // activity after the custom steps.
        return super.onKeyDown(keyCode, event);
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_smrz;
    }
}
