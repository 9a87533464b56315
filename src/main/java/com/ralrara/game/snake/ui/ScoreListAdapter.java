package com.ralrara.game.snake.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;
import com.ralrara.game.snake.module.home.HeadIconView;
import com.ralrara.game.snake.module.net.entity.ScoreInfo;

/**
 * Builds every row of the RankView score list from its scores. A row shows rank, nickname, score
 * and avatar, and the first three positions get medal images.
 */
class ScoreListAdapter extends BaseAdapter {

	final RankView rankView;

	ScoreListAdapter(RankView rankView) {
		this.rankView = rankView;
	}

	@Override
	public int getCount() {
		// Unlike the game rank list, the count has no cap, so every ScoreInfo gets a row.
		return rankView.scores.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are read directly from rankView.scores in getView, so getItem and getItemId are
		// not needed for display.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreRowHolder holder;
		// Views are inflated once per new row, and their child views are cached in a
		// ScoreRowHolder kept as the row's tag.
		if (convertView == null) {
			holder = new ScoreRowHolder(this);
			convertView = LayoutInflater.from(rankView.context).inflate(
					R.layout.score_row_item, null);
			holder.medalView = (ImageView) convertView
					.findViewById(R.id.medal_imageview);
			holder.avatarView = (HeadIconView) convertView
					.findViewById(R.id.head_view);
			holder.rankNumberView = (TextView) convertView
					.findViewById(R.id.score_item_rank_tv);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.score_item_nickname_tv);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.score_item_score_tv);
			convertView.setTag(holder);
		} else
			holder = (ScoreRowHolder) convertView.getTag();

		// Every branch sets medal visibility, text color and padding, because recycled rows would
		// otherwise keep the previous position's styling. Position 0 shows gold, white "1" and a
		// 3dp top padding. Positions from 3 up hide the medal but keep its space (INVISIBLE) and
		// use gray text.
		if (position == 0) {
			holder.medalView.setVisibility(View.VISIBLE);
			holder.medalView.setImageResource(R.drawable.rank_gold);
			holder.rankNumberView.setTextColor(Color.WHITE);
			holder.rankNumberView
					.setPadding(0, DisplayUtil.dpToPx(3f), 0, 0);
		} else if (position == 1) {
			holder.medalView.setVisibility(View.VISIBLE);
			holder.medalView.setImageResource(R.drawable.rank_silver);
			holder.rankNumberView.setTextColor(Color.WHITE);
			holder.rankNumberView.setPadding(0, 0, 0, 0);
		} else if (position == 2) {
			holder.medalView.setVisibility(View.VISIBLE);
			holder.medalView.setImageResource(R.drawable.rank_brozle);
			holder.rankNumberView.setTextColor(Color.WHITE);
			holder.rankNumberView.setPadding(0, 0, 0, 0);
		} else {
			holder.medalView.setVisibility(View.INVISIBLE);
			holder.rankNumberView.setTextColor(Color.parseColor("#999999"));
			holder.rankNumberView.setPadding(0, 0, 0, 0);
		}

		ScoreInfo scoreInfo = rankView.scores.get(position);

		// The displayed rank is one-based, so position 0 shows "1".
		int rankNumber = position + 1;
		holder.rankNumberView.setText("" + rankNumber);
		holder.nicknameView.setText(scoreInfo.nickname);
		holder.scoreView.setText(String.valueOf(scoreInfo.score));
		HeadIconView iconView = holder.avatarView;
		// setSmallMask is called on every bind before the avatar is updated with this entry's
		// avatar value.
		iconView.setSmallMask();
		iconView.updateAvatar(scoreInfo.avatar);
		return convertView;
	}
}
