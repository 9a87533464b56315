/*
 * Holds the latest RankInfo in a lazily created singleton. It starts with an empty RankInfo, then
 * tries to load the "rank.a" file that RankFetchCallback writes after each successful fetch. So
 * getRankData returns empty data, cached data or the freshest data.
 */
package com.ralrara.game.snake.ui;

import android.text.TextUtils;

import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.response.RankCallback;
import com.ralrara.game.snake.module.net.response.RankHandler;
import com.ralrara.game.snake.module.net.response.RankInfo;
import com.ralrara.game.snake.module.net.response.TopInfoCallback;
import com.ralrara.game.snake.module.utils.FileUtils;

public class RankDataManager {

	RankInfo rankData;
	private static RankDataManager instance;

	private RankDataManager() {
		rankData = new RankInfo();
		loadCachedRank();
	}

	public static RankDataManager getInstance() {
		if (instance == null) {
			instance = new RankDataManager();
		}
		return instance;
	}

	private void loadCachedRank() {
		// A missing or empty file is skipped. Any exception, such as malformed JSON, is swallowed
		// and the empty RankInfo is kept.
		try {
			String json = FileUtils.readFile("rank.a");
			if (!TextUtils.isEmpty(json)) {
				RankHandler.parseRanks(new com.google.gson.JsonParser().parse(json).getAsJsonObject(),
						new RankCacheCallback(this));
			}
		} catch (Exception e) {
			// Ignore
		}
	}
	
	public void requestRank(RankCallback callback) {
		// The caller's callback is wrapped so that the cache file and rankData are updated before
		// the caller is told.
		GameApi.fetchRankings(new RankHandler(new RankFetchCallback(this, callback)));
	}

	public void addRankListener(TopInfoCallback listener) {
		GameApi.fetchInventory(listener);
	}

	public RankInfo getRankData() {
		return rankData;
	}

}
