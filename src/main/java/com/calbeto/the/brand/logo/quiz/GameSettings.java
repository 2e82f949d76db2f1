/*
 * Shows the saved level, question number and coin count from the "SAVE_GAME" preferences, and lets
 * the player erase that save after confirming in a dialog. onCreate reads the three values once
 * into the labels. The dialog's OK handler clears every key in the file and sets the labels to
 * zero itself, because nothing reads the preferences again on this screen. Back navigation starts
 * Home again and closes this screen.
 */
package com.calbeto.the.brand.logo.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class GameSettings extends Activity {
	private TextView money_text,reset_text,level_text,guess_text;
	private int level,guess;
	private String[] images;
	private int money = 100;
	SharedPreferences save;
	SharedPreferences.Editor editor;
	int cur_image= 0;
	Button reset_button;
	final Context context = this;
	private final static String DEV_HASH="YOUR DEV KEY";

@Override
protected void onCreate(final Bundle savedInstanceState){
 super.onCreate(savedInstanceState);
 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
 setContentView(R.layout.game_settings);
 getWindow().setBackgroundDrawableResource(R.drawable.background_in_menu);

 getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.endgame_title);
 // Registers the named sounds with Helper; the click handlers below play "click" under the same
 // name.
 Helper.InitSounds(this, new String[]{"click","correct","wrong","cash","tip"});

 // This is the same preferences file name Home uses, so both screens read and erase one shared
 // save.
 save = getSharedPreferences("SAVE_GAME",MODE_PRIVATE);
 editor = save.edit();

 
 reset_text = (TextView)findViewById(R.id.reset_text);
 reset_text.setText("Reset");
 reset_text.setTextSize(15);
 reset_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/normalfont.ttf"));
 reset_text.setTextColor(Color.BLACK);
 reset_button = (Button)findViewById(R.id.reset_button);
 reset_button.setOnClickListener(new OnClickListener(){
	 public void onClick(View v) {
		 Helper.playSound(getApplicationContext(), "click");

		  // A new dialog is built on every tap of the reset button, and its OK and Cancel
		  // listeners close over this instance.
		  final Dialog dialog = new Dialog(context);
          dialog.setContentView(R.layout.reset_dialog);
          dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
          LayoutParams wmlp = dialog.getWindow().getAttributes();
          // Changing windowAnimations on the dialog's attribute object gives it the custom
          // animation style when it appears and is dismissed.
          wmlp.windowAnimations = R.style.animation;
          dialog.setTitle("Reset Game ?");
          dialog.getWindow().setTitleColor(Color.rgb(140, 12,13));
          final TextView tv=(TextView)dialog.findViewById(R.id.text);
          tv.setText("Do you want to reset game? On doing so you wil loose current game progress including coins,levels");
          dialog.show();
          
          Button okbutton = (Button)dialog.findViewById(R.id.reset_ok);
          okbutton.setOnClickListener(new OnClickListener(){
              public void onClick(View v) {
                      Helper.playSound(getApplicationContext(), "click");
                      Toast.makeText(GameSettings.this, "Done Reset", Toast.LENGTH_SHORT).show();
                      // The labels are zeroed by hand because the stored values were read only
                      // once, in onCreate.
                      money_text.setText("$0");
                      guess_text.setText("Q : 0");
                      level_text.setText("LEVEL:0");
                      // clear() drops every key, including gameSaved, so later getInt calls fall
                      // back to 0 and match these labels; commit() writes the change synchronously
                      // before the dialog closes.
                      SharedPreferences save = getSharedPreferences("SAVE_GAME",MODE_PRIVATE);
      		 	 	 save.edit().clear().commit();
                      dialog.dismiss();
              }
          });

          Button cancelbutton = (Button) dialog.findViewById(R.id.reset_cancel);
          cancelbutton.setOnClickListener(new OnClickListener(){
              public void onClick(View v) {
                      Helper.playSound(getApplicationContext(), "click");

                      dialog.dismiss();
              }
          });
		 
	 }
	 
 });

 
 level_text = (TextView)findViewById(R.id.level_text);
 // Defaults to 0 when no game has been saved or after a reset.
 level= save.getInt("level",0);
 level_text.setTypeface(Typeface.DEFAULT_BOLD);
 level_text.setTextSize(Helper.getScreenSize(). x /60);
 level_text.setTextColor(Color.BLACK);
 level_text.setTextSize(20);
 level_text.setText("LEVEL:"+ level);

 guess_text = (TextView)findViewById(R.id.guess_text);
 guess_text.setTypeface(Typeface.DEFAULT_BOLD);
 guess_text.setTextSize(Helper.getScreenSize(). x /60);
 // The question number shown comes from the "currentImage" key.
 guess= save.getInt("currentImage",0);
 guess_text.setText("Q : "+ guess);
 guess_text.setTextColor(Color.BLACK);
 guess_text.setTextSize(20);
 
 money_text = (TextView)findViewById(R.id.money_text);
 money_text.setTypeface(Typeface.DEFAULT_BOLD);
 money_text.setTextSize(Helper.getScreenSize(). x /60);
 money= save.getInt("money",0);
 money_text.setText("$"+ money);
 money_text.setTextColor(Color.BLACK);
 money_text.setTextSize(20);
 
}

@Override
public void onDestroy() {
	super.onDestroy();

}
@Override
public void onBackPressed(){
      
	// Home finishes itself when it opens this screen from its settings menu item, so Home has to
	// be started again here rather than reached through the back stack.
	startActivity(new Intent(this,Home.class));
	finish();
}
	@Override
	public void onResume() {
		super.onResume();
		
		
		
	}
}
