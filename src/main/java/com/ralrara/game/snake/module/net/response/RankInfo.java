/*
 * Holds the four leaderboards as lists of ScoreInfo, each starting empty rather than null.
 */
package com.ralrara.game.snake.module.net.response;

import com.ralrara.game.snake.module.net.entity.ScoreInfo;

import java.util.ArrayList;

public class RankInfo {
    public ArrayList<ScoreInfo> killTopList = new ArrayList<>();
    public ArrayList<ScoreInfo> lengthTopList = new ArrayList<>();
    public ArrayList<ScoreInfo> challengeKillTopList = new ArrayList<>();
    public ArrayList<ScoreInfo> challengeLengthTopList = new ArrayList<>();
}
