/*
 * Each constructor loads the class named by classPathString and finds its public constructor whose
 * parameter types exactly match the remaining arguments, in the same order. It then invokes that
 * constructor with those arguments and drops the new object. Because this class keeps no fields
 * and nothing is returned, whatever work the target class does must happen inside its own
 * constructor. The compiler picks an overload here from the static types and count of the
 * arguments, and that choice fixes the signature looked up by reflection. Any lookup or
 * construction failure is printed and swallowed, so callers get no sign that nothing happened.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.umeng.socialize.controller.UMSocialService;

import java.lang.reflect.Constructor;

/**
 * 字符串反射类
 */
public class SQDViewSetOnClickReflection {
    /**
     * Target signature (Context, RelativeLayout); getConstructor compares declared types exactly,
     * so a target constructor declaring a View or other supertype here would not be found.
     */
    public SQDViewSetOnClickReflection(String classPathString,Context mContext,RelativeLayout mRelativeLayout){
        try {
        	// Class.forName loads and initializes the class with this class's loader; an error
        	// thrown by its static initializer is an Error, not an Exception, so it escapes the
        	// catch below.
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Context.class,RelativeLayout.class);  
    		// The created instance is not kept anywhere, and the arguments are passed as they are,
    		// including nulls for any reference parameter.
    		constructor.newInstance(mContext,mRelativeLayout);        			
		} catch (Exception e) {
			// Covers ClassNotFoundException, NoSuchMethodException, access and instantiation
			// failures, and InvocationTargetException, which wraps anything the target constructor
			// throws; the caller then carries on unaware.
			e.printStackTrace();	
		}
	}

	/**
	 * Target signature (Context, RelativeLayout, String); a target declaring the same types in
	 * another order does not match and ends in NoSuchMethodException.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			Context mContext, RelativeLayout activity_post_bar_mine_layout_play_btn,
			String urlString) {
		try {
	        	Class<?> clazz=Class.forName(classPathString);
	    		@SuppressWarnings("unchecked")
	    		Constructor<?> constructor=clazz.getConstructor(Context.class,RelativeLayout.class,String.class);  
	    		constructor.newInstance(mContext,activity_post_bar_mine_layout_play_btn,urlString);        			
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * The int is looked up as int.class, so the target must declare a primitive int, not Integer;
	 * for example videohight 300 is boxed into the argument array and unboxed back to 300 by
	 * newInstance.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView mImageView, Context mContext, String video_url,
			int videohight) {
		try {
	        	Class<?> clazz=Class.forName(classPathString);
	    		@SuppressWarnings("unchecked")
	    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class,String.class,int.class);  
	    		constructor.newInstance(mImageView,mContext,video_url,videohight);        			
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Target signature (Context, RelativeLayout, TextView), a four-argument shape distinguished
	 * from the (TextView, Context, ImageView) one below by parameter types.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			Context context, RelativeLayout rel_play, TextView install_package) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Context.class,RelativeLayout.class,TextView.class);  
    		constructor.newInstance(context,rel_play,install_package);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Here the view comes before the Context, and the lookup keeps exactly that order: (TextView,
	 * Context).
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			TextView date_tv, Context context) {
		try {
	        	Class<?> clazz=Class.forName(classPathString);
	    		@SuppressWarnings("unchecked")
	    		Constructor<?> constructor=clazz.getConstructor(TextView.class,Context.class);  
	    		constructor.newInstance(date_tv,context);        			
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}

	/**
	 * Same leading pair as the previous overload plus an ImageView, so the compiler separates them
	 * by argument count alone.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			TextView date_tv, Context context, ImageView imgview) {
		try {
	        	Class<?> clazz=Class.forName(classPathString);
	    		@SuppressWarnings("unchecked")
	    		Constructor<?> constructor=clazz.getConstructor(TextView.class,Context.class,ImageView.class);  
	    		constructor.newInstance(date_tv,context,imgview);        			
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}

	/**
	 * The parameter named date_tv is typed Button, so the target must declare Button at that
	 * position; order is RelativeLayout, Button, Context, ImageView.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			RelativeLayout rel, Button date_tv, Context context,
			ImageView imgview) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(RelativeLayout.class,Button.class,Context.class,ImageView.class);  
    		constructor.newInstance(rel,date_tv,context,imgview);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Target signature (ImageView, Context); it differs from the (TextView, Context) overload only
	 * in the view type of the first argument.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, Context context) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class);  
    		constructor.newInstance(imageview,context);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The three Strings are matched only by position, so swapping ID and typeId at a call site
	 * still compiles and the target receives them swapped; url is third, ID fourth, typeId fifth.
	 */
	public SQDViewSetOnClickReflection(String classPathString, Button button,
			Context context, String urlString, String ID, String typeId) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,String.class,String.class,String.class);  
    		constructor.newInstance(button,context,urlString,ID,typeId);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Target signature (Button, Context, String); it shares its prefix with the five-argument
	 * Button overload and is chosen by argument count.
	 */
	public SQDViewSetOnClickReflection(String classPathString, Button button,
			Context context, String id) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,String.class);  
    		constructor.newInstance(button,context,id);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both TextViews have the same type, so their order here is the only thing deciding which one
	 * the target receives as its fourth and fifth parameter.
	 */
	public SQDViewSetOnClickReflection(String classPathString, Button button,
			Context context, String id,
			TextView listview_post_bar_homepage_layout_Praise_Count,
			TextView listview_post_bar_homepage_layout_comment_Count,
			RelativeLayout listview_post_bar_homepage_layout_Praise_layout) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,String.class,TextView.class,TextView.class,RelativeLayout.class);  
    		constructor.newInstance(button,context,id,listview_post_bar_homepage_layout_Praise_Count,listview_post_bar_homepage_layout_comment_Count,listview_post_bar_homepage_layout_Praise_layout);        			
		} catch (Exception e) {
			e.printStackTrace();
			e.printStackTrace();
		}
	}

	/**
	 * First of three ImageView-then-Context overloads that differ only in how many Strings follow:
	 * one here.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, Context context, String id) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class,String.class);  
    		constructor.newInstance(imageview,context,id);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Two Strings follow; the (TextView, Context, String, String) overload below has the same
	 * shape, and the compiler picks between them by the type of the view argument.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, Context context, String id, String title) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class,String.class,String.class);  
    		constructor.newInstance(imageview,context,id,title);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Three Strings follow; the target gets id, title and realId in that positional order.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, Context context, String id, String title,
			String realId) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class,String.class,String.class,String.class);  
    		constructor.newInstance(imageview,context,id,title,realId);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Target signature (TextView, Context, String, String); the two Strings carry no names at the
	 * target and are matched by position only.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			TextView listview_post_sendcomment_layout_reply, Context context,
			String string, String string2) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(TextView.class,Context.class,String.class,String.class);  
    		constructor.newInstance(listview_post_sendcomment_layout_reply,context,string,string2);        			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}

	/**
	 * Here the Strings come before the Context, unlike the ImageView overloads above, so the
	 * target must declare (ImageView, String, String, Context) in exactly this order.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, String id, String typeId, Context context) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,String.class,String.class,Context.class);  
    		constructor.newInstance(imageview,id,typeId,context);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The service and login objects are handed to the target as given; style must be a primitive
	 * int in the target, since int.class is looked up.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			ImageView imageview, Context context, UMSocialService mController,
			int style, SQDUserLoginParameters sqdUserLogin) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(ImageView.class,Context.class,UMSocialService.class,int.class,SQDUserLoginParameters.class);  
    		constructor.newInstance(imageview,context,mController,style,sqdUserLogin);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Target signature (Button, Context, EditText); a constructor declaring TextView for the last
	 * parameter would not match, even though EditText extends it.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			Button activity_registered_layout_getVerification_button,
			Context mContext,
			EditText activity_registered_layout_verification_EditText) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,EditText.class);  
    		constructor.newInstance(activity_registered_layout_getVerification_button,mContext,activity_registered_layout_verification_EditText);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shortest Button overload, (Button, Context); a target with any extra parameter is not found
	 * by this exact lookup.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			Button activity_forget_password_layout_getVerification_button,
			Context mContext) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class);  
    		constructor.newInstance(activity_forget_password_layout_getVerification_button,mContext);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seven target parameters: Button, Context, then five EditTexts that are matched only by
	 * position, so the call site's order is the order the target receives.
	 */
	public SQDViewSetOnClickReflection(
			String classPathString,
			Button activity_registered_layout_registered_button,
			Context mContext,
			EditText activity_registered_layout_tel_EditText,
			EditText activity_registered_layout_verification_EditText,
			EditText activity_registered_layout_login_password_EditText,
			EditText activity_registered_layout_confirm_password_EditText,
			EditText activity_registered_layout_Invitation_EditText) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		// The five EditText.class entries must equal the target's declared count; four or six
    		// would give NoSuchMethodException and the call does nothing.
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,EditText.class,EditText.class,EditText.class,
    				EditText.class,EditText.class);  
    		constructor.newInstance(activity_registered_layout_registered_button,mContext,activity_registered_layout_tel_EditText,
    				activity_registered_layout_verification_EditText,activity_registered_layout_login_password_EditText,
    				activity_registered_layout_confirm_password_EditText,activity_registered_layout_Invitation_EditText);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The arguments named as TextViews are declared EditText, and the lookup below requires
	 * EditText in those positions too; six parameters in all.
	 */
	public SQDViewSetOnClickReflection(
			String classPathString,
			Button activity_new_receiving_address_layout_newaddress_button,
			Context mContext,
			EditText activity_new_receiving_address_layout_Nickname_EditText,
			EditText activity_new_receiving_address_layout_tel_EditText,
			EditText activity_new_receiving_address_layout_location_TextView,
			EditText activity_new_receiving_address_layout_address_TextView) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,EditText.class,EditText.class,EditText.class,
    				EditText.class);  
    		constructor.newInstance(activity_new_receiving_address_layout_newaddress_button,mContext,activity_new_receiving_address_layout_Nickname_EditText,
    				activity_new_receiving_address_layout_tel_EditText,activity_new_receiving_address_layout_location_TextView,
    				activity_new_receiving_address_layout_address_TextView);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Target signature (Button, Context, EditText, EditText); the two fields are told apart only
	 * by position.
	 */
	public SQDViewSetOnClickReflection(String classPathString,
			Button activity_login_layout_login_button, Context mContext,
			EditText activity_login_layout_tel_EditText,
			EditText activity_login_layout_password_EditText) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,EditText.class,EditText.class);  
    		constructor.newInstance(activity_login_layout_login_button,mContext,activity_login_layout_tel_EditText,
    				activity_login_layout_password_EditText);        			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Context comes first here, then ImageView, RelativeLayout, LinearLayout, RelativeLayout; each
	 * layout type must match the target's declaration exactly.
	 */
	public SQDViewSetOnClickReflection(String classPathString, Context context,
			ImageView imageView, RelativeLayout activity_user_layout_user_logined,
			LinearLayout activity_user_layout_user_unlogin,
			RelativeLayout activity_user_layout_unlogin_button_layout) {
		try {
			Class<?> clazz=Class.forName(classPathString);
			@SuppressWarnings("unchecked")
			Constructor<?> constructor=clazz.getConstructor(Context.class,ImageView.class,RelativeLayout.class,LinearLayout.class,RelativeLayout.class);  
			constructor.newInstance(context,imageView,activity_user_layout_user_logined,activity_user_layout_user_unlogin,activity_user_layout_unlogin_button_layout);        			
		} catch (Exception e) {
			e.printStackTrace();
			e.printStackTrace();
		}
	}

	/**
	 * Eight target parameters mixing EditText and TextView: Context, Button, EditText, TextView,
	 * TextView, EditText, EditText, EditText; passing a TextView where EditText is declared does
	 * not compile here.
	 */
	public SQDViewSetOnClickReflection(
			String classPathString,
			Context context,
			Button listview_user_perfectdata_layout_save_button,
			EditText listview_user_perfectdata_layout_Nickname_EditText,
			TextView listview_user_perfectdata_layout_Birthday_TextView,
			TextView listview_user_perfectdata_layout_Gender_TextView,
			EditText listview_user_perfectdata_layout_location_TextView,
			EditText et_danwei,
			EditText et_zsname) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Context.class,Button.class,EditText.class,TextView.class,TextView.class,
    				EditText.class,EditText.class,EditText.class);  
    		constructor.newInstance(context,listview_user_perfectdata_layout_save_button,listview_user_perfectdata_layout_Nickname_EditText,
    				listview_user_perfectdata_layout_Birthday_TextView,listview_user_perfectdata_layout_Gender_TextView,
    				listview_user_perfectdata_layout_location_TextView,et_danwei,et_zsname);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * The parameter named as a button is a RelativeLayout, and tzID is the last, String,
	 * parameter; the lookup order is Button, Context, EditText, EditText, RelativeLayout, String.
	 */
	public SQDViewSetOnClickReflection(
			String classPathString,
			Button activity_change_phone_layout_changephone_button,
			Context context,
			EditText activity_change_phone_layout_tel_EditText,
			EditText activity_change_phone_layout_verification_EditText,
			RelativeLayout activity_change_phone_layout_getVerification_button,
			String tzID) {
		try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Button.class,Context.class,EditText.class,EditText.class,RelativeLayout.class,
    				String.class);  
    		// Arguments are passed in exactly the lookup order above; a runtime failure inside the
    		// target constructor arrives as InvocationTargetException and is only printed.
    		constructor.newInstance(activity_change_phone_layout_changephone_button,context,activity_change_phone_layout_tel_EditText,
    				activity_change_phone_layout_verification_EditText,activity_change_phone_layout_getVerification_button,
    				tzID);        			
		} catch (Exception e) {e.printStackTrace();
		}
		
	}

}
