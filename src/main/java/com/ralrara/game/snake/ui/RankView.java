/*
 * Leaderboard screen with two independent selectors: periodType picks daily or weekly, and
 * scopeType picks the first or second tab. Together they choose one of four lists in a RankInfo.
 * The view first shows the RankInfo that RankDataManager already holds, then requests a fresh one
 * through RankViewCallback. Every tab click updates the matching tab visuals and calls
 * refreshList, which copies the selected list into scores for ScoreListAdapter.
 */
package com.ralrara.game.snake.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.module.net.entity.ScoreInfo;
import com.ralrara.game.snake.module.net.response.RankInfo;

import java.util.ArrayList;

public class RankView extends LinearLayout implements View.OnClickListener{

	Context context;
	ArrayList<ScoreInfo> scores = new ArrayList<ScoreInfo>();
	private TextView allTab;
	private TextView dailyTab;
	private ListView listView;
	private ScoreListAdapter adapter;
	
	private ImageView backButton;
	private TextView tabIndicator;
	private LinearLayout dailyPeriodTab;
	private LinearLayout weekTab;
	private ImageView dailyIcon;
	private ImageView weekIcon;
	// 2: daily, 1: weekly
	private int periodType = 2;
	// 1: first tab, 2: second tab
	private int scopeType = 1;
	
	

	/**
	 * Initial value only; loadRankData replaces it with RankDataManager's copy.
	 */
	RankInfo rankData = new RankInfo();
	
	public RankView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public RankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.rank_view, this);	
		
		allTab = (TextView)findViewById(R.id.all_tab);
		dailyTab = (TextView)findViewById(R.id.daily_tab);
		listView = (ListView)findViewById(R.id.rank_list);
		backButton = (ImageView)findViewById(R.id.back_button);
		tabIndicator = (TextView)findViewById(R.id.tab_indicator);
		dailyPeriodTab = (LinearLayout)findViewById(R.id.daily_tab_container);
		weekTab = (LinearLayout)findViewById(R.id.week_tab_container);
		dailyIcon = (ImageView)findViewById(R.id.daily_icon);
		weekIcon = (ImageView)findViewById(R.id.week_icon);
		
		backButton.setOnClickListener(this);
		allTab.setOnClickListener(this);
		dailyTab .setOnClickListener(this);
		dailyPeriodTab.setOnClickListener(this);
		weekTab.setOnClickListener(this);
		
		// The adapter must exist before loadRankData, because refreshList calls
		// notifyDataSetChanged on it.
		initAdapter();
		loadRankData();
		// The cached data is shown before fresh data is requested. Only the period icons are set
		// during init, so the scope tabs keep their layout look until the first scope click.
		reload();
		updatePeriodTabs();
	}
	
	private void loadRankData() {
		// refreshList reads four list fields from this object, so the manager must return a
		// non-null RankInfo whose lists are non-null.
		rankData = RankDataManager.getInstance().getRankData();
		refreshList();
	}
	
	private void initAdapter(){
		adapter = new ScoreListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	private void updateScopeTabs() {
		// Scope 1 selects allTab and the left indicator. Any other value selects dailyTab and the
		// right indicator, with the background drawables swapped to match.
		if (scopeType == 1) {
			allTab.setBackgroundResource(R.drawable.tab_selected_bg);
			allTab.setTextColor(Color.parseColor("#ffffff"));
			dailyTab.setBackgroundResource(R.drawable.tab_bg);
			dailyTab.setTextColor(Color.parseColor("#ff5758"));
			tabIndicator.setBackgroundResource(R.drawable.rank_tab_left);
		} else {
			dailyTab.setBackgroundResource(R.drawable.tab_left_selected_bg);
			dailyTab.setTextColor(Color.parseColor("#ffffff"));
			allTab.setBackgroundResource(R.drawable.tab_right_bg);
			allTab.setTextColor(Color.parseColor("#ff5758"));
			tabIndicator.setBackgroundResource(R.drawable.rank_tab_right);
		}
	}

	private void updatePeriodTabs() {
		if (periodType == 2) {
			dailyIcon.setBackgroundResource(R.drawable.day_on);
			weekIcon.setBackgroundResource(R.drawable.week_off);
		} else {
			dailyIcon.setBackgroundResource(R.drawable.day_off);
			weekIcon.setBackgroundResource(R.drawable.week_on);
		}
	}
	
	final void refreshList(){
		// Clearing first makes a tab switch replace the entries rather than append to them. For
		// example, periodType 2 with scopeType 1 loads challengeLengthTopList, and periodType 1
		// with scopeType 2 loads killTopList.
		scores.clear();
		if(periodType == 2){
			if (this.scopeType == 1) {
				scores.addAll(rankData.challengeLengthTopList);
			}else{
				scores.addAll(rankData.challengeKillTopList);
			}
		}else{
			if (this.scopeType == 1) {
				scores.addAll(rankData.lengthTopList);
			}else{
				scores.addAll(rankData.killTopList);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	public void reload(){
		RankDataManager.getInstance().requestRank(new RankViewCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The back button requires the context to be a HomeActivity. Every other click changes one
		// selector and refreshes the list, even when the clicked tab was already selected.
		if(v==backButton){
			((HomeActivity)context).showHomeView();
		}else{
			if (v==dailyPeriodTab) {
				periodType = 2;
				updatePeriodTabs();
			} else if (v==weekTab) {
				periodType = 1;
				updatePeriodTabs();
			} else if (v==allTab) {
				this.scopeType = 1;
				updateScopeTabs();
			} else if (v==dailyTab) {
				this.scopeType = 2;
				updateScopeTabs();
			}
			refreshList();
		}
	}
}
