/*
 * Click handler for one skin cell, bound to that cell's SkinConfig.
 */
package com.ralrara.game.snake.module.home.skin;

import android.view.View;

import com.ralrara.game.snake.helper.config.SkinConfig;

class SkinItemClickListener implements View.OnClickListener {

    final SkinAdapter adapter;

    SkinItemClickListener(SkinAdapter adapter, SkinConfig skinConfig) {
        this.adapter = adapter;
        this.skinConfig = skinConfig;
    }

    final SkinConfig skinConfig;

    @Override
    public void onClick(View v) {
        // Ownership is rechecked at click time against SkinView's current list. An owned skin is
        // marked in use and the grid is redrawn; an unowned one goes to the coin check and buy
        // prompt.
        if (this.adapter.skinView.isSkinOwned(skinConfig.skin_id)) {
            if (!skinConfig.isSkinInUse()) {
                skinConfig.setSkinUsed(true);
            }
            this.adapter.skinView.skinAdapter.notifyDataSetChanged();
        } else {
            this.adapter.skinView.tryBuySkin(skinConfig);
        }
    }

}
