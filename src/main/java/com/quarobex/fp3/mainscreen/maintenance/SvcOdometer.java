package com.quarobex.fp3.mainscreen.maintenance;

import android.app.ListActivity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BaseMapAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadOdometerAsync;
import com.quarobex.fp3.async.SaveOdometerAsync;
import com.quarobex.fp3.dialog.ChangeCellDialog;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Trip;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/*
Service Odometer tracking for basic service Accounting
 */


public class SvcOdometer extends ListActivity{

	/**
	 * These are the trip keys read from and saved to the bike. listKeys holds the key of each
	 * list row, in list order.
	 */
	private static final Integer[] ODOMETER_ARRAY = {1, 2, 3, 4, 5};
	private ArrayList<Integer> listKeys = new ArrayList<>();

	private ListView listView;
	private ArrayList<ListItems> listdata;
	private BaseMapAdapter adapter;
	private final String serviceOdometerNameKeyOrg = "serviceOdometerNameKey";		// name of service odometer
	private final String serviceOdometerMileKeyOrg = "serviceOdometerMileKey";		// odometer value for that name
	private final String startOdometerFile = "startOdometerFile" + Bike.getInstance().getVin();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
		listView = (ListView) findViewById(android.R.id.list);
	}

    @Override
    public void onStart() {
        super.onStart();

		// Change back action bar back to default
		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.service_odometer), R.drawable.ic_menu_refresh, this, true);

		// The custom back and refresh handlers are attached only above KITKAT_WATCH.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v){ finishActivity(v); }
			});
			ActionBarTitle.getInstance().getRightIconId(this).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v){ RightIcon(v); }
			});
		}
    }

	@Override
	protected  void  onResume() {
		super.onResume();
		// The trips are read again on every resume, so edits made elsewhere show up when returning
		// to this screen.
		initData();
	}

	@Override
	protected  void  onPause() {
		super.onPause();
	}

	@Override
	protected void  onStop(){
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	private void initData(){

		ReadOdometerAsync.ReadOdoListener readOdoListener  = new ReadOdometerAsync.ReadOdoListener() {
			@Override
			public void onSuccess(Hashtable<Integer, Trip> tripMap) {
				// The list is recreated before filling, so repeated refreshes do not append
				// duplicate rows.
				listdata = new ArrayList<>();
				listKeys = new ArrayList<>();
				readOdomterSettings(tripMap);
			}

			@Override
			public void onFail() {
				FP3GeneralToast toast = new FP3GeneralToast(SvcOdometer.this, R.drawable.icon_bluetooth, App.getContext().getString(R.string.toast_no_bt));
				// A failed read closes the screen rather than showing an empty or stale list.
				SvcOdometer.this.finish();
			}
		};
		new ReadOdometerAsync(SvcOdometer.this, readOdoListener, ODOMETER_ARRAY);

	}

    /**
     * fills the list from the trip map, or with sample trips in demo mode
     * @param tripMap trips read from the odometer
	 */
    private void readOdomterSettings(Hashtable<Integer, Trip> tripMap){
		if (!AppState.getInstance().inDemoMode()) {
			for (int i = 0; i < ODOMETER_ARRAY.length; i++) {
				Trip trip = tripMap.get(ODOMETER_ARRAY[i]);
				// Missing trips are skipped, which leaves listdata shorter than ODOMETER_ARRAY.
				// listKeys records the key of each row that is added.
				if(trip==null) continue;
				// A trip with an empty name is shown as "Available".
				String tripName = (trip.getName().length()==0 ? "Available" : trip.getName());
				Long tripOdometer = trip.getTripStartOdometer();
				listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, tripName, getTripOdometer(tripOdometer), "" + tripOdometer));
				listKeys.add(ODOMETER_ARRAY[i]);
			}
		}
		else {		// load some data for demo mode
			// Demo starts are passed as negative strings, so subtracting them adds to the current
			// gauge reading. The fifth field keeps the positive value for display.
			listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, "New Tires", getTripOdometer("-113800"), "113800"));
			listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, "Oil Change", getTripOdometer("-222200"), "222200"));
			listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, "Las Vegas Trip", getTripOdometer("-333300"), "333300"));
			listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, "San Francisco Trip", getTripOdometer("-444100"), "444100"));
			listdata.add(new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, "Trip 5", getTripOdometer("-555500"), "555500"));
		}

		// The adapter is rebuilt from an array copy of listdata. Later changes to listdata only
		// show up after adapter.update.
		adapter = new BaseMapAdapter(SvcOdometer.this, R.layout.list_basemaps_icon, listdata.toArray(new ListItems[listdata.size()]));
		listView.setAdapter(adapter);
	}

	/**
	 * sets trip value to current odometer reading in trip map Hashtable and updates on screen
	 * @param index index of ListItems arraylist, also used as the listKeys index since each ListItem represents a trip key
	 */
	public void resetOdomterSettings(final int index){

		// In demo mode nothing is read or saved, so a reset leaves the demo rows as they are.
		if (!AppState.getInstance().inDemoMode()) {
			ReadOdometerAsync.ReadOdoListener readOdoListener = new ReadOdometerAsync.ReadOdoListener() {
				@Override
				public void onSuccess(Hashtable<Integer, Trip> tripMap) {
					// The list position is mapped back to its trip key through listKeys.
					int key = listKeys.get(index);
					// Only this key was read; if the bike returned no trip, nothing is reset.
					final Trip trip = tripMap.get(key);
					if (trip == null) return;
					// Resetting makes the current gauge reading the new start, so the trip
					// distance reads 0.0 after the save.
					trip.setTripStartOdometer(Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()));
					tripMap.put(key, trip);//replace trip in map

					SaveOdometerAsync.SaveOdoListener saveOdoListener = new SaveOdometerAsync.SaveOdoListener() {
						@Override
						public void onSuccess() {
							// The row is replaced only after the save succeeds, so the screen
							// never shows a value the bike did not accept.
							listdata.set(index, new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, trip.getName(), getTripOdometer(trip.getTripStartOdometer()), "" + trip.getTripStartOdometer()));
							adapter.update(listdata.toArray(new ListItems[listdata.size()]));
						}

						@Override
						public void onFail() {
							FP3GeneralToast toast = new FP3GeneralToast(SvcOdometer.this, R.drawable.icon_bluetooth, App.getContext().getString(R.string.toast_no_bt));
							SvcOdometer.this.finish();
						}
					};
					// Only the changed key is written back, even though the whole map is passed.
					new SaveOdometerAsync(SvcOdometer.this, saveOdoListener, new Integer[]{key}, tripMap);
				}

				@Override
				public void onFail() {
					FP3GeneralToast toast = new FP3GeneralToast(SvcOdometer.this, R.drawable.icon_bluetooth, App.getContext().getString(R.string.toast_no_bt));
					SvcOdometer.this.finish();
				}
			};
			new ReadOdometerAsync(SvcOdometer.this, readOdoListener, new Integer[]{listKeys.get(index)});
		}
	}

	/**
	 * applies applyTripName to trip map Hashtable and updates
	 * @param index index of ListItems arraylist, also used as the listKeys index since each ListItem represents a trip key
	 */
	public void applyTripName(final int index, final String tripName){

		if (!AppState.getInstance().inDemoMode()) {
			ReadOdometerAsync.ReadOdoListener readOdoListener = new ReadOdometerAsync.ReadOdoListener() {
				@Override
				public void onSuccess(Hashtable<Integer, Trip> tripMap) {
					int key = listKeys.get(index);
					final Trip trip = tripMap.get(key);
					if (trip == null) return;
					trip.setName(tripName);
					tripMap.put(key, trip);//replace trip in map

					SaveOdometerAsync.SaveOdoListener saveOdoListener = new SaveOdometerAsync.SaveOdoListener() {
						@Override
						public void onSuccess() {
							listdata.set(index, new ListItems(R.string.service_odometer, R.drawable.icon_serviceodometer, trip.getName(), getTripOdometer(trip.getTripStartOdometer()), "" + trip.getTripStartOdometer()));
							adapter.update(listdata.toArray(new ListItems[listdata.size()]));
						}

						@Override
						public void onFail() {
							FP3GeneralToast toast = new FP3GeneralToast(SvcOdometer.this, R.drawable.icon_bluetooth, App.getContext().getString(R.string.toast_no_bt));
							SvcOdometer.this.finish();
						}
					};
					new SaveOdometerAsync(SvcOdometer.this, saveOdoListener, new Integer[]{key}, tripMap, true);
				}

				// A failed read on rename is ignored: the dialog stays open and the list is
				// unchanged. Resetting instead shows a toast and closes the screen.
				@Override
				public void onFail() {
				}
			};
			new ReadOdometerAsync(SvcOdometer.this, readOdoListener, new Integer[]{listKeys.get(index)});
		}
	}

    /**
     * gets trip odometer value
     * @param startOdometerStr	 start value of odometer
     * @return				  trip odometer  KM   Miles
     */
	public String getTripOdometer(String startOdometerStr){
		double odometerEndwork = (double)Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());
		// Double.parseDouble throws NumberFormatException on an empty or non-numeric string, so
		// callers must pass a number.
		double odometerStarWorkt = Double.parseDouble(startOdometerStr);
		double tripOdometer = odometerEndwork - odometerStarWorkt;
		// A start reading above the current gauge value would give a negative distance, so it is
		// clamped to zero.
		if(tripOdometer < 0)
			tripOdometer = 0;

		// Odometer readings are in meters. Metric divides by 1000, otherwise by 1609.344 meters
		// per mile. Example: current 1,000,000 minus start 113,800 gives 886,200 m, shown as
		// "886.2  KM" or "550.7  Miles".
		return Bike.getInstance().isMetricBike() ? String.format(Locale.US, "%.1f  KM", (tripOdometer/1000)) : String.format(Locale.US, "%.1f  Miles",(tripOdometer/1609.344));
	}

	/**
	 * gets trip odometer value
	 * @param startOdometerInMeter	 start odometer value in meters to be subtracted from current odometer
	 * @return				  trip odometer  KM   Miles
	 */
	public String getTripOdometer(Long startOdometerInMeter){
		double odometerStartWork = (double)startOdometerInMeter;
		double odometerEndWork = (double)Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());
		double tripOdometer = odometerEndWork - odometerStartWork;
		if(tripOdometer < 0)
			tripOdometer = 0;

		return Bike.getInstance().isMetricBike() ? String.format(Locale.US, "%.1f  KM", (tripOdometer/1000)) : String.format(Locale.US, "%.1f  Miles",(tripOdometer/1609.344));
	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id){
		new ChangeCellDialog(this, listdata, position);
	}

    private void setNaturalOrientation() {
        int rotation = ((android.view.WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // A rotation of 0 or 2 plus the configuration orientation value gives an even sum when the
        // natural orientation is landscape.
        if (((rotation + getBaseContext().getResources().getConfiguration().orientation) % 2) == 0) // some devices are at landscape as natural
            AppState.getInstance().setNaturalOrientation(Constants.orient.LANDSCAPE.getValue());
        else
            AppState.getInstance().setNaturalOrientation(Constants.orient.PORTRAIT.getValue());
    }


	public void finishActivity(View view) {
		finish();
	}

	public void RightIcon(View v) {
		// The refresh icon re-reads all trips from the bike and rebuilds the list.
		initData();

	}
}
