/*
 * Looks up the player, the logo image and the two buttons of LiveReportAddVideoSelectActivity by
 * id at construction and stores them in its @BindView fields. unbind() clears them so the
 * activity's fields no longer point to its views.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.selravel.smartjilin.R;

public class LiveReportAddVideoSelectActivity_ViewBinding implements Unbinder {
    private LiveReportAddVideoSelectActivity target;

    @UiThread
    public LiveReportAddVideoSelectActivity_ViewBinding(LiveReportAddVideoSelectActivity target) {
        // The decor view as root lets the lookups cover the whole window's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveReportAddVideoSelectActivity_ViewBinding(LiveReportAddVideoSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, e.g. an
        // emptyVideo that is not an EmptyControlVideo.
        target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.emptyVideo, "field 'emptyVideo'", EmptyControlVideo.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveReportAddVideoSelectActivity target = this.target;
        // Calling unbind twice throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyVideo = null;
        target.iv_logo = null;
        target.btn_reset = null;
        target.btn_ok = null;
    }
}
