/*
 * Previews pending autotune changes across two swipeable pages, one per entry of tables. newIntent
 * stores the slot map in the Slots singleton, and onCreate reads it back, so the map must be set
 * before the activity starts. A pager adapter builds and caches one AutoTunePreviewFragment per
 * page, each given a table index looked up from that page's string id. Two dot views serve as page
 * indicator and page selector, with the current page drawn white. The apply and turn-off buttons
 * both show an engine-running dialog instead of acting while the engine runs outside demo mode.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.AutotuneActionDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.live.CustomViewPager;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.AutotuneToast;

public class AutoTunePreviewPageViewController extends FragmentActivity implements Handler.Callback {

	/**
	 * String ids of the previewed tables in page order; position 0 maps to the first page and the
	 * first dot.
	 */
	static final int[] tables = { R.string.table_frontve, R.string.table_rearve };
	private int currentPage;

	public static Intent newIntent(Context packageContext, SlotMap mSlotMap) { 
		Intent intent = new Intent(packageContext, AutoTunePreviewPageViewController.class);
		// The map goes through the Slots singleton rather than intent extras, and onCreate reads
		// it back from there.
		Slots.getInstance().setAutoTuneChanges(mSlotMap);
		return intent;
	}

	private Fragment[] tableViewPreviewfragments;
	private TextView[] dots;
	private ViewPager viewPager; // ViewPager
	private RelativeLayout viewpageContainerLayout;
	private RelativeLayout viewPagerIndicatorLayout;
	
	/**
	 * Page count shared by the adapter, the fragment cache and the dot array; initPageIndicator
	 * binds exactly two dot views, so a different count needs matching views.
	 */
	private static int NUM_ITEMS = 2;
	private SlotMap mSlotMap;
	private Handler mHandler = null;

	private static final String TAG = "AutoTunePreviewPageViewController";
	private RunDialog dialog = null;
	private int dotsCount;
	private MyPagerAdapter myPagerAdapter;

	public AutoTunePreviewPageViewController() {
		super();
		// Cache of page fragments indexed by pager position, filled lazily by the adapter.
		tableViewPreviewfragments = new Fragment[NUM_ITEMS];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlotMap = Slots.getInstance().getAutoTuneChanges();
		setContentView(R.layout.autotune_preview_page_view_controller);
		// The screen is locked to portrait and kept on while the preview is open.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		viewpageContainerLayout = (RelativeLayout) findViewById(R.id.autotune_table_preview_page_view_controller_view_pager_container_id);
		viewPagerIndicatorLayout = (RelativeLayout) findViewById(R.id.autotune_table_preview_page_view_controller_view_pager_indicator);
		
		ActionBarTitle.getInstance().setTitleLayoutWithShareIcon(getString(R.string.title_autotune_preview), R.drawable.ic_menu_info_details, this, true);
		
		viewPager = (CustomViewPager) findViewById(R.id.autotune_table_preview_page_view_controller_view_pager);
		((CustomViewPager) viewPager).setPagingEnabled(true);
		viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
		myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(myPagerAdapter);
 
		mHandler = new Handler(this);
		
		// The dots must exist before the first page selection, since onPageSelected recolours
		// them.
		initPageIndicator();
		
		
		viewPager.setCurrentItem(0);
		
		findViewById(R.id.autotune_preview).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						ApplyAutotune();

					}
				});
		
		findViewById(R.id.autotune_turnoff).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						turnOffAutoTune(v);

					}
				});
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {

		private Fragment mCurrentFragment;

		public MyPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		@Override
		public synchronized Fragment getItem(int position) {

			// Each position's fragment is created once and then reused; FragmentPagerAdapter calls
			// getItem only when its fragment manager has no fragment for that position yet.
			if (tableViewPreviewfragments[position] == null) {
				tableViewPreviewfragments[position] = (Fragment) AutoTunePreviewFragment.newInstance(Util.getMapTableIndex(tables[position]));
			}
			return tableViewPreviewfragments[position];
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Remembers the fragment the pager shows as its primary page so getCurrentFragment can
			// return it.
			if (mCurrentFragment != object) {
				mCurrentFragment = (Fragment) object;
			} 
			super.setPrimaryItem(container, position, object);
		}

		public Fragment getCurrentFragment() {
			return mCurrentFragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are built from the position, giving "Page 0" and "Page 1".
			return "Page " + position;
		}

	}

	public void ApplyAutotune() {
		// Here the engine check uses Util rather than a preview's RPM reading.
		if (isEngineRunning()) {
			new ShowDialog(this,R.string.engine_running, R.string.unable_to_flash, false);
			return;
		} else {
			new AutotuneActionDialog(this, true);
		}
	}
 
	private boolean isEngineRunning() {
		// Demo mode never counts as the engine running.
		return !AppState.getInstance().inDemoMode() ? Util.getInstance().isEngineRunning() : false;
	}

	public void turnOffAutoTune(View v) {
		if (isEngineRunning()) {
			new ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false);
			return;
		} else {
			new WarningDialog(this, Constants.name.TURNOFF_AUTOTUNE);
		}
	}
	@Override
	public boolean handleMessage(Message msg) {
		return true;
	}

	private void check_connectivity() {
		if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED	&& !AppState.getInstance().inDemoMode()) {
			if (dialog == null) {
				dialog = new RunDialog(this, getString(R.string.dialog_bluetooth_disconnect), getString(R.string.dialog_please_wait_header), true, 1,	null);
			}
		} else if (dialog != null) {
			dialog.closeDialog();
			dialog = null;
		}
	}

	ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

			getWindow().getAttributes();
			// The page is stored before updatePageIndicator runs, because that method reads it
			// through getCurrentPage.
			currentPage = position;
			updatePageIndicator();
		}

		@Override
		public void onPageScrolled(int pos, float posOffset, int posOffsetPix) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	public int getCurrentPage() {
		return currentPage;
	}

	private void initPageIndicator() {
		dots = new TextView[NUM_ITEMS];
		dotsCount = NUM_ITEMS;

		dots[0] = (TextView) findViewById(R.id.autotune_table_preview_page_view_controller_page0);
		dots[1] = (TextView) findViewById(R.id.autotune_table_preview_page_view_controller_page1);

		for (int i = 0; i < dotsCount; i++) {
			// Copied into a final local so each click listener keeps its own page number.
			final int pageNumber = i;
			// Each dot is styled as a large gray bullet; clicking it moves the pager to that page,
			// which fires onPageSelected and recolours the dots.
			dots[i].setPadding(30, 0, 30, 0);
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(40);
			dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
			dots[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewPager.setCurrentItem(pageNumber);
				}
			});

		}
		// Highlights the current page, which is 0 when this runs from onCreate.
		dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
	}

	private void updatePageIndicator() {
		// All dots are reset to gray before the current one is turned white, so only one dot is
		// highlighted at a time.
		for (int i = 0; i < NUM_ITEMS; i++) {
			dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
		}

		dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result for the autotune request closes this activity.
		if (requestCode == Constants.name.AUTOTUNE.getValue()) {
			if (resultCode == Activity.RESULT_CANCELED) {
				finish();
			} 
		}else{
			if (requestCode == Activity.RESULT_CANCELED && resultCode == Activity.RESULT_CANCELED){
				finish();
			}
		}

	}
	
	public void finishActivity(View v) {
		this.finish();
	}

	public void RightIcon(View v) {
		@SuppressWarnings("unused")
		AutotuneToast Tune = new AutotuneToast(this);
	}

	@Override
	public void onTrimMemory(int level) {
	}
}
