/*
 * Activity that shows the tutorial images in a ViewPager, with a row of dot indicators kept in
 * step with it. The pager adapter inflates one image page per PAGES entry and removes it when the
 * pager drops it. Tapping a dot moves the pager to that dot's page, and every page change
 * recolours the dots so only the current one is white. The action bar back arrow simply finishes
 * the activity.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.databinding.ActivityAutotuneTutorialBinding;
import com.quarobex.fp3.databinding.AutotuneTutorPageItemBinding;
import com.quarobex.fp3.structures.ActionBarTitle;

/**
 * Swipeable autotune tutorial: one image per page with a dot for each page. Leaving it returns
 * RESULT_OK, so the autotune setup dialog that opened it comes back.
 */
public class AutoTuneTutorial extends Activity {

	/**
	 * Page order and count both come from this array; adding a drawable adds both a page and a
	 * dot.
	 */
	private static final int[] PAGES = {R.drawable.autotune_tutorial_1, R.drawable.autotune_tutorial_2, R.drawable.autotune_tutorial_3};

	private TextView[] dots;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityAutotuneTutorialBinding binding = ActivityAutotuneTutorialBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Set once at the start rather than on exit, so the back arrow and the system back button
		// give the same result.
		setResult(RESULT_OK);

		final ViewPager viewPager = binding.viewPager;
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				// instantiateItem returns the page's root view itself, so comparing identity is
				// enough.
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				AutotuneTutorPageItemBinding page = AutotuneTutorPageItemBinding.inflate(getLayoutInflater(), container, false);
				page.pageImageId.setImageResource(PAGES[position]);
				container.addView(page.getRoot());
				return page.getRoot();
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}
		});

		dots = new TextView[PAGES.length];
		for (int i = 0; i < dots.length; i++) {
			// Copied into a final local so each listener keeps its own page number.
			final int pageNumber = i;
			dots[i] = new TextView(this);
			dots[i].setPadding(30, 0, 30, 0);
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(40);
			dots[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewPager.setCurrentItem(pageNumber);
				}
			});
			binding.viewPagerCountDots.addView(dots[i]);
		}
		// The page listener fires only on changes, so the first page is marked here.
		updatePageIndicator(0);

		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updatePageIndicator(position);
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();

		// Done in onStart, so the title bar is set again each time the activity comes back into
		// view.
		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.autotune_tutorial), this, true);
		ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void updatePageIndicator(int currentPage) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setTextColor(getResources().getColor(i == currentPage ? R.color.white : android.R.color.darker_gray));
		}
	}
}
