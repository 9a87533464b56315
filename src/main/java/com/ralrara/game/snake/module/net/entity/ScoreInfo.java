/*
 * Plain data holder for one leaderboard-style entry: avatar, nickname and an integer score.
 */
package com.ralrara.game.snake.module.net.entity;

public class ScoreInfo {
	public String avatar;
	public String nickname;
	public int score;
}
