package com.zallaro.imk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallaro.imk.Const;
import com.zallaro.imk.Var;

public class Util {
	static int release_y = 0, begin, end, index = 0;
	static int[] releases = new int[2];
	static boolean scroll_up, scroll_down;
	static int act_height, scroll_y;
	@SuppressWarnings("deprecation")
	public static void UpdateBgColor(Context cntx, View v){
		Var.setting = cntx.getSharedPreferences(Const.SETTING_NAME, Context.MODE_PRIVATE);
		// A stored VAL_BG_DARK, or no value at all, selects the dark colour; any other value selects
		// the light one.
		v.setBackgroundColor(Var.setting.getInt(Const.KEY_BG, Const.VAL_BG_DARK) == Const.VAL_BG_DARK ? Const.BG_COLOR[Const.VAL_BG_DARK] : Const.BG_COLOR[Const.VAL_BG_LIGHT]);
	}
	/*
	 * Applies the Lobster font from the assets to the given text view.
	 * */
	public static void SetLobsterFont(Context cntx, TextView tv){
		Typeface type = Typeface.createFromAsset(cntx.getAssets(), "www/fonts/Lobster-Regular.ttf");
		tv.setTypeface(type);
	}

	public static void SetUbuntuFont(Context cntx, TextView tv){
		Typeface type = Typeface.createFromAsset(cntx.getAssets(), "www/fonts/Ubuntu-Regular.ttf");
		tv.setTypeface(type);
	}
	public static void SetCourgetteFont(Context cntx, TextView tv){
		Typeface type = Typeface.createFromAsset(cntx.getAssets(), "www/fonts/Courgette-Regular.ttf");
		tv.setTypeface(type);
	}
	public static void AutoHideActionBarOnScroll(final ActionBar actionbar, final ScrollView scrollView){
		// Each listener works on its own scroll view and action bar, not on those of the latest
		// call.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				if(action == MotionEvent.ACTION_UP){
					v.performClick();
					// compare the last two scroll positions to find the scroll direction
					release_y = scrollView.getScrollY();
					// releases is a two-slot ring: index alternates 0 and 1, the newest release
					// position goes into slot index, and begin reads the other slot. For example,
					// releases at 300 then 120 give begin=300, end=120, so scroll_down.
					if(index > 1){
						index = 0;}
					releases[index] = release_y;
					if(index == 0){
						begin = releases[1];end = releases[0];}
					else if(index == 1){
						begin = releases[0];end = releases[1];}

					scroll_up = begin < end;
					scroll_down = begin > end;
					index ++;
					act_height = actionbar.getHeight();
					scroll_y = scrollView.getScrollY();

					// The bar hides only when scrolled past its own height; near the top it is
					// always shown.
					if(scroll_up & scroll_y > act_height){
						actionbar.hide();

					}
					else if(scroll_down|scroll_y <= act_height){
						actionbar.setBackgroundDrawable(new ColorDrawable(0x22000000));
						actionbar.show();
					}
				}
				// Passing the event on keeps the scroll view scrolling normally.
				return scrollView.onTouchEvent(event);
			}
		});
	
	}
	
	public static void RemoveScrollbarOfListView(ListView lv){
		ListAdapter listAdapter = lv.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, lv);
			// measure(0, 0) is an unspecified spec, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeightAndState();
		}         
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1))+ (lv.getPaddingBottom() + lv.getPaddingTop());
		lv.setLayoutParams(params);
		lv.requestLayout();
	}
	public static void RemoveScrollbarOfListView(ListView lv, int extraHeight){
		ListAdapter listAdapter = lv.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		// The row heights are added on top of extraHeight.
		int totalHeight = extraHeight;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeightAndState();
		}         
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1))+ (lv.getPaddingBottom() + lv.getPaddingTop());
		lv.setLayoutParams(params);
		lv.requestLayout();
	}
}
