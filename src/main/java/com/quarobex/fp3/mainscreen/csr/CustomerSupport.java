/*
 * Runs the support screen, where the user can call or email support, upload or download maps,
 * share a map, stream live data, check firmware and upload ECU content. Each button starts an
 * async job that gets this activity's Handler, and handleMessage routes the job's result, keyed by
 * the name enum, to the next step. For example, the email path reads trouble codes, then
 * optionally autotune settings, then builds the mail. Dealer mode is chosen once in onCreate from
 * the DealerInfo extra and then picks the dealer variant at each branch. Share-map and
 * upload-before-contact flows are carried across handler messages in instance fields.
 */
package com.quarobex.fp3.mainscreen.csr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.ContactUs;
import com.quarobex.fp3.FAQ;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.CSRDownloadAsync;
import com.quarobex.fp3.async.DTCReadCodesAsync;
import com.quarobex.fp3.async.LinkBikeAsync;
import com.quarobex.fp3.async.ProcessShareMapAsync;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.ReadAutotuneSettings;
import com.quarobex.fp3.async.TestMapServerAsync;
import com.quarobex.fp3.async.UpdateCheckAsync;
import com.quarobex.fp3.async.UploadMapAsync;
import com.quarobex.fp3.dialog.CSRDeleteSlotDialog;
import com.quarobex.fp3.dialog.CSRDemoDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.dtc.PlistParse;
import com.quarobex.fp3.mainscreen.live.SensorThread;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.DealerInfo;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;
import com.quarobex.fp3.ui.YouTubeActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements Handler.Callback so that every async job started here reports back through mHandler
 * into handleMessage on the thread that created the handler.
 */
public class CustomerSupport extends Activity implements Handler.Callback
{
	public static final String PARAM_CALL_FROM_SHORT_MENU = "callFromShortmenu";
	public static final String PARAM_DO_SHARE_MAP = "doShareMap";
	public static final String PARAM_DEALER_ID = "dealerID";
	
	private boolean callFromShortmenu;  // Short menu: hide upload, download and livestream
	/**
	 * doShareMap comes from the launch intent; shareMapCompleted is set only by the SHARE_MAP
	 * result, so that a later onStart finishes the screen instead of uploading again.
	 */
	private boolean doShareMap, shareMapCompleted;
	/**
	 * True only when a DealerInfo extra with a nonzero dealer ID was supplied; it selects the
	 * dealer phone, email, name and job variants throughout.
	 */
	private boolean isDealerSupport;
	
	private SensorThread livethread = null;
	private TextView sharelive;
	
	/**
	 * Tracks the toggle state of the live-stream row independently of livethread, because in demo
	 * mode the flag flips but no thread is created.
	 */
	private boolean liveStreamActive = false;
	/**
	 * Per-instance flag: the first firmware tap runs the update check and later taps take the
	 * other branch in doFirmwareUpdate.
	 */
	private boolean checkedForFirmwareUpdate = false;
	
	/**
	 * Loaded on first use in process_troubleCodes and then kept for later lookups.
	 */
	private PlistParse parse;
	/**
	 * Formatted code and description pairs appended to the support email; cleared before each new
	 * read so that repeated emails do not accumulate old codes.
	 */
	private ArrayList<ListItems> troubleCodeArr = new ArrayList<ListItems>();
	/**
	 * Raw code strings from the last DTC_READ_CODES_ASYNC message; process_troubleCodes rewrites
	 * their first character in place.
	 */
	private String troubleCodes[];
	private String shareMapVia;
	private int selectedSlot;
	private DealerInfo dealerInfo;
	private Handler mHandler;
	
	/**
	 * Remembers which contact action the user postponed to upload a map first, so the handler can
	 * resume it once the upload result arrives.
	 */
	public enum UPLOAD_MAP_FROM
	{
		NONE, EMAIL, CALL
	};
	
	/**
	 * Stays NONE unless a contact dialog's upload button was pressed; it is reset after each
	 * upload result so a later upload does not trigger a call or email.
	 */
	private UPLOAD_MAP_FROM mUploadMapFrom = UPLOAD_MAP_FROM.NONE;
	
	public CustomerSupport()
	{
	}
	
	// ------------------------------------------------------------------
	// Statics
	// ------------------------------------------------------------------
	    
