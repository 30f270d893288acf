/*
 * Shared lookup tables for the app: background colours, preference file and key names, main-menu
 * indices, and arrays of resource ids read by index. DAY, DAYT and THMB are parallel: index i in
 * each describes the same material entry, and both Days and Quiz size their lists by DAY.length.
 * The KEYS_LEVEL arrays each hold five radio-button ids, one per question of that level in
 * question order.
 */
package com.zallaro.imk;

/*
 * Constanta
 */

public class Const {

	// Color
	public static final int[] BG_COLOR = {
			0xFF2C3E50,
			0xFFB7DBCD
	};
	
	// Splashscreen
	public static final int VAL_BG_LIGHT = 1;
	/**
	 * Pairs with VAL_BG_LIGHT as the two stored background choices.
	 */
	public static final int VAL_BG_DARK = 0;	
	public static final int BG_SPLASH_DARK = R.drawable.splash_dark;
	
	// Preferences
	public static final int FIRST_USE = 1;
	/**
	 * Name of the preference file; the KEY_ constants below are keys within it or extras keys.
	 */
	public static final String SETTING_NAME = "setting";
	public static final String KEY_FIRST_USE = "first use";
	public static final String KEY_BG = "BG";
	/**
	 * Used as the extras key by Days when starting MateriViewer and by MateriViewer when reading
	 * the chosen entry back.
	 */
	public static final String KEY_DAY = "DAY";
	
	// Menu Utama
	public static final int MENU_MATERI_IMK = 0;
	public static final int MENU_QUIZ = 1;
	public static final int MENU_TENTANG = 2;
	
	// List Menu Utama
	public static final int[] THUMB_MENU = {
			R.drawable.iconimk,
			R.drawable.iconquiz,
			R.drawable.iconabout
	};
	public static final int[] TITLE_MENU = {
			R.string.menu_materi_imk,
			R.string.menu_quiz,
			R.string.menu_about
	};
	
	public static final int[] DESC_MENU = {
			R.string.desc_materi_imk,
			R.string.desc_quiz,
			R.string.desc_about
	};
	
	// List Menu Materi
	
	public static final int[] DAY = {
			R.string.day1,
			R.string.day2,
			R.string.day3,
			R.string.day4,
			R.string.day5,
			R.string.day6,
			R.string.day7,
			R.string.day8		
	};

	/**
	 * Must have at least DAY.length entries, because Days and MateriViewer index it with the same
	 * position as DAY.
	 */
	public static final int[] DAYT = {
			R.string.day1t,
			R.string.day2t,
			R.string.day3t,
			R.string.day4t,
			R.string.day5t,
			R.string.day6t,
			R.string.day7t,
			R.string.day8t		
	};

	/**
	 * One thumbnail per DAY entry, read by the same index; the same drawable may repeat.
	 */
	public static final int[] THMB = {
			R.drawable.thumbgreen,
			R.drawable.thumbbiru,
			R.drawable.thumbkuning,
			R.drawable.thumbmerah,
			R.drawable.thumbbiru,
			R.drawable.thumbgreen,
			R.drawable.thumbmerah,
			R.drawable.thumbkuning		
	};

	// Jawaban
	public static final int[] KEYS_LEVEL1 = {
		R.id.l1_s1_op_c_rb,
		R.id.l1_s2_op_b_rb,
		R.id.l1_s3_op_a_rb,
		R.id.l1_s4_op_a_rb,
		R.id.l1_s5_op_d_rb		
	};

	/**
	 * Same layout as KEYS_LEVEL1: five ids, question one first.
	 */
	public static final int[] KEYS_LEVEL2 = {
		R.id.l2_s1_op_c_rb,
		R.id.l2_s2_op_d_rb,
		R.id.l2_s3_op_c_rb,
		R.id.l2_s4_op_a_rb,
		R.id.l2_s5_op_b_rb		
	};

	public static final int[] KEYS_LEVEL3 = {
		R.id.l3_s1_op_a_rb,
		R.id.l3_s2_op_c_rb,
		R.id.l3_s3_op_d_rb,
		R.id.l3_s4_op_c_rb,
		R.id.l3_s5_op_b_rb		
	};

	public static final int[] KEYS_LEVEL4 = {
		R.id.l4_s1_op_a_rb,
		R.id.l4_s2_op_a_rb,
		R.id.l4_s3_op_b_rb,
		R.id.l4_s4_op_c_rb,
		R.id.l4_s5_op_c_rb		
	};

	public static final int[] KEYS_LEVEL5 = {
		R.id.l5_s1_op_b_rb,
		R.id.l5_s2_op_c_rb,
		R.id.l5_s3_op_a_rb,
		R.id.l5_s4_op_a_rb,
		R.id.l5_s5_op_a_rb		
	};

	public static final int[] KEYS_LEVEL6 = {
		R.id.l6_s1_op_b_rb,
		R.id.l6_s2_op_a_rb,
		R.id.l6_s3_op_b_rb,
		R.id.l6_s4_op_d_rb,
		R.id.l6_s5_op_b_rb		
	};

	public static final int[] KEYS_LEVEL7 = {
		R.id.l7_s1_op_b_rb,
		R.id.l7_s2_op_a_rb,
		R.id.l7_s3_op_c_rb,
		R.id.l7_s4_op_c_rb,
		R.id.l7_s5_op_b_rb		
	};

	public static final int[] KEYS_LEVEL8 = {
		R.id.l8_s1_op_c_rb,
		R.id.l8_s2_op_d_rb,
		R.id.l8_s3_op_b_rb,
		R.id.l8_s4_op_b_rb,
		R.id.l8_s5_op_d_rb		
	};	
}
