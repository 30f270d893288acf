/*
 * Shows one material entry. It reads the zero-based index put in the extras by Days, loads the
 * matching bundled HTML page into a WebView, and sets both headings from DAYT and DAY at that same
 * index. Browserku keeps followed links inside the WebView, so they add to its history, which the
 * back-key listener walks through.
 */
package com.zallaro.imk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallaro.imk.util.Util;

@SuppressLint("SetJavaScriptEnabled")
public class MateriViewer extends ActionBarActivity {
	
	Bundle bundle;
	int day;

	WebView wv;
	TextView title, day_mark; 
	ScrollView scrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_materi_viewer);
		
		// ACTION BAR BACKGROUND		
		getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_activity_dark));		
		
		Intent intent = getIntent();
		bundle = intent.getExtras();
		// getInt returns 0 when KEY_DAY is absent, which would show the first entry.
		day = bundle.getInt(Const.KEY_DAY);
		String day_html = "file:///android_asset/www/day"+(day+1)+".html";
		
		wv = (WebView) findViewById(R.id.materi_web_viewer);
		wv.setWebViewClient(new Browserku());
		// Back first steps through the page history, one page per press (on key down). Only with
		// no history left is it unhandled, so the activity closes as usual.
		wv.setOnKeyListener(new View.OnKeyListener() {			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
	            boolean handled = false;
	            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && wv.canGoBack()) {
	                wv.goBack();
	                handled = true;
	            }
	            return handled;
			}
		});
	    wv.getSettings().setJavaScriptEnabled(true);
	    wv.getSettings().setLoadsImagesAutomatically(true);
	    wv.getSettings().setBuiltInZoomControls(true);
	    wv.loadUrl(day_html);
		
		title = (TextView) findViewById(R.id.materi_t); 
		// day must lie within DAYT and DAY, that is 0 to 7 for the eight entries.
		title.setText(Const.DAYT[day]);
		Util.SetCourgetteFont(this, title);
		scrl = (ScrollView) findViewById(R.id.viewer_scrl);
		Util.AutoHideActionBarOnScroll(getSupportActionBar(), scrl);
				
		day_mark = (TextView) findViewById(R.id.day_a);
		day_mark.setText(Const.DAY[day]);
	}

	/**
	 * Returning true after loading the URL itself makes each link open in this WebView rather than
	 * being handed to another app.
	 */
	private class Browserku extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)  {
			view.loadUrl(url);
			return true;
		}
	}
}
