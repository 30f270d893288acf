/*
 * Shows a styled one-time welcome message with a button that opens MainMenu. onDestroy writes 0
 * under the first-use key, which Splash compares with Const.FIRST_USE to choose between this
 * screen and MainMenu on later launches.
 */
package com.zallaro.imk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallaro.imk.util.Util;

public class Welcome extends Activity {

	TextView judul, pesan;
	LinearLayout layout;
	
	Button btnLanjut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_welcome);
		
		setTitle(R.string.title_welcome_screen);
		
		layout = (LinearLayout) findViewById(R.id.welcomescreen);
		// Util.UpdateBgColor receives the root layout so the background can be set on it.
		Util.UpdateBgColor(this, layout);
		
		judul = (TextView) findViewById(R.id.textSlmtDtg);
		pesan = (TextView) findViewById(R.id.textMsgWelcome);
		
		pesan.setText(R.string.welcome_msg);
		
		judul.setTextColor(Color.WHITE);
		pesan.setTextColor(Color.WHITE);
		
		Util.SetLobsterFont(this, judul);
		Util.SetUbuntuFont(this, pesan);
			
		btnLanjut = (Button) findViewById(R.id.btn_next);
		
		btnLanjut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent (Welcome.this, MainMenu.class);
				startActivity(intent);
				
				// Finishing here triggers onDestroy, which clears the first-use flag.
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The first-use flag is cleared whenever this screen is destroyed, whether through the
		// button or Back. Var.setting was set in onCreate by Util.UpdateBgColor.
		super.onDestroy();
		
		// Var.setting is assigned in Splash.onCreate before Splash starts this screen; the editor
		// writes to that same preferences file.
		SharedPreferences.Editor editor = Var.setting.edit();
		editor.putInt(Const.KEY_FIRST_USE, 0);
		editor.commit();
	}
}
