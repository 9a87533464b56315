/*
 * A LinearLayout that inflates a dialog frame, moves a content view into its container, and
 * animates the container in once its size is known. Initialization hides the container, attaches
 * the content, and posts a DialogLayoutTask. That task records the container's width, height and
 * position in the package-private fields and calls animateShow, which makes the container visible.
 */
package com.ralrara.game.snake.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrara.game.snake.R;

public class DialogView extends LinearLayout {
	
	private Context context;
	RelativeLayout container;
	int width = 0;
	int height = 0;
	private View content;
	private int savedWidth = 0;
	private int savedHeight = 0;
	int originX = 0;
	int originY = 0;
	private ImageView closeButton;
	
	public DialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.dialog_view, this);
		container = (RelativeLayout)findViewById(R.id.dialog_container);
		closeButton = (ImageView)findViewById(R.id.close_btn);
		prepareContent();
		closeButton.setOnClickListener(new DialogClickListener(this));
	}
	
	private void prepareContent(){
		container.setVisibility(View.INVISIBLE);
		// The content takes the container's layout params and is first detached from any earlier
		// parent, because addView throws IllegalStateException for a view that already has one.
		content.setLayoutParams(container.getLayoutParams());
		ViewParent parent = content.getParent();
		if(parent!=null){
			ViewGroup group = (ViewGroup)parent;
			group.removeView(content);
		}
		container.addView(content);
		// Posting defers the size reads until after layout; read here, getWidth and getHeight
		// would still return 0.
		container.post(new DialogLayoutTask(this));
	}
	
	
	final void animateShow(){
		// Runs from the container's height down to 0 over 300 ms at constant speed, with
		// DialogAnimatorListener as the update listener.
		ValueAnimator animator = ValueAnimator.ofFloat(height, 0);
		animator.setDuration(300);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
		animator.addUpdateListener(new DialogAnimatorListener(this));
		container.setVisibility(View.VISIBLE);
	}
	
}
