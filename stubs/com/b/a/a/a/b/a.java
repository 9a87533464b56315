// Stand-in for the quick adapter library's item-tap listener (com.b.a.a.a.b.a): added to a
// RecyclerView, it gets e(adapter, item view, position) for each tapped item.
package com.b.a.a.a.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.b.a.a.a.a_2;

public abstract class a implements RecyclerView.OnItemTapListener {
    public abstract void e(a_2 adapter, View view, int position);

    @Override
    public void onItemTap(RecyclerView parent, View item, int position) {
        e((a_2) parent.getAdapter(), item, position);
    }
}
