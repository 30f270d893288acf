/*
 * Feeds a list of Menu objects to a ListView. Each position maps to the list element with the same
 * index, and that index is also its id. getView fills a cust_list_1 row with the element's bitmap,
 * title and description, and sets the Ubuntu font on both texts through Util.
 */
package com.zallaro.imk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallaro.imk.util.Util;

import java.util.List;

/**
 * Shows each Menu as a row of cust_list_1: its image, title and description.
 */
public class Menu_Adapter extends BaseAdapter {

	protected Context context;
	protected List<Menu> listMenu;

	public Menu_Adapter(Context context, List<Menu> listMenu) {
		this.context = context;
		// The list is held by reference, so any later change to it changes what the adapter
		// reports.
		this.listMenu = listMenu;
	}

	@Override
	public int getCount() {
		return listMenu.size();
	}

	@Override
	public Object getItem(int position) {
		return listMenu.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the 0-based positions, so they are unique only within this list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Menu menu = listMenu.get(position);

		// A recycled row is reused as it is; all three views are rebound below, so nothing from
		// its earlier position stays on screen.
		if (convertView==null){
			// Inflating with a null parent ignores the layout attributes on the row's root view,
			// which is why lint is suppressed above.
			convertView = LayoutInflater.from(context).inflate(R.layout.cust_list_1, null);
		}

		ImageView gambar = (ImageView) convertView.findViewById(R.id.gambar_menu);
		TextView title = (TextView) convertView.findViewById(R.id.title_menu);
		TextView desc = (TextView) convertView.findViewById(R.id.desc_menu);
		gambar.setImageBitmap(menu.getGambarMenu());
		title.setText(menu.getTitleMenu());
		desc.setText(menu.getDescMenu());
		Util.SetUbuntuFont(context, title);
		Util.SetUbuntuFont(context, desc);

		return convertView;
	}
}
