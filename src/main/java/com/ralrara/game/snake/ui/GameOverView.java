/*
 * End-of-game panel that shows the score and kill count, uploads the result, and has close, rank
 * and share buttons. setData fills in the texts, starts the upload through GameApi, and passes the
 * score to an internal ShareView created in score mode. Results of purchase, revive, restart and
 * upload come back through small callback classes, each holding this view. Closing runs the
 * dismiss callback if one was set, then finishes the host Activity.
 */
package com.ralrara.game.snake.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.pay.PayCallback;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.response.ScoreUploadHandler;

public class GameOverView extends LinearLayout implements View.OnClickListener,DismissCallbackSetter {

	private TextView scoreText;
	private TextView levelText;
	private ImageView closeButton;
	private ImageView rankButton;
	private ImageView shareButton;
	private TextView shareLabel;
	private ShareView shareView;
	
	private OnDialogAction dialogCallback;
	
	/**
	 * Public callbacks, each built with a reference to this view.
	 */
	public PayCallback purchaseCallback = new GameOverPurchaseListener(this);
	public PayCallback giftCallback = new GameOverGiftListener(this);
	
	Context context;
	public GameOverView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public GameOverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void submitScore(int kills,int score,int gameType){
		// The upload outcome reaches GameOverNetCallback through a ScoreUploadHandler wrapper.
		GameApi.submitGameResult(kills,score,gameType,new ScoreUploadHandler(new GameOverNetCallback(this)));
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.game_over_view, this);
		scoreText = (TextView)findViewById(R.id.score_value);
		levelText = (TextView)findViewById(R.id.round_value);
		closeButton = (ImageView)findViewById(R.id.close_button);
		rankButton = (ImageView)findViewById(R.id.rank_button);
		shareButton = (ImageView)findViewById(R.id.share_button);
		shareLabel = (TextView)findViewById(R.id.share_label);
		// Mode 1 makes the ShareView share the score set in setData rather than a plain link.
		shareView = new ShareView(context,1);
		
		closeButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	public void requestRevive() {
		GameApi.purchaseCoinPack500(context, new GameOverReviveCallback(this));
	}
	
	@Override
	public void setDismissCallback(OnDialogAction dialogAction) {
		dialogCallback = dialogAction;
	}

	public void requestRestart() {
		// The arguments 0, 1 and true are passed straight through. The outcome arrives at
		// GameOverItemCallback, which holds this view.
		GameApi.startBattleIfAffordable(context,0,1,true,new GameOverItemCallback(this));
	}
	
	public void dismiss(){
		if(dialogCallback!=null)
			dialogCallback.onAction();
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are told apart by id. The close path requires the context to be an Activity,
		// otherwise the cast throws ClassCastException.
		if(v.getId() == closeButton.getId()){
			dismiss();
			((Activity)context).finish();
		}else if(v.getId() == rankButton.getId()){
			requestRestart();
		}else if(v.getId() == shareButton.getId()){
			requestRevive();
		}
	}
	
	public void setData(int kills,int score,int gameType,boolean visible){
		// Each call uploads the result again, so calling setData twice for one game submits it
		// twice.
		scoreText.setText(""+score);
		levelText.setText(""+kills);
		submitScore(kills, score,gameType);
		shareView.setScore(score);
		// The flag only toggles the share button and its label. INVISIBLE keeps their space in the
		// layout.
		if(!visible){
			shareLabel.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
		}else{
			shareLabel.setVisibility(View.VISIBLE);
			shareButton.setVisibility(View.VISIBLE);
		}
	}
}