	// Customer Support, manufacturer
    public static Intent newIntent(Context context, boolean callFromShortmenu, boolean doShareMap)
    {
    	// The manufacturer variant leaves out the dealer extra, so onCreate reads null and
    	// isDealerSupport stays false. Extras such as shareMapVia, selectedSlot and
    	// doDownloadShareMap are not set here; callers that need them must add them to the
    	// returned intent.
    	Intent intent = new Intent(context, CustomerSupport.class);
    	intent.putExtra(PARAM_CALL_FROM_SHORT_MENU, callFromShortmenu);
    	intent.putExtra(PARAM_DO_SHARE_MAP, doShareMap);
        return intent;
    }
    
    // Customer Support, DEALER
    public static Intent newIntent(Context context, boolean callFromShortmenu, boolean doShareMap, DealerInfo dealerinfo)
    {
    	Intent intent = new Intent(context, CustomerSupport.class);
    	intent.putExtra(PARAM_CALL_FROM_SHORT_MENU, callFromShortmenu);
    	intent.putExtra(PARAM_DO_SHARE_MAP, doShareMap);
    	// DealerInfo is put as a Parcelable and read back with getParcelable in onCreate.
    	intent.putExtra(PARAM_DEALER_ID, dealerinfo);
        return intent;
    }

