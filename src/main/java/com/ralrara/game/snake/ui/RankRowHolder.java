package com.ralrara.game.snake.ui;

import android.widget.TextView;

/**
 * Caches the three TextViews of one rank row. It is kept as the row's tag so recycled rows skip
 * findViewById.
 */
class RankRowHolder {
	final GameRankAdapter adapter;
	
	TextView rankNumberView;
	TextView nicknameView;
	TextView scoreView;
	
	RankRowHolder(GameRankAdapter adapter) {
		this.adapter = adapter;
	}

}
