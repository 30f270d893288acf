/*
 * Holds one list row: a bitmap, a title and a description. The constructor sets all three through
 * the setters.
 */
package com.zallaro.imk;

import android.graphics.Bitmap;

/*
 * Model Entity Menu
 */

public class Menu {
	private Bitmap gambarMenu;
	private String titleMenu;
	private String descMenu;
	
	/**
	 * Days passes the DAYT string as the title and the DAY string as the description.
	 */
	public Menu(Bitmap gambarMenu, String titleMenu, String descMenu){
		setGambarMenu(gambarMenu);
		setTitleMenu(titleMenu);
		setDescMenu(descMenu);
	}

	public Bitmap getGambarMenu() {
		return gambarMenu;
	}

	public void setGambarMenu(Bitmap gambarMenu) {
		this.gambarMenu = gambarMenu;
	}

	public String getTitleMenu() {
		return titleMenu;
	}

	public void setTitleMenu(String titleMenu) {
		this.titleMenu = titleMenu;
	}

	public String getDescMenu() {
		return descMenu;
	}

	public void setDescMenu(String descMenu) {
		this.descMenu = descMenu;
	}
}
