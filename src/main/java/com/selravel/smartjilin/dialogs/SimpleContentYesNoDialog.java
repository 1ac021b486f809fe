/*
 * Shows a two-button question whose text and both labels come from the constructor; init() builds
 * the view on first creation, fills the three texts, routes the yes and no taps to doYes() and
 * doNo() of the listener and widens the window. The listener is read when a button is tapped, so
 * it may be set before or after show(), and one listener handles both answers.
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
 * A question with two buttons: the caller's text and the labels for yes and no. The buttons call
 * doYes() / doNo() of the listener set with setClicklistener; the listener decides whether to
 * dismiss.
 */
public class SimpleContentYesNoDialog extends Dialog {
    Context context;
    String content;
    String yestext;
    String notext;

    public SimpleContentYesNoDialog(Context context, String content, String yestext, String notext) {
        super(context, R.style.dialog_custom_theme);
        this.context = context;
        this.content = content;
        this.yestext = yestext;
        this.notext = notext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so getWindow() is ready for the width change; texts changed
        // after creation are not copied to the view.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_content_yes_no_layout, null);
        setContentView(view);

        TextView tvContent = (TextView) view.findViewById(R.id.dialog_content);
        TextView tvYes = (TextView) view.findViewById(R.id.dialog_yes);
        TextView tvNo = (TextView) view.findViewById(R.id.dialog_no);
        tvContent.setText(content);
        tvYes.setText(yestext);
        tvNo.setText(notext);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap neither calls back nor closes the dialog.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doYes();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the no button: without a listener it does nothing.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doNo();
                }
            }
        });
        // 80% of the screen width.
        Window dialogWin = getWindow();
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The cast truncates: a 720 px wide screen gives 576 px, and 1081 px gives 864.8, kept as
        // 864.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWin.setAttributes(lp);
    }

    ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doYes();

        public void doNo();

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
