// Stand-in for the support library's LinearLayoutManager (android.support.v7.widget), which no
// registry here serves: it only tells the RecyclerView stand-in the direction of its list.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;
    final boolean reverseLayout;

    /**
     * Any orientation is taken unchecked, unlike the library, which throws on an invalid one.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