    // ------------------------------------------------------------------
    // onCreate
    // ------------------------------------------------------------------
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerservice);
        
        Bundle extras = getIntent().getExtras();
        // With no extras at all, every flag keeps its default false and dealerInfo stays null,
        // giving the manufacturer short-less screen.
        if(extras != null)
        {
	        this.callFromShortmenu = extras.getBoolean(PARAM_CALL_FROM_SHORT_MENU, false);
	        this.doShareMap = extras.getBoolean(PARAM_DO_SHARE_MAP, false);
			this.dealerInfo = extras.getParcelable(PARAM_DEALER_ID);
			
			if(this.dealerInfo == null || this.dealerInfo.getDealerID() == 0)
				isDealerSupport = false;
			else
				isDealerSupport = true;
        }
        
        // Must run after isDealerSupport is decided, because setCallDescr substitutes the dealer
        // name when it is set.
        setCallDescr();
        
		TextView csr_title_upload = (TextView) findViewById(R.id.csr_title_upload);
		csr_title_upload.setText(getString(R.string.csr_upload_button));
		
		// Created before any async job below is started, since those jobs are handed mHandler to
		// report back on.
		mHandler = new Handler(this);
		
		sharelive  = (TextView) findViewById(R.id.csr_title_livestream);
	
	   	// Its CSR result is what later checks for a pending share-map download in handleMessage.
	   	new ReadAllSlotsNameAsync(this, mHandler, name.CSR);
	   	
	   	hideUnwantedListitems();
    	
    } // end method OnCreate(Bundle.
    
    
    @Override
	public void onStart()
    {
		super.onStart();
		
		// The title layout set here is cleared again in onStop, so the pair follows the visible
		// lifetime.
		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_csr), this, true);
		
		setListeners();

		// In share-map mode the screen uploads immediately; when the user returns from the email
		// or SMS app, onStart runs again with shareMapCompleted true and the activity closes.
		if (doShareMap)
		{
			if (shareMapCompleted == false)	
			{
				shareMapVia = getIntent().getStringExtra("shareMapVia");
				// Defaults to slot 0 when the caller did not supply a slot; handleMessage turns
				// the index into a letter, for example 0 to "A" or 2 to "C".
				selectedSlot = getIntent().getIntExtra("selectedSlot", 0);
				UploadMap(null);
			}
			else
			{
				finishActivity(null);
			}
		}
		
    } // end method OnStart
    
    
	@Override
	public void onStop()
	{
		super.onStop();
		
		ActionBarTitle.getInstance().clearTitleLayout();
		
	} // end onStop
    
    
	@Override
	public void onResume()
	{
		super.onResume();
		
	} // end method OnResume
    

	@Override
	public void onPause()
	{
		super.onPause();
		
		// The stream is always stopped on pause, so the toggle starts from off when the user
		// returns.
		liveStreamActive = false;
		if (livethread != null)
        {
            livethread.killThread();
            livethread = null;
        }
        
        App.sleep(500);
	
	} // end method OnPause
    
    
	
	// ------------------------------------------------------------------
	// CSR calls
	// ------------------------------------------------------------------
	
	public void finishActivity(View v)
    {
        finish();
    
    } // end method finishActivity(View)
    
    
	public void showFAQ(View v)
    {
		startActivity(new Intent(CustomerSupport.this, FAQ.class));
    
    } // end method showFAQ(View)
    
	
	private void getAutotuneSettings()
	{
		new ReadAutotuneSettings(this, mHandler);
	}
	
	/**
	 * Steps of the email pipeline; START and GET_DTC are handled the same way, and SEND_EMAIL
	 * skips straight to building the mail.
	 */
	public enum CSR
	{
		START, GET_DTC, GET_AUTOTUNE_SETTING, SEND_EMAIL
	};
	
	public void emailCSR(CSR job)
	{
		// Demo mode sends the email at once with no trouble codes and no autotune section, without
		// touching the bike.
		if (AppState.getInstance().inDemoMode())
		{
			troubleCodeArr.clear();
			sendMail("");
		}
		else
		{
			switch (job)
			{
				case START:
				case GET_DTC:
					troubleCodeArr.clear();
					// Its DTC_READ_CODES_ASYNC result continues the chain in handleMessage, which
					// may then request autotune settings before sendMail runs.
					new DTCReadCodesAsync(this, mHandler);
					break;
				case GET_AUTOTUNE_SETTING:
					getAutotuneSettings();
					break;
				case SEND_EMAIL:
					sendMail("");
					break;
			}
		}
	
	} // end method emailCSR
	
	
    public void PlaceCall(View v)
	{
    	// Dealer mode dials the dealer's phone number; otherwise ContactUs uses its own default
    	// number.
    	if (isDealerSupport)
    	{
    		new ContactUs(this).callCSR(dealerInfo.getPhone());
    	}
    	else
    	{
    		new ContactUs(this).callCSR();
    	}
    	
    } // end method PlaceCall
	
	
	@SuppressLint("DefaultLocale")
	public void sendMail(String autoTuneSettings)
	{
		String subject, content, slotName = "";
		String tempUnits = getString(R.string.gauge_et_unit);
		int eng_start_temp;
		double desired_afr, O2_voltage;
		int samples;
		int activeSlot = 0;

		// With autotune active the subject names no slot title; the active slot number is still
		// put in the subject below.
		if(FP3.getInstance().getAutotuneFlag() == true)
    	{
    		slotName = "AutoTune Active";
    	}
		else
		{
			activeSlot = Bike.getInstance().getActiveSlot();
			if(activeSlot <= Slots.getInstance().getSlotsSize())
				slotName = Slots.getInstance().getSlot(activeSlot).getSlotTitle();
		}
		
    	// Worked example: active slot 2 whose title is Stock gives "<vin> - [2]Stock".
    	subject = Bike.getInstance().getVin() + " - [" + String.valueOf(Bike.getInstance().getActiveSlot()) + "]" + slotName;

    	content =  "*****************************************************************\n";
    	content += getString(R.string.csr_email_autoload_content) + "\n\n";
    	
    	content += getString(R.string.info_txt_os) + " " + FP3.getInstance().getOS() + "\n";
    	content += getString(R.string.info_txt_firmware) + " " + FP3.getInstance().getFirmware() + "\n";
    	content += getString(R.string.info_txt_hardware) + " " + FP3.getInstance().getHardware() + "\n";
    	content += getString(R.string.info_txt_pairedstate) + " " + FP3.getInstance().getPairedMsg() + "\n";
    	content += getString(R.string.info_txt_appversion) + " " + AppState.getInstance().getAppversion(this) + "\n";
    	content += getString(R.string.info_txt_buildversion) + " " + AppState.getInstance().getAppbuild(this) + "\n";
    	content += getString(R.string.info_txt_bluetooth_version) + " " + FP3.getInstance().getBluetoothversion() + "\n";
    	content += getString(R.string.info_txt_devicemanufacture) + " " + FP3.getInstance().getDeviceManufacturer() + "\n";
    	content += getString(R.string.info_txt_bikevin) + " " + Bike.getInstance().getVin() + "\n";
    	content += getString(R.string.info_txt_bikemodel) + " " + Bike.getInstance().getModel() + "\n";
    	content += getString(R.string.info_txt_bikeyear) + " " + Bike.getInstance().getYear() + "\n";
    	content += getString(R.string.info_txt_ecupn) + " " + Bike.getInstance().getEcuPartNumber() + "\n";
    	content += getString(R.string.info_txt_ecucalib) + " " + Bike.getInstance().getEcuCalibration() + "\n";
    	content += getString(R.string.info_txt_ecuversion) + " " + Bike.getInstance().getEcuVersion() + "\n";
    	content += getString(R.string.info_txt_last_flashed) + ":  " + FP3.getInstance().getTamper_seal() + "\n";
        
        // Each entry becomes a line of code plus description, falling back to a string resource
        // when the description is null or empty.
        if (troubleCodeArr.size() > 0)
        {
	        for (int i = 0; i < troubleCodeArr.size(); i++)
	        {
	        	String desc = troubleCodeArr.get(i).desc;
	        	if(desc == null || desc.length() == 0)
	        		desc = getString(R.string.no_additional_info);
	        	
	        	content += troubleCodeArr.get(i).title + " " + desc + "\n";
	        }
        }
        
        // Autotune Settings
        if (autoTuneSettings.length() >= 30)
        {
        	// AT 28, 29 engine temp, 14, 15 Desired AFR, 10, 11 O2 Voltage, 0-2 samples
        	
        	// Calculate Temps
        	if(Bike.getInstance().isMetricBike())
        	{
        		tempUnits = getString(R.string.gauge_et_unit_cel);
        		// Each setting is two hex characters, one byte, so "1E" parses to 30 before being
        		// scaled by liveDataRawToFloat.
        		eng_start_temp = (int)Util.getInstance().liveDataRawToFloat(Integer.parseInt(autoTuneSettings.substring(28,30), 16), name.ENGINE_TEMP);
        		// Converts the Fahrenheit value to Celsius with integer truncation, for example
        		// 212 becomes (212 - 32) * 5 / 9 = 100.
        		eng_start_temp = (int)((double)(eng_start_temp - 32) * 5.0 / 9.0);
        	}
        	else
        	{
        		eng_start_temp = (int)Util.getInstance().liveDataRawToFloat(Integer.parseInt(autoTuneSettings.substring(28,30), 16), name.ENGINE_TEMP);
        	}
        	
        	desired_afr = Util.getInstance().liveDataRawToFloat(Integer.parseInt(autoTuneSettings.substring(14,16), 16), name.DESIRED_AFR);
        	O2_voltage = Util.getInstance().liveDataRawToFloat(Integer.parseInt(autoTuneSettings.substring(10,12), 16), name.O2_VOLTAGE);
        	// The sample count is used as the raw byte value with no scaling.
        	samples = Integer.parseInt(autoTuneSettings.substring(0,2), 16);

        	content += "\n\nAutotune Settings \n";
        	content += "Start Engine Temperature:  "+ String.format("%d%s \n", eng_start_temp, tempUnits);
        	content += "Desired AFR:  "+ String.format("%.2f \n", desired_afr);
        	content += "O2 Voltage:  " + String.format("%.2f \n", O2_voltage);
        	content += "Number of Samples:  " + samples + "\n";
        	
        }
        
        content += "*****************************************************************\n\n\n\n";
        
        // Dealer mode mails the dealer's address; otherwise ContactUs picks its own default
        // recipient.
        if (isDealerSupport)
        {
            new ContactUs(this).emailCSR(dealerInfo.getEmail(), subject, content);
        }
        else
        {
    		new ContactUs(this).emailCSR(subject, content);
        }
	        
	} // end method sendMail
	
	
	public void UploadMap(View v)
    {
		// Outside demo mode the server test comes first; its UPLOAD_MAP result in handleMessage
		// starts the actual upload.
		if( AppState.getInstance().inDemoMode() )
		{
			new CSRDemoDialog(this, getString(R.string.dialog_csrdemo_upload_description));
		}
		else 
		{
			new TestMapServerAsync(this, mHandler, name.UPLOAD_MAP);
		}
    	
    } // end method UploadMap

	
	public void DownloadMap(View v)
    {
    	if( AppState.getInstance().inDemoMode() )
		{
			new CSRDemoDialog(this, getString(R.string.dialog_csrdemo_download_description));
		}
    	else if( Util.getInstance().isEngineRunning() )
    	{
			new ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false);
    	}
		else 
		{
			new TestMapServerAsync(this, mHandler, name.DOWNLOAD_MAP);
		}
    	
    } // end method DownloadMap
	
	
	@Override
	public boolean handleMessage(Message msg)
	{
		// Converts msg.what back to a name value; every case returns true so no message is passed
		// to other handlers.
		switch(name.getById(msg.what))
		{
			case LIVE_DATA_THREAD:	// Live Stream
				send_remote_data();
				break;
			case DOWNLOAD_MAP:
				// An unreachable site ends the download flow with a toast; otherwise slot names
				// are read with the dealer or non-dealer download job.
				if (!AppState.getInstance().isSiteReachable())
				{
					new FP3GeneralToast(this, R.drawable.icon_internetaccess_off, getString(R.string.toast_no_web));
				}
				else if (isDealerSupport)
				{
					new ReadAllSlotsNameAsync(this, name.CSR_DOWNLOAD_DEALER);
				}
				else 
				{
					new ReadAllSlotsNameAsync(this, name.CSRDOWNLOAD);
				}
				break;
			case UPLOAD_MAP:
				if (!AppState.getInstance().isSiteReachable())
				{
					new FP3GeneralToast(this, R.drawable.icon_internetaccess_off, getString(R.string.toast_no_web));
				}
				else if (doShareMap)
				{
					// Share mode uploads the slot chosen by the caller, converted to a letter by
					// adding it to 'A', and uses the SHARE_MAP job so the result lands in the
					// SHARE_MAP case.
					new UploadMapAsync(this, Character.toString((char) (selectedSlot + 'A')), selectedSlot, name.SHARE_MAP, mHandler);
				}
				else if (isDealerSupport)
				{
					// Normal uploads send the bike's active slot, for example active slot 1 gives
					// "B".
					new UploadMapAsync(this, Character.toString((char) (Bike.getInstance().getActiveSlot()+'A')), name.UPLOAD_MAP_CSR_DEALER, mHandler);
				}
				else
				{
					new UploadMapAsync(this, Character.toString((char) (Bike.getInstance().getActiveSlot()+'A')), name.UPLOAD_MAP_CSR_VH, mHandler);
				}
				break;
			case UPLOAD_MAP_CSR_DEALER:
			case UPLOAD_MAP_CSR_VH:
				// Resumes the contact action that the dialog postponed, then clears the marker so
				// later uploads do nothing further.
				if (mUploadMapFrom == UPLOAD_MAP_FROM.CALL)
				{
					PlaceCall(null);
				}
				else if (mUploadMapFrom == UPLOAD_MAP_FROM.EMAIL)
				{
					emailCSR(CSR.START);
				}
				mUploadMapFrom = UPLOAD_MAP_FROM.NONE;
				break;
			case READ_READ_AUTOTUNE_SETTINGS:
				sendMail(msg.getData().getString("autotuneSettings"));
				break;
			case DTC_READ_CODES_ASYNC:
		        // troubleCodes must be set before process_troubleCodes, which reads and rewrites
		        // this array.
		        troubleCodes = msg.getData().getStringArray("codes");
				
		        process_troubleCodes();
		        
		        // Check for Autotune
		        if(FP3.getInstance().getAutotuneFlag() == true)
		        {
					emailCSR(CSR.GET_AUTOTUNE_SETTING);
				}
				else
				{
					sendMail("");
				}
				break;
			case FIRMWARE_UPTODATE:
				firmwareUpToDateToast();
				break;
			case SHARE_MAP:
				// Set before the share intent starts so that the onStart that follows the user's
				// return finishes the activity.
				shareMapCompleted = true;
				String map_id = msg.getData().getString("serverMapid");
				if (shareMapVia.equalsIgnoreCase("email"))
					shareMapViaEmail(map_id);
				else
					shareMapViaText(map_id);
				break;
			case CSR:
				// The share-map download runs only when both the launch intent and the shared
				// AppState flag ask for it; doDownloadShareMap clears the AppState flag.
				if (getIntent().getBooleanExtra("doDownloadShareMap", false))
				{
					if (AppState.getInstance().doDownloadShareMap)
					{
						processShareMap();
					}
				}
				break;
			case DOWNLOAD_SHAREMAP:
				doDownloadShareMap();
				break;
			default:
				break;
		}
		
		return true;
	
	} // end method handleMessage
	
	
	// ------------------------------------------------------------------
	// Firmware update
	// ------------------------------------------------------------------
	
    public void doFirmwareUpdate(View v)
	{
		// After the first tap, later taps run the slot-name read with the CUSTOMER_SUPPORT job
		// instead of repeating the update check.
		if (checkedForFirmwareUpdate == true)
		{
			new ReadAllSlotsNameAsync(this, name.CUSTOMER_SUPPORT); 
		}
		else
		{
			updateFirmware();
			checkedForFirmwareUpdate = true;
		}

	} // end method doFirmwareUpdate
	
	
	public void updateFirmware()
	{
		new UpdateCheckAsync(this, mHandler, name.CUSTOMER_SUPPORT);
		
	} // end updateFirmware

	
	// ------------------------------------------------------------------
    // Show Live Page
    // ------------------------------------------------------------------
	
	public void liveStream(View v)
	{
		// Toggles between stopped and streaming, updating the row label each time.
		if(liveStreamActive)		// Stop data stream
		{
			sharelive.setText(getString(R.string.dont_share_livedata_txt));
			liveStreamActive = false;
			if (!AppState.getInstance().inDemoMode())
			{
				// Close Thread
				if (livethread != null)
				{ 
					livethread.killThread();
					livethread = null;
				}
			}
		}
		else					// Start data stream
		{
			new FP3GeneralToast(this, R.drawable.icon_seelivedata, getString(R.string.toast_csr_livedata));
			liveStreamActive = true;
			sharelive.setText(getString(R.string.share_livedata_txt));
			// Demo mode only changes the label and flag; outside it, a thread is created only if
			// none is running, so repeated starts do not create a second one.
			if (AppState.getInstance().inDemoMode())
			{
				// do nothing
			}
			else if (livethread == null)
			{
				livethread = new SensorThread();
				livethread.StartThread(mHandler, name.CSR_LIVE);
			}
		}
	
	} // end method LiveStream

	
	// ------------------------------------------------------------------
	// Misc.
	// ------------------------------------------------------------------
	
	public void setCallDescr()
	{
		String text = getResources().getString(R.string.csr_ra_text);
		
		// Update if Dealer
		if (isDealerSupport)
		{
			// Dealer mode substitutes the dealer name for a fixed placeholder name in the
			// description and for "EM" in the call row title.
			text = text.replace("Example Motors", dealerInfo.getDealerName());
			TextView upload = (TextView) findViewById(R.id.csr_title_call_id);
			upload.setText(upload.getText().toString().replace("EM", dealerInfo.getDealerName()));
		}
		
		// len1 and len2 bracket the appended VIN tail so the size, color and bold spans apply only
		// to it; when the VIN is shorter than 17 characters nothing is appended and the spans
		// cover an empty range.
		int len1 = text.length();
		if (Bike.getInstance().getVin().length() >= 17)
			text += "  " + Bike.getInstance().getVin().substring(11, 17);	
		int len2 = text.length();
		
		SpannableString ss = new SpannableString(text);       
		ss.setSpan(new RelativeSizeSpan(1.1f), len1, len2, 0);
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), len1, len2, 0);
		ss.setSpan(new StyleSpan(Typeface.BOLD), len1, len2, 0);
		
		TextView call_text = (TextView) findViewById(R.id.csr_call_text_id);
		call_text.setText(ss);
		
	} // end method setCallDescr
	
	public void firmwareUpToDateToast()
	{
		new FP3GeneralToast(this, R.drawable.icon_firmwareupdate, getString(R.string.toast_msg_firmware_update), R.layout.toast_standard);
	}

	
	public void hideUnwantedListitems()
    {
		// The matching click listeners are also left unset in setListeners when callFromShortmenu
		// is true.
		if (callFromShortmenu == true)
		{
			RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.csr_layout_upload);
			RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.csr_layout_downlaod);
			RelativeLayout layout3 = (RelativeLayout) findViewById(R.id.csr_layout_livestream);
			
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
			layout3.setVisibility(View.GONE);
		}
		
	} // end hideUnwantedListitems
	
	
    private void process_troubleCodes()
    {
    	// An empty code array leaves troubleCodeArr unchanged, so the email is sent with no code
    	// lines.
    	if(troubleCodes.length > 0)
    	{
    		try
			{
    			// Parsing runs once per activity; exceptions are only printed, and the lookups
    			// below run whether or not the parse succeeded.
    			if (parse == null)
    			{
    				parse = new PlistParse();
    				parse.xmlparse(this);
    			}
				
			}
			catch (XmlPullParserException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
	    	String value;
	    	String five_char_code;
	    	
	    	int tmp = 0;
	    	for(int t = 0; t < troubleCodes.length;t++)
	    	{
	    		// The first character is read as a decimal digit and replaced by its letter, for
	    		// example a code starting with 0 turns its leading 0 into P. replaceFirst hits
	    		// index 0 because that is where the digit was read from. Digits other than 0 to 3
	    		// leave the code unchanged.
	    		value = troubleCodes[t].substring(0, 1);
	    		tmp = Integer.parseInt(value);

	    		switch (tmp)
	    		{
			    	case 0:		// P
			    		troubleCodes[t] = troubleCodes[t].replaceFirst("0", "P");
			    		break;
			    	case 1:		// C
			    		troubleCodes[t] = troubleCodes[t].replaceFirst("1", "C");
			    		break;
			    	case 2:		// B
			    		troubleCodes[t] = troubleCodes[t].replaceFirst("2", "B");
			    		break;
			    	case 3:		// U
			    		troubleCodes[t] = troubleCodes[t].replaceFirst("3", "U");
			    		break;
	    		}
	    		
	    		// Only the first five characters are kept and looked up, with UNKNOWN used when
	    		// the parsed map has no entry.
	    		five_char_code = troubleCodes[t].substring(0,5);
	    		if(parse.getCodeMap(five_char_code) != null)
	    		{
	    			troubleCodeArr.add(new ListItems(five_char_code, parse.getCodeMap(five_char_code)));
	    		}
	    		else
	    		{
	    		 troubleCodeArr.add(new ListItems(five_char_code, "UNKNOWN"));
	    		}
	    	}
    	}
    } // end method process_troubleCodes

    public void setListeners()
    {
    	ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity(v);
			}
		});
    	
		findViewById(R.id.csr_layout_faq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				showFAQ(v);
			}
		});
		
		findViewById(R.id.layout_video).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				Intent ytactivity = new Intent(CustomerSupport.this, YouTubeActivity.class);
				startActivity(ytactivity);
			}
		});
		
		findViewById(R.id.csr_layout_firmware).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				doFirmwareUpdate(v);
			}
		});
		
		// The dialog's OK button calls at once; its cancel button, labelled as upload, uploads the
		// map first and marks CALL so the upload result handler places the call afterwards.
		findViewById(R.id.csr_layout_call).setOnClickListener(view ->
			new ShowDialog(
					this,
					R.string.faq_call,
					R.string.msg_upload_your_map_before_contact_cs,
					false,
					true,
					getString(R.string.csr_upload_button),
					getString(R.string.csr_ra_button_desc),
					new ShowDialog.dialogListener()
					{
						@Override
						public void onOK()
						{
							PlaceCall(view);
						}

						@Override
						public void onCancel()
						{
							UploadMap(null);
							// The marker is read only when the upload result comes back through
							// handleMessage.
							mUploadMapFrom = UPLOAD_MAP_FROM.CALL;
						}
					}
				)
		);
		
		// Same postponed-action pattern as the call row, but the EMAIL marker restarts the email
		// pipeline after the upload.
		findViewById(R.id.csr_layout_email).setOnClickListener(view ->
			new ShowDialog(
					this,
					R.string.csr_email_button_desc,
					R.string.msg_upload_your_map_before_contact_cs,
					false,
					true,
					getString(R.string.csr_upload_button),
					getString(R.string.csr_email_button),
					new ShowDialog.dialogListener()
					{
						@Override
						public void onOK()
						{
							emailCSR(CSR.START);
						}

						@Override
						public void onCancel()
						{
							UploadMap(null);
							mUploadMapFrom = UPLOAD_MAP_FROM.EMAIL;
						}
					}
				)
		);
		
		findViewById(R.id.csr_layout_upload_ecu_content).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				if(AppState.getInstance().inDemoMode())
				{
					new ShowDialog(CustomerSupport.this, R.string.uploadECUContentTitle,
							R.string.notAvalableInDemomode, false);
				}
				else
				{
					uploadEcuContent(v);
				}
			}
		});
		
		// Upload, download and live-stream rows get listeners only when they are visible, matching
		// hideUnwantedListitems.
		if (callFromShortmenu == false)
		{
			findViewById(R.id.csr_layout_upload).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					UploadMap(v);
				}
			});
			
			findViewById(R.id.csr_layout_downlaod).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					DownloadMap(v);
				}
			});

			findViewById(R.id.csr_layout_livestream).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					liveStream(v);
				}
			});
		}
		
		findViewById(R.id.csr_layout_contact_info_id).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						updateContactInfo();
					}
				});
	
    } // end method setListeners
    
	
    public void uploadEcuContent(View v)
	{
		// A bike paired to another device stops the upload with a toast; otherwise the link job is
		// chosen by dealer mode.
		if (Bike.getInstance().getOtherBikePaired())
		{
			new FP3GeneralToast(this, R.drawable.icon_upload, getString(R.string.toast_paired_other2));
		}
		else if (isDealerSupport == true)
		{
			new LinkBikeAsync(CustomerSupport.this, name.UPLOAD_ECU_CONTENT_DEALER_CSR);
		}
		else
		{
			new LinkBikeAsync(CustomerSupport.this, name.UPLOAD_ECU_CONTENT);
		}
	}
	
	
	private void send_remote_data()
	{
	} // end method send_remote_data
	
    
    public void shareMapViaEmail(String map_id)
    {
    	// The mailto URI has an empty address, so the user chooses the recipient in the mail app.
    	String emailSubject = "Share Map "+map_id;
		String emailBody = getHtmlText(map_id);
    	
    	// Set up intent for the email application
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","",null));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
        // The HTML body from getHtmlText is converted to styled text so the mail app shows the
        // links rather than raw tags.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(emailBody));
        
        try
        {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			        
        }
        catch (android.content.ActivityNotFoundException ex)
        {
            // There is no email client on the device.
			new FP3GeneralToast(this, R.drawable.icon_customersupport, getString(R.string.toast_csr_email_nosupport));
        }
    	
    } // end method ShareMapViaEmail
			
    
    public void shareMapViaText(String map_id)
    {
    	String textBody = getHtmlText(map_id);
    	
    	// Set up intent to send text message
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.setData(Uri.parse("sms:"));
		smsIntent.putExtra("sms_body", textBody);
        try
        {
            startActivity(smsIntent);
        }
        catch (android.content.ActivityNotFoundException ex)
        {
        	// could not send text message
			new FP3GeneralToast(this, R.drawable.icon_customersupport, getString(R.string.share_via_text_error));
        }
    	
    } // end method shareMapViaText

    
    public String getHtmlText(String map_id)
    {
    	// Both links carry the same map_id, for example an ID of 123 ends each link in mapid=123.
    	String httpUrl = "http://maps.example/?mapid="+map_id;
		String appUrl = "exampleapp://?mapid="+map_id;
		
		String bodyLine1, bodyLine2;
		bodyLine1 = getString(R.string.sharemap_user_text);
		bodyLine2= getString(R.string.sharemap_user_text2);
    	
		String body;
		// Email gets an HTML body with both intro lines and clickable links; any other channel
		// gets plain text with only the second line.
		if (shareMapVia.equalsIgnoreCase("email"))
		{
			body = "<html>\n" +
				"<head>\n" +
				"</head>\n" +
				"<body>\n" +
				"<p>" +
				bodyLine1 +
				"</p>"+
				"<p></p>\n"+
				"<p>iOS:  </p><a href=\"" + appUrl + "\">" + appUrl + "</a>\n"+
				"<p></p>\n\n"+

				"<p>Android:  </p><a href=\"" + httpUrl + "\">" + httpUrl + "</a>"+
				"\n<br>\n" +
				"<p>" +
				bodyLine2 +
				"</p>"+
				"<p></p>\n" +
				
				"<p></p>\n" +
				"</body>\n" +
				"</html>";
		}
		else
		{
			body = "iOS:\n" + appUrl +"\n\nAndroid:  \n" + httpUrl + "\n\n" +
					bodyLine2;
		}
		
		return body;
    	
    } // end method getHtmlText
    
    
    public void doDownloadShareMap()
    {
    	// The AppState request flag is cleared in demo mode and before a download attempt, but it
    	// stays set when the engine is running.
    	if (AppState.getInstance().inDemoMode())
		{
    		AppState.getInstance().doDownloadShareMap = false;
			new CSRDemoDialog(this, getString(R.string.dialog_csrdemo_download_description));
		}
		else if (!Util.getInstance().isEngineRunning())
		{
			boolean foundempty = false;
			int tempemp = 10;

			AppState.getInstance().doDownloadShareMap = false;
			// Picks the first empty slot found; tempemp is used only when foundempty is true.
			for (int x = 0; x < Slots.getInstance().getSlotsSize() - 1; x++)
			{
				if (Slots.getInstance().getSlot(x).getEmptySlot() == true)
				{
					tempemp = x;
					foundempty = true;
					break;
				}
			}

			if (foundempty)
			{
				// Downloads into the empty slot with the dealer or non-dealer job; without an
				// empty slot the dialog asks the user to clear one first.
				new CSRDownloadAsync(this, tempemp, isDealerSupport == true ? name.CSR_DOWNLOAD_DEALER : name.CSRDOWNLOAD);
			}
			else
			{
				new CSRDeleteSlotDialog(this, R.string.dialog_csr_empty_slot_first_title,
						R.string.dialog_csr_empty_slot_first_desc,
						isDealerSupport == true ? name.CSR_DOWNLOAD_DEALER : name.CSRDOWNLOAD);
			}
		}
		else
		{
			new ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false);
		}
	}
	
	 
	public void processShareMap()
	{
		// Uses the share map ID stored in AppState; the result comes back as DOWNLOAD_SHAREMAP and
		// continues in doDownloadShareMap.
		new ProcessShareMapAsync(this, mHandler, name.DOWNLOAD_SHAREMAP, AppState.getInstance().shareMapId);
		
	} // end method processShareMap

	
	public void updateContactInfo()
	{
		Intent intent = new Intent(CustomerSupport.this, ContactInfoActivity.class);
		startActivity(intent);
	}
	
	
} // end class CustomerSupport
