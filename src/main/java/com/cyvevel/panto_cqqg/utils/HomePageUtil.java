/*
 * Restyles tab bars for a selected index. The first method walks parallel lists of labels,
 * containers and icons for the main tabs, coloring the chosen label blue and switching its icon to
 * the selected drawable. The other method marks the chosen label in a list with a blue underline
 * shape and blue text while giving the rest a white shape and gray text. Both loop over every
 * entry, so each call fully resets the bar. An index outside the list leaves every entry
 * unselected.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;

import java.util.List;

public class HomePageUtil {

	// 改变主页面切换按钮及图标的样式
	public static void changeTextViewStyle_Main(Context mContext, int index, List<TextView> mainTvs,
			List<RelativeLayout> mainRls, List<ImageView> mainIvs) {
		// The three lists are read by the same position, so mainRls and mainIvs must be at least
		// as long as mainTvs.
		for (int i = 0; i < mainTvs.size(); i++) {
			if (index == i) {
				RelativeLayout mainRl = mainRls.get(i);
				TextView tv = mainTvs.get(i);
				// The container and label backgrounds are white in both branches; only the text
				// color and the icon change with selection.
				mainRl.setBackgroundResource(R.color.text_color_white);
				tv.setTextColor(Color.parseColor("#36a0f0"));
				tv.setBackgroundResource(R.color.text_color_white);
				setIcon(mainIvs.get(i), i, true);
			} else {
				RelativeLayout mainRl = mainRls.get(i);
				TextView tv = mainTvs.get(i);
				tv.setTextColor(Color.GRAY);
				mainRl.setBackgroundResource(R.color.text_color_white);
				tv.setBackgroundResource(R.color.text_color_white);
				setIcon(mainIvs.get(i), i, false);
			}
		}
	}

	/**
	 * Maps a tab position to its icon pair: 0 home, 1 curriculum, 2 app, 3 contact, 4 message. b
	 * picks the selected drawable. Any other position leaves the icon unchanged.
	 */
	private static void setIcon(ImageView imageView, int i, boolean b) {
		switch (i) {
		case 0:
			if (b) {
				imageView.setImageResource(R.drawable.icon_main_home_select);
			} else {
				imageView.setImageResource(R.drawable.icon_main_home_general);
			}
			break;
		case 1:
			if (b) {
				imageView.setImageResource(R.drawable.icon_main_curriculum_select);
			} else {
				imageView.setImageResource(R.drawable.icon_main_curriculum_general);
			}
			break;
		case 2:
			if (b) {
				imageView.setImageResource(R.drawable.icon_main_app_select);
			} else {
				imageView.setImageResource(R.drawable.icon_main_app_general);
			}
			break;
		case 3:
			if (b) {
				imageView.setImageResource(R.drawable.icon_main_contact_select);
			} else {
				imageView.setImageResource(R.drawable.icon_main_contact_general);
			}
			break;
		case 4:
			if (b) {
				imageView.setImageResource(R.drawable.icon_main_message_select);
			} else {
				imageView.setImageResource(R.drawable.icon_main_message_general);
			}
			break;

		default:
			break;
		}

	}
	
	

	/**
	 * 设置下方按钮的样式以及图表的颜色  & 字体的颜色
	 *
	 * @param mContext
	 * @param flab_tvs
	 * @param index
	 */
	public static void setBottom(Context mContext, List<TextView> flab_tvs, int index) {
		for (int i = 0; i < flab_tvs.size(); i++) {
			if (i == index) {
				TextView iconTv = flab_tvs.get(i);
				Drawable iconCurriculumMore = mContext.getResources().getDrawable(R.drawable.shape_rectangle_mark_blue);
				// setCompoundDrawables draws nothing without bounds, so the shape is sized to its
				// minimum width and height before being placed under the text.
				iconCurriculumMore.setBounds(0, 0, iconCurriculumMore.getMinimumWidth(),
				iconCurriculumMore.getMinimumHeight());
				iconTv.setCompoundDrawables(null, null, null, iconCurriculumMore);
				iconTv.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
			} else {
				TextView iconTv = flab_tvs.get(i);
				// Unselected entries get the white mark shape and dark gray text, undoing any
				// earlier selection.
				Drawable iconCurriculumMore = mContext.getResources().getDrawable(R.drawable.shape_rectangle_mark_white);
				iconCurriculumMore.setBounds(0, 0, iconCurriculumMore.getMinimumWidth(),
						iconCurriculumMore.getMinimumHeight());
				iconTv.setCompoundDrawables(null, null, null, iconCurriculumMore);
				iconTv.setTextColor(mContext.getResources().getColor(R.color.text_color_dark_gray));
			}
		}
	}
}
