/*
 * Plain data holder for a user's share code, share link and reward counts; ShareHelper reads only
 * share_link.
 */
package com.ralrara.game.snake.module.net.entity;

public class UserShareInfo {
	public String share_code;
	public String share_link;
	public int today_reward;
	public int total_reward;
}
