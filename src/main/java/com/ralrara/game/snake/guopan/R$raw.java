package com.ralrara.game.snake.guopan;

/**
 * These are ids of raw resources, such as sounds opened as streams. The id is not a file handle or
 * a duration, and it only stays valid together with the compiled resources it was generated with.
 */
public final class R$raw
{
    public static final int bg = 2131034112;
    public static final int eat = 2131034113;
    /**
     * This end is a raw resource and has no link to R$id.end, even though the name is the same.
     */
    public static final int end = 2131034114;
    public static final int jewel = 2131034115;
    public static final int killing = 2131034116;
    public static final int shield = 2131034117;
    public static final int start = 2131034118;
}
