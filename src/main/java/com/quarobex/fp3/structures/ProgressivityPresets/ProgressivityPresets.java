/*
 * Answers progressivity preset lookups through one shared object that forwards each request to a
 * table-holding singleton. Blade-control lookups go to ProgressivityPresetsJ1850 when Bike reports
 * J1850, and to ProgressivityPresetsDefault otherwise. Switchover gear, speed limiter and axis
 * headers always go to ProgressivityPresetsDefault.
 */
package com.quarobex.fp3.structures.ProgressivityPresets;

import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;

public class ProgressivityPresets 
{
	private static ProgressivityPresets prog;
	/**
	 * Nothing in this class changes it, so getCurrentMap returns 6 until wipeInstance drops the
	 * instance, and a rebuilt instance starts at 6 again.
	 */
	private int currentmap = 6; // default map

	private ProgressivityPresets()
	{
	}

	public static ProgressivityPresets getInstance()
	{
		if ( prog == null)
		{
			prog = new ProgressivityPresets();
		}
		
		return prog;
	}

	public void wipeInstance()
	{
		prog = null;
	}
	
	/**
	 * The J1850 check runs on every call, so a change in Bike's state affects the next lookup
	 * without recreating this object.
	 */
	public double getPrimaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{
		return Bike.getInstance().isJ1850() ? ProgressivityPresetsJ1850.getInstance().getPrimaryBladeControl( type, whichMap, i, j ) : ProgressivityPresetsDefault.getInstance().getPrimaryBladeControl(type, whichMap, i, j);
	}
	
	public double getSecondaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{	
		return Bike.getInstance().isJ1850() ? ProgressivityPresetsJ1850.getInstance().getSecondaryBladeControl( type, whichMap, i, j ) : ProgressivityPresetsDefault.getInstance().getSecondaryBladeControl(type, whichMap, i, j);
	}
	
	public double getSwitchoverGear( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsDefault.getInstance().getSwitchoverGear(type, whichMap, i, j);
	}
	
	public double getSpeedLimiter( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsDefault.getInstance().getSpeedLimiter(type, whichMap, i, j);
	}
	
	public int getCurrentMap()
	{
		return currentmap;
	}
	
	public String[] getXHeader( SingleTableParams table, Constants.biketype type, int table_type)
	{
		return ProgressivityPresetsDefault.getInstance().getXHeader(table, table_type);
	}
	
	public String[] getYHeader( SingleTableParams table, Constants.biketype type, int table_type)
	{
		return ProgressivityPresetsDefault.getInstance().getYHeader(table, table_type);
	}
	
	
	

}
