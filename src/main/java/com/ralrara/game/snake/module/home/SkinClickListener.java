/*
 * Handles a tap on one skin cell. An owned skin is marked in use and the home view's skin list is
 * redrawn. A skin that is not owned opens the purchase dialog with the home view's buy callback.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.net.GameApi;

class SkinClickListener implements View.OnClickListener {
    final SkinListAdapter adapter;
    final SkinConfig config;

    SkinClickListener(SkinListAdapter adapter, SkinConfig config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        if(adapter.homeView.isSkinOwned(config.skin_id)) {
            // The flag is set only when the skin is not already in use, but the list is refreshed
            // either way so every cell shows the current state.
            if(!config.isSkinInUse ()) {
                config.setSkinUsed(true);
            }
            adapter.homeView.skinAdapter.notifyDataSetChanged();
        } else {
            GameApi.showSkinPurchaseDialog(adapter.homeView.context, config, "", adapter.homeView.buyCallback, null);
        }
    }
}
