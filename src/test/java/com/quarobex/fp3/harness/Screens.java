package com.quarobex.fp3.harness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.mainscreen.csr.CustomerSupportSelectionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The user's way through the app: start at SystemStatus and let it connect to the FP3 stand-in until the main
 * menu opens, open customer support from it, and tap a row of a list screen by its title.
 */
public final class Screens {

	private Screens() {
	}

	/** SystemStatus connects to the saved FP3 and reads the bike; returns the main menu it opens. */
	public static MainScreen connect() {
		return connect(new Intent(RuntimeEnvironment.getApplication(), SystemStatus.class));
	}

	/**
	 * As connect(), SystemStatus started with this intent (SplashScreen's). The main menu then covers SystemStatus,
	 * which pauses it (its polling no longer asks the FP3 about the wideband between the main menu's commands).
	 */
	public static MainScreen connect(Intent intent) {
		ActivityController<SystemStatus> status = Robolectric.buildActivity(SystemStatus.class, intent).setup();
		MainScreen main = StandIns.next(status.get(), MainScreen.class, 30000);
		status.pause().stop();
		return main;
	}

	/** From the main menu's Customer support row, the dealer's or the manufacturer's support screen. */
	public static CustomerSupport customerSupport(MainScreen main, boolean dealer) {
		CustomerSupportSelectionActivity selection = customerSupportSelection(main);
		selection.findViewById(dealer ? R.id.csr_selection_dealer : R.id.csr_selection_vh).performClick();
		return StandIns.next(selection, CustomerSupport.class, 15000);
	}

	/** The main menu's Customer support row opens the choice of dealer or manufacturer support. */
	public static CustomerSupportSelectionActivity customerSupportSelection(MainScreen main) {
		tapRow(main, main.getString(R.string.main_txt_support));
		return StandIns.next(main, CustomerSupportSelectionActivity.class, 10000);
	}

	/** Taps the row of the screen's list (android.R.id.list) whose item has this title. */
	public static void tapRow(Activity screen, String title) {
		ListView list = screen.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (title.equals(((ListItems) adapter.getItem(i)).title)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		fail("no row \"" + title + "\" on " + screen.getClass().getSimpleName());
	}

	/** The titles of the rows of the screen's list. */
	public static java.util.List<String> rows(Activity screen) {
		ListAdapter adapter = ((ListView) screen.findViewById(android.R.id.list)).getAdapter();
		java.util.List<String> titles = new java.util.ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) titles.add(((ListItems) adapter.getItem(i)).title);
		return titles;
	}
}
