/*
 * Stores ranks parsed from the on-disk cache into the manager. The JSON is not written back, and
 * errors leave the current data unchanged.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.net.response.RankCallback;
import com.ralrara.game.snake.module.net.response.RankInfo;

class RankCacheCallback implements RankCallback {

	final RankDataManager manager;

	RankCacheCallback(RankDataManager manager) {
		this.manager = manager;
	}

	@Override
	public void onRanks(RankInfo rankInfo, String json) {
		manager.rankData = rankInfo;
	}

	@Override
	public void onError(String error) {
	}
}
