// Stand-in for the support library's RecyclerView (android.support.v7.widget), which no registry
// here serves; members under the obfuscated names the code calls. A scrolling row (or column, per
// the LinearLayoutManager) of one item view per adapter position, rebuilt whenever the adapter's
// data changes (no recycling). Each item gets its ItemDecorations' offsets added to its margins,
// and a tap on an item goes to the item-tap listeners with its position.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTapListener> tapListeners = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private final State state = new State();
    private LinearLayoutManager layoutManager;
    private LinearLayout itemRow;
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        FrameLayout scroller = layoutManager.orientation == LinearLayoutManager.HORIZONTAL
                ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        itemRow = new LinearLayout(getContext());
        itemRow.setOrientation(layoutManager.orientation);
        scroller.addView(itemRow);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here. The library accepts null and empties the list.
        adapter.recyclerView = this;
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Adds an item decoration. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
        populate();
    }

    /** Adds an item-tap listener. */
    public void a(OnItemTapListener listener) {
        tapListeners.add(listener);
    }

    /** The adapter position of an item view, or -1 when it is not one of this list's items. */
    public int d(View child) {
        return items.indexOf(child);
    }

    @SuppressWarnings("unchecked")
    void populate() {
        if (itemRow == null || adapter == null) {
            return;
        }
        itemRow.removeAllViews();
        items.clear();
        // Every change rebuilds one view per position. The library creates views only for visible
        // items and recycles them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(itemRow, 0);
            adapter.onBindViewHolder(holder, position);
            View item = holder.itemView;
            item.setOnClickListener(itemClick);
            items.add(item);
            itemRow.addView(item, layoutManager.reverseLayout ? 0 : itemRow.getChildCount());
        }
        Rect offsets = new Rect();
        for (View item : items) {
            MarginLayoutParams params = (MarginLayoutParams) item.getLayoutParams();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, item, this, state);
                // Offsets are added into the margins. The library keeps decoration insets apart
                // and leaves the margins untouched.
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
            item.setLayoutParams(params);
        }
    }

    private final OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View item) {
            int position = d(item);
            for (OnItemTapListener listener : new ArrayList<>(tapListeners)) {
                listener.onItemTap(RecyclerView.this, item, position);
            }
        }
    };

    public interface OnItemTapListener {
        void onItemTap(RecyclerView parent, View item, int position);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public static class State {
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The data changed: the list rebuilds its item views. */
        public void c() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }
}
