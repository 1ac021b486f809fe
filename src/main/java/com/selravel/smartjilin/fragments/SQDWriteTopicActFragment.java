/*
 * Runs the screen for writing a forum post. The user enters a title and body, attaches up to nine
 * pictures from an image picker or a capture activity, and can show a located address. Submission
 * is sent as a multipart post when the host activity calls hasMessage. imgPaths and addTag
 * together describe the picture grid: addTag counts the real images, and while it is below nine
 * the placeholder entry "add_more_picture" sits at index addTag. Every change to the grid calls
 * CompressedPhoto, which rebuilds fileList, and SubmitPostMessage turns fileList into numbered
 * picture fields. The lifecycle order matters: onAttach binds the listener, onCreate creates the
 * lists, and onCreateView adds the placeholder before the adapter is built.
 */
package com.selravel.smartjilin.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.selravel.smartjilin.CameraForBaoLiaoActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDImageSelectActivity;
import com.selravel.smartjilin.adapters.SQDLocalPicSelectedAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.utils.DialogUtil;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the location request made in initAmapSDK and as a
 * FragmentToActivityListener, so an upload starts only when the activity calls hasMessage on this
 * fragment.
 */
public class SQDWriteTopicActFragment extends Fragment implements AMapLocationListener,FragmentToActivityListener {
    //接口请求对象
    private static FinalHttp finalHttp = new FinalHttp();

    private static final String TAG = "WriteTopicActFrag_dev";

    Context mContext;
    SQDApplication app;

    private RelativeLayout shareLinearLayout;
    private Button save,no_save,cancel;
    private PopupWindow shareWindow;

    private boolean checkState;
    public View contentView;// 总的布局
    public String titleStr = "";//获得标题栏内容
    public String contentStr = "";//获得内容内容

    public EditText edit_title, edit_content;
    /**
     * The two title and content click cases set this flag and titleFocused as a pair, so after a
     * click exactly one of them is true; onCreateView starts titleFocused at true.
     */
    private boolean contentFocused;// 编辑框的焦点
    private boolean titleFocused;// 编辑框的焦点
    String locationAddress = "";//定位获取的位置
    private InputMethodManager imm;

    private Dialog defProgressDialog;
    private FragmentToActivityListener mListener;

    private String fid;
    // 帖子内容
    private String content;
    private String content_from;
    // 帖子标题
    private String head;
    private String head_from;
    /**
     * Assigned from cameraFilePath when a result reports success; the request-code-20 branch
     * reuses whatever file it still holds.
     */
    private File mFile;
    /**
     * Screen width and height in pixels, filled from the display metrics in onCreateView.
     */
    private int width;
    private int height;
    private int id;

    private LinearLayout facegrid_container;
    private LinearLayout loaclPicListLayout;
    private LinearLayout popup_container_writeweibo;

    private int fromCode;
    private ProgressDialog progressDialog;
    LinearLayout weibo_write_bottom_location_layout;
    TextView weibo_write_bottom_location_layout_textView;
    private GridView weiboWritePicGrid;
    private SQDLocalPicSelectedAdapter mLocalPicSelectedAdapter;
    private ImageButton picLocal;//图片按键
    private ImageButton ibtn_pic, ibtn_keybord,ibtn_dingwei;
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * Set in openCamera before the capture activity starts and read again in onActivityResult, so
     * it must keep its value until the result arrives; it stays empty until the first capture.
     */
    private String cameraFilePath = "";
    /**
     * External storage root; CompressedPhoto writes its compressed copies here.
     */
    private String saveDir;
    /**
     * Used as the request code when asking for the camera permission, not for the capture itself,
     * which uses request code 2.
     */
    private static final int REQUEST_CAPTURE = 100;

    /**
     * 0 once the title gains focus, 1 once the content gains focus.
     */
    private int editextfocus = 0;
    /**
     * Read from the arguments under "typeId". It stays "" only when there are no arguments;
     * getString gives null when the bundle lacks the key.
     */
    private String typeId = "";//发帖的版本
    /**
     * Number of real images in imgPaths, from 0 to 9. It is also the grid position of the add
     * placeholder while below nine, e.g. 3 images means the placeholder is at position 3.
     */
    private int addTag;// 已添加的图片数量
    private static final int SELECT_IMAGE = 0x0005;//选取照片返回的请求码
    private String picFileFromCamera = "";
    /**
     * Compressed copies rebuilt by CompressedPhoto on every grid change; SubmitPostMessage
     * attaches these files, not the originals.
     */
    List<File> fileList;
    /**
     * Grid entries in display order: image paths first, then the placeholder at index addTag,
     * which is dropped once nine images are held.
     */
    private List<String> imgPaths;
    private ContentResolver resolver;




