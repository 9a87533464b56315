/*
 * Builds the leaderboard rows for GameRankView from its items list. A row shows rank, nickname and
 * score. The top three ranks get medal backgrounds, and highlighted entries are drawn in red.
 */
package com.ralrara.game.snake.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrara.game.snake.R;

class GameRankAdapter extends BaseAdapter {
	final GameRankView rankView;

	/**
	 * Text color for highlighted entries; normalColor (black) is used for all other entries.
	 */
	int highlightColor = Color.parseColor("#ff5758");
	int normalColor = Color.parseColor("#000000");

	GameRankAdapter(GameRankView rankView) {
		this.rankView = rankView;
	}

	@Override
	public int getCount() {
		// Shows at most 10 rows. For example, 25 items give 10 rows and 4 items give 4 rows.
		return rankView.items.size() < 10 ? rankView.items.size() : 10;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankRowHolder holder;
		// New rows are inflated once and their TextViews cached in a RankRowHolder stored as the
		// tag. Recycled rows reuse the holder.
		if (null == convertView) {
			holder = new RankRowHolder(this);
			convertView = LayoutInflater.from(rankView.context).inflate(
					R.layout.rank_row_item, null);
			holder.rankNumberView = (TextView) convertView
					.findViewById(R.id.rank_number_tv);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.nickname_tv);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.score_tv);
			convertView.setTag(holder);
		} else
			holder = (RankRowHolder) convertView.getTag();

		int rankNumber = position + 1;

		// Every branch sets the background, so a recycled row that once showed a medal loses it at
		// positions 3 and above.
		if (position == 0)
			holder.rankNumberView.setBackgroundResource(R.drawable.rank_gold);
		else if (position == 1)
			holder.rankNumberView.setBackgroundResource(R.drawable.rank_silver);
		else if (position == 2)
			holder.rankNumberView.setBackgroundResource(R.drawable.rank_brozle);
		else
			holder.rankNumberView.setBackgroundDrawable(null);
		holder.rankNumberView.setText("" + rankNumber);

		RankEntry entry = rankView.items.get(position);

		// All three text colors are set on every call, so a recycled row does not keep red text
		// from a highlighted entry.
		holder.rankNumberView
				.setTextColor(entry.highlighted ? highlightColor : normalColor);
		holder.nicknameView
				.setTextColor(entry.highlighted ? highlightColor : normalColor);
		holder.scoreView
				.setTextColor(entry.highlighted ? highlightColor : normalColor);

		holder.nicknameView.setText(entry.nickname);
		holder.scoreView.setText(String.valueOf(entry.score));
		return convertView;
	}

}
