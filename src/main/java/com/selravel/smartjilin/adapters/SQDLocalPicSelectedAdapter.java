/*
 * Grid adapter over a list of strings. File paths load from disk through Glide, and the ADD_MORE
 * entry shows the platform's add icon instead. Every cell is a square whose side is fixed at
 * construction to a quarter of the display width.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 已选图片: the pictures picked for a post, as square cells a quarter of the screen wide. The
 * entry "add_more_picture" is the "+" cell that opens the picker; the others are file paths.
 */
public class SQDLocalPicSelectedAdapter extends BaseAdapter {
    /** The list entry standing for the "+" cell. */
    private static final String ADD_MORE = "add_more_picture";

    Context context;
    List<String> imgsList;
    int cellSize;

    public SQDLocalPicSelectedAdapter(Context context, List<String> imgsList, Display display) {
        this.context = context;
        this.imgsList = imgsList;
        Point size = new Point();
        display.getSize(size);
        // Example: a display 1080 px wide gives 270 px cells. The size is computed only here, so a
        // later change in display width keeps the old size.
        this.cellSize = size.x / 4;
    }

    /**
     * Only the reference is swapped; the grid shows the new list after the caller calls
     * notifyDataSetChanged.
     */
    public void setImgsList(List<String> imgsList) {
        this.imgsList = imgsList;
    }

    @Override
    public int getCount() {
        return imgsList == null ? 0 : imgsList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // The instanceof check also covers a null convertView, which gets a new, sized ImageView.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = imgsList.get(position);
        if (ADD_MORE.equals(path)) {
            // Clearing cancels any Glide load still going into this recycled view, so a late file
            // image cannot replace the "+" icon.
            Glide.with(context).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            // The scale type is reset here because a recycled "+" cell was left with CENTER.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(new File(path)).into(imageView);
        }
        return imageView;
    }
}
