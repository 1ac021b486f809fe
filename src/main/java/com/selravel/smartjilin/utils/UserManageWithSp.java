/*
 * Keeps the logged-in user's model as JSON in its own preferences file, accessed through one
 * shared instance. getManage creates that instance on its first call with the given context and
 * returns the same instance on later calls, whatever context they pass. saveLoginMsgToSp writes
 * the Gson string under a fixed key, getLoginMsgFromSp parses it back, and clearLoginUserMsg
 * empties the file.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.util.Log;

import com.google.gson.Gson;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.models.SQDLoginOneModel;

import java.util.List;

public class UserManageWithSp  {


    public List<ChannelData> userChannels;
    public ChannelRoot userRoot;
    public List<ChannelData> otherChannels;
    public ChannelRoot otherRoot;
    private Context mContext;

    private String mLogin_user_msg="login_user_msg";
    private Gson gson;
    private SharedPreferences userMsgSp;
    private boolean userExist = false;

    public static UserManageWithSp userManage;

    private UserManageWithSp(Context context) throws SQLException
    {
        super();
        this.mContext = context;
        if (userMsgSp == null)
        {
            userMsgSp = mContext.getSharedPreferences(mLogin_user_msg,
                    Context.MODE_MULTI_PROCESS);

        }
        gson = new Gson();
    }

    public static UserManageWithSp getManage(Context context)
            throws SQLException
    {
        if (userManage == null)
        {
            userManage = new UserManageWithSp(context);
        }
        return userManage;
    }

    // 用户信息缓存
    public  void saveLoginMsgToSp(Context context, SQDLoginOneModel sqdLoginOneModel) {
        // A model whose data is null is not written, so any earlier saved entry stays in place.
        if (sqdLoginOneModel.getData()!=null)
        {
            String loginUserMsgStr = gson.toJson(sqdLoginOneModel);
            Log.i("wan_json","保存user_msg数据");
            SharedPreferences.Editor editor =  userMsgSp.edit();
            editor.putString(mLogin_user_msg, loginUserMsgStr);
            editor.commit();
        }
    }
    //取出用户缓存的登录信息
    public SQDLoginOneModel getLoginMsgFromSp(Context context) {
        String loginUserStr = userMsgSp.getString(mLogin_user_msg, "");
        // With nothing saved the stored string is empty, which Gson parses to null, so callers get
        // null before the first save or after a clear.
        SQDLoginOneModel sqdLoginOneModel = gson.fromJson(loginUserStr, SQDLoginOneModel.class);
        return sqdLoginOneModel;
    }
    //清空用户缓存的登录信息
    public void clearLoginUserMsg() {
        // Removes every key in this preferences file, not just the login entry, and commit writes
        // synchronously.
        userMsgSp.edit().clear().commit();
    }

}
