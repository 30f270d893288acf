/*
 * Draws each Menu of the material list into a cust_list_2 row, reusing a recycled row when the
 * list offers one.
 */
package com.zallaro.imk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallaro.imk.util.Util;

import java.util.List;

public class Days_Adapter extends Menu_Adapter {

	public Days_Adapter(Context context, List<Menu> listMenu) {
		super(context, listMenu);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// listMenu and context come from the superclass constructor called above.
		Menu days = listMenu.get(position);
		
		// A new row is inflated only when none is offered for reuse. Both texts are set on every
		// call, so a reused row never keeps another entry's values.
		if (convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.cust_list_2, null);
		}
		
		TextView day = (TextView) convertView.findViewById(R.id.day);
		TextView dayt = (TextView) convertView.findViewById(R.id.dayt);		
		// The description (the DAY string) goes to the day view and the title (the DAYT string) to
		// dayt, matching how Days built each Menu.
		day.setText(days.getDescMenu());
		dayt.setText(days.getTitleMenu());
		Util.SetUbuntuFont(context, day);
		Util.SetUbuntuFont(context, dayt);
		
		return convertView;
	}
}
