/*
 * Compound view that inflates a layout with an image above a text and fills both from XML
 * attributes. Only the two-argument constructor, the one used when the view is declared in XML,
 * inflates the layout and assigns img and txt. The one-argument constructor leaves both fields
 * null.
 */
package com.selravel.smartjilin.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.R;

public class TopImageBottomTxtView extends FrameLayout{
	ImageView img;
	TextView txt;
	public TopImageBottomTxtView(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	public TopImageBottomTxtView(Context context,AttributeSet attrs) {
		super(context,attrs);
		// Inflated into this view, so img and txt are drawn as its children.
		View view = LayoutInflater.from(context).inflate(R.layout.customview_topimg_bottomtxt_layout, this);
		img = (ImageView) view.findViewById(R.id.customview_img);
		txt = (TextView) view.findViewById(R.id.customview_txt);
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TopImgBottomTxtView);
		// Indexes 0 and 1 follow the attribute order of the TopImgBottomTxtView styleable. An
		// attribute missing from the XML gives null, so the layout's own image or text stays.
		Drawable drawable = arr.getDrawable(0);
		if(drawable != null){
			// setBackground exists from API 16; older devices fall back to setBackgroundDrawable,
			// which is why NewApi lint is suppressed on the constructor.
			if(Build.VERSION.SDK_INT > 15){
				img.setBackground(drawable);
			}else{
				img.setBackgroundDrawable(drawable);
			}
		}
		CharSequence textstr = arr.getText(1);
		if(textstr != null){
			txt.setText(textstr);
		}
	}
}
