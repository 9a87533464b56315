package com.ralrara.game.snake.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralrara.game.snake.module.home.HeadIconView;

/**
 * Holds the view references of one score row. They are filled once at inflation and read back from
 * the row's tag on reuse.
 */
class ScoreRowHolder {
	final ScoreListAdapter adapter;
	ImageView medalView;
	TextView rankNumberView;
	HeadIconView avatarView;
	TextView nicknameView;
	TextView scoreView;

	ScoreRowHolder(ScoreListAdapter adapter) {
		this.adapter = adapter;
	}
}
