/*
 * Live ranking list for a running game. loadRank registers a listener with RankDataManager.
 * updateRank sorts the snakes it receives with ScoreComparator and copies each one into a reusable
 * RankEntry, which GameRankAdapter displays.
 */
package com.ralrara.game.snake.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.ai.SnakeEntity;

import java.util.ArrayList;
import java.util.Collections;

public class GameRankView extends LinearLayout{
	
	Context context;
	ArrayList<RankEntry> items = new ArrayList<RankEntry>();
	private ListView listView;
	private GameRankAdapter adapter;
	TextView firstTab;
	TextView secondTab;
	private ScoreComparator comparator = new ScoreComparator(this);
	
	
	public GameRankView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public GameRankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.game_rank_view, this);	
		listView = (ListView)findViewById(R.id.rank_list);
		firstTab = (TextView)findViewById(R.id.first_tab);
		secondTab = (TextView)findViewById(R.id.second_tab);
		adapter = new GameRankAdapter(this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Replaces the list with count blank entries, each holding this view.
	 */
	private void fillItems(int count){
		items.clear();
		for(int i=0;i<count;i++){
			items.add(new RankEntry(this));
		}
	}
	
	public void loadRank(int mode){
		RankDataManager.getInstance().addRankListener(new GameRankUpdateListener(this,mode));
	}
	
	public void updateRank(ArrayList<SnakeEntity> rankData){
		try{
			int size = rankData.size();
			// Entries are created only while the list is empty, so the first update fixes their
			// count. A later list with more snakes throws IndexOutOfBoundsException in the loop;
			// it is caught below and notifyDataSetChanged is skipped. A shorter list leaves the
			// extra entries with their old values.
			if(items.size()==0){
				fillItems(size);
			}
			// Sorting reorders the caller's list in place.
			Collections.sort(rankData,comparator);
			for(int i=0;i<size;i++){
				SnakeEntity entity = rankData.get(i);
				RankEntry item = items.get(i);
				item.highlighted = !entity.muted;
				item.nickname = entity.nickname;
				item.score = entity.computeScore();
			}
			adapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
