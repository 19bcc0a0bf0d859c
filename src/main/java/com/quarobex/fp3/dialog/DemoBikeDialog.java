/*
 * Shows a searchable list of demo bikes and, on selection, stores a VIN and injector size on the
 * shared Bike and sends DEMOBIKE to the caller's Handler. The constructor builds the rows from the
 * demo-flagged entries of Constants.biketype, plus a leading custom-VIN row, and keeps a master
 * copy for searching. It then wires the search view, the title-bar touch listener and the list
 * adapter. Typing in the search box filters the shown rows in place. Picking the custom row opens
 * a second dialog that checks the typed VIN's length, characters and check digit before accepting
 * it.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class DemoBikeDialog implements SearchView.OnQueryTextListener , SearchView.OnCloseListener{
	private Dialog alert;
	/**
	 * Rows currently shown; the same instance is handed to the adapter, so filtering it in place
	 * and calling notifyDataSetChanged is enough to refresh the list view.
	 */
	private ArrayList<BikeData> list = new ArrayList<BikeData>();
	/**
	 * Snapshot of every row taken once the rows are built; each search filters from this copy, so
	 * an empty query restores the full list.
	 */
	private ArrayList<BikeData> listMaster;
	private MyDemoBikeAdapter adapter;
	private SystemStatus systemStatus;
	private Handler mHandler;
	private SearchView searchView;
	
	/**
	 * One row: the label shown to the user and the index into Constants.biketype, or -1 for the
	 * custom VIN row.
	 */
	private class BikeData
	{
		String bike;
		int bikeId;
		
		public BikeData(String bike, int bikeId)
		{
			this.bike = bike;
			this.bikeId = bikeId;
		}
	}
	
	/**
	 * build_dialog must run first because setOntouchListener looks up a view inside the dialog and
	 * uses the search view that build_dialog assigns.
	 */
	public DemoBikeDialog(SystemStatus s, Handler h)
	{
		systemStatus = s;
		mHandler = h;
		build_dialog();
		setOntouchListener();
	}

	public void build_dialog () {
		
		// Resets the shared Bike's index to 0 each time this dialog is built.
		Bike.getInstance().setBikeIndex(0); 
		
		//Add custom VIN
		list.add(new BikeData(systemStatus.getString(R.string.dialog_demo_custom_vin_title),-1));
		
		//Add in bike list
		for (int i=0; i<Constants.biketype.getTypeSize(); i++) {
			//Is this flag set to true?
			if(Constants.biketype.getById(i).getDemoFlag()){
				// Label is year, a space, then model, so a type at index 4 with year 2015 and
				// model "X" becomes the row "2015 X" with bikeId 4.
				list.add(new BikeData(Constants.biketype.getById(i).getYear() + " " + Constants.biketype.getById(i).getModel(), i));
			}
		}
		
		//Copy original list in case of search
		listMaster = new ArrayList<BikeData>(list);
		
		alert = new Dialog(systemStatus);
		
		// Back dismisses the list and turns demo mode off.
		alert.setOnKeyListener(new Dialog.OnKeyListener() {

	        @Override
	        public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                alert.dismiss(); 
	                AppState.getInstance().setDemoMode(false);       
	            }
	                // Returning true for every key means the dialog's own key handling never runs,
	                // so back only acts through the branch above.
	                return true;
	        }
	    });
		
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before any findViewById call on the dialog, including those in
        // setupSearchView and update_adapter.
        alert.setContentView(R.layout.dialog_demobike);

        TextView title; 
        title = (TextView) alert.findViewById(R.id.standard_title_dialog); 
        title.setText (systemStatus.getString(R.string.dialog_demobike));

        setupSearchView();
        
		update_adapter();
		// Showing a dialog for an activity that is already finishing would fail, so it is only
		// shown while the activity is alive.
		if(!systemStatus.isFinishing())
		{
			alert.show();
		}
	}
	
    /**
     * Touching the title area drops focus from the search box.
     */
    private void setOntouchListener()
    {
		LinearLayout layout;
		layout = (LinearLayout) alert.findViewById(R.id.dialog_title_id);
		layout.setOnTouchListener(new OnTouchListener(){

	    	@Override
	    	public boolean onTouch(View arg0, MotionEvent arg1) {
	    		searchView.clearFocus();
	    		// Returning false lets the touch continue to other handlers.
	    		return false;
	    	}});   	
    }
    
    private void setupSearchView()
    {
    	searchView = (SearchView) alert.findViewById(R.id.search_view_id);
    	searchView.setQueryHint(systemStatus.getString(R.string.search));
    	searchView.setIconifiedByDefault(false);
    	// Only text changes and submits are routed here; onClose is not registered with the search
    	// view.
    	searchView.setOnQueryTextListener(this);
    }
	
	public void update_adapter () { 
		// The adapter receives the live list, so later filtering in onQueryTextChange shows
		// through it.
		adapter = new MyDemoBikeAdapter(systemStatus, R.layout.list_copymap, list);
		
		ListView Mylist; 
		Mylist = (ListView) alert.findViewById(android.R.id.list);
		Mylist.setAdapter(adapter);
		Mylist.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				alert.dismiss();
				
				// Positions index the filtered list, so the clicked row is the one on screen even
				// after a search; a negative id marks the custom VIN row.
				if(list.get(position).bikeId < 0)
				{
					final EditText txtVIN = new EditText(systemStatus);
					txtVIN.setHint(systemStatus.getString(R.string.dialog_demo_custom_vin_hint));
					txtVIN.setTextColor(Color.BLACK);
					// Prefills the field with the last VIN the user entered, if any.
					if(Bike.getInstance().getEnteredVin().length() > 0)
					{
						txtVIN.setText(Bike.getInstance().getEnteredVin());
					}
					txtVIN.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					
			        AlertDialog.Builder builder = new AlertDialog.Builder(systemStatus);

			        builder.setTitle(systemStatus.getString(R.string.dialog_demo_custom_vin_title))
			               .setMessage(systemStatus.getString(R.string.dialog_demo_custom_vin_message))
			               .setView(txtVIN)
			               .setPositiveButton(systemStatus.getString(R.string.dialog_done), new DialogInterface.OnClickListener() {
			                   // Placeholder listener; the real positive handler is attached after
			                   // show() below, so that an invalid VIN can keep the dialog open
			                   // instead of the builder's default dismiss.
			                   public void onClick(DialogInterface dialog, int whichButton) { }
			               }).setNegativeButton(systemStatus.getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int whichButton) { }
			               });

			        final AlertDialog EnterVIN = builder.create();
			        EnterVIN.show();
			        
			        // getButton only returns the button once the dialog has been shown, which is
			        // why this follows show().
			        Button theButton = EnterVIN.getButton(DialogInterface.BUTTON_POSITIVE);
			        theButton.setOnClickListener(new View.OnClickListener() { 
			        	 @Override
			             public void onClick(View view) {
			        		 // Uppercased before saving and validating, so lowercase input passes
			        		 // the I/O/Q and letter checks the same way as capitals.
			        		 String vin = txtVIN.getText().toString().toUpperCase(); 
			        		 
			        		 //Save VIN entered
			        		 Bike.getInstance().saveEnteredVin(vin);
			        		 
			        		 //Check if VIN is valid
			        		 int error_message = is_VIN_valid(vin);
			        		 // is_VIN_valid returns a string resource id; only the "valid" id
			        		 // accepts the VIN.
			        		 if(error_message == R.string.dialog_demo_custom_vin_valid) //VIN is valid
			        		 {
			        			 Bike.getInstance().setVin(vin);
					    		 // Runs after setVin and takes the type back from the Bike
					    		 // singleton, so the injector size follows the VIN just stored.
					    		 Bike.getInstance().setInjectorSize(Bike.getInstance().getBikeType());
					    		 mHandler.sendEmptyMessage(Constants.name.DEMOBIKE.getValue());	
					    		 EnterVIN.dismiss(); 
			        		 } else { //VIN is invalid
			        			 // On failure the dialog stays open and the field shows the reason
			        			 // returned by is_VIN_valid.
			        			 txtVIN.setError(systemStatus.getString(error_message));
			        		 }
			        	 }
			        });
				}
				else
				{
		    		// A preset row takes its VIN and injector size straight from the selected bike
		    		// type.
		    		Bike.getInstance().setVin(Constants.biketype.getById(list.get(position).bikeId).getVin());
		    		Bike.getInstance().setInjectorSize(Constants.biketype.getById(list.get(position).bikeId));
		    		mHandler.sendEmptyMessage(Constants.name.DEMOBIKE.getValue());	
				}
			}
		});
	}
	
	/**
	 * Adapter that inflates one row layout per entry and puts the row label into its text view.
	 */
	public class MyDemoBikeAdapter extends ArrayAdapter<BikeData> {

		private ArrayList<BikeData> list;
		private int layoutResourceId;
		
		private Context context;

		private String bike;
		private Activity activity;
		
		private class ViewHolder
		{
			TextView title;
		}
		
		public MyDemoBikeAdapter(Activity activity, int layoutResourceId, ArrayList<BikeData> bike) {
			super(activity.getApplicationContext(), layoutResourceId, bike);
			this.activity = activity;
			this.context = activity.getApplicationContext();
			this.list = bike;
			this.layoutResourceId = layoutResourceId;
		}
	
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder = new ViewHolder();
			
			// New rows are inflated and tagged with their holder; recycled rows reuse the holder
			// stored in their tag.
			if(convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(layoutResourceId , null);
				
				holder.title = (TextView) convertView.findViewById(R.id.txt);
				
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			this.bike = list.get(position).bike;
			holder.title.setText(bike);
	
			return convertView;
		}
	}
	
    /**
     * Returns a string resource id: length error for anything that is not exactly 17 characters,
     * illegal-character error for I, O, Q or any non-word character, otherwise a checksum result.
     * The ninth character is the check digit, with 'X' counting as 10. Each character is turned
     * into a number, letters through Constants.vinTransliterationKey and digits by their value,
     * then multiplied by the weight for its position. The VIN is valid when the sum of these
     * products modulo 11 equals the check digit; for example, a sum of 357 gives 357 % 11 = 5, so
     * the ninth character must be '5'.
     */
    private int is_VIN_valid(String VIN)
    {
    	int lastCharValue = 0;
    	int totalVINWeigth = 0;
    	int intCharValue = 0;
    	int sum = 0;
    	char c;
    	
    	if(VIN.isEmpty())
    		return R.string.dialog_demo_custom_vin_length_invalid;
    		
    	//Is VIN the right length?
    	if(VIN.length() != 17)
			return R.string.dialog_demo_custom_vin_length_invalid;
    	
    	//Does VIN contain illegal characters?
    	if(VIN.matches(".*[IOQ\\W].*")) //find I,O,Q or non-word characters
    		return R.string.dialog_demo_custom_vin_illegal_char;
    	
    	//Checksum Test
    	char LastChar = VIN.charAt(8);
    	
    	// 'X' stands for a remainder of 10, which no single digit can show.
    	if(LastChar == 'X')
    		lastCharValue = 10;
    	else
    		lastCharValue = Character.getNumericValue(LastChar);
    	
    	for(int i = 0; i < VIN.length(); i++)
    	{
    		c = VIN.charAt(i);
    		
    		if(Character.isLetter(c)) //[A-Z]
    		{
				// Letters are mapped through the transliteration table; the regex above has
				// already excluded I, O and Q.
				intCharValue = Constants.vinTransliterationKey.findByChar(c).getValue();
    		}
    		else
    		{
    			intCharValue = Character.getNumericValue(c);
    		}
    		
    		// Weight is looked up by position, so the table must hold at least 17 entries.
    		totalVINWeigth = (intCharValue * Constants.VIN_Weight_Factor[i]);
    		
    		sum += totalVINWeigth;
    	}
    	
    	//Final Checksum test
    	if(lastCharValue == sum % 11)
    		return R.string.dialog_demo_custom_vin_valid;
    	else
    		return R.string.dialog_demo_custom_vin_checksum_invalid;
    }

	@Override
	public boolean onClose() {
		// Returning false leaves the default close behaviour in place.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting only hides focus; the filtering has already happened in onQueryTextChange.
		searchView.clearFocus();
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		
        String text = newText.toLowerCase();
        // Clears the shown rows and rebuilds them from listMaster by case-insensitive substring
        // match, so "cbr" keeps any label containing "CBR" or "cbr".
        list.clear();
        if(text.length() == 0)
        {
        	list.addAll(listMaster);
        }
        else
        {
        	for(BikeData item : listMaster)
        	{
        		if(item.bike.toLowerCase().contains(text))
        		{
        			list.add(item);
        		}
        	}
        }
        adapter.notifyDataSetChanged();
		
		// Returning false leaves the search view to handle the event itself.
		return false;
	}
}
