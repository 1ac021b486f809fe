/*
 * Holds the image view of a banner_image page, found once by the image id when the holder is built
 * so each bind can reuse it.
 */
package com.example.moduletools.banner.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;
import com.example.moduletools.widget.XProportionImageView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public XProportionImageView imageView;
    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
    }

}
