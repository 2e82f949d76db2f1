/*
 * Keeps one process-wide SoundPool and a map from res/raw names to loaded sound ids, so each
 * screen can ask for its sounds by name. Also reads the display size from the system resources.
 */
package com.calbeto.the.brand.logo.quiz;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.SoundPool;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the screens: the button sounds from res/raw, loaded once by name, and the screen size.
 */
public class Helper {
	/**
	 * Package-private so tests can inspect what was played. It is created on the first InitSounds
	 * call and then reused.
	 */
	static SoundPool soundPool;
	private static final Map<String, Integer> sounds = new HashMap<String, Integer>();

	public static void InitSounds(Context context, String[] names) {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		}
		for (String name : names) {
			// Names already loaded are skipped, so screens that call this again do not load the
			// same sound twice.
			if (!sounds.containsKey(name)) {
				int res = context.getResources().getIdentifier(name, "raw", context.getPackageName());
				sounds.put(name, soundPool.load(context, res, 1));
			}
		}
	}

	public static void playSound(Context context, String name) {
		// A name never passed to InitSounds gives null and plays nothing.
		Integer sound = sounds.get(name);
		if (sound != null) {
			// Plays at full volume on both channels, priority 1, with no loop and at normal rate.
			soundPool.play(sound, 1, 1, 1, 0, 1);
		}
	}

	public static Point getScreenSize() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}
}
