/*
 * Shows a help dialog for a tuning table. The title is the table's own string resource, and the
 * body is the explanatory text that a switch pairs with that resource id. The table id therefore
 * serves as both the displayed title and the lookup key. A single button dismisses the dialog;
 * nothing is reported back and the activity is left open.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class TableInfoDialog {

	private Dialog alert;
	private Activity activity;
	/**
	 * String resource id of the table title. It is both shown and used as the switch key.
	 */
	private int table;
	
	public TableInfoDialog (Activity activity, int table){
		this.activity = activity;
		this.table = table;
		build_dialog();
	}

	public void build_dialog(){
		
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The back key may close the dialog, but touches outside it are ignored, so it closes only
		// through a deliberate action.
		alert.setCancelable(true);	
		alert.setCanceledOnTouchOutside(false);
		alert.setContentView(R.layout.dialog_table_info);	
		
		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);
		// Any valid string id works here, even if the switch below has no case for it.
		title.setText(activity.getString(this.table));
		
		TextView info= (TextView) alert.findViewById(R.id.table_info_dialog);
		
	    // The 0 is never shown, because every path through the switch, including default, assigns
	    // a real resource id.
	    int info_text=0;
	    
	    // Maps the title id to an info id. For example, table = R.string.table_revlimit matches
	    // its case, so info_text becomes R.string.info_revlimit and that text fills the body. Case
	    // labels are the R.string constants, so matching is by id, not by text.
	    switch (table) {
	    
	    case (R.string.table_tps_select) : 			
			info_text=R.string.info_tps_select;
			break; 
		case (R.string.speedLim) : 			
			info_text=R.string.speedLim_info;
			break; 
		case (R.string.table_progressivity) : 			
			info_text=R.string.info_progressivity;
			break; 
		case (R.string.table_gear_ratios) : 			
			info_text=R.string.info_gear_ratios;
			break; 
		case (R.string.table_speedLim_front) : 	
			info_text=R.string.table_speedLim_front_info;
			break; 
		case (R.string.table_speedLim_rear) : 	
			info_text=R.string.table_speedLim_rear_info;
			break; 
		case (R.string.table_idle_spark_cntl_gain) : 	
			info_text=R.string.info_idle_spark_cntl_gain;
			break; 
		case (R.string.table_idle_spark_cntl_max) : 	
			info_text=R.string.info_idle_spark_cntl_max;
			break; 
		case (R.string.table_engine_displacement) : 	
			info_text=R.string.info_engine_displacement;
			break; 
		case (R.string.table_charge_dilution_eff_frnt) : 	
			info_text=R.string.info_charge_dilution_eff_frnt;
			break; 
		case (R.string.table_charge_dilution_eff_rear) : 	
			info_text=R.string.info_charge_dilution_eff_rear;
			break; 
		case (R.string.table_injec_size) : 	
			info_text=R.string.info_injec_size;
			break; 
		case (R.string.table_mpg_adjustment) : 	
			info_text=R.string.info_mpg_adjustment;
			break; 
		case (R.string.table_revlimit) : 	
			info_text=R.string.info_revlimit;
			break; 
		case (R.string.table_pe_disable_rpm) : 	
			info_text=R.string.info_pe_disable_rpm;
			break; 	
		case (R.string.table_pe_disable_tps) : 	
			info_text=R.string.info_pe_disable_tps;
			break; 	
		case (R.string.table_pe_enable_rpm) : 	
			info_text=R.string.info_pe_enable_rpm;
			break; 	
		case (R.string.table_pe_enable_tps) : 	
			info_text=R.string.info_pe_enable_tps;
			break; 	
		case (R.string.table_pe_spark) : 	
			info_text=R.string.info_pe_spark;
			break; 	
		case (R.string.table_pe_afr) : 	
			info_text=R.string.info_pe_afr;
			break;
		case (R.string.table_iac_warmup) : 	
			info_text=R.string.info_iac_warmup;
			break;
		case (R.string.table_iac_crank_steps_temp) : 	
			info_text=R.string.info_iac_crank_steps_temp;
			break;
		case (R.string.table_iac_crank_steps_run) : 	
			info_text=R.string.info_iac_crank_steps_run;
			break; 
		// The _h variant of the knock control minimum temperature gets the deactivation text and
		// the plain one gets the activation text. The closed loop entries below follow the same
		// pattern.
		case (R.string.table_knock_cntl_min_temp) : 	
			info_text=R.string.info_knock_cntl_min_temp_act;
			break;
		case (R.string.table_knock_cntl_min_temp_h) : 	
			info_text=R.string.info_knock_cntl_min_temp_deact;
			break;
		case (R.string.table_warm_up_enrichment) : 	
			info_text=R.string.info_warm_up_enrichment;
			break;
		case (R.string.table_injec_gas_constant) : 	
			info_text=R.string.info_injec_gas_constant;
			break; 
		case (R.string.table_closed_loop) : 	
			info_text=R.string.info_closed_loop;
			break;
		case (R.string.table_closed_loop_min_temp) : 	
			info_text=R.string.info_closed_loop_min_temp_act;
			break;
		case (R.string.table_closed_loop_min_temp_h) : 	
			info_text=R.string.info_closed_loop_min_temp_deact;
			break;
		case (R.string.table_accel) : 	
			info_text=R.string.info_accel;
			break;
		case (R.string.table_decel) : 	
			info_text=R.string.info_decel;
			break;
		case (R.string.table_decel_pop_dial) : 	
			info_text=R.string.decel_pop_info;
			break; 
		case (R.string.table_afr) : 	
			info_text=R.string.info_afr;
			break; 
		case (R.string.table_cranking_fuel) : 	
			info_text=R.string.info_cranking_fuel;
			break; 
		case (R.string.table_map_load_norm) : 	
			info_text=R.string.info_map_load_norm;
			break; 
		case (R.string.table_idlerpm) : 	
			info_text=R.string.info_idlerpm;
			break; 
		// Two titles fall through to one explanation: the closed and the plain intake valve open
		// tables share info_intake_valve_open.
		case (R.string.table_intake_valve_open_cls) : 	
		case (R.string.table_intake_valve_open) : 	
			info_text=R.string.info_intake_valve_open;
			break; 
		case (R.string.table_intake_valve_cls) : 	
			info_text=R.string.info_intake_valve_cls;
			break; 
		case (R.string.table_max_knock_retard) : 	
			info_text=R.string.info_max_knock_retard;
			break;
		case (R.string.table_adpt_control_min_temp) : 	
			info_text=R.string.info_adpt_control_min_temp;
			break;
		case (R.string.table_adaptive_knock_retard) : 	
			info_text=R.string.info_adaptive_knock_retard;
			break;
		case (R.string.table_closed_thrt_spark_frnt) : 	
			info_text=R.string.info_closed_thrt_spark_frnt;
			break;
		case (R.string.table_closed_thrt_spark_rear) : 	
			info_text=R.string.info_closed_thrt_spark_rear;
			break;
		case (R.string.table_closed_thrt_max_tps) : 	
			info_text=R.string.info_closed_thrt_max_tps;
			break;
		case (R.string.table_frontspark) : 	
			info_text=R.string.info_frontspark;
			break;
		case (R.string.table_frontve) : 	
			info_text=R.string.info_frontve;
			break;
		case (R.string.table_rearspark) : 	
			info_text=R.string.info_rearspark;
			break;
		case (R.string.table_rearve) : 	
			info_text=R.string.info_rearve;
			break;
		case (R.string.table_spark_adj_head) : 	
			info_text=R.string.info_spark_adj_head;
			break;
		case (R.string.table_spark_adj_air) : 	
			info_text=R.string.info_spark_adj_air;
			break;
		case (R.string.table_spark_adj_eng) : 	
			info_text=R.string.info_spark_adj_eng;
			break;
		// Each of the four active exhaust gear tables has its own explanation. Another gear table
		// would need its own case or would get the default text.
		case (R.string.active_exhaust_table_gear1) : 	
			info_text=R.string.info_active_exhaust_table_gear1;
			break;
		case (R.string.active_exhaust_table_gear2) : 	
			info_text=R.string.info_active_exhaust_table_gear2;
			break;
		case (R.string.active_exhaust_table_gear3) : 	
			info_text=R.string.info_active_exhaust_table_gear3;
			break;
		case (R.string.active_exhaust_table_gear4) : 	
			info_text=R.string.info_active_exhaust_table_gear4;
			break;
		case (R.string.table_eitms_off_temp) : 	
			info_text=R.string.info_eitms_off_temp;
			break;
		case (R.string.table_eitms_on_temp) : 	
			info_text=R.string.info_eitms_on_temp;
			break;
		// The prog_ titles map to info strings without the prog prefix. The mapping comes from
		// explicit cases, not from the names.
		case (R.string.prog_table_speedlimiter) : 	
			info_text=R.string.info_speedlimiter;
			break;
		case (R.string.prog_table_switchovergear) : 	
			info_text=R.string.info_switchovergear;
			break;
		case (R.string.prog_table_bladecontrol1) : 	
			info_text=R.string.info_bladecontrol1;
			break;
		case (R.string.prog_table_bladecontrol2) : 	
			info_text=R.string.info_bladecontrol2;
			break;
		// speedLim_enable and speedLim_disable get their own texts, separate from the general
		// speedLim entry above.
		case (R.string.speedLim_enable) : 	
			info_text=R.string.speedLim_enable_info;
			break;
		case (R.string.speedLim_disable) : 	
			info_text=R.string.speedLim_disable_info;
			break;
		case (R.string.table_speedometer_calibration_title) : 	
			info_text=R.string.speedometer_info;
			break;

		// Any id not listed, such as a newly added table title, gets the generic info_default text
		// instead of failing.
		default : 
			info_text=R.string.info_default;

	    }
	    
	    // The string is resolved through the activity, so it follows the activity's current
	    // resource configuration.
	    info.setText(activity.getString(info_text));
	    
		Button mInfoAccept = (Button) alert.findViewById(R.id.table_info_accept);				
		// The button only dismisses the dialog; unlike ShowDialog, it neither finishes the
		// activity nor posts any message.
		mInfoAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();				
			}
		});
		
		// The show call is guarded as in the other dialogs, so a finishing activity gets no
		// window.
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
	
}
