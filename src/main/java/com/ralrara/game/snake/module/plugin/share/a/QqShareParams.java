/*
 * Plain holder for the values QqShare copies into its Bundle. imageUrls starts as an empty list,
 * so an unset list is sent empty rather than null.
 */
package com.ralrara.game.snake.module.plugin.share.a;

import java.util.ArrayList;

/*
 * QQ分享基本参数
 */
public class QqShareParams {
    public String title;
    public String summary;
    public String targetUrl;//要跳转的链接
    public String appId;//app的id
    public String imageLocalUrl;//图片的本地链接
    public ArrayList<String> imageUrls=new ArrayList<String>();
}
