/*
 * Lists the course material: one row per DAY entry, built from the DAY, DAYT and THMB arrays at
 * the same index and drawn by Days_Adapter. Tapping a row starts MateriViewer with the tapped
 * position in the extras under KEY_DAY, and MateriViewer uses that index to pick both the HTML
 * page and the headings.
 */
package com.zallaro.imk;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallaro.imk.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Days extends ActionBarActivity implements AdapterView.OnItemClickListener {

	TextView title;
	ListView dayList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_days);

		setTitle(R.string.title_materi);		
		// BACKBUTTON
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// ACTION BAR BACKGROUND		
		getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_activity_dark));

		title = (TextView) findViewById(R.id.materi_title);
		Util.SetCourgetteFont(this, title);
		dayList = (ListView) findViewById(R.id.dayListView);
		
		List<Menu> listDay = new ArrayList<Menu>();
		// The bound is DAY.length, so DAYT and THMB need at least that many entries; with eight
		// entries the rows cover indices 0 to 7.
		for(int i=0; i < Const.DAY.length; ++i){
			// DAYT goes in as the title and DAY as the description; Days_Adapter relies on this
			// order when filling its two text views.
			listDay.add(new Menu(
					BitmapFactory.decodeResource(getResources(), Const.THMB[i]), 
					getString(Const.DAYT[i]), 
					getString(Const.DAY[i])));
		}
		
		Days_Adapter day_adapter = new Days_Adapter(this, listDay);
		dayList.setAdapter(day_adapter);
		Util.RemoveScrollbarOfListView(dayList);
		dayList.setOnItemClickListener(this);
		dayList.setFocusable(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, MateriViewer.class);
		Bundle bundle = new Bundle();
		// The position is zero-based; MateriViewer adds one when it forms the page name, so the
		// first row opens day1.html.
		bundle.putInt(Const.KEY_DAY, position);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
