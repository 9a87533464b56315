/*
 * Grid adapter for the skin page: it takes its rows from SkinView's allSkins and each cell's owned
 * state from ownedSkins, through isSkinOwned.
 */
package com.ralrara.game.snake.module.home.skin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralrara.game.snake.guopan.R;
import com.ralrara.game.snake.helper.config.SkinConfig;

class SkinAdapter extends BaseAdapter {

    final SkinView skinView;

    SkinAdapter(SkinView skinView) {
        this.skinView = skinView;
    }

    @Override
    public int getCount() {
        return this.skinView.allSkins.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled SkinCell when the grid offers one; otherwise it inflates a new cell
        // from the skin_cell layout.
        if (convertView == null)
            convertView = new SkinCell(this.skinView.context,
                    R.layout.skin_cell);
        SkinCell cell = (SkinCell) convertView;
        final SkinConfig skinConfig = this.skinView.allSkins.get(position);
        cell.bind(skinConfig, this.skinView.isSkinOwned(skinConfig.skin_id));
        // A fresh listener is set on every bind, so a recycled cell acts on the skin now at this
        // position and not on the one it showed before.
        cell.setOnClickListener(new SkinItemClickListener(this, skinConfig));
        return convertView;
    }
}
