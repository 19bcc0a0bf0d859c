/*
 * Screen with eight text fields whose contents, on a restore request, are collected and handed to
 * ManualLimitsAsync to send over Bluetooth. onStart sets the shared action-bar title and onStop
 * clears it, so the title singleton belongs to this screen only while it is visible.
 */
package com.quarobex.fp3.oldcode;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.toast.FP3GeneralToast;

public class ManualLimitControl extends Activity {

	private String[] data = new String[8];
	EditText[] bytedata = new EditText[8];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_manuallimitcontrol);

		bytedata[0]= (EditText) findViewById(R.id.byte0);
		bytedata[1]= (EditText) findViewById(R.id.byte1);
		bytedata[2]= (EditText) findViewById(R.id.byte2);
		bytedata[3]= (EditText) findViewById(R.id.byte3);
		bytedata[4]= (EditText) findViewById(R.id.byte4);
		bytedata[5]= (EditText) findViewById(R.id.byte5);
		bytedata[6]= (EditText) findViewById(R.id.byte6);
		bytedata[7]= (EditText) findViewById(R.id.byte7);
	}

	@Override
	public void onStart() {
		super.onStart();

		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_resetstock),
				this, true);

		if (Build.VERSION.SDK_INT > 20){

			ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishActivity(v);
				}
			});
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	public void RightIcon(View v){
	}

	public void finishActivity(View v){
		finish();
	}

	public void RestoreStock(View v) {
		// Only LOST_CONNECTION stops here with a toast; any other link state goes on to send.
		if (BluetoothSPP.getInstance().getBtState() == Constants.blue.LOST_CONNECTION) {
			new FP3GeneralToast(this, R.drawable.icon_bluetooth, getString(R.string.toast_no_bt));
			return;
		}
		// ManualLimitsAsync keeps a reference to this same array, so a second tap refills the
		// values that a still-running earlier task reads.
		for(int i=0;i<8;i++){
			data[i] = bytedata[i].getText().toString();
		}
		new ManualLimitsAsync(this,data);
	}

}
