/*
 * Runs one quiz level as a sequence of pages. onCreate reads the 0-based "level" extra, picks that
 * level's answer-key array, and inflates five question pages followed by the level_score page into
 * one ViewFlipper. Each press of next checks the current page's chosen radio button against
 * correct_answer[position], records the result, and flips to the next page. After the fifth
 * question, ViewResult fills the score page and updates the best score and unlocked level in the
 * shared preferences held by Var.setting. The finish button on the score page returns to Quiz.
 */
package com.zallaro.imk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zallaro.imk.util.Util;

import java.util.ArrayList;

public class Soal extends ActionBarActivity implements View.OnClickListener{
	
	/**
	 * position is the index of the question on screen, used for both correct_answer and the
	 * flipper child; currScore grows by 20 for each correct answer, so five questions give at most
	 * 100.
	 */
	int position, level, currScore, correct_answer[];
	
	Button next, finish;
	ViewFlipper flipper;
	
	/**
	 * Both lists hold 1-based question numbers, and only their sizes reach the score page.
	 */
	ArrayList<Integer>
		false_answer,
		true_answer
	;
	
	TextView
		skorTerbaik,
		skorAnda,
		soalSalah,
		soalBenar,
		levelTitle,
		scoreBest
	;
	
	RadioGroup radioGroup;
	
	View soal;
	
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_soal);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_dark));

		// Score state starts fresh on each creation; nothing restores it from savedInstanceState,
		// so recreating the activity restarts the level.
		false_answer = new ArrayList<Integer>();
		true_answer = new ArrayList<Integer>();
		
		position = 0;
		currScore = 0;
		
		next = (Button) findViewById(R.id.soal_next);
		flipper = (ViewFlipper) findViewById(R.id.flipperSoal);
		scoreBest = (TextView) findViewById(R.id.your_best);
		levelTitle = (TextView) findViewById(R.id.level);
		
		Intent intent = getIntent();
		// level is 0-based, so the title shows level+1 and the preference keys in ViewResult use
		// level+1 (level 0 becomes "level1best").
		level = intent.getExtras().getInt("level");
		
		// Each case follows the same pattern and appends pages in order, so flipper child i is
		// question i+1 and level_score is always the last child.
		switch (level) {
		case 0:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			// The key array holds radio button ids, compared directly with
			// getCheckedRadioButtonId, so entry i must match a button id in question layout i+1.
			correct_answer = Const.KEYS_LEVEL1;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l1_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l1_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l1_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l1_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l1_s5, null);
			flipper.addView(soal);
			
			// The score page is added last; onClick relies on this when it treats the
			// second-to-last child as the final question.
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
			
		case 1:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL2;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l2_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l2_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l2_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l2_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l2_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
			
		case 2:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL3;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l3_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l3_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l3_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l3_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l3_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
		
		case 3:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL4;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l4_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l4_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l4_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l4_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l4_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
		
		case 4:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL5;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l5_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l5_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l5_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l5_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l5_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
		
		case 5:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL6;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l6_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l6_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l6_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l6_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l6_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
		
		case 6:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL7;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l7_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l7_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l7_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l7_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l7_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;
		
		case 7:
			levelTitle.setText("Level #"+(level+1));
			Util.SetCourgetteFont(this, levelTitle);
			
			correct_answer = Const.KEYS_LEVEL8;
			
			soal = LayoutInflater.from(this).inflate(R.layout.l8_s1, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l8_s2, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l8_s3, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l8_s4, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.l8_s5, null);
			flipper.addView(soal);
			
			soal = LayoutInflater.from(this).inflate(R.layout.level_score, null);
			flipper.addView(soal);
			break;

		default:
			break;
		}
		
		// The score-page lookups that follow come after the switch because findViewById can only
		// reach those views once level_score has been added to the flipper.
		next.setOnClickListener(this);
		
		//level_skor
		soalSalah = (TextView) findViewById(R.id.soal_salah);
		soalBenar = (TextView) findViewById(R.id.soal_benar);
		skorAnda = (TextView) findViewById(R.id.the_score);
		skorTerbaik = (TextView) findViewById(R.id.the_best_score);
		finish = (Button) findViewById(R.id.finish);
		finish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		if(v == next){
			// Each question layout must have a LinearLayout root whose child at index 1 is the
			// RadioGroup; any other structure fails this cast.
			radioGroup = (RadioGroup) ((LinearLayout)flipper.getCurrentView()).getChildAt(1);
			Log.i("<<id radio btn chk>>", String.valueOf(radioGroup.getCheckedRadioButtonId()));
			
			//Cek Jawaban
			if(radioGroup.getCheckedRadioButtonId() == correct_answer[position]){				
				// Stores the 1-based question number, e.g. position 2 records question 3.
				true_answer.add(position+1);
				
				// For example, 4 correct answers give 80.
				currScore += 20;
				
			}else{
			// getCheckedRadioButtonId returns -1 when nothing is chosen, so an unanswered question
			// is not counted as wrong; the user is prompted below instead.
			if(radioGroup.getCheckedRadioButtonId() != -1) false_answer.add(position+1);

			}
			
			if(v == next){
				if(radioGroup.getCheckedRadioButtonId() != -1){
				
				//hasil baru dikeluarkan setelah soal terakhir dijawab
				if(flipper.getDisplayedChild() == (flipper.getChildCount()-2)){
					// With six children, getChildCount()-2 is 4, the fifth question. Disabling
					// next stops further presses from reading the score page as a question or
					// pushing position past the answer key.
					next.setEnabled(false);
					
					// ViewResult runs before showNext, so the score page already holds its values
					// when it appears.
					ViewResult();
				}
				
				// position advances only together with the flipper, which keeps the two indexes in
				// step; a press with no answer moves neither.
				flipper.showNext();
				position += 1;
				
				}else if(radioGroup.getCheckedRadioButtonId() == -1){
					
					Toast.makeText(this, "Anda belum memilih jawaban", Toast.LENGTH_SHORT).show();
					
				}
				
			}
		}
		
		if (v == finish) {
			// The quiz activity finishes after starting Quiz, so Back does not return to a
			// completed level.
			startActivity(new Intent(this, Quiz.class));
			
			finish();
		}
		
		
	}

	private void ViewResult(){
		
		soalSalah.setText(String.valueOf(false_answer.size()));
		soalBenar.setText(String.valueOf(true_answer.size()));
		
		// The key is per level, e.g. "level3best" for level 2, and defaults to 0 when nothing is
		// saved.
		int best = Var.setting.getInt("level"+(level+1)+"best", 0);
		// The saved value is rewritten only when it is strictly beaten; either way the label shows
		// the larger of the saved best and the current score.
		if(best < currScore){
			SharedPreferences.Editor editor = Var.setting.edit();
			editor.putInt("level"+(level+1)+"best", currScore);
			// commit writes synchronously, so the new best is stored before the score page is
			// shown.
			editor.commit();
			
			skorTerbaik.setText(String.valueOf(currScore));
		}
		else skorTerbaik.setText(String.valueOf(best));
		
		// The current score is shown whether or not it set a new best.
		skorAnda.setText(String.valueOf(currScore));
		
		//buka level baru, jika penguji sudah memperoleh nilai > 75
		if(currScore > 75 && Var.setting.getInt("level_opened", 0) < level+2){
			// Since each answer is worth 20, a score above 75 means at least four correct (80).
			// level_opened becomes level+2, e.g. passing level index 2 stores 4. The check above
			// means this value only ever rises.
			SharedPreferences.Editor e = Var.setting.edit();
			e.putInt("level_opened", level+2);
			e.commit();			
		}

	}
}
