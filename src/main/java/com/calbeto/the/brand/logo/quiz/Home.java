/*
 * Main menu that starts GameActivity either fresh or resumed, opens GameSettings, links out to the
 * store, web pages and e-mail, and can erase the saved game. It shares the "SAVE_GAME" preferences
 * with GameSettings. The "gameSaved" key decides whether the resume button is shown, "level" feeds
 * the level label, and the play and resume handlers write a "continue" flag before launching
 * GameActivity. Home finishes itself right after launching the game or settings screen, so getting
 * back to the menu means starting Home again. Pressing back asks for confirmation in a quit
 * dialog.
 */
package com.calbeto.the.brand.logo.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeto.the.brand.logo.quiz.menu.RayMenu;

public class Home extends Activity {
	TextView game_name,level_text;
	ImageView title_image, question_image;
	Button play_button,resume_button,moreappsbutton,thbutton,morebutton,clearbutton,rateme_button;
	private int level=100;
	SharedPreferences save;
	SharedPreferences.Editor editor;
	final Context context = this;
	  /**
	   * The order of these drawables fixes each menu item's index, which the click switch below
	   * uses: 0 and 1 open web pages, 2 composes an e-mail, and 3 opens settings.
	   */
	  private static final int[] ITEM_DRAWABLES = { R.drawable.twitterbutton, R.drawable.facebookbutton,
        R.drawable.emailbutton, R.drawable.settingsbutton };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activityhome);
		

		getWindow().getDecorView().setBackgroundResource(R.drawable.background_in_menu);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.home_title);
		
		rateme_button = (Button) findViewById(R.id.rateme);
		// The rating action fires on touch-down, not on a completed click, and the alpha changes
		// give visual press feedback.
		rateme_button.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					rateApp();
					// 128/255 is about 0.5, so the button is half transparent while pressed;
					// ACTION_UP restores full opacity.
					rateme_button.setAlpha(128f / 255f);
				}
				
				if(event.getAction()==MotionEvent.ACTION_UP){
					rateme_button.setAlpha(1f);
				}
			
		         // Returning false leaves the event unconsumed, so the button's own touch handling
		         // still runs.
		         return false;
		}
				private void rateApp()
				  {
					   String appPackageName = getPackageName();
					   Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					   rateIntent.setData(Uri.parse("market://details?id=" + appPackageName));
					   startActivity(rateIntent);
					  }
		});
		
		RayMenu rayMenu = (RayMenu) findViewById(R.id.ray_menu);
	    final int itemCount = ITEM_DRAWABLES.length;
	    for (int i = 0; i < itemCount; i++) {
	      ImageView item = new ImageView(this);
	      item.setImageResource(ITEM_DRAWABLES[i]);

	      // Each iteration gets its own final copy of the index, so every anonymous listener keeps
	      // its own position; the changing loop variable could not be captured.
	      final int position = i;
	      rayMenu.addItem(item, new OnClickListener() {

	        @Override
	        public void onClick(View v) {
	          switch(position){
	        
	          case 0: 
	        	 
	        	  Helper.playSound(getApplicationContext(), "click");
	        	  Intent twitterIntent = new Intent(Intent.ACTION_VIEW);
	        	  twitterIntent.setData(Uri.parse("http://www.twitter.com/YOUR TWITTER USER NAME"));
				  startActivity(twitterIntent);
	          	  break;
	          case 1: 
	        	
	        	  Helper.playSound(getApplicationContext(), "click");
	        	  Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
				  facebookIntent.setData(Uri.parse("http://www.facebook.com/YOUR FACEBOOK PAGE NAME"));
				  startActivity(facebookIntent);
	          	  break;
	          case 2: 
	        	  Helper.playSound(getApplicationContext(), "click");
	        	  
	        	  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        	  // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
	        	  String aEmailList[] = { getResources().getString(R.string.email_address)};

	        	  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	        	  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getResources().getString(R.string.email_subject));
	        	  // The text/plain type lets any app that accepts plain-text sends handle the
	        	  // intent.
	        	  emailIntent.setType("text/plain");
	        	  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,getResources().getString(R.string.email_message));
	        	  startActivity(emailIntent);
	          	  break;
	          case 3: 
	        	  Helper.playSound(getApplicationContext(), "click");
	        	  Intent settings_intent = new Intent(Home.this, GameSettings.class);
	        	  startActivity(settings_intent);
	        	  // Finishing here is why GameSettings starts Home again when back is pressed.
	        	  finish();
	          	  break;

	          }
	        }
	      });
		Helper.InitSounds(this, new String[]{"click"});
		
		
		// title image
		title_image = (ImageView)findViewById(R.id.title);
		save = getSharedPreferences("SAVE_GAME",MODE_PRIVATE);
		editor = save.edit();

		 
		resume_button = (Button)findViewById(R.id.resumebutton);
		 resume_button.setBackgroundResource(R.drawable.resumebtn);
		resume_button.setText("");
		resume_button.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/normalfont.ttf"));
		
		// A missing key and a stored false both hide the resume button; only an explicit true
		// shows it.
		if(save.contains("gameSaved") && save.getBoolean("gameSaved",false)){
			resume_button.setVisibility(View.VISIBLE);
		}else{
			resume_button.setVisibility(View.GONE);
			
		}
		resume_button.setOnClickListener(new OnClickListener(){
			
			public void onClick(View v) {
				Helper.playSound(getApplicationContext(), "click");
				// A true value marks the launch as a resume of the saved game; commit() writes
				// synchronously, so the flag is stored before GameActivity is started.
				editor.putBoolean("continue",true);
				editor.commit();
				Intent game_intent = new Intent(Home.this, GameActivity.class);
				startActivity(game_intent);
				finish();
			}
		});
			
			
		
		play_button = (Button)findViewById(R.id.playbutton);
		play_button.setBackgroundResource(R.drawable.playbtn);
		play_button.setText("");
		play_button.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/normalfont.ttf"));
		play_button.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Helper.playSound(getApplicationContext(), "click");
				// A false value marks a fresh start, overwriting any value left from an earlier
				// resume.
				editor.putBoolean("continue",false);
				editor.commit();
				Intent game_intent = new Intent(Home.this, GameActivity.class);
			    startActivity(game_intent);
			    finish();
			}
		});
		
		moreappsbutton = (Button)findViewById(R.id.moreapps);
		moreappsbutton.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
			
				Helper.playSound(getApplicationContext(), "click");
				Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
	        	moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(moreAppsIntent);

			}
		});
		clearbutton = (Button)findViewById(R.id.Clearbtn);
		clearbutton.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
	
				Helper.playSound(getApplicationContext(), "click");
				// The buttons are toggled directly because the gameSaved check above runs only
				// when the screen is created.
				play_button.setVisibility(View.VISIBLE);
				resume_button.setVisibility(View.GONE);
				SharedPreferences save = getSharedPreferences("SAVE_GAME",MODE_PRIVATE);
			 	 // clear() removes every key in the shared file, so gameSaved, level and money all
			 	 // fall back to their defaults on the next read, here and in GameSettings.
			 	 save.edit().clear().commit();
			 	Toast.makeText(Home.this, "Done Reset", Toast.LENGTH_SHORT).show();
			  

			}
		});
	    }
		
		
		
	
		//level text
		level_text = (TextView)findViewById(R.id.level_text);
		// Defaults to 0 when no level has been saved or after the save was cleared.
		level= save.getInt("level",0);
		level_text.setTypeface(Typeface.DEFAULT_BOLD);
		level_text.setTextSize(Helper.getScreenSize(). x /60);
		level_text.setTextColor(Color.BLACK);
		level_text.setTextSize(20);
		level_text.setText("LEVEL:"+ level);
		
	
		
	
		}
		
	
	
	public void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	public void onBackPressed() {
		 // Back does not leave at once; a confirmation dialog is built on each press, and only its
		 // yes button closes the activity.
		 final Dialog dialog = new Dialog(context);
             dialog.setContentView(R.layout.quit_dialog);
             dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
             LayoutParams wmlp = dialog.getWindow().getAttributes();
             wmlp.windowAnimations = R.style.animation;
             dialog.setTitle("Quit Game ?");
             dialog.getWindow().setTitleColor(Color.rgb(140, 12,13));
             final TextView tv=(TextView)dialog.findViewById(R.id.text);
             tv.setText("Are you sure you want to leave game?");
             dialog.show();
             
             Button yesbutton = (Button)dialog.findViewById(R.id.yes_bt);
             yesbutton.setOnClickListener(new OnClickListener(){
                 public void onClick(View v) {
                         Helper.playSound(getApplicationContext(), "click");
                         // finish() closes Home, and the dialog is then dismissed so its window is
                         // removed as well.
                         finish();
                         dialog.dismiss();
                 }
             });

             Button nobutton = (Button) dialog.findViewById(R.id.no_bt);
             nobutton.setOnClickListener(new OnClickListener(){
                 public void onClick(View v) {
                         Helper.playSound(getApplicationContext(), "click");

                         dialog.dismiss();
                 }
             });
             

	}

}
