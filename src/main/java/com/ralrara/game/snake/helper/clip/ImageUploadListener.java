/*
 * Receives the public URL of a picture after the crop-and-upload flow.
 */
package com.ralrara.game.snake.helper.clip;

public interface ImageUploadListener {
    void onImageUploaded(String imageUrl);
}
