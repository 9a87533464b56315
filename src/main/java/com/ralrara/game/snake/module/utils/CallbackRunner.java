/*
 * Runnable posted to the main thread that reports a finished download by calling the task's
 * listener onSuccess or onFailure, according to the success flag.
 */
package com.ralrara.game.snake.module.utils;

class CallbackRunner implements Runnable {
        final DownloadTask task;
        final boolean success;

        CallbackRunner(DownloadTask task, boolean success) {
            this.task = task;
            this.success = success;
        }

        @Override
        public void run() {
            if (success) {
                task.listener.onSuccess();
            } else {
                task.listener.onFailure();
            }
        }
    }
