/*
 * Wraps a caller's view in the inflated dialog_main layout, centering it inside the content
 * RelativeLayout and optionally animating its entrance. Both constructors run init, so
 * contentLayout is set before addDialogView is called. addDialogView detaches the view from any
 * old parent, adds it centered, then picks an animation by type code.
 */
package com.ralrara.game.snake.helper.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;

public class DialogMainView extends LinearLayout {

	private Context context;
	private RelativeLayout contentLayout;

	public DialogMainView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public DialogMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater.from(context).inflate(R.layout.dialog_main, this);
		contentLayout = (RelativeLayout) findViewById(R.id.dialogMain_content);
	}

	/**
	 * Grows the view from nothing around its own center while fading it in, both over 100 ms; the
	 * set shares one interpolator.
	 */
	private void playFadeScaleAnimation(View newView) {
		AlphaAnimation fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(100);

		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(100);

		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(fadeAnim);
		animSet.addAnimation(scaleAnim);

		newView.startAnimation(animSet);
	}
	
	private void playSlideInAnimation(View newView) {
		
		// Starts one full screen height below its final place and moves up to it over 200 ms.
		TranslateAnimation slideUpAnim = new TranslateAnimation(0.0f, 0.0f, DisplayUtil.getScreenHeight(), 0.0f);
		slideUpAnim.setDuration(200);
		
		newView.startAnimation(slideUpAnim);
	}

	public void addDialogView(View view, int animationType) {

		// detach the view from any previous parent
		if (view.getParent() != null) {
			// addView rejects a view that already has a parent, so this removal must come first.
			ViewGroup p = (ViewGroup) view.getParent();
			p.removeView(view);
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		// The animation starts only after the view is attached; any type other than 1 or 2 shows
		// it with no animation.
		contentLayout.addView(view, lp);

		// 2: slide in, 1: fade and scale in
		if (animationType == 2) {
			playSlideInAnimation(view);
		} else if (animationType == 1) {
			playFadeScaleAnimation(view);
		} 
	}
}
