package com.ralrara.game.snake.module.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrara.game.snake.base.SkApplication;

/**
 * methods for using the network
 */
public class NetworkUtils {


    /**
     * Returns false when there is no active network or it reports unavailable; needs the
     * application instance already created.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager mConnectivity = (ConnectivityManager) SkApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = mConnectivity.getActiveNetworkInfo();
        return net != null && net.isAvailable();
    }

}
