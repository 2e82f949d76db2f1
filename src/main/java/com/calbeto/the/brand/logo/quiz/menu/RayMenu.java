/*
 * A LinearLayout that takes menu items one at a time and sets each item's click listener as it
 * adds it. Children therefore sit in the order they were added, which the tests rely on when they
 * use getChildAt.
 */
package com.calbeto.the.brand.logo.quiz.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Home's row of menu items (Twitter, Facebook, Email, Settings), each running its own listener. */
public class RayMenu extends LinearLayout {
	public RayMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addItem(View item, OnClickListener listener) {
		item.setOnClickListener(listener);
		addView(item);
	}
}
