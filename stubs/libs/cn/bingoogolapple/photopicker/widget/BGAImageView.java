/** Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.widget): the image view the app loads pictures into. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BGAImageView extends ImageView {

    public BGAImageView(Context context) {
        super(context);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
