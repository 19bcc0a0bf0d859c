/*
 * Shows one autotune table preview page. The fragment is created with a table index and inflates a
 * layout holding an AutoTunePreview view, then hands that view the index. After the scroll
 * container's first layout it passes the view the page indicator size and the screen height and
 * asks it to redraw. The index is stored in the fragment arguments so a recreated fragment reads
 * it back in onCreate. The turn-off action opens a warning only when the engine is judged stopped.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.quarobex.fp3.R;
import com.quarobex.fp3.ScreenSize;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.toast.AutotuneToast;

public class AutoTunePreviewFragment extends Fragment implements Handler.Callback {
	private int mTableIndex;
	private AutoTunePreview tracker;

	private Handler mHandler;

	public static AutoTunePreviewFragment newInstance(int index) {
		AutoTunePreviewFragment autotuneFragment = new AutoTunePreviewFragment();
		// The index is also kept in arguments, so a fragment recreated by the
		// system gets the same value back.
		Bundle args = new Bundle();
		args.putInt("tableIndex", index);
		autotuneFragment.setArguments(args);
		autotuneFragment.mTableIndex = index;
		return autotuneFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Reads the index back from the arguments; the field value set by newInstance is the
			// fallback when the key is missing.
			mTableIndex = getArguments().getInt("tableIndex", mTableIndex);
		}
		// The handler sends its messages to handleMessage on the thread that creates the fragment.
		mHandler = new Handler(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.autotune_preview_fragment, container, false);
		// The index must reach the preview before it draws, so it is set right after the view is
		// found.
		tracker = (AutoTunePreview) view.findViewById(R.id.mysurface);
		tracker.setmTableIndex(mTableIndex);

		// The indicator is part of the host activity's layout, not this fragment's view, so it is
		// looked up through getActivity().
		final RelativeLayout viewpagerIndicatorContainerLayout = (RelativeLayout) getActivity().findViewById(R.id.autotune_table_preview_page_view_controller_view_pager_indicator);
		final EdgeEffectScrollView autotuneLayout = (EdgeEffectScrollView) view.findViewById(R.id.autotune_view_id);
		autotuneLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// The listener is removed on its first call, so the sizes are sent once
						// after the first layout pass instead of on every later layout.
						autotuneLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						int width = autotuneLayout.getMeasuredWidth();
						int height = autotuneLayout.getMeasuredHeight();

						// The indicator's smaller side is used as its height and the scroll view's
						// larger side as the screen height, so a 1080x120 indicator gives 120
						// whichever way it is oriented.
						tracker.setPageIndicatorHeight(Math.min(viewpagerIndicatorContainerLayout.getWidth(),viewpagerIndicatorContainerLayout.getHeight()));
						tracker.setScreenHeight(Math.max(autotuneLayout.getWidth(),autotuneLayout.getHeight()));
						tracker.reDraw();
					}
				});

		new ScreenSize().GatherScreenSizeDetails();
		return view;

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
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
	public boolean handleMessage(Message msg) {
		switch (Constants.name.getById(msg.what)) {

		}
		// Every message is reported as handled.
		return true;
	}

	public void turnOffAutoTune(View v) {
		// A running engine blocks the turn-off warning and shows an engine-running dialog instead.
		if (isEngineRunning()){
			new ShowDialog(getActivity(), R.string.engine_running, R.string.unable_to_flash, false);
			return;
		}else{
			new WarningDialog(getActivity(), Constants.name.TURNOFF_AUTOTUNE); 
		}
	}
	
	/**
	 * Outside demo mode the engine counts as running when the preview reports more than 100 RPM,
	 * and as stopped when no preview exists yet; in demo mode it never counts as running.
	 */
	private boolean isEngineRunning() {
		if (!AppState.getInstance().inDemoMode()) {
			return tracker != null && tracker.getRPMFromTracker() > 100 ? true : false;

		}
		return false;
	}

	

	public void finishActivity(View v) {
		getActivity().finish();
	}

	public void RightIcon(View v) {
		@SuppressWarnings("unused")
		AutotuneToast Tune = new AutotuneToast(getActivity());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result for the autotune request closes the host activity.
		if (requestCode == Constants.name.AUTOTUNE.getValue()) {
			if (resultCode == Activity.RESULT_CANCELED) {
				getActivity().finish();
			} 
		}else{
			if (requestCode == Activity.RESULT_CANCELED && resultCode == Activity.RESULT_CANCELED){
				getActivity().finish();
			}
		}

	}
}
