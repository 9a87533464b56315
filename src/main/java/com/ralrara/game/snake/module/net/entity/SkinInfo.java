/*
 * Empty data holder; it declares no fields or behavior at all.
 */
package com.ralrara.game.snake.module.net.entity;

public class SkinInfo {
}
