/*
 * Builds the phone-binding screen: it titles the bar, turns the back icon into a close icon and
 * hands click handling to a listener class named as a string through SQDViewSetOnClickReflection.
 * The back icon is registered alone. The verification button is registered together with the phone
 * field. The save button is registered with both the phone field and the verification-code field,
 * so those inputs travel along with each button.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDBindingPhoneActivity extends SQDBaseActivity {
    @ViewInject(id = R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id = R.id.activity_binding_phone_layout_tel_EditText)
    EditText activity_binding_phone_layout_tel_EditText;
    @ViewInject(id = R.id.activity_binding_phone_layout_verification_EditText)
    EditText activity_binding_phone_layout_verification_EditText;
    @ViewInject(id = R.id.activity_binding_phone_layout_verification_button)
    Button activity_binding_phone_layout_verification_button;
    @ViewInject(id = R.id.activity_binding_phone_layout_save_button)
    Button activity_binding_phone_layout_save_button;

    SQDApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SQDActivityManager.getInstance().addActivity(this);
        activity_title_layout_titlename.setText("绑定手机号码");
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        // The close drawable replaces the back image's background, so the same back view works as
        // a close button here.
        activity_title_layout_backimg.setBackgroundResource(R.drawable.close_icon);

        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_title_layout_backimg, this);
        // The phone EditText is passed as an extra argument alongside the verification button.
        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_binding_phone_layout_verification_button, this,
                activity_binding_phone_layout_tel_EditText);
        // The save button gets both EditTexts, phone first and then the verification code.
        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_binding_phone_layout_save_button, this,
                activity_binding_phone_layout_tel_EditText,
                activity_binding_phone_layout_verification_EditText);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_binding_phone_layout;
    }

}
