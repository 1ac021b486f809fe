package com.selravel.smartjilin;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import java.io.InputStream;

/**
 * The host's part for {@code ImageView.setImageURI}: Robolectric's default (legacy) graphics can't run Android's
 * ImageDecoder on a picture file, so the image is read with BitmapFactory, as the platform does on older releases.
 * Native graphics, which decode for real, aren't available on every machine (Linux Arm).
 */
@Implements(ImageView.class)
public class UriImageShadow extends ShadowView {
    @RealObject
    private ImageView view;

    @Implementation
    protected Drawable getDrawableFromUri(Uri uri) {
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            return null;
        }
    }
}
