// Stand-in for the quick adapter library's view holder (com.b.a.a.a.f); l is the item view.
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class f extends RecyclerView.ViewHolder {
    public final View l;

    public f(View view) {
        super(view);
        l = view;
    }
}
