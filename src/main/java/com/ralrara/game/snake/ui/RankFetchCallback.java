package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.net.response.RankCallback;
import com.ralrara.game.snake.module.net.response.RankInfo;
import com.ralrara.game.snake.module.utils.FileUtils;

/**
 * Handles a network rank result. It saves the raw JSON, stores the parsed data in the manager,
 * then passes both on to the caller.
 */
class RankFetchCallback implements RankCallback {

	final RankDataManager manager;
	final RankCallback callback;

	RankFetchCallback(RankDataManager manager, RankCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onRanks(RankInfo rankInfo, String json) {
		// Writing "rank.a" first means a later RankDataManager construction can load this result.
		// Errors skip the write, so the last good cache stays.
		FileUtils.writeFile("rank.a", json);
		manager.rankData = rankInfo;
		callback.onRanks(rankInfo, json);
	}

	@Override
	public void onError(String error) {
		callback.onError(error);
	}
}
