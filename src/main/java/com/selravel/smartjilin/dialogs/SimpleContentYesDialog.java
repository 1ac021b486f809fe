/*
 * Shows a one-button notice whose text and label come from the constructor; nothing is built until
 * the dialog is first created, when init() inflates the layout, fills both texts, hooks the button
 * to the listener and widens the window. The listener field is read at click time, so
 * setClicklistener works whether it is called before or after show().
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
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * A notice with one button: the caller's text and button label. The button calls doYes() of the
 * listener set with setClicklistener; the listener decides whether to dismiss.
 */
public class SimpleContentYesDialog extends Dialog {
    Context context;
    String content;
    String btntext;

    public SimpleContentYesDialog(Context context, String content, String btntext) {
        super(context, R.style.dialog_custom_theme);
        this.context = context;
        this.content = content;
        this.btntext = btntext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs after super.onCreate so the window exists when its width is set; the texts
        // are copied into the view only here, so changing the fields later does not update what is
        // shown.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_content_yes_layout, null);
        setContentView(view);

        TextView tvContent = (TextView) view.findViewById(R.id.dialog_content);
        TextView tvYes = (TextView) view.findViewById(R.id.dialog_yes);
        tvContent.setText(content);
        tvYes.setText(btntext);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doYes();
                }
            }
        });
        // 80% of the screen width.
        Window dialogWin = getWindow();
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The cast drops the fraction: a 1081 px wide screen gives 864.8, so the dialog is 864 px
        // wide.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWin.setAttributes(lp);
    }

    ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doYes();

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
