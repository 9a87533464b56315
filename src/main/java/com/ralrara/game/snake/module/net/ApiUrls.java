/*
 * Holds each request address as a public static string built on one base address, and setServer
 * rebuilds them all together. Callers that read a field when they post, as ApiClient's callers do,
 * use the server set last. The static block runs setServer once when the class loads, with the
 * system property or a loopback default.
 */
package com.ralrara.game.snake.module.net;

/**
 * Addresses of the game server's requests, all under one server address: the system property
 * "snake.server", or whatever {@link #setServer(String)} was last given.
 */
public class ApiUrls {
    /**
     * Ends in a slash once setServer has run, so each path below is appended without adding one.
     */
    public static String SERVER;

    /**
     * These are computed copies: assigning SERVER directly leaves every URL on the old server, so
     * change it only through setServer.
     */
    public static String BUY_SKIN_URL;
    public static String UPDATE_SCORE_URL;
    public static String CONFIG_ANDROID_URL;
    public static String LATEST_ACTIVITY_URL;
    public static String SHARE_INFO_URL;
    public static String UPLOAD_TOKEN_URL;
    public static String CONSUME_URL;
    public static String TOP_LIST_URL;
    public static String USER_SKIN_URL;
    public static String BEST_TODAY_URL;
    public static String COIN_URL;
    public static String UPGRADE_URL;
    public static String WP_SHARE_JAR_URL;
    public static String BAN_WORD_URL;

    public static String VISITOR_LOGIN_URL;
    public static String QQ_LOGIN_URL;
    public static String WECHAT_LOGIN_URL;
    public static String WECHAT_TOKEN_URL;
    public static String LOGOUT_URL;
    public static String USER_INFO_URL;
    public static String UPDATE_NICKNAME_URL;
    public static String UPDATE_GENDER_URL;
    public static String UPDATE_AGE_URL;
    public static String UPDATE_AVATAR_URL;

    static {
        // Without the property, the base is port 8080 on the loopback address.
        setServer(System.getProperty("snake.server", "http://127.0.0.1:8080/"));
    }

    public static void setServer(String server) {
        SERVER = server.endsWith("/") ? server : server + "/";
        BUY_SKIN_URL = SERVER + "shop/settle";
        UPDATE_SCORE_URL = SERVER + "game/score";
        CONFIG_ANDROID_URL = SERVER + "config/android";
        LATEST_ACTIVITY_URL = SERVER + "activity/latest";
        SHARE_INFO_URL = SERVER + "share/info";
        UPLOAD_TOKEN_URL = SERVER + "upload/token";
        CONSUME_URL = SERVER + "user/consume";
        TOP_LIST_URL = SERVER + "rank/top";
        USER_SKIN_URL = SERVER + "user/skins";
        BEST_TODAY_URL = SERVER + "rank/today";
        COIN_URL = SERVER + "activity/claim";
        UPGRADE_URL = SERVER + "app/upgrade";
        WP_SHARE_JAR_URL = SERVER + "plugin/wpshare.jar";
        BAN_WORD_URL = SERVER + "config/ban_words";

        VISITOR_LOGIN_URL = SERVER + "login/visitor";
        QQ_LOGIN_URL = SERVER + "login/qq";
        WECHAT_LOGIN_URL = SERVER + "login/wechat";
        WECHAT_TOKEN_URL = SERVER + "sns/oauth2/access_token";
        LOGOUT_URL = SERVER + "login/logout";
        USER_INFO_URL = SERVER + "user/info";
        UPDATE_NICKNAME_URL = SERVER + "user/nickname";
        UPDATE_GENDER_URL = SERVER + "user/gender";
        UPDATE_AGE_URL = SERVER + "user/age";
        UPDATE_AVATAR_URL = SERVER + "user/avatar";
    }
}
