/*
 * Searches a map server for engine maps that match the connected bike and shows the results as
 * five expandable groups, with the map count in a header. Each search runs on a MapLookupThread.
 * The thread builds a request URL from the VIN, the bike data and the current selections, parses
 * the JSON reply into the shared data array and child lists, and reports back through a Handler
 * whose callback is this activity. Picking a child in groups 0 to 3 stores it in selection and
 * starts a narrowing search; picking one in group 4 opens a preview of that map. A toolbar toggle
 * switches between the regular and dealer servers, which changes the third group and the URL
 * style; each switch clears the selections and searches again.
 */
package com.quarobex.fp3.mainscreen.maplookup;

import android.app.ExpandableListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.MapLookupAdapter;
import com.quarobex.fp3.async.LinkBikeAsync;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.MapLookupPreviewDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.biketype;
import com.quarobex.fp3.structures.Constants.json;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLookup extends ExpandableListActivity implements
        android.os.Handler.Callback {
    /**
     * Sent by the thread after its last pass; the handler then closes the wait dialog and
     * refreshes the list.
     */
    public static final int MSG_PASS = 10;
    /**
     * Sent when the URL can't be built, the request fails, or the reply holds no JSON object; the
     * handler shows a generic failure dialog.
     */
    private static final int ERROR_HANDLER = 100;
    public static final String MAP_LOOKUP_KEY_NAME_USER_TYPE = "map_lookup_key_name_user_type";
    /**
     * Both server addresses are read from string resources once, when the class loads, through the
     * application context.
     */
    public static final String VH_MAP_SERVER = App.getContext().getString(R.string.fp3server);
    public static final String DEALER_MAP_SERVER = App.getContext().getString(R.string.fp3server_dealer);
	private ServerAccess json_2;
	private ArrayList<ArrayList<String>> arrChildElements;
	private ExpandableListView listview;
	private Handler mHandler;
	private MapLookupAdapter adapter;
	/**
	 * One JSONArray per search group, in the order of search; replaced on each pass of the thread
	 * and read on the UI thread to get the id and purchase flag of a picked map.
	 */
	private JSONArray[] data;
	/**
	 * Map count from the reply, kept as the text shown in the header and parsed to an int only for
	 * the no-maps check.
	 */
	private String availableElements = "0";
	/**
	 * Only ever reset, in reset_search; its length of four decides how many selection slots that
	 * method clears.
	 */
	private boolean[] flags = { false, false, false, false };
	/**
	 * Chosen value per group, indexed like search; slots 0 to 3 go into each narrowing request,
	 * and slot 4 is only written when the maps group narrows to one entry.
	 */
	private String []selection = { "", "" ,"", "", ""};
	private ArrayList<Pair<String, String>> search;
	private RunDialog dialog;
	/**
	 * Filled by the thread from an error reply, then shown by the handler for message 202.
	 */
	private String errMsgTitle, errMsg;
	private MapLookupServerType mapLookupServerType = MapLookupServerType.REGULAR;

    public enum MapLookupServerType {
        REGULAR,
        DEALER
    }

    /**
     * Refresh icon: drops all selections and searches again.
     */
    View.OnClickListener rightIcon1OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RightIcon(v);
        }
    };

    /**
     * URLEncoder.encode turns a space into '+' and '&' into %26, so a value can't split the query.
     */
    private static String URLEncode_UTF8 (String url) {
        return URLEncoder.encode(url);
    }

    public enum MapLookupUserType {
        REGULAR,
        DEALER
    }

    /**
     * Read from the intent in onCreate; decides whether the login token is sent and is passed to
     * the preview dialog.
     */
    private MapLookupUserType mapLookupUserType = MapLookupUserType.REGULAR;
    /**
     * Base address for every request, kept in step with mapLookupServerType by onCreate and the
     * toggle.
     */
    private  String mServerApiString = "";

    public String getmServerApiString() {
        return mServerApiString;
    }

    /**
     * Toggle icon: flips between the two servers, updating icon, title and base address together,
     * then clears the selections and runs a fresh search behind a wait dialog.
     */
    View.OnClickListener rightIcon2OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View imageViewButton) {
            if(imageViewButton instanceof ImageView)
            {
                ImageView imageViewToggle = (ImageView) imageViewButton;
                TextView mapsTitleBar = ActionBarTitle.getInstance().getTitle();

                //change server
                if(mapLookupServerType == MapLookupServerType.DEALER)
                {
                    imageViewToggle.setImageDrawable(AppCompatResources.getDrawable(imageViewButton.getContext(), R.drawable.ic_app_icon_map_toggle_vh));
                    mServerApiString = VH_MAP_SERVER;
                    mapLookupServerType = MapLookupServerType.REGULAR;

                    if(mapsTitleBar != null)
                    {
                        mapsTitleBar.setText(R.string.actionbar_vh_maps);
                    }
                }
                else if(mapLookupServerType == MapLookupServerType.REGULAR)
                {
                    imageViewToggle.setImageDrawable(AppCompatResources.getDrawable(imageViewButton.getContext(), R.drawable.ic_app_icon_map_toggle_dealer));
                    mServerApiString = DEALER_MAP_SERVER;

                    mapLookupServerType = MapLookupServerType.DEALER;
                    if(mapsTitleBar != null)
                    {
                        mapsTitleBar.setText(R.string.actionbar_dealer_maps);
                    }
                }
                // Rebuilds search for the new server before the thread reads its keys.
                reset_search();
                new MapLookupThread(false,mHandler).start();
                dialog = new RunDialog(MapLookup.this,
                        getString(R.string.dialog_maplookup_wait), getString(R.string.dialog_please_wait_header),
                        true, 1, null);
            }
        }
    };

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_maplookup);
        json_2 = new ServerAccess();
		arrChildElements = new ArrayList<ArrayList<String>>();

        // If the intent has no such extra the cast gives null, which never equals DEALER, so the
        // regular-user path is taken.
        mapLookupUserType = (MapLookupUserType)getIntent().getSerializableExtra(MAP_LOOKUP_KEY_NAME_USER_TYPE);

        // The field starts as REGULAR, so a newly created screen begins on the regular server.
        if(mapLookupServerType == MapLookupServerType.DEALER)
        {
			mServerApiString = DEALER_MAP_SERVER;
        }
        else if(mapLookupServerType == MapLookupServerType.REGULAR)
        {
            mServerApiString = VH_MAP_SERVER;
        }
        else
        {
			mapLookupServerType = MapLookupServerType.REGULAR;
            mServerApiString = VH_MAP_SERVER;
        }
		// The order here fixes the group indexes used by selection, data, rows and the handler;
		// index 4 is the maps group.
		search = new ArrayList<Pair<String, String>>();
		search.add(new Pair<String, String>(json.EMANUF.getString(),getString(R.string.json_emanuf)));
		search.add(new Pair<String, String>(json.EXHAUST.getString(),getString(R.string.json_exhaust)));
		search.add(new Pair<String, String>(json.EBAFFLE.getString(),getString(R.string.json_ebaffle)));
		search.add(new Pair<String, String>(json.ENGINE.getString(),getString(R.string.json_engine)));
		search.add(new Pair<String, String>(json.MAPS.getString(),getString(R.string.json_maps)));

		// Created on the main thread with this activity as callback, so messages sent from the
		// worker thread run handleMessage on the UI thread.
		mHandler = new Handler(this);
        // The adapter gets the same list, search and selection instances that the thread and
        // setupSearch later change in place.
        setListAdapter(adapter = new MapLookupAdapter(this,
                arrChildElements, search, selection, mHandler));
        listview = (ExpandableListView) findViewById(android.R.id.list);
    }
	
	/**
	 * Refills search in place for the current server type: the dealer layout puts the dealer-name
	 * key in slot 2 where the regular one has the baffle key, and the other slots match. Clearing
	 * rather than replacing keeps the instance handed to the adapter.
	 */
	private void setupSearch()
	{		
		if(search==null)
		{
			search = new ArrayList<Pair<String, String>>();
		}

		// Based on toggle button, change menus
		if(mapLookupServerType == MapLookupServerType.DEALER)
		{
			search.clear();
			search.add(new Pair<String, String>(json.EMANUF.getString(),getString(R.string.json_emanuf)));
			search.add(new Pair<String, String>(json.EXHAUST.getString(),getString(R.string.json_exhaust)));
			search.add(new Pair<String, String>(json.DEALERNAME.getString(),getString(R.string.json_dealer_name)));
			search.add(new Pair<String, String>(json.ENGINE.getString(),getString(R.string.json_engine)));
			search.add(new Pair<String, String>(json.MAPS.getString(),getString(R.string.json_maps)));
		}

		if(mapLookupServerType == MapLookupServerType.REGULAR)
		{
			search.clear();
			search.add(new Pair<String, String>(json.EMANUF.getString(),getString(R.string.json_emanuf)));
			search.add(new Pair<String, String>(json.EXHAUST.getString(),getString(R.string.json_exhaust)));
			search.add(new Pair<String, String>(json.EBAFFLE.getString(),getString(R.string.json_ebaffle)));
			search.add(new Pair<String, String>(json.ENGINE.getString(),getString(R.string.json_engine)));
			search.add(new Pair<String, String>(json.MAPS.getString(),getString(R.string.json_maps)));
		}
	}

	@Override
	public void onStart(){
		super.onStart();
		// The title and toggle show the server that the searches go to, which stays as chosen
		// when the screen comes back.
		boolean dealerServer = mapLookupServerType == MapLookupServerType.DEALER;
		ActionBarTitle.getInstance().setTitleLayout(getString(dealerServer ? R.string.actionbar_dealer_maps : R.string.actionbar_vh_maps), R.drawable.ic_menu_refresh,
				dealerServer ? R.drawable.ic_app_icon_map_toggle_dealer : R.drawable.ic_app_icon_map_toggle_vh, this, true, rightIcon1OnClickListener, rightIcon2OnClickListener);
        // Above KITKAT_WATCH the back arrow also finishes the screen and the right icon also
        // refreshes.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishActivity(view);
                }
            });
            ActionBarTitle.getInstance().getRightIconId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RightIcon(view);
                }
            });
        }
	    // Each start, including a return to the screen, clears the selections and runs a fresh
	    // unnarrowed search behind a wait dialog.
	    reset_search();	
	    new MapLookupThread(false,mHandler).start();
        dialog = new RunDialog(MapLookup.this,
        		getString(R.string.dialog_maplookup_wait), getString(R.string.dialog_please_wait_header),
                true, 1, null);


	}

	@Override
	public void onStop(){
		super.onStop();
		// Undoes the title layout set in onStart.
		ActionBarTitle.getInstance().clearTitleLayout();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Codes 10, 100 and 200 to 202 have fixed meanings; any other code is taken as a pick from
        // the list, with group and item in the bundle under parent and child.
        switch (msg.what) {
			// 200 starts the ECU content upload and is the only case that returns true.
			case 200:
				uploadEcuContent();
				return true;
			case 201:
				break;
			// 202: the server replied with an error status, whose title and message the thread
			// stored.
			case 202:
                dialog.closeDialog();
    			new ErrorDialog(MapLookup.this, errMsgTitle, errMsg,
						false, 3,
						mHandler, null);
				break;
			default: {
				if (msg.what == MSG_PASS) {
					dialog.closeDialog();
					TextView text = (TextView) findViewById(R.id.articleListHeaderTextView_count);
					text.setText(availableElements);
					adapter.notifyDataSetChanged();

					try {
						// Groups with several choices are opened, groups down to one are closed,
						// and group 4 is left as it is; if the list holds fewer than four groups,
						// the exception from get stops the loop and is ignored.
						for (int i = 0; i < 4; i++) {
							if (arrChildElements.get(i).size() > 1)
								listview.expandGroup(i);
							else if (arrChildElements.get(i).size() == 1)
								listview.collapseGroup(i);
						}
					} catch (Exception e) {
						//ignore
					}
                    // Offers the upload dialog only outside demo mode, with zero maps found, a VIN
                    // longer than one character and a nonzero ECU version.
                    if (!AppState.getInstance().inDemoMode() &&
							Integer.parseInt(availableElements) == 0 &&
                            Bike.getInstance().getVin().length() > 1 &&
                            Bike.getInstance().ecuVersion().value() != 00) {
						new ShowDialog(MapLookup.this, R.string.no_maps_found_title, R.string.no_maps_found_description,
								false, mHandler, null,
                                getString(R.string.csr_upload_button_desc));
					}
                    return false;
                } else if (msg.what == ERROR_HANDLER) {
					dialog.closeDialog();
					new ErrorDialog(MapLookup.this, R.string.maplookup_fail_title, R.string.maplookup_fail_desc);

				} else {
					// A pick in the maps group previews that map instead of narrowing.
					if (msg.getData().getInt("parent") == 4) {
						boolean isPurchased = false;
						try {
							// The child index selects the entry in data[4]; any failure reading
							// the purchase flag leaves it false.
							isPurchased = ((JSONObject) data[4].get(msg
									.getData().getInt("child"))).getBoolean(json
									.IS_PURCHASED.getString());
						} catch (Exception e) {

						}

						try {
							// If the map id can't be read, no dialog opens and the method returns.
							new MapLookupPreviewDialog(
									this,
									((JSONObject) data[4].get(msg.getData().getInt(
											"child"))).getString(json.MAPID
											.getString()),
									mapLookupUserType == MapLookupUserType.DEALER,
									mapLookupServerType == MapLookupServerType.DEALER,
                                    isPurchased);
						} catch (Exception e) {
							return false;
						}
					} else {
						// Any other group: stores the chosen text as that group's selection, runs
						// a narrowing search and collapses the group.
						selection[msg.getData().getInt("parent")] = arrChildElements
								.get(msg.getData().getInt("parent")).get(
										msg.getData().getInt("child"));
						new MapLookupThread(true, mHandler).start();
						dialog = new RunDialog(
								this,
								getString(R.string.dialog_maplookup_wait),
								getString(R.string.dialog_please_wait_header),
									true,
									1, null);
						listview.collapseGroup(msg.getData().getInt("parent"));
					}
				}
			}
		}
		return false;
	}


	public void finishActivity(View view) {
		finish();
	}

	public void reset_search(){
		setupSearch();
	 // The loop runs to flags.length, four, so selection slots 0 to 3 are cleared and slot 4 keeps
	 // its value.
	 for(int i=0;i<flags.length;i++)
	 { 
		 flags[i] = false; 
		 selection[i]="";
	 }
	}

	public void RightIcon(View icon) {
	    reset_search();
		new MapLookupThread(false,mHandler).start();
        dialog = new RunDialog(this,
        		getString(R.string.dialog_maplookup_wait), getString(R.string.dialog_please_wait_header),
                true, 1, null);
    }

    /**
     * The upload is skipped in demo mode.
     */
    public void uploadEcuContent() {
        if (!AppState.getInstance().inDemoMode())
            new LinkBikeAsync(this, Constants.name.UPLOAD_ECU_CONTENT);
    }

    /**
     * Builds the dealer request as "server?method" followed by "&name=value" for each non-empty
     * argument. For example, server "S", method "M", bmake "A B" and bYear "2015" give
     * "S?M&bmake=A+B&bYear=2015". eBaffleType is sent under dealerName, matching slot 2 of the
     * dealer layout of search.
     */
    private String assembleURL(String servername, String method, String bmake, String bmodel, String bYear, String eManufacturer,
                               String eName, String eBaffleType, String eSize, String ecmFirmWare, String token) {
        StringBuilder params = new StringBuilder();
        if(!servername.isEmpty())
        {
            params.append(servername + "?");
        }
        if(!method.isEmpty())
            params.append(method);
        if(!bmake.isEmpty())
            params.append("&bmake=" + URLEncode_UTF8(bmake));
        if(!bmodel.isEmpty())
            params.append("&bmodel=" + URLEncode_UTF8(bmodel));
        if(!bYear.isEmpty())
            params.append("&bYear=" + URLEncode_UTF8(bYear));
        if(!eManufacturer.isEmpty())
            params.append("&eManufacturer=" + URLEncode_UTF8(eManufacturer));
        if(!eName.isEmpty())
            params.append("&eName=" + URLEncode_UTF8(eName));
        if(!eBaffleType.isEmpty())
            params.append("&dealerName=" + URLEncode_UTF8(eBaffleType));
        if(!eSize.isEmpty())
            params.append("&eSize=" + URLEncode_UTF8(eSize));
        if(!ecmFirmWare.isEmpty())
            params.append("&ecmFirmware=" + URLEncode_UTF8(ecmFirmWare));
        // The token is added only for dealer users, and only if non-empty.
        if(mapLookupUserType == MapLookupUserType.DEALER)
        {
            if(!token.isEmpty())
            {
                params.append("&token=" + URLEncode_UTF8(token));
            }
        }
        // The VIN is appended only when it is exactly 17 characters.
        if(Bike.getInstance().getVin() != null && Bike.getInstance().getVin().length() == 17)
        {
            params.append("&vin=" + URLEncode_UTF8(Bike.getInstance().getVin()));
        }
        return params.toString();
    }

    /*
     * Thread containing the request to the server
     */
	public class MapLookupThread extends Thread {

		private Handler mHandler;
		/**
		 * repeat is set when the search follows a pick; repeat_flag records whether the current
		 * pass narrowed some group to one value.
		 */
		private boolean repeat,repeat_flag=false;
		
		private String bmodel;
		private String vinCode;
		/**
		 * Read once when the thread is created and sent as the firmware value in every pass.
		 */
		private String ecmFirmWare = String.valueOf(Bike.getInstance().ecuVersion().value());

		/**
		 * Started with repeat false from onStart and both icons, and with repeat true after a
		 * pick; it writes data, availableElements, selection and the error fields of the activity
		 * directly.
		 */
		public MapLookupThread(boolean repeat, Handler mHandler) {
			this.mHandler = mHandler;
			this.repeat = repeat;
		}

    	@Override
        public void run() {
    			// Number of loops on the data: if initial launch, 
    			// execute once. If re-sort occurred, execute twice
    			// but only if first loop finds that selection
    			// criteria is now singular
    			int length = repeat ? 2 : 1;
 			
    			for(int l = 0; l < length; ++l)
    			{
                String vinKey = "";
                repeat_flag = false;

				// Model code from the 5th and 6th VIN characters,
				// with "0" appended
				if (Bike.getInstance().getVin().length() >= 6)
					bmodel = Bike.getInstance().getVin().substring(4, 6) + "0";
				else
					bmodel = "0";

                // Manufacturer code from the 1st VIN character
    			if(Bike.getInstance().getVin().length() >= 1)
    				vinKey=Bike.getInstance().getVin().substring(0, 1);

                // cvo bikes needs 7th digit also
				if (Bike.getInstance()
							.getBikeType() == biketype.CVO_TOURING_2014
					|| Bike.getInstance()
						.getBikeType() == biketype.CVO_SOFTAIL_2014
					|| Bike.getInstance()
						.getBikeType() == biketype.CVO_TOURING_2015
					|| Bike.getInstance()
						.getBikeType() == biketype.CVO_SOFTAIL_2015
					|| Bike.getInstance()
						.getBikeType() == biketype.CVO_SOFTAIL_2016
					|| Bike.getInstance().getBikeType() == biketype
							.CVO_TOURING_2016
					|| Bike.getInstance().isCvoTouring()
					|| Bike.getInstance().isCvoSoftail()
					|| Bike.getInstance().isCvoDyna()
					|| Bike.getInstance().getBikeType() == biketype
							.CVO_TOURING_2018
					|| Bike.getInstance().getBikeType() == biketype
							.CVO_TOURING_2019){
					// For the bike types tested above, the model code takes three VIN characters:
					// a VIN starting "ABCDEFGH" gives "EFG" instead of "EF0", with vinKey "A".
					if (Bike.getInstance().getVin().length() >= 7) {
						bmodel = Bike.getInstance().getVin()
										.substring(4, 7);
					}
                }

    			// 8th VIN character appended if carb, else "0"
				if(FP3.getInstance().isCarbUnit() && Bike.getInstance().getVin().length() >= 8)
				{
					// With a VIN starting "ABCDEFGH" and bmodel "EF0", a carb unit gives vinCode
					// "EF0H" and any other unit gives "EF00".
					vinCode = bmodel + Bike.getInstance().getVin().substring(7, 8);
				}
    			else
    			{
						vinCode = bmodel + "0";
    			}

                String urlString = "";

				try {
					// Read through the getter on each pass, so the address in use is the one
					// current when the pass starts.
					String servername = getmServerApiString();

					// Narrowing passes send selections 0 to 3; the first search sends them empty.
					if (repeat) {
						if(mapLookupServerType == MapLookupServerType.DEALER) {
                            // Dealer requests go through assembleURL with an empty model, passing
                            // selections 0 to 3 in order as eManufacturer, eName, eBaffleType and
                            // eSize.
                            urlString = assembleURL(servername, getString(R.string.webservice_mapsearch_dealer_method),
                                    Bike.getInstance()
                                            .getManufacturer(), "", Bike.getInstance().getYear(),
                                    selection[0], selection[1], selection[2], selection[3], ecmFirmWare, App.getLoginToken());
                        }
						else {
							// Regular requests fill the webservice_map_search format string;
							// spaces are escaped by hand as %20, and in selection 0 '&' as %26
							// too, since this path skips URLEncoder.
							urlString = getString(
									R.string.webservice_map_search,
                                    servername, vinKey, vinCode, Bike.getInstance()
											.getManufacturer()
											.replaceAll("[\\x20]", "%20"), "",
                                    Bike.getInstance().getYear(), selection[0]
											.replaceAll("[\\x20]", "%20")
											.replaceAll("[\\x26]","%26"),
									selection[1].replaceAll("[\\x20]", "%20"),
									selection[2].replaceAll("[\\x20]", "%20"),
									selection[3].replaceAll("[\\x20]", "%20"),ecmFirmWare);
						}
					} else {
						if(mapLookupServerType == MapLookupServerType.DEALER)
						{
							urlString = assembleURL(servername, getString(R.string.webservice_mapsearch_dealer_method),
                                    Bike.getInstance()
                                            .getManufacturer(), "", Bike.getInstance().getYear(),
                                		"", "", "", "", ecmFirmWare, App.getLoginToken());
						}
						else {
							urlString = getString(
									R.string.webservice_map_search,
                                    servername, vinKey, vinCode, Bike.getInstance()
											.getManufacturer()
											.replaceAll("[\\x20]", "%20"), "",
                                    Bike.getInstance().getYear(), "", "", "",
									"",ecmFirmWare);
						}
					}
                } catch (Exception e) {
                    // A failure while building the URL ends the thread after ERROR_HANDLER, so
                    // MSG_PASS is not sent.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ERROR_HANDLER);
                    return;
                }

				// A fresh array each pass, so groups missing from the reply stay null.
				data = new JSONArray[5];
				JSONObject obj = null;
				try {
					String result = json_2.getResponseFromUrl(urlString);
					// Any text before the first '{' is dropped before parsing; a reply with no '{'
					// counts as a failure.
					if (!result.contains("{")) {
                        mHandler.sendEmptyMessage(ERROR_HANDLER);
						return;
					} else {
						obj = new JSONObject(result.substring(result
								.indexOf("{")));
					}
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(ERROR_HANDLER);
					return;
				} catch (JSONException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(ERROR_HANDLER);
					return;
				}
				
				try {
					// The status is compared with the error value ignoring case; on error the
					// thread ends after message 202, without MSG_PASS.
					if (obj.getString(json.STATUS.getString()).equalsIgnoreCase(
							json.ERROR.getString())) {
						errMsg = obj.getString(json.MESSAGE.getString());
						errMsgTitle = getString(R.string.searchmap_error);
						mHandler.sendEmptyMessage(202);
						return;

					} else {
						// On success the payload is the object under the message key, holding the
						// map count and one array per group key.
						obj = obj.getJSONObject(json.MESSAGE.getString());
					}
					availableElements = obj.getString(json.MAPCOUNT.getString());

						for (int i = 0; i < data.length; i++) {
							// Each group's array is looked up by its key in search; a missing or
							// null key leaves that slot null. A failure here is only logged, so
							// rows are still built from what was read.
							if (!obj.isNull(search.get(i).first))
								data[i] = obj.getJSONArray(search.get(i).first);
						}				
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// The rows are built here, then put into the list on the UI thread, where the
					// adapter reads it. The list is refilled in place, not replaced, because the
					// adapter was constructed with this same instance and must see the new rows.
					final ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
					for (int i = 0; i < data.length; i++) {
						ArrayList<String> arrChildItem = new ArrayList<String>();
						if(data[i] !=null)
						{
						for (int j = 0; j < data[i].length(); j++) {
							// Entries equal to "PlaceHolder" are left out of the list.
							if (!data[i].get(j).toString().equals("PlaceHolder"))
							{
								// Check if it is the maps array
							    // If it is, highlight the "883 to 1200" map
							    if (search.get(i).second.equals(getString(R.string.json_maps))) {
							        // Parse to a string
							        String tempMap = data[i].get(j).toString();

							        // Prefix the "883 to 1200" map
							        // with a yellow warning symbol
									tempMap = tempMap.replace("883 to 1200",
									"<font color =#ffff00>" + getString(R.string.Warning_sym_html_escape) + "</font>" +
									"883 to 1200");

									// In the maps group each "883 to 1200" gets the warning symbol
									// from resources, inside an HTML font tag, placed before it;
									// other groups keep the text unchanged.
									arrChildItem.add(tempMap);
								} else { // Do nothing to the string
									arrChildItem.add(data[i].get(j).toString());
								}
							}
						}
                        }
                        // Every group gets a row, empty when its array was null, so rows keeps the
                        // indexes of search.
                        rows.add(arrChildItem);
                        //if data set down to one item, set selection
                        // Set repeat_flag to redo search
                        //if only one item is available
                        if(rows.get(i).size() == 1){
                            // A single empty string is not taken as a selection.
                            if(!(rows.get(i).get(0).length()>0))
                                continue;
                            // A group down to one value is chosen automatically; this can include
                            // the maps group in slot 4.
                            selection[i] = rows.get(i).get(0);
                            repeat_flag = true;
                        }
                    }
                    // Posted from this thread to the main queue ahead of the MSG_PASS sent later,
                    // so the list is refilled before the handler refreshes the adapter.
                    runOnUiThread(() -> {
                        arrChildElements.clear();
                        arrChildElements.addAll(rows);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //If the repeat flag is true
                //run another pass with the new selection
                if(repeat_flag)
                    continue;
                else
                 break;   // no repeat so quit here
    			} //repeat for-loop here for second pass	
    			// Sent once after the last pass; a narrowing search stops after its first pass
    			// when nothing narrowed, and a failed pass returns before reaching this.
    			mHandler.sendEmptyMessage(MSG_PASS);
        }
    }


	
}
