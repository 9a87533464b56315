/*
 * Orders SnakeEntity objects by computeScore with the highest first, for sorting snakes by score.
 */
package com.ralrara.game.snake.ui;

import com.ralrara.game.snake.module.game.ai.SnakeEntity;

import java.util.Comparator;

class ScoreComparator implements Comparator {

	final GameRankView rankView;

	ScoreComparator(GameRankView rankView) {
		this.rankView = rankView;
	}

	// Higher scores sort first
	public int compareScores(SnakeEntity entity1, SnakeEntity entity2) {
		int score1 = entity1.computeScore();
		int score2 = entity2.computeScore();
		// For example, scores 50 and 80 return 1, so the 80 snake comes first. Equal scores return
		// 0.
		return score1 == score2 ? 0 : (score1 > score2 ? -1 : 1);
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Both arguments must be SnakeEntity instances or the cast throws ClassCastException.
		return compareScores((SnakeEntity) object1, (SnakeEntity) object2);
	}
}
