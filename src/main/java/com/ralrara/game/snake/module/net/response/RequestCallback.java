package com.ralrara.game.snake.module.net.response;

/**
 * The same callback as LoginCallback, under the name some callers use; LoginHandler serves both.
 */
public interface RequestCallback extends LoginCallback {
}
