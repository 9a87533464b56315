package com.ralrara.game.snake.module.net.response;

/**
 * 活动数据
 */
public class ActivityInfo {

    // 1: default, 2: type 1 and not yet received, 3: type 1 and already received
    public int state;

    public int id;
    public String title;
    public String buttonText;
    public String imageUrl;
    public int coin;

}
