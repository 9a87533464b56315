/*
 * Share sheet with five target options plus cancel and close areas. In mode 0 an option click
 * shares a link through ShareHelper; otherwise it shares the stored score. Options one and two
 * call the Wechat methods with true and then false, three and four call the QQ method the same
 * way, and five calls a Weibo method. The score and UserShareInfo are read at click time, so set
 * them through their setters first. After any click handled here, including cancel, the dismiss
 * callback runs if one is set. The close area has its own ShareClickListener.
 */
package com.ralrara.game.snake.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.plugin.ShareHelper;

public class ShareView extends LinearLayout implements View.OnClickListener,DismissCallbackSetter {

	private Context context;
	
	OnDialogAction dialogListener;
	private LinearLayout firstOption;
	private LinearLayout secondOption;
	private LinearLayout thirdOption;
	private LinearLayout fourthOption;
	private LinearLayout fifthOption;
	private RelativeLayout cancelArea;
	private RelativeLayout closeArea;
	
	// 0: normal share, otherwise share with score
	private int mode = 0;
	/**
	 * Read only in score mode; it stays 0 until setScore is called.
	 */
	private int score = 0;
	
	private static final String TAG = ShareView.class.getSimpleName();
	
	private UserShareInfo userShareInfo;

	public ShareView(Context context,int mode) {
		super(context);
		this.context = context;
		this.mode = mode;
		initViews();
	}
	
	/**
	 * A view inflated from XML keeps mode 0, so its clicks take the link path.
	 */
	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.share_view,this);
		firstOption = (LinearLayout)findViewById(R.id.first_share);
		secondOption = (LinearLayout)findViewById(R.id.second_share);
		thirdOption = (LinearLayout)findViewById(R.id.third_share);
		fourthOption = (LinearLayout)findViewById(R.id.fourth_share);
		fifthOption = (LinearLayout)findViewById(R.id.fifth_share);
		cancelArea = (RelativeLayout)findViewById(R.id.cancel_area);
		closeArea = (RelativeLayout)findViewById(R.id.close_area);
		
		firstOption.setOnClickListener(this);
		secondOption.setOnClickListener(this);
		thirdOption.setOnClickListener(this);
		fourthOption.setOnClickListener(this);
		fifthOption.setOnClickListener(this);
		cancelArea.setOnClickListener(this);
		closeArea.setOnClickListener(new ShareClickListener(this));
	}

	private void shareNormal(View v){
		if(v==firstOption){
			ShareHelper.shareWechatLink(context, true, userShareInfo);
		} else if (v == secondOption) {
			ShareHelper.shareWechatLink(context, false, userShareInfo);
		} else if (v == thirdOption) {
			// Options three to five cast the context to Activity, so this view must be created
			// with an Activity context.
			ShareHelper.shareQqWithImage((Activity) context, true, -1,userShareInfo);
		} else if (v == fourthOption) {
			ShareHelper.shareQqWithImage((Activity) context, false, -1,userShareInfo);
		} else if (v == fifthOption) {
			ShareHelper.shareLinkToWeibo((Activity) context, userShareInfo);
		}
	}
	private void shareWithScore(View v){
		if(v==firstOption){
			ShareHelper.shareWechatWithImage(context, true, score,userShareInfo);
		} else if (v == secondOption) {
			ShareHelper.shareWechatWithImage(context, false, score,userShareInfo);
		} else if (v == thirdOption) {
			ShareHelper.shareQqWithImage((Activity) context, true, score,userShareInfo);
		} else if (v == fourthOption) {
			ShareHelper.shareQqWithImage((Activity) context, false, score,userShareInfo);
		} else if (v == fifthOption) {
			ShareHelper.shareScoreToWeibo((Activity) context, score,userShareInfo);
		}
	}
	
	@Override
	public void setDismissCallback(OnDialogAction dialogAction) {
		dialogListener = dialogAction;
	}

	@Override
	public void onClick(View v) {
		// A click on cancelArea matches no option and shares nothing, but it still runs the
		// dismiss callback below.
		if(mode!=0){
			shareWithScore(v);
		}else {
			shareNormal(v);
		}
		if(dialogListener!=null)
			dialogListener.onAction();
	}
	
	public void setScore(int score){
		this.score=score;
	}
	
	public void setUserShareInfo(UserShareInfo userShareInfo) {
		this.userShareInfo = userShareInfo;
	}
}
