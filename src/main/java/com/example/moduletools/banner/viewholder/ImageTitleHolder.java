/*
 * Caches the three views of an image-with-caption banner page: the image, the caption text and the
 * caption's container, each found by id once per holder. ImageTitleAdapter toggles the container
 * and fills the text on every bind.
 */
package com.example.moduletools.banner.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;
import com.example.moduletools.widget.XProportionImageView;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public XProportionImageView imageView;
    public TextView title;
    public LinearLayout titleView;
    public ImageTitleHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.bannerTitle);
        titleView = itemView.findViewById(R.id.titleView);
    }



}
