/*
 * Builds the main menu from three Const arrays of thumbnails, titles and descriptions, wraps each
 * row's values in a Menu, and hands the list to Menu_Adapter. Taps are routed by row position: one
 * row opens the day list, one opens the quiz and one shows an about dialog. The arrays are read at
 * the same index, so THUMB_MENU and DESC_MENU must be at least as long as TITLE_MENU.
 */
package com.zallaro.imk;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main menu: the materials, the quiz and the about text.
 */
public class MainMenu extends ActionBarActivity implements AdapterView.OnItemClickListener {

	ListView menuList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);

		// ACTION BAR BACKGROUND
		getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_activity_dark));

		menuList = (ListView) findViewById(R.id.menuListView);

		List<Menu> listMenu = new ArrayList<Menu>();
		// TITLE_MENU's length sets the row count, and row i takes element i of each array.
		for(int i=0; i < Const.TITLE_MENU.length; ++i){
			listMenu.add(new Menu(
					BitmapFactory.decodeResource(getResources(), Const.THUMB_MENU[i]),
					getString(Const.TITLE_MENU[i]),
					getString(Const.DESC_MENU[i])));
		}

		menuList.setAdapter(new Menu_Adapter(this, listMenu));
		menuList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are matched against Const constants, so those constants must follow the order
		// the rows were added in onCreate; any other position does nothing.
		switch (position) {
		case Const.MENU_MATERI_IMK:
			startActivity(new Intent(this, Days.class));
			break;

		case Const.MENU_QUIZ:
			startActivity(new Intent(this, Quiz.class));
			break;

		case Const.MENU_TENTANG:
			// The OK button gets a null listener, so pressing it only dismisses the dialog.
			new AlertDialog.Builder(this)
				.setTitle(R.string.menu_about)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.show();
			break;

		default:
			break;
		}
	}
}
