/*
 * Builds a tappable list popup in code: a vertical LinearLayout holding an optional header row and
 * one 60dp row per item, separated by 0.5dp divider lines. showListDialog creates the ThemedDialog
 * at half screen width and adds the rows in order through the two row builders. Each row gets an
 * ItemClickListener bound to its index. With a header and three items, the layout holds header,
 * divider, row, divider, row, divider, row.
 */
package com.ralrara.game.snake.helper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;

public class ListDialogs {

	/**
	 * Appends a white 16dp header with 15dp leading and 12dp vertical padding, followed by a
	 * divider, and returns it so the caller can set its text.
	 */
	private static TextView createHeaderRow(Context context, LinearLayout ll) {
		TextView row = new TextView(context);
		row.setTextColor(Color.WHITE);
		row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
		row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// has leading margin
		row.setPadding(DisplayUtil.dpToPx(15.0f), DisplayUtil.dpToPx(12f), 0, DisplayUtil.dpToPx(12f));
		row.setBackgroundResource(R.drawable.header_line_row);

		// add row
		LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.addView(row, rowLayout);

		// stick a thin line here as a divider
		ImageView divider = new ImageView(context);
		divider.setBackgroundColor(Color.rgb(221, 220, 224));

		// and add divider
		LinearLayout.LayoutParams divLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(0.5f));
		ll.addView(divider, divLayout);

		return row;
	}

	/**
	 * Appends one item row; last controls whether a divider follows it, and only a last row under
	 * a header gets the bordered background.
	 */
	private static TextView createListItem(Context context, LinearLayout ll, boolean last, boolean hasHeader) {
		TextView row = new TextView(context);
		row.setTextColor(Color.rgb(51, 51, 51));
		row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
		row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// has leading margin
		row.setPadding(DisplayUtil.dpToPx(15.0f), 0, 0, 0);

		if (last && hasHeader)
			row.setBackgroundResource(R.drawable.row_background_last_withborder);
		else
			row.setBackgroundResource(R.drawable.row_background);

		// add row
		LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(60f));
		ll.addView(row, rowLayout);

		// stick a thin line here as a divider if not last
		if (!last) {
			ImageView divider = new ImageView(context);
			divider.setBackgroundColor(Color.rgb(221, 220, 224));

			// and add divider
			LinearLayout.LayoutParams divLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(0.5f));
			ll.addView(divider, divLayout);
		}

		return row;
	}

	public static void showListDialog(Context context, String[] items, boolean headerPresent, String headerText,
			boolean cancelable, OnItemSelectListener listener) {
		LinearLayout dialogView = new LinearLayout(context);
		dialogView.setOrientation(LinearLayout.VERTICAL);

		ThemedDialog dialog = new ThemedDialog(context, R.style.textPopUpBgOnTouchOutside);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setHalfWidth();

		if (headerPresent) {
			TextView headerRow = ListDialogs.createHeaderRow(context, dialogView);
			headerRow.setText(headerText);
		}

		// An empty array yields no rows, leaving just the header if there is one.
		int itemCount = items.length;

		for (int i = 0; i < itemCount; i++) {
			// Only index itemCount - 1 counts as last, so the final row carries no trailing
			// divider.
			TextView newRow = ListDialogs.createListItem(context, dialogView, i == (itemCount - 1), headerPresent);
			newRow.setText(items[i]);
			newRow.setOnClickListener(new ItemClickListener(dialog, listener, i));
		}

		// When cancelable, the dialog closes on touches outside the window and also on taps on the
		// container itself.
		if (cancelable) {
			dialogView.setOnClickListener(new DismissOnClickListener(dialog));
		}

		dialog.show();
	}

}
