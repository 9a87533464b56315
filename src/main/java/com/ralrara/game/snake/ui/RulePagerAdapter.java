/*
 * Serves the prebuilt views in ruleView.pages to a ViewPager. Each page view is itself the page
 * key, so identity comparison is enough to match a view to its key.
 */
package com.ralrara.game.snake.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class RulePagerAdapter extends PagerAdapter {
	final RuleView ruleView;

	RulePagerAdapter(RuleView ruleView) {
		this.ruleView = ruleView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view instance that instantiateItem added for this position.
		container.removeView(ruleView.pages.get(position));
	}

	@Override
	public int getCount() {
		// The page count follows the list size. An empty list shows no pages.
		return ruleView.pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(ruleView.pages.get(position));
		return ruleView.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}
}
