/*
 * Shows the quiz levels as a grid, one Level per DAY entry, each with its stored best score and a
 * star rating taken from the preferences in Var.setting. The value under level_opened sets how
 * many levels are unlocked; both the grid drawing and the tap handler reread it. A tap on an
 * unlocked level starts Soal with the zero-based level and closes this screen. A tap on a locked
 * level only shows a toast.
 */
package com.zallaro.imk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zallaro.imk.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends ActionBarActivity implements AdapterView.OnItemClickListener {

	TextView title;
	GridView gridLevel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);

		// BACKBUTTON
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// ACTION BAR BACKGROUND		
		getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_activity_dark));		
		
		title = (TextView) findViewById(R.id.quiz_t);
		Util.SetCourgetteFont(this, title);

		gridLevel = (GridView) findViewById(R.id.level_grid);

		List<Level> listLevel = new ArrayList<Level>();
		for(int i=0; i < Const.DAY.length; ++i){
			// For i = 0 the key is level1best; a level with no stored score counts as 0.
			int current_score = Var.setting.getInt("level"+(i+1)+"best", 0);
			// The score is divided by 33.33 to get stars; for example 100 gives 3.0, 50 gives 1.5
			// and 0 gives 0.
			float rating = current_score/33.333333333333333333f;
			String best_score = "Best score : "+current_score; 
			
			listLevel.add(new Level("Level #"+(i+1), best_score, rating));
		}
		
		LevelAdapter gridLevelAdapter = new LevelAdapter(this, listLevel);
		gridLevel.setAdapter(gridLevelAdapter);
		gridLevel.setOnItemClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requests a redraw. getView reads level_opened again on each call, but the scores and
		// ratings stay as built in onCreate.
		gridLevel.invalidate();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// With nothing stored the default is 1, so only position 0 is open; a stored 3 opens
		// positions 0, 1 and 2.
		int level_opened = Var.setting.getInt("level_opened", 1);

		if(position >= level_opened){
			Toast.makeText(this, "Level terkunci, selesaikan level sebelumnya untuk membuka kunci", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, Soal.class);
			Bundle bundle= new Bundle();
			// Passed zero-based under the key level, matching the grid position.
			bundle.putInt("level", position);
	
			intent.putExtras(bundle);
			startActivity(intent);		
			// Closes this grid, so going back from Soal does not return to this instance.
			finish();
		}
	}
	
	/**
	 * Display data for one grid cell: the label, the best-score text and the star value.
	 */
	public class Level {
		private String level;
		private String bestScore;
		private float rating;
		
		public Level(String level, String bestScore, float rating){
			setLevel(level);
			setBestScore(bestScore);
			setRating(rating);
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getBestScore() {
			return bestScore;
		}

		public void setBestScore(String bestScore) {
			this.bestScore = bestScore;
		}

		public float getRating() {
			return rating;
		}

		public void setRating(float rating) {
			this.rating = rating;
		}	
	}
	
	/**
	 * Draws each Level into a cust_grid_1 cell and shows it as locked or open.
	 */
	public class LevelAdapter extends BaseAdapter {
		private Context context;
		private List<Level> levelList;
		
		public LevelAdapter(Context context, List<Level> levelList){
			setContext(context);
			setLevelList(levelList);
		}
		
		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public List<Level> getLevelList() {
			return levelList;
		}

		public void setLevelList(List<Level> levelList) {
			this.levelList = levelList;
		}

		@Override
		public int getCount() {
			return getLevelList().size();
		}

		@Override
		public Object getItem(int position) {
			return getLevelList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A cell is inflated only when none is offered for reuse. Every field is set again
			// below, so a reused cell shows the current level.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.cust_grid_1, null);
			}
		
			TextView level = (TextView) convertView.findViewById(R.id.level);
			level.setText(levelList.get(position).getLevel());
			Util.SetCourgetteFont(context, level);
			
			int level_opened = Var.setting.getInt("level_opened", 1);
			// Same test as onItemClick, so a cell drawn as locked is also refused when tapped.
			if( position >= level_opened){
				level.setBackgroundResource(R.drawable.bg_level_disabled);
			}else{
				level.setBackgroundResource(R.color.level_opened);
			}
			
			RatingBar rating = (RatingBar) convertView.findViewById(R.id.stars);
			// Uses the star value worked out in onCreate from the best score.
			rating.setRating(levelList.get(position).getRating());
			
			TextView best = (TextView) convertView.findViewById(R.id.best_score);
			best.setText(levelList.get(position).getBestScore());			
			Util.SetUbuntuFont(context, best);
			
			return convertView;
		}		
	}
}
