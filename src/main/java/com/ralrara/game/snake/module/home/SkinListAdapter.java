/*
 * Feeds the home view's allSkins list to a list view as SkinCell rows. Each row is bound to its
 * SkinConfig and ownership state and gets its own SkinClickListener. The count follows allSkins,
 * so a change to that list needs notifyDataSetChanged to show up.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.home.skin.SkinCell;

class SkinListAdapter extends BaseAdapter {
    final HomeView homeView;

    SkinListAdapter(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public int getCount() {
        return homeView.allSkins.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null; getView reads homeView.allSkins by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        // A recycled view is reused as it is, so every row of this list must be a SkinCell for the
        // cast below to hold.
        if(convertView==null) {
            result = new SkinCell(homeView.context, R.layout.skin_mini_cell_view);
        }
        SkinCell cell = (SkinCell) result;
        SkinConfig config = homeView.allSkins.get(position);
        cell.bind(config, homeView.isSkinOwned(config.skin_id));
        // A fresh listener is attached on every bind, so a recycled cell never keeps the previous
        // row's config.
        cell.setOnClickListener(new SkinClickListener(this, config));
        int width = homeView.getResources().getDimensionPixelSize(R.dimen.cell_item_width);
        // Each cell is cell_item_width wide and as tall as the parent list.
        int height = parent.getHeight();
        result.setLayoutParams(new AbsListView.LayoutParams(width, height));
        return result;
    }
}
