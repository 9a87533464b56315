package com.ralrara.game.snake.module.utils;

/**
 * Per-thread reusable char buffer of 20 chars.
 */
class CharBufferThreadLocal extends ThreadLocal<char[]> {
    /**
     * Each thread gets its own 20-char array, so threads never share the buffer.
     */
    @Override
    protected char[] initialValue() {
        return new char[20];
    }
}
