/*
 * Builds PopupWindow objects around a caller-supplied content view and returns them without
 * showing them, so the caller chooses where to display each one. All three variants are touchable,
 * close on a touch outside, take focus and get an empty BitmapDrawable background. They differ
 * only in the width and height layout parameters.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class CurriculumPopupUtils {

	public static PopupWindow showCenterPop(Context context, View contentView){
		// 设置布局的参数
		PopupWindow mPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mPopup.setTouchable(true);
		mPopup.setOutsideTouchable(true);
		// A non-null background drawable, here wrapping a null Bitmap, is set together with
		// outside-touchable so that taps outside the popup and the Back key can close it.
		mPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
		// 设置好参数之后再show
		mPopup.setFocusable(true);
		return mPopup;
	}

	public static PopupWindow centerPop(Context context, View contentView){
		// 设置布局的参数
		PopupWindow mPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mPopup.setTouchable(true);
		mPopup.setOutsideTouchable(true);
		mPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
		// 设置好参数之后再show
		mPopup.setFocusable(true);
		return mPopup;
	}


	public static PopupWindow showWarpContent(Context context, View contentView){
		// 设置布局的参数
		PopupWindow mPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPopup.setTouchable(true);
		mPopup.setOutsideTouchable(true);
		mPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
		// 设置好参数之后再show
		mPopup.setFocusable(true);
		return mPopup;
	}

}
