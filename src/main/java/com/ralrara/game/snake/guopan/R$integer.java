package com.ralrara.game.snake.guopan;

/**
 * These are integer resource ids, not the integers themselves. The configured value has to be read
 * through the resources at run time, so using these numbers as a duration or a count gives
 * meaningless results.
 */
public final class R$integer
{
    public static final int abc_config_activityDefaultDur = 2131361793;
    public static final int abc_config_activityShortDur = 2131361792;
    public static final int abc_max_action_buttons = 2131361796;
    public static final int cancel_button_image_alpha = 2131361795;
    public static final int status_bar_notification_info_maxnum = 2131361794;
}
