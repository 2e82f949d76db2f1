/*
 * Runs the logo quiz. onCreate picks a new or resumed position from the shared preferences.
 * showImage lists and sorts the current level's asset folder and shows the logo at cur_image.
 * checkGuess compares the typed text with that file's name. A right guess adds 10 money and
 * advances cur_image, moving on to the next level when the folder is used up. It then commits the
 * position and calls showImage again, so images always holds the sorted listing of the level on
 * screen.
 */
package com.calbeto.the.brand.logo.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;

/**
 * The quiz. Each level's logos lie in assets/logos/<level>, each file named after its answer. Progress
 * is kept in the shared "SAVE_GAME" preferences that Home and GameSettings show.
 */
public class GameActivity extends Activity {
	private TextView level_text,guess_text,money_text;
	private ImageView logo_image;
	private EditText answer_text;
	private String[] images;
	/**
	 * level counts from 1. cur_image is a 0-based index into the sorted images of that level and
	 * is shown as it is after "Q : ".
	 */
	private int level,cur_image,money;
	SharedPreferences save;
	/**
	 * One editor is reused for every right guess, and each commit writes the four keys together.
	 */
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.game);
		getWindow().setBackgroundDrawableResource(R.drawable.background_in_menu);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.home_title);
		Helper.InitSounds(this, new String[]{"click","correct","wrong","cash","tip"});

		save = getSharedPreferences("SAVE_GAME",MODE_PRIVATE);
		editor = save.edit();
		// Home stores "continue" as true for Resume and false for Play, which starts a new game.
		if(save.getBoolean("continue",false)){
			level = save.getInt("level",1);
			cur_image = save.getInt("currentImage",0);
			// A default applies only to an absent key, so a save holding some keys mixes stored
			// and default values.
			money = save.getInt("money",100);
		}else{
			level = 1;
			cur_image = 0;
			money = 100;
		}

		level_text = (TextView)findViewById(R.id.level_text);
		guess_text = (TextView)findViewById(R.id.guess_text);
		money_text = (TextView)findViewById(R.id.money_text);
		logo_image = (ImageView)findViewById(R.id.logo);
		answer_text = (EditText)findViewById(R.id.answer);
		Button check_button = (Button)findViewById(R.id.check_button);
		check_button.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				checkGuess();
			}
		});
		// Runs after the views are bound, since showImage writes to all of them.
		showImage();
	}

	private void showImage() {
		try {
			images = getAssets().list("logos/"+ level);
			// No folder for this level: the last level is done.
			if(images.length == 0){
				Toast.makeText(this, R.string.quiz_complete, Toast.LENGTH_LONG).show();
				startActivity(new Intent(this,Home.class));
				finish();
				return;
			}
			// Sorting fixes the order that cur_image indexes, so a saved index names the same file
			// each time the level is listed.
			Arrays.sort(images);
			String path = "logos/"+ level +"/"+ images[cur_image];
			logo_image.setImageDrawable(Drawable.createFromStream(getAssets().open(path), path));
		} catch (IOException e) {
			// A failing asset read is rethrown unchecked, so the activity stops instead of showing
			// a blank logo.
			throw new RuntimeException(e);
		}
		level_text.setText("LEVEL:"+ level);
		guess_text.setText("Q : "+ cur_image);
		money_text.setText("$"+ money);
		answer_text.setText("");
	}

	private void checkGuess() {
		// The answer is the file name up to its last dot, so "blue.png" expects "blue". The check
		// trims outer spaces and ignores case, which is why "  BLUE " passes.
		String answer = images[cur_image].substring(0, images[cur_image].lastIndexOf('.'));
		if(!answer_text.getText().toString().trim().equalsIgnoreCase(answer)){
			Helper.playSound(getApplicationContext(), "wrong");
			Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
			return;
		}
		Helper.playSound(getApplicationContext(), "correct");
		money += 10;
		cur_image++;
		// Example: level 1 holds three logos and cur_image is 2. A right guess makes it 3, which
		// equals the length, so level becomes 2 and cur_image becomes 0.
		if(cur_image == images.length){
			level++;
			cur_image = 0;
		}
		editor.putInt("level",level);
		editor.putInt("currentImage",cur_image);
		editor.putInt("money",money);
		// gameSaved is what lets Home offer Resume, and it is written on every right guess.
		editor.putBoolean("gameSaved",true);
		// commit writes synchronously, so the position is stored before showImage may leave for
		// Home.
		editor.commit();
		// Lists the possibly new level again. If that folder is empty, the quiz-complete path
		// runs.
		showImage();
	}

	@Override
	public void onBackPressed() {
		// Home finished itself when it opened the game, so back starts a new Home.
		startActivity(new Intent(this,Home.class));
		finish();
	}
}
