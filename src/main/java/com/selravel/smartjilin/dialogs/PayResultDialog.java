/*
 * Shows a payment result popup whose icon and title depend on a success flag. The constructor only
 * stores the message, button text and flag; onCreate then calls init, which inflates the layout,
 * fills the views and sizes the window. Tapping the button calls the ClickListenerInterface passed
 * to setClicklistener, so one must be registered before the dialog can be tapped.
 */
package com.selravel.smartjilin.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * 支付结果提示框
 */
public class PayResultDialog extends Dialog {
    Context context;
    String content;
    String btntext;
    boolean result;

    public PayResultDialog(Context context, String content, String btntext, boolean result){
        // Applies the custom dialog theme style through the Dialog constructor, before any content
        // exists.
        super(context, R.style.dialog_custom_theme);
        this.content=content;
        this.context = context;
        this.btntext=btntext;
        this.result=result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success_layout,null);
        setContentView(view);

        ImageView title_icon =(ImageView)view.findViewById(R.id.title_icon);
        TextView title_name =(TextView)view.findViewById(R.id.title_name);
        TextView tvContent =(TextView)view.findViewById(R.id.dialog_content);
        TextView tvYes =(TextView)view.findViewById(R.id.dialog_yes);
        // Only the icon and title depend on result; the message and button text come from the
        // constructor arguments in both cases.
        if(result){
            title_icon.setBackgroundResource(R.drawable.succeed_phone);
            title_name.setText("支付成功");
        }else{
            title_icon.setBackgroundResource(R.drawable.fail_phone);
            title_name.setText("支付失败");
        }
        tvContent.setText(content);
        tvYes.setText(btntext);
        tvYes.setOnClickListener(new clickListener());
        // Sizing runs after setContentView so it applies to the shown window: width is 80% of
        // screen width, e.g. 1080 px gives 864 px, and the height stays as the theme sets it.
        Window dialogWin = getWindow();
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int)(d.widthPixels*0.8);
        dialogWin.setAttributes(lp);
    }

    PayResultDialog.ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doYes();

    }

    public void setClicklistener(PayResultDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Only the dialog_yes view gets this listener, and any other view id falls to the default
     * branch and does nothing.
     */
    private class clickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {
                case R.id.dialog_yes:
                    clickListenerInterface.doYes();
                    break;
                default:
                    break;
            }
        }
    }
}
