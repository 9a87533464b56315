package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.net.response.RankCallback;
import com.ralrara.game.snake.module.net.response.RankInfo;

/**
 * Stores fetched ranks on the RankView and redraws its list. Errors are dropped, so the list keeps
 * showing its previous data.
 */
class RankViewCallback implements RankCallback {

	final RankView rankView;

	RankViewCallback(RankView rankView) {
		this.rankView = rankView;
	}

	@Override
	public void onRanks(RankInfo rankInfo, String json) {
		rankView.rankData = rankInfo;
		rankView.refreshList();
	}

	@Override
	public void onError(String error) {
	}
}
