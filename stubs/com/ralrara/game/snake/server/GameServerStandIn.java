// Stands in for the game's server, which is not rebuilt here: a small HTTP server on 127.0.0.1
// (the JDK's com.sun.net.httpserver) that answers the app's requests in the shapes its handlers
// parse, computed from the request and from the state it keeps in memory. It also answers the
// WeChat code-to-token exchange, and serves the package of an update that a test publishes. The
// share plugin jar is not served (404), nor is Qiniu's upload server stood in for.
package com.ralrara.game.snake.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.qiniu.android.utils.Etag;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class GameServerStandIn implements HttpHandler {

    /** One account, with the fields the app's UserInfo reads (Gson names). */
    public static class User {
        public String uid;
        public String nickname = "";
        public int gender;
        public int age;
        public String avatar = "";
        public long register_time = System.currentTimeMillis();
        public String register_device_id = "";
        public int register_platform = 1;
        public String qq_uid = "";
        public String wechat_uid = "";
        public int coin = 1000;
        public int sprite = 5;
        public int shield = 3;
        /** In seconds, as the app reads it (its 30-day rule). */
        public long nickname_update_time;
        public int push_channel;
        public String push_id = "";
        public List<Integer> skin = new ArrayList<>(Arrays.asList(1));
        public transient String sid = "";
        public transient int loginType = 1;
        public transient boolean activityReceived;
    }

    /** One submitted game: who, which mode (1 endless, 2 challenge), kills, length, day. */
    public static class Score {
        public String uid;
        public int mode;
        public int kill;
        public int length;
        public LocalDate day = LocalDate.now();
    }

    public static final int SKIN_COUNT = 18;
    public static final int ACTIVITY_ID = 1;
    public static final int ACTIVITY_COIN = 200;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Score> scores = new ArrayList<>();
    public final List<String> banWords = new ArrayList<>(Arrays.asList("管理员", "admin"));
    /** Every request's path, in order, for tests to read. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private HttpServer server;
    private String baseUrl;
    private int nextUid = 10001;
    /** The published update's text, whether it is forced, and its package (null: none published). */
    private String updateText = "";
    private boolean updateForced;
    private byte[] updatePackage;

    /** Publishes a new version: the upgrade check offers it, and app/snake.apk serves its package. */
    public synchronized void publishUpdate(String text, boolean forced, byte[] apk) {
        updateText = text;
        updateForced = forced;
        updatePackage = apk;
    }

    /** Starts on 127.0.0.1 (port 0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Starts on a free port and points the app's ApiUrls at it. */
    public static GameServerStandIn startForApp() throws IOException {
        GameServerStandIn standIn = new GameServerStandIn();
        ApiUrls.setServer(standIn.start(0));
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            requests.add(path);
            if (path.startsWith("img/") || (path.startsWith("upload/") && !known(path))) {
                body = placeholderPng(path);
                type = "image/png";
            } else if (path.equals("app/snake.apk") && updatePackage != null) {
                body = updatePackage;
                type = "application/vnd.android.package-archive";
            } else {
                Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JsonObject reply = answer(path, params);
                if (reply == null) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The reply to one request, or null for an unknown path. */
    JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "config/android":
                return ok(config());
            case "config/ban_words":
                JsonObject words = new JsonObject();
                words.addProperty("ban_word_version", 1);
                words.add("words", new Gson().toJsonTree(banWords));
                return ok(words);
            case "app/upgrade":
                JsonObject result = new JsonObject();
                result.addProperty("needUpdate", updatePackage != null);
                result.addProperty("description", updateText);
                result.addProperty("forceUpdate", updateForced);
                result.addProperty("url", updatePackage == null ? "" : baseUrl + "app/snake.apk");
                result.addProperty("fileHash", updatePackage == null ? "" : Etag.data(updatePackage));
                JsonObject upgrade = code(200);
                upgrade.add("result", result);
                return upgrade;
            // Unlike WeChat's own access_token endpoint, this answer ignores appid, secret and
            // grant_type, never returns an errcode for a bad or reused code, and gives only
            // access_token and unionid (no openid, expires_in, refresh_token or scope); both
            // values are built from the code, so the same code always yields the same unionid and
            // thus the same account.
            case "sns/oauth2/access_token":
                // WeChat's own reply: no code field.
                JsonObject token = new JsonObject();
                token.addProperty("access_token", "wx_token_" + p.get("code"));
                token.addProperty("unionid", "wx_union_" + p.get("code"));
                return token;
            case "login/visitor":
                return login(visitorFor(p.get("device_id")));
            case "login/qq":
                return login(accountFor(2, p.get("openid")));
            case "login/wechat":
                return login(accountFor(3, p.get("unionid")));
            default:
                break;
        }
        if (!known(path)) {
            // plugin/wpshare.jar among others: no share plugin can be had here
            return null;
        }
        User user = users.get(p.get("uid"));
        if (user == null || user.sid.isEmpty() || !user.sid.equals(p.get("sid"))) {
            return code(401);
        }
        switch (path) {
            case "login/logout":
                user.sid = "";
                return login(visitorFor(p.get("device_id")));
            case "user/info":
                return userReply(user);
            case "user/skins":
                JsonObject skins = new JsonObject();
                skins.add("skin", new Gson().toJsonTree(user.skin));
                return ok(skins);
            case "user/consume":
                int sprites = number(p.get("consume_sprite"));
                int shields = number(p.get("consume_shield"));
                if (user.sprite < sprites) {
                    return error("体力值不足");
                }
                if (user.shield < shields) {
                    return error("护盾不足");
                }
                user.sprite -= sprites;
                user.shield -= shields;
                return ok(JsonNull.INSTANCE);
            case "shop/settle":
                int coinSub = number(p.get("coin_sub_counts"));
                if (user.coin < coinSub) {
                    return error("金币不足");
                }
                user.coin += number(p.get("coin_add_counts")) - coinSub;
                user.sprite += number(p.get("sprite_counts"));
                user.shield += number(p.get("shield_counts"));
                String skinIds = p.get("skin_id");
                if (skinIds != null && !skinIds.isEmpty()) {
                    for (String id : skinIds.split("_")) {
                        if (!user.skin.contains(number(id))) {
                            user.skin.add(number(id));
                        }
                    }
                }
                return ok(JsonNull.INSTANCE);
            case "game/score":
                Score score = new Score();
                score.uid = user.uid;
                score.mode = number(p.get("game_mode")) == 2 ? 2 : 1;
                score.kill = number(p.get("kill"));
                score.length = number(p.get("length"));
                scores.add(score);
                return ok(JsonNull.INSTANCE);
            case "rank/top":
                JsonObject lists = new JsonObject();
                lists.add("kill_top_list", topList(1, true));
                lists.add("length_top_list", topList(1, false));
                lists.add("challenge_kill_top_list", topList(2, true));
                lists.add("challenge_length_top_list", topList(2, false));
                return ok(lists);
            case "rank/today":
                JsonObject today = new JsonObject();
                today.add("endless_top_info", bestToday(1));
                today.add("challenge_top_info", bestToday(2));
                return ok(today);
            case "user/nickname":
                String nickname = p.get("nickname");
                if (nickname == null || nickname.trim().isEmpty() || nickname.length() > 12) {
                    return error("昵称需为1到12个字");
                }
                user.nickname = nickname;
                user.nickname_update_time = System.currentTimeMillis() / 1000;
                return ok(JsonNull.INSTANCE);
            case "user/gender":
                int gender = number(p.get("gender"));
                if (gender != 1 && gender != 2) {
                    return error("性别错误");
                }
                user.gender = gender;
                return ok(JsonNull.INSTANCE);
            case "user/age":
                int age = number(p.get("age"));
                if (age <= 0 || age > 120) {
                    return error("年龄错误");
                }
                user.age = age;
                return ok(JsonNull.INSTANCE);
            case "user/avatar":
                user.avatar = p.get("avatar") == null ? "" : p.get("avatar");
                return ok(JsonNull.INSTANCE);
            case "activity/latest":
                JsonObject activity = new JsonObject();
                activity.addProperty("id", ACTIVITY_ID);
                activity.addProperty("title", "每日登录送金币");
                activity.addProperty("btn_text", "领取");
                activity.addProperty("imgurl", baseUrl + "img/activity.png");
                activity.addProperty("coin", ACTIVITY_COIN);
                activity.addProperty("type", 1);
                activity.addProperty("is_receive", user.activityReceived ? 1 : 0);
                JsonObject latest = new JsonObject();
                latest.add("activity", activity);
                return ok(latest);
            case "activity/claim":
                if (number(p.get("act_id")) != ACTIVITY_ID) {
                    return error("活动不存在");
                }
                if (user.activityReceived) {
                    return error("已经领取过了");
                }
                user.activityReceived = true;
                user.coin += ACTIVITY_COIN;
                JsonObject claim = new JsonObject();
                claim.addProperty("text", "获得" + ACTIVITY_COIN + "金币");
                return ok(claim);
            case "share/info":
                JsonObject share = new JsonObject();
                share.addProperty("share_code", "S" + user.uid);
                share.addProperty("share_link", baseUrl + "share/S" + user.uid);
                share.addProperty("today_reward", 0);
                share.addProperty("total_reward", 0);
                return ok(share);
            case "upload/token":
                JsonObject upload = new JsonObject();
                upload.addProperty("token", uploadToken(p.get("bucket")));
                upload.addProperty("domain", baseUrl + "upload/");
                return ok(upload);
            default:
                return null;
        }
    }

    private static boolean known(String path) {
        return Arrays.asList("login/logout", "user/info", "user/skins", "user/consume", "shop/settle",
                "game/score", "rank/top", "rank/today", "user/nickname", "user/gender", "user/age",
                "user/avatar", "activity/latest", "activity/claim", "share/info", "upload/token").contains(path);
    }

    private JsonObject config() {
        JsonObject data = new JsonObject();
        data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonArray skins = new JsonArray();
        for (int id = 1; id <= SKIN_COUNT; id++) {
            JsonObject skin = new JsonObject();
            skin.addProperty("skin_id", id);
            skin.addProperty("name", "皮肤" + id);
            skin.addProperty("cost", id == 1 ? 0 : 500 + 100 * id);
            skin.addProperty("imgurl", baseUrl + "img/skin_" + id + ".png");
            skin.addProperty("headimgurl", baseUrl + "img/head_" + id + ".png");
            skins.add(skin);
        }
        data.add("skins", skins);
        data.addProperty("share_title", "贪吃蛇大作战");
        data.addProperty("share_content", "来和我一起玩吧！");
        data.addProperty("share_url", baseUrl + "share");
        return data;
    }

    private User newUser(int loginType) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        // A QQ or WeChat account has no name until its user chooses one.
        user.nickname = loginType == 1 ? "游客" + user.uid : "";
        user.loginType = loginType;
        user.register_platform = loginType;
        // A new account's default head: that of its starting skin, as the config lists it.
        user.avatar = baseUrl + "img/head_" + user.skin.get(0) + ".png";
        users.put(user.uid, user);
        return user;
    }

    /** The visitor account of a device, made on its first login. */
    private User visitorFor(String deviceId) {
        for (User user : users.values()) {
            if (user.loginType == 1 && user.register_device_id.equals(deviceId)) {
                return user;
            }
        }
        User user = newUser(1);
        user.register_device_id = deviceId == null ? "" : deviceId;
        return user;
    }

    /** The QQ (2) or WeChat (3) account of an open id, made on its first login. */
    private User accountFor(int loginType, String openId) {
        for (User user : users.values()) {
            if (user.loginType == loginType && (loginType == 2 ? user.qq_uid : user.wechat_uid).equals(openId)) {
                return user;
            }
        }
        User user = newUser(loginType);
        if (loginType == 2) {
            user.qq_uid = openId;
        } else {
            user.wechat_uid = openId;
        }
        return user;
    }

    /** A Qiniu upload token: access key, HMAC-SHA1 signature and the put policy (scope, deadline). */
    private static String uploadToken(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder base64 = Base64.getUrlEncoder();
        String encoded = base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        try {
            // Qiniu signs the put policy with the account's own secret key under its own access
            // key; this token uses a fixed key pair instead, so it has Qiniu's shape but Qiniu's
            // upload servers would not accept it.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("stand-in secret key".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return "standInAccessKey:" + base64.encodeToString(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8))) + ":" + encoded;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject login(User user) {
        user.sid = UUID.randomUUID().toString().replace("-", "");
        return userReply(user);
    }

    private JsonObject userReply(User user) {
        JsonObject data = new JsonObject();
        data.add("user_info", new Gson().toJsonTree(user));
        data.addProperty("login_type", user.loginType);
        data.addProperty("sid", user.sid);
        return ok(data);
    }

    private JsonArray topList(int mode, boolean byKill) {
        // Each user's best game of the mode, best first, at most 50.
        Map<String, Integer> best = new HashMap<>();
        for (Score s : scores) {
            if (s.mode == mode) {
                best.merge(s.uid, byKill ? s.kill : s.length, Math::max);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(best.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries.subList(0, Math.min(50, entries.size()))) {
            User user = users.get(entry.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("avatar", user.avatar);
            item.addProperty("nickname", user.nickname);
            item.addProperty("score", entry.getValue());
            list.add(item);
        }
        return list;
    }

    /** Today's longest snake of the mode, or null when nobody played it today. */
    private JsonElement bestToday(int mode) {
        Score best = null;
        for (Score s : scores) {
            if (s.mode == mode && s.day.equals(LocalDate.now()) && (best == null || s.length > best.length)) {
                best = s;
            }
        }
        if (best == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject info = new JsonObject();
        info.addProperty("nickname", users.get(best.uid).nickname);
        info.addProperty("score", best.length);
        return info;
    }

    private static JsonObject code(int code) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        return json;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject json = code(200);
        json.add("data", data);
        return json;
    }

    private static JsonObject error(String message) {
        JsonObject json = code(400);
        json.addProperty("message", message);
        return json;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A small solid square whose colour follows the file name, so different images look different. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
