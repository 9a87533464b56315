/*
 * Builds a RankInfo holding four leaderboards from a response's data and passes it, with the
 * re-serialized JSON, to the callback. Gson maps each array element onto a ScoreInfo, and server
 * order is kept. Because parseRanks is static, it also works on a JsonObject obtained elsewhere.
 */
package com.ralrara.game.snake.module.net.response;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrara.game.snake.module.net.entity.ScoreInfo;

import java.util.ArrayList;

public class RankHandler extends BaseHandler {

    private RankCallback callback;

    public RankHandler(RankCallback callback) {
        this.callback = callback;
    }

    /**
     * All four arrays must be present in data. If one is missing, get returns null and the next
     * call throws, so no partial RankInfo is delivered. An empty array just yields an empty list.
     */
    public static void parseRanks(JsonObject json, RankCallback callback) {
        JsonObject data = json.get("data").getAsJsonObject();
        JsonArray endlessKill = data.get("kill_top_list").getAsJsonArray();
        JsonArray endlessLength = data.get("length_top_list").getAsJsonArray();
        JsonArray challengeKill = data.get("challenge_kill_top_list").getAsJsonArray();
        JsonArray challengeLength = data.get("challenge_length_top_list").getAsJsonArray();
        // One Gson instance serves all four conversions.
        Gson converter = new Gson();
        ArrayList<ScoreInfo> endlessKillList = new ArrayList<>();
        ArrayList<ScoreInfo> endlessLengthList = new ArrayList<>();
        ArrayList<ScoreInfo> challengeKillList = new ArrayList<>();
        ArrayList<ScoreInfo> challengeLengthList = new ArrayList<>();
        // The four loops share one shape. kill_top_list feeds killTopList, length_top_list feeds
        // lengthTopList, and the two challenge_ arrays feed the two challenge lists.
        for (JsonElement e : endlessKill) {
            ScoreInfo info = converter.fromJson(e, ScoreInfo.class);
            endlessKillList.add(info);
        }
        for (JsonElement e : endlessLength) {
            ScoreInfo info = converter.fromJson(e, ScoreInfo.class);
            endlessLengthList.add(info);
        }
        for (JsonElement e : challengeKill) {
            ScoreInfo info = converter.fromJson(e, ScoreInfo.class);
            challengeKillList.add(info);
        }
        for (JsonElement e : challengeLength) {
            ScoreInfo info = converter.fromJson(e, ScoreInfo.class);
            challengeLengthList.add(info);
        }
        // The new lists replace RankInfo's own empty defaults.
        RankInfo rankInfo = new RankInfo();
        rankInfo.killTopList = endlessKillList;
        rankInfo.lengthTopList = endlessLengthList;
        rankInfo.challengeKillTopList = challengeKillList;
        rankInfo.challengeLengthTopList = challengeLengthList;
        callback.onRanks(rankInfo, json.toString());
    }

    @Override
    public void handleResponse(JsonObject json) {
        parseRanks(json, callback);
    }

    @Override
    public void handleError(String reason) {
        callback.onError(reason);
    }
}
