/*
 * Keeps a reference to the StandardGSYVideoPlayer of a banner video page, found once by the player
 * id when the holder is constructed.
 */
package com.example.moduletools.banner.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;
    public VideoHolder(View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);
    }
}
