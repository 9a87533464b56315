/*
 * Rules pager that builds one full-size, center-cropped ImageView for each drawable in
 * imageResIds. RulePagerAdapter gets these views through the package-private pages field.
 * buildPages fills pages before the adapter is created and attached to the ViewPager. The close
 * button is wired to a RuleCloseListener that holds this view.
 */
package com.ralrara.game.snake.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrara.game.snake.R;

import java.util.ArrayList;
import java.util.List;

public class RuleView extends LinearLayout {

	private ViewPager pager;
	private ImageView closeButton;
	private LinearLayout.LayoutParams itemParams;
	private RulePagerAdapter pagerAdapter;
	Context context;
	private int[] imageResIds = new int[]{R.drawable.rule_banner_first,R.drawable.rule_banner_second};
	List<ImageView> pages = new ArrayList<ImageView>();
	
	public RuleView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public RuleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.rule_view, this);	
		
		pager = (ViewPager)findViewById(R.id.image_pager);
		closeButton = (ImageView)findViewById(R.id.cancel_btn);
		// A single MATCH_PARENT params object is shared by every page view.
		itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		buildPages();
		pagerAdapter = new RulePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		closeButton.setOnClickListener(new RuleCloseListener(this));
	}
	
	private void buildPages(){
		// The array order is the page order, so adding a drawable id to imageResIds adds a page at
		// that position.
		for(int rid:imageResIds){
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(itemParams);
			imageView.setImageResource(rid);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pages.add(imageView);
		}
 	}
}
