/*
 * Shows a splash layout, stores the app's SharedPreferences in Var.setting for the other screens,
 * and reads the first-use flag. The first time it is created in a process, it waits two seconds
 * and then opens Welcome if the flag still equals Const.FIRST_USE, otherwise MainMenu. The static
 * sesi flag makes any later creation in the same process go straight to MainMenu.
 */
package com.zallaro.imk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.widget.RelativeLayout;

public class Splash extends ActionBarActivity {

	RelativeLayout layout;
	int bg_mode;
	int is_first_use;
	static boolean sesi = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash);
		layout = (RelativeLayout) findViewById(R.id.splashscreen);
		
		// This must run before any other screen reads Var.setting; Welcome and Soal use it without
		// assigning it.
		Var.setting = getSharedPreferences(Const.SETTING_NAME, MODE_PRIVATE);
		is_first_use = Var.setting.getInt(Const.KEY_FIRST_USE, Const.FIRST_USE);
		
		Handler splashHandler = new Handler();
		// The posted runnable runs only after onCreate returns, so sesi is still false at the
		// check below on first creation and true for later ones while the process lives.
		splashHandler.post(new Runnable() {
			//memberikan sesi
			@Override
			public void run() {
				sesi = true;
			}
		});
		
		if(sesi == false){	
			splashHandler.postDelayed(new Runnable() {
			@Override
				public void run() {
					if (is_first_use == Const.FIRST_USE) {
						Intent intent = new Intent(Splash.this, Welcome.class);
						startActivity(intent);
						overridePendingTransition(android.R.anim.fade_in, 
								android.R.anim.fade_out);
						
						// Finishing removes the splash from the back stack, so Back from the next
						// screen does not return here.
						finish();
					}
					else {
						Intent intent = new Intent(Splash.this, MainMenu.class);
						startActivity(intent);
						overridePendingTransition(android.R.anim.fade_in, 
								android.R.anim.fade_out);
						
						finish();
						}
					
					}
			},2000);
		}
		else{
			Intent intent = new Intent(Splash.this, MainMenu.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, 
					android.R.anim.fade_out);

			finish();
		}
	}

}
