/*
 * Values that WxShare.shareToWx passes to the loaded sendToWx method in field order. None of them
 * is checked before the call.
 */
package com.ralrara.game.snake.module.plugin.share.b;

import android.graphics.Bitmap;

public class WxShareParams {
    public String appId;
    public boolean toTimeline;
    public String title;
    public String description;
    public String url;
    public Bitmap thumbnail;
    public int scene;
}
