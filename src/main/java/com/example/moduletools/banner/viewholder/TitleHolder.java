/*
 * Holds a banner page's title TextView, found once by the bannerTitle id when the holder is built,
 * for reuse on each bind.
 */
package com.example.moduletools.banner.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