    /**
     * 获取Activity传递过来的参数
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mContext = getActivity();
        if(bundle != null){
            typeId = bundle.getString("typeId");
        }
        Log.i(TAG, "onCreate:typeId  is" + typeId);
        // Created here rather than in onCreateView, so the lists already exist when onCreateView
        // adds the placeholder and hands imgPaths to the adapter.
        imgPaths = new ArrayList<String>();
        fileList = new ArrayList<File>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE resizes the window content when the soft keyboard opens instead of panning
        // it.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        saveDir = Environment.getExternalStorageDirectory().toString();//将照片存储到手机本地
        // 加载总的布局
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_write_weibo_layout, null);
        // The view is tagged with the post type string taken from the arguments.
        contentView.setTag(typeId);
        // 初始化dialog
        mDialogUtil = DialogUtil.getInstance();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        app = (SQDApplication)getActivity().getApplicationContext();
        width = dm.widthPixels;
        height = dm.heightPixels;
        titleFocused = true;// 头部 编辑框的焦点
        // Must come before initUI builds the adapter, so that with addTag at 0 the first grid cell
        // is the placeholder that opens the picker.
        imgPaths.add("add_more_picture");//加号图片进入list
        initUI(contentView);
        // Runs after initUI so the views exist before location callbacks can arrive.
        initAmapSDK();
        return contentView;
    }

    private void initUI(View contentView) {
        popup_container_writeweibo = (LinearLayout) contentView.findViewById(R.id.popup_container_writebbs);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        weibo_write_bottom_location_layout = (LinearLayout) contentView.findViewById(R.id.weibo_write_bottom_location_layout);
        weibo_write_bottom_location_layout_textView = (TextView) contentView.findViewById(R.id.weibo_write_bottom_location_layout_textView);

        edit_title = (EditText) contentView.findViewById(R.id.edit_title);
        edit_content = (EditText) contentView.findViewById(R.id.edit_content);
        edit_content.clearFocus();
        edit_title.clearFocus();
        ibtn_pic = (ImageButton) contentView.findViewById(R.id.ibtn_pic);//照相
        // Hidden here; the camera case of mOnClickListener runs only while this button is visible.
        ibtn_pic.setVisibility(View.GONE);
        ibtn_keybord = (ImageButton) contentView.findViewById(R.id.ibtn_keybord);
        picLocal = (ImageButton) contentView.findViewById(R.id.weibo_write_bottom_pic_local);
        weiboWritePicGrid = (GridView) contentView.findViewById(R.id.weibo_write_pic_grid);
        ibtn_dingwei = (ImageButton) contentView.findViewById(R.id.ibtn_dingwei);
        loaclPicListLayout = (LinearLayout) contentView.findViewById(R.id.weibo_write_bottom_loacl_pic_List_layout);
        edit_title.setOnClickListener(mOnClickListener);
        ibtn_keybord.setOnClickListener(mOnClickListener);

        ibtn_pic.setOnClickListener(mOnClickListener);
        edit_content.setOnClickListener(mOnClickListener);
        ibtn_dingwei.setOnClickListener(mOnClickListener);
        picLocal.setOnClickListener(mOnClickListener);

        edit_title.setOnFocusChangeListener(mOnFocusChangeListener);
        edit_content.setOnFocusChangeListener(mOnFocusChangeListener);


        weiboWritePicGrid.setOnItemClickListener(itemClickListener);
        // The adapter gets the same imgPaths list; later updates pass it again through setImgsList
        // and then notify the grid.
        mLocalPicSelectedAdapter = new SQDLocalPicSelectedAdapter(getActivity(),
                imgPaths,getActivity().getWindowManager().getDefaultDisplay());
        weiboWritePicGrid.setAdapter(mLocalPicSelectedAdapter);


        // 判断SD卡是否挂载
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // Both branches store the external storage root, so saveFile has the same value
            // whether or not the card is mounted.
            SQDConstant.saveFile = Environment.getExternalStorageDirectory().toString();
        } else {
            SQDConstant.saveFile = Environment.getExternalStorageDirectory()
                    .toString();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.ibtn_keybord:
                    showKeyboard();
                    break;
                // Only warns with a toast when the title is empty; the upload itself is started
                // through hasMessage.
                case R.id.activity_writetopic_layout_submit_button:
                    if(edit_title.getText().toString().length() <1){
                        Toast.makeText(getActivity(),"发帖的标题内容不能为空",Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.edit_title:
                    contentFocused = false;
                    titleFocused = true;
                    showKeyboard();
                    break;
                case R.id.edit_content:
                    contentFocused = true;
                    titleFocused = false;
                    showKeyboard();
                    break;

                case R.id.weibo_write_bottom_pic_local:
                    showSelLocalPic();
                    break;
                case R.id.ibtn_pic:
                    // Without the camera permission this click only requests it with
                    // REQUEST_CAPTURE and does not open the camera, so the user must tap again
                    // once it is granted.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAPTURE);
                    } else {
                        // The cap of nine matches the nine picture fields that SubmitPostMessage
                        // can send.
                        if (addTag < 9) {
                            openCamera();
                        } else {
                            Toast.makeText(getActivity(), "最多只能上传九张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.ibtn_dingwei:
                    // Shows the last address stored by onLocationChanged, which is empty until a
                    // successful fix. Making this row visible is also what makes SubmitPostMessage
                    // send the "location" field.
                    weibo_write_bottom_location_layout.setVisibility(View.VISIBLE);
                    weibo_write_bottom_location_layout_textView.setText(locationAddress);
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()){
                case R.id.edit_title:
                    if(hasFocus){
                        // Records which editor last gained focus before asking for the keyboard.
                        editextfocus = 0 ;
                        showKeyboard();
                    }
                    break;
                case R.id.edit_content:
                    if(hasFocus){
                        editextfocus = 1 ;
                        showKeyboard();
                    }
                    break;
                default:
                    break;
            }

        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.weibo_write_pic_grid:

                    // Tapping the placeholder opens the picker with the remaining room, e.g.
                    // addTag 6 sends haveImageNum 3; the result returns through SELECT_IMAGE.
                    if (position == addTag) {
                        // 打开选择图片界面
                        Intent imageSelectIntent = new Intent(getActivity(), SQDImageSelectActivity.class);
                        imageSelectIntent.putExtra("haveImageNum", 9 - addTag);
                        startActivityForResult(imageSelectIntent, SELECT_IMAGE);
                    } else if (position < addTag) {
                        // Tapping an image removes it. At nine the placeholder was dropped, so it
                        // is first put back at index 9. Worked case: 9 images become 10 entries,
                        // addTag drops to 8, and removing the tapped position leaves 8 images with
                        // the placeholder at index 8, which equals addTag again.
                        if (addTag == 9) {
                            imgPaths.add(addTag, "add_more_picture");
                        }
                        addTag -=1;
                        imgPaths.remove(position);
                        // Rebuilds fileList so the removed picture is no longer uploaded.
                        CompressedPhoto();
                    }
                    mLocalPicSelectedAdapter.setImgsList(imgPaths);
                    mLocalPicSelectedAdapter.notifyDataSetChanged();

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Requests fixes from the "lbs" provider with GPS turned off; results arrive in
     * onLocationChanged(AMapLocation), which stores the address.
     */
    private void initAmapSDK() {
        mLocationManagerProxy = LocationManagerProxy.getInstance(mContext);
        mLocationManagerProxy.requestLocationData(
                "lbs", -1, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 实例化接口
        try {
            // A host that does not implement FragmentToActivityListener fails here, at attach
            // time, with a ClassCastException.
            mListener = (FragmentToActivityListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString()
                    + "must implement FragmentToActivityListener");
        }

    }

    // 显示面部图像的显示区域
    private void showFace() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        facegrid_container.setVisibility(View.VISIBLE);
        ibtn_keybord.setVisibility(View.VISIBLE);
        loaclPicListLayout.setVisibility(View.GONE);

    }

