/*
 * One tick of the loading bar, repeated through scheduleProgress until progressStopped is set.
 */
package com.ralrara.game.snake.module.home;

class ProgressUpdater implements Runnable {
    final LoadingView loadingView;

    ProgressUpdater(LoadingView view) {
        loadingView = view;
    }

    @Override
    public void run() {
        if (!loadingView.progressStopped) {
            long now = System.currentTimeMillis();
            // Rises toward 1 with a one-second time constant: after 1000 ms it is 1 - e^-1 ≈
            // 0.632, giving 63; after 2000 ms it is about 0.865, giving 86.
            double temp = 1 - Math.exp((loadingView.startTime - now) / 1000.0);
            int ratio = (int) (100 * temp);
            loadingView.progressBar.setProgress(ratio);
            loadingView.scheduleProgress();
        }
    }
}
