/*
 * Warning screen that checks Bluetooth, hands the stock-restore job to ProcessStatus and then
 * closes itself. onStart installs the shared action-bar title and, above API 20, click listeners
 * for back and for the restore button; onStop clears the title.
 */
package com.quarobex.fp3.oldcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.toast.FP3GeneralToast;

public class ResetStock extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_resetstock);

		((ImageView) findViewById(R.id.restore_warning_icon))
				.setColorFilter(getResources().getColor(R.color.yellow),
						PorterDuff.Mode.MULTIPLY);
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

			findViewById(R.id.restore_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RestoreStock(v);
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
		// Only LOST_CONNECTION is refused with a toast; any other state proceeds.
		if (BluetoothSPP.getInstance().getBtState() == Constants.blue.LOST_CONNECTION) {
			new FP3GeneralToast(this, R.drawable.icon_bluetooth, getString(R.string.toast_no_bt));
			return;
		}
		Intent intent = new Intent(this, ProcessStatus.class);
		// The job id is sent as the string form of the RESETSTOCK value, under the "flag" key.
		intent.putExtra("flag", String.valueOf(Constants.name.RESETSTOCK.getValue()));
		startActivity(intent);
		// Finishing right after starting ProcessStatus keeps this screen out of the back stack.
		finish();
	}

}