    // 显示输入键盘
    private void showKeyboard() {
        // Only the editor that currently holds focus gets the keyboard. The toolbar keyboard
        // button and the picture list are hidden either way.
        if (edit_title.isFocused()) {
            imm.showSoftInput(edit_title, 0);
        }
        if (edit_content.isFocused()) {
            imm.showSoftInput(edit_content, 0);
        }
        ibtn_keybord.setVisibility(View.GONE);
        loaclPicListLayout.setVisibility(View.GONE);
    }


    /**
     * Uses reflection to set the private mShowing field, declared in the dialog's superclass, to
     * true. Any failure, such as the field not existing, is only printed.
     */
    private void disappearDialog(DialogInterface dialog) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    protected String getLatestImage() {

        String latestImage = null;
        String[] items = { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA };// 存放照片的列
        Cursor cursor = getActivity().managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, items, // 查询的列
                null, // 条件
                null, // 条件值(这里没有)
                MediaStore.Images.Media._ID + " desc");// 排序:按照ID降序

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // 按ID降序排列，第一条即最新的照片
            cursor.moveToFirst();
            if (!cursor.isAfterLast())
                latestImage = cursor.getString(1);
        }

        return latestImage;
    }

    /**
     * Each capture gets a new file named by the current milliseconds in the storage root; the
     * capture activity receives that path as "filePath", and its result comes back with request
     * code 2.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(mContext, CameraForBaoLiaoActivity.class);//调用自己的拍照Activity
        cameraFilePath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra("filePath", cameraFilePath);
        //直接启动自己的拍照，不使用系统相机
        startActivityForResult(cameraIntent, 2);
    }

    // 返回
    private void back() {
        // Copies the current editor text into content and head before finishing the activity.
        content = edit_content.getText().toString() + "";
        head = edit_title.getText().toString() + "";

        getActivity().finish();

    }

    @Override
    public void onLocationChanged(Location location) {
        // Plain platform location callbacks only log; addresses come through the AMapLocation
        // overload.
        Log.i("dev_amap","获得定位回调"+location.describeContents());
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An address is stored only when the error code is 0; a failed fix keeps the previous
        // address.
        if (aMapLocation != null
                && aMapLocation.getAMapException().getErrorCode() == 0) {
            locationAddress = aMapLocation.getAddress();
        }
        Log.i("dev_amap","获得定位回调"+aMapLocation.getAMapException().getErrorCode());
    }
    /**
     * Assigned in onCreateView and used by SubmitPostMessage to show the upload progress dialog.
     */
    private DialogUtil mDialogUtil;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resolver = getActivity().getContentResolver();
        // A cancelled result changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            //返回的结果
            String resultText = data.getExtras()
                    .getString("result", " is defultValue");

            // This branch is chosen by the result text, not by the request code, so it runs before
            // the request-code switch below.
            if (resultText.contains("success")) {
                mFile = new File(cameraFilePath);
                if (mFile != null) {
                    Log.i(TAG, "file has exists");
                    try {
                        BitmapFactory.Options op = new BitmapFactory.Options();
                        // 获得这个图片的宽和高，这里的bitmap是null
                        op.inJustDecodeBounds = true;
                        Bitmap bitmap = BitmapFactory.decodeFile(mFile
                                .getAbsolutePath(), op);
                        // 压缩到指定的宽高
                        int height = op.outHeight * 90 / op.outWidth;// 按照宽的90的比例调整高度
                        op.inSampleSize = op.outWidth / 90;// 设置采样率
                        op.outWidth = 90;// 此时返回的bitmap的outWidth是op.outWidth/inSampleSize
                        op.outHeight = height;

                        op.inPreferredConfig = Bitmap.Config.ARGB_4444;

                        op.inJustDecodeBounds = false;
                        // 设置真正要解码bitmap的option
                        String filePath = mFile.getAbsolutePath();
                        // Inserted at addTag, which places the image just before the placeholder;
                        // addTag then moves up with it.
                        imgPaths.add(addTag, filePath);
                        addTag += 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After the ninth insert the placeholder has shifted to index 9, so removing
                    // index 9 drops it and the grid holds exactly nine images.
                    if (addTag == 9) {
                        imgPaths.remove(9);
                    }

                    // Hides the keyboard and shows the picture list before the grid refresh and
                    // compression.
                    showSelLocalPic();
                    Log.i(TAG, "onActivityResult: imgPaths is" + imgPaths.toString());
                    mLocalPicSelectedAdapter.setImgsList(imgPaths);
                    mLocalPicSelectedAdapter.notifyDataSetChanged();
                    CompressedPhoto();
                }
            }
            switch (requestCode) {
                case SELECT_IMAGE:    //选取本地图片返回的
                    // The picker returns URI strings. Each one is resolved to a file path and
                    // inserted before the placeholder, in the same way as a captured photo.
                    String[] images = data.getStringArrayExtra("images");
                    for (String str : images) {
                        if (str != null) {
                            String imagePath = getRealPathFromURI(Uri.parse(str), resolver);
                            Log.d(TAG, "imagePath-->" + imagePath);
                            BitmapFactory.Options op = new BitmapFactory.Options();
                            // 获得这个图片的宽和高，这里的bitmap是null
                            op.inJustDecodeBounds = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, op);
                            // 压缩到指定的宽高
                            int height = op.outHeight * 90 / op.outWidth;// 按照宽的90的比例调整高度
                            op.inSampleSize = op.outWidth / 90;// 设置采样率
                            op.outWidth = 90;// 此时返回的bitmap的outWidth是op.outWidth/inSampleSize
                            op.outHeight = height;

                            op.inPreferredConfig = Bitmap.Config.ARGB_4444;

                            op.inJustDecodeBounds = false;
                            // 设置真正要解码bitmap的option
                            Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, op);
                            imgPaths.add(addTag, imagePath);
                            addTag += 1;
                        }
                    }
                    // Drops the placeholder once the count reaches exactly nine.
                    if (addTag == 9) {
                        imgPaths.remove(9);
                    }
                    mLocalPicSelectedAdapter.setImgsList(imgPaths);
                    mLocalPicSelectedAdapter.notifyDataSetChanged();
                    CompressedPhoto();
                    break;
                // Uses mFile left over from an earlier successful capture; when no capture has
                // happened yet, mFile is null and nothing changes.
                case 20:
                    Log.i(TAG, "requestCodeis" + requestCode);
                    if (mFile != null) {
                        Log.i(TAG, "file has exists");
                        try {
                            BitmapFactory.Options op = new BitmapFactory.Options();
                            // 获得这个图片的宽和高，这里的bitmap是null
                            op.inJustDecodeBounds = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(mFile
                                    .getAbsolutePath(), op);
                            // 压缩到指定的宽高
                            int height = op.outHeight * 90 / op.outWidth;// 按照宽的90的比例调整高度
                            op.inSampleSize = op.outWidth / 90;// 设置采样率
                            op.outWidth = 90;// 此时返回的bitmap的outWidth是op.outWidth/inSampleSize
                            op.outHeight = height;

                            op.inPreferredConfig = Bitmap.Config.ARGB_4444;

                            op.inJustDecodeBounds = false;
                            // 设置真正要解码bitmap的option
                            String filePath = mFile.getAbsolutePath();
                            imgPaths.add(addTag, filePath);
                            addTag += 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (addTag == 9) {
                            imgPaths.remove(9);
                        }

                        showSelLocalPic();
                        Log.i(TAG, "onActivityResult: imgPaths is" + imgPaths.toString());
                        mLocalPicSelectedAdapter.setImgsList(imgPaths);
                        mLocalPicSelectedAdapter.notifyDataSetChanged();
                        CompressedPhoto();
                    }

                    break;
                default:

                    break;
            }

        }

    }
    /**
     * Hides the keyboard using the picture button's window token, then shows the picture list.
     */
    private void showSelLocalPic() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(picLocal.getWindowToken(), 0);
        loaclPicListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Compresses every entry in imgPaths, including the placeholder. The placeholder produces a
     * file only if decodeFile can decode that path; otherwise its null bitmap is skipped.
     */
    private void CompressedPhoto(){
        // 每次按当前选中的图片重新生成上传列表
        fileList.clear();
        for (String path : imgPaths) {
            File file = new File(path);
            FileOutputStream fos = null;
         /*按比例压缩图片*/
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap1 = BitmapFactory.decodeFile(file
                    .getAbsolutePath(), options);
            int width = options.outWidth;
            // The sample size is the width divided by 1024 and rounded. A width of 3000 gives
            // 2.93, so 3; a width of 1500 gives 1.46, so 1; widths up to 1024 stay at 1.
            int be = 1;
            if (width > 1024) {
                be = Math.round((float) width / (float) 1024);
            }
            options.inSampleSize = be;
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel and has no alpha channel, which halves the memory
            // of the decoded bitmap compared with ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap1 = BitmapFactory.decodeFile(file
                    .getAbsolutePath(), options);
            if (bitmap1 != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes as JPEG at quality 50 into memory, then recycles the bitmap, which is
                // not used after this.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                bitmap1.recycle();
                byte[] photoBytes = baos.toByteArray();
                // Size in megabytes, logged only. For example, 524288 bytes logs 0.5.
                float f = ((float) photoBytes.length / (float) 1024) / 1024;
                Log.d(TAG, "photoBytes: -->" + f);

                String smallPath = saveDir;
                File filedir = new File(smallPath);
                if (!filedir.exists()) {
                    filedir.mkdir();
                }
                // The copy keeps the source file name inside saveDir. A captured photo already
                // lives in the storage root, so it is deleted and replaced by its compressed
                // bytes, and each later call compresses that copy again.
                File mediaFile = new File(smallPath, file.getName());
                if (mediaFile.exists()) { // 如果存在则删除原文件，新建文件
                    mediaFile.delete();
                }
                try {
                    mediaFile.createNewFile();
                    fos = new FileOutputStream(mediaFile);
                    fos.write(photoBytes);
                    // Added only after the write succeeds, so a failed write leaves that picture
                    // out of the upload.
                    fileList.add(mediaFile);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (baos != null) {
                            baos.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Reads the DATA column of the first row for the URI. It assumes the query returns a cursor
     * with at least one row.
     */
    private String getRealPathFromURI(Uri contentUri,ContentResolver resolver) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = resolver.query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

      //判断是否存在sd卡
        private boolean hasSdcard() {
            // True only when the external storage state is MEDIA_MOUNTED.
            boolean flag = true;
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                System.out.println("存在sd卡");
            } else {
                System.out.println("不存在sd卡");
                flag = false;

            }
            return flag;

        }


    //点击实现发帖的方式回调方法；在这里点击了发帖
    @Override
    public void hasMessage(String msg,int typeId) {
        // Only the exact posting message starts an upload. The int typeId passed in, not the
        // typeId string field, becomes the "typeid" parameter.
        if (msg.equals("发帖")) {
            SubmitPostMessage(typeId);
        }
    }

    @Override
    public void hasId(String newsId) {

    }
    //上传贴子内容到网络
    public void SubmitPostMessage(int typeId) {
        AjaxParams params = new AjaxParams();
        // These locals shadow the titleStr and contentStr fields, which are left unchanged.
        String titleStr = edit_title.getText().toString();
        String contentStr = edit_content.getText().toString();

        params.put("typeid", typeId + "");
        params.put("title", titleStr);
        params.put("content", contentStr);

        //判断是否需要用户定位以及是否已经登录。
        if (!titleStr.equals("") && !contentStr.equals("")) {
            try {
                // An empty login token falls back to the one saved in the "sqd_user_info"
                // preferences, opened with MODE_MULTI_PROCESS. Any exception here is only
                // logged, and the post goes out without a token.
                if(app.getSQDLoginOneModel().getToken().equals("")){//用户没有登录的处理方式
                    String s = getActivity().getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS).
                            getString("userToken", "");
                    params.put("token", s);
                } else{//    用户已经登录的处理方式
                    params.put("token", app.getSQDLoginOneModel().getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sends picurl1 through picurlN, where N is the size of fileList. For example, 3 files
            // give picurl1, picurl2 and picurl3; sizes outside 1 to 9 add no picture fields.
            if (fileList != null) {

                if (fileList.size() == 1) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 2) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 3) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 4) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 5) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                        params.put("picurl5", new File(fileList.get(4).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 6) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                        params.put("picurl5", new File(fileList.get(4).getPath()));
                        params.put("picurl6", new File(fileList.get(5).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 7) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                        params.put("picurl5", new File(fileList.get(4).getPath()));
                        params.put("picurl6", new File(fileList.get(5).getPath()));
                        params.put("picurl7", new File(fileList.get(6).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 8) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                        params.put("picurl5", new File(fileList.get(4).getPath()));
                        params.put("picurl6", new File(fileList.get(5).getPath()));
                        params.put("picurl7", new File(fileList.get(6).getPath()));
                        params.put("picurl8", new File(fileList.get(7).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
                if (fileList.size() == 9) {
                    try {
                        params.put("picurl1", new File(fileList.get(0).getPath()));
                        params.put("picurl2", new File(fileList.get(1).getPath()));
                        params.put("picurl3", new File(fileList.get(2).getPath()));
                        params.put("picurl4", new File(fileList.get(3).getPath()));
                        params.put("picurl5", new File(fileList.get(4).getPath()));
                        params.put("picurl6", new File(fileList.get(5).getPath()));
                        params.put("picurl7", new File(fileList.get(6).getPath()));
                        params.put("picurl8", new File(fileList.get(7).getPath()));
                        params.put("picurl9", new File(fileList.get(8).getPath()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ;
            }
            // The address is sent only while the location row is visible, which happens after the
            // location button is pressed; it may still be "" if no fix has arrived.
            if (weibo_write_bottom_location_layout.getVisibility() == View.VISIBLE) {
                params.put("location", locationAddress);
            }
            // Every post carries the UUID that the application gives for this activity.
            params.put("squuid", app.getSQDUUID(getActivity()));
            Log.i(TAG, "发帖typeid:" + typeId);

            finalHttp.post(SQDInterFaceConstant.SQDAddAPostInterface, params, new AjaxCallBack<String>() {
                @Override
                public void onStart() {
                    // The dialog is created in onStart, so the success and failure callbacks can
                    // only dismiss it after onStart has run.
                    defProgressDialog = mDialogUtil.showDefProgressDialog(getActivity(), "正在上传，请稍后");
                }


                @Override
                public void onSuccess(String t) {
                    defProgressDialog.dismiss();
                    Log.i(TAG, "onSuccess: 发帖返回" + t);
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(t);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "发帖失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only result "success" finishes the activity. Every other outcome keeps the
                    // editor open with a toast.
                    if ("success".equals(jo.optString("result"))) {
                        String msg ;
                        // optString returns "" for a missing key. A missing or empty message
                        // therefore gets the default text, and only that path sets the list
                        // refresh flag.
                        if(jo.optString("message") == null||"".equals(jo.optString("message"))) {
                            msg = "发帖成功";
                            SQDInterFaceConstant.postBarDeleteId = "needRefresh";
                        }else{
                            msg = jo.optString("message");
                        }
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        // Marks in the application that a post succeeded, before the activity
                        // closes.
                        app.setPostingSuccess(1);
                        getActivity().finish();
                    } else if ("error".equals(jo.optString("result")) && "200".equals(jo.optString("errcode"))) {
                        Toast.makeText(getActivity(), "用户验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                    } else if ("430".equals(jo.optString("errcode")) || "432".equals(jo.optString("errcode"))
                            || "433".equals(jo.optString("errcode")) || "434".equals(jo.optString("errcode"))
                            || "435".equals(jo.optString("errcode")) || "436".equals(jo.optString("errcode"))) {

                        Toast.makeText(getActivity(), "上传图片格式错误，请重新选择", Toast.LENGTH_SHORT).show();

                    } else if ("2010".equals(jo.optString("errcode"))) {
                        Toast.makeText(getActivity(), "发帖失败,内容包含不当词语", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), "发帖失败", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Network failures only dismiss the dialog and show a toast, so the entered
                    // text and pictures stay for another attempt.
                    defProgressDialog.dismiss();
                    Toast.makeText(getActivity(), "网络异常，发帖失败", Toast.LENGTH_SHORT).show();
                }
            });

        }else{
            // Reached when either the title or the content is empty.
            Toast.makeText(getActivity(),"描述和标题不能为空",Toast.LENGTH_SHORT).show();
        }
    }
}
