/**
 * Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.activity): pages of whole photos
 * (Glide, fit to the screen) for the two preview screens.
 */
package cn.bingoogolapple.photopicker.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

final class PhotoPagerAdapter extends PagerAdapter {

    private final List<String> mPhotos;
    private final View.OnClickListener mOnPhotoClick;

    PhotoPagerAdapter(List<String> photos, View.OnClickListener onPhotoClick) {
        mPhotos = photos;
        mOnPhotoClick = onPhotoClick;
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(mOnPhotoClick);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext()).load(mPhotos.get(position)).fitCenter().into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
