// Stand-in for the quick adapter base class of a RecyclerView adapter library (com.b.a.a.a.a_2 as
// the code names it), which no registry here serves: one item layout, a list of data, and b(f, item)
// for the subclass to bind an item into its view holder.
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends RecyclerView.Adapter<f> {
    private final int layoutId;
    private final List<Object> data = new ArrayList<>();

    public a_2(int layoutId, List<?> data) {
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /** Binds one item into its view holder. */
    protected abstract void b(f holder, Object item);

    /** Replaces the data. */
    public void a(List<?> newData) {
        data.clear();
        data.addAll(newData);
        c();
    }

    /** Appends to the data. */
    public void b(List<?> moreData) {
        data.addAll(moreData);
        c();
    }

    /** The item at a position. */
    public Object d(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public f onCreateViewHolder(ViewGroup parent, int viewType) {
        return new f(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(f holder, int position) {
        b(holder, data.get(position));
    }
}
