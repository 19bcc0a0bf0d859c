/*
 * Holds five built-in preset maps as fixed double tables and returns single cells from them by map
 * number and row and column index. Each map has four tables: primary and secondary blade control
 * (9 by 9), switchover gear (2 by 1) and speed limiter (8 by 1). All four getters switch on
 * whichMap to pick map 1 to 5, and any other number reads map 1. The biketype argument is not
 * read, so results depend only on whichMap, i and j.
 */
package com.quarobex.fp3.structures.ProgressivityPresets;

import com.quarobex.fp3.structures.Constants;

public class ProgressivityPresetsECU200 
{
	/**
	 * After wipeInstance sets this to null, the next getInstance call builds a new object, and its
	 * tables are filled again from the literals below.
	 */
	private static ProgressivityPresetsECU200 prog;

	private ProgressivityPresetsECU200()
	{
	}

	public static ProgressivityPresetsECU200 getInstance()
	{
		if ( prog == null)
		{
			prog = new ProgressivityPresetsECU200();
		}
		
		return prog;
	}
	
	public void wipeInstance()
	{
		prog = null;
	}
	
	/**
	 * Row 0 holds 0 and row 1 holds this map's value, so getSwitchoverGear(type, 1, 1, 0) returns
	 * 3; any j other than 0 throws ArrayIndexOutOfBoundsException.
	 */
	private double  switchover_gear_01[][] ={{ 0},{  3 }};
	/**
	 * Valid indexes are i from 0 to 7 with j of 0; for example, getSpeedLimiter(type, 1, 2, 0)
	 * returns 69.
	 */
	private double  speedlimiter_01[][] = { { 0},{46},{69},{90},{102},{230},{255},{255}};
	/**
	 * Row 0 and column 0 are all zero, and i and j must each be 0 to 8. For example,
	 * getPrimaryBladeControl(type, 1, 4, 5) returns 20.
	 */
	private double  pri_bladecontrol_01[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.1,.5,.5,7.5,7.5,7.5,7.5,7.5},
			{0,.2,.6,1.0,11,11,11,11,11},
			{0,.2,.7,2.0,13,16,16,16,16},
			{0,.3,.8,2.5,15,20,21,21,21},
			{0,.3,1.0,2.8,15,25,30,30,30},
			{0,.4,1.0,3.0,17,27,37,42,42},
			{0,.4,1.0,3.0,17,27,37,57,59},
			{0,0.5,1.0,3.0,17,27,37,57,99},
	};
	private double  sec_bladecontrol_01[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.1,1.0,2.0,10,12,12,12,12},
			{0,.1,1.0,2.0,10,17,17,17,17},
			{0,.2,1.0,3.0,13,23,23,23,23},
			{0,.2,1.5,3.5,18.5,28.5,28.5,28.5,28.5},
			{0,.3,1.6,4.0,19,30,39,39,39},
			{0,.4,1.7,4.0,19,30,40,54,54},
			{0,.5,1.8,4.0,19,30,40,60,69},
			{0,0.7,2.0,5.0,20,30,40,60,99},
	};
	/**
	 * This has the same shape as map 1's table, but row 1 holds 2, so getSwitchoverGear(type, 2,
	 * 1, 0) returns 2.
	 */
	private double  switchover_gear_02[][] ={{ 0},{  2 }};
	private double  speedlimiter_02[][] = { { 0},{46},{69},{90},{102},{230},{255},{255}};
	private double  pri_bladecontrol_02[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.1,.5,.5,7.5,7.5,7.5,7.5,7.5},
			{0,.1,.8,1.0,10,11,11,11,11}, //primary
			{0,.3,1.5,2.0,10,16,16,16,16}, //primary
			{0,.5,1.8,2.5,13,21,21,21,21}, //primary
			{0,.6,1.8,3.0,13.8,30,33,35,35}, //primary
			{0,.8,1.8,4.0,15,30,40,50,50}, //primary
			{0,1.0,2.0,5.0,17.5,30,40,55,65}, //primary
			{0,1.0,2.0,5.0,20,30,40,60,100}, //primary
	};
	private double  sec_bladecontrol_02[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.4,1.0,2.0,10,12,12,12,12},
			{0,.4,1.0,2.0,10,17,17,17,17},
			{0,.6,1.0,3.0,13,23,23,23,23},
			{0,.8,1.5,3.5,20,29,29,29,29},
			{0,1,2.0,4.0,20,30,40,40,40},
			{0,1,2.0,4.0,20,30,40,60,65},
			{0,1,2.0,5.0,20,30,40,60,90},
			{0,1,2.0,5.0,20,30,40,60,100},
	};
	private double  switchover_gear_03[][] ={{ 0},{  3 }};
	/**
	 * Maps 3, 4 and 5 share these limiter rows: 0 at row 0, 50 at row 1 and 255 in rows 2 to 7.
	 */
	private double  speedlimiter_03[][] =   { { 0},{50},{255},{255},{255},{255},{255},{255}};
	private double  pri_bladecontrol_03[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.1,.5,7.5,7.5,7.5,7.5,7.5,7.5},
			{0,.1,.8,2,11,11,11,11,11},
			{0,.2,1.0,3.0,15,16,16,22,22},
			{0,.2,1.5,3.5,15,25,25,25,30},
			{0,.5,1.5,3.8,17,30,35,35,55},
			{0,1,2.0,4.0,17,30,40,50,75},
			{0,1,2.0,4.0,20,30,40,60,100},
			{0,1,2.0,5.0,20,30,40,60,100},
	};
	private double  sec_bladecontrol_03[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.5,1.0,1,15,22,26,30,30},
			{0,.5,1.0,2.0,15,22,26,30,30},
			{0,.5,1.0,3.0,18,26,26,30,30},
			{0,.5,1.0,4.0,18,29,26,30,30},
			{0,.5,1.0,4.0,20,30,40,45,55},
			{0,1,2.0,4.0,20,30,40,55,75},
			{0,1,2.0,5.0,20,30,40,60,100},
			{0,1,2.0,5.0,20,30,40,60,100},
	};
	
	private double  switchover_gear_04[][] ={{ 0},{  3 }};
	private double  speedlimiter_04[][] = { { 0},{50},{255},{255},{255},{255},{255},{255}};
	private double  pri_bladecontrol_04[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,.4,1.0,3.0,15,15,20,25,30},
			{0,.4,1.0,3.0,15,15,25,25,30},
			{0,.4,1.5,3.0,15,20,30,35,45},
			{0,.4,1.5,3.0,18,25,35,40,55},
			{0,.5,1.5,4.0,18,25,35,50,75},
			{0,1.0,2.0,4.0,18,30,40,55,85},
			{0,1.0,2.0,5.0,20,30,40,60,100},
			{0,1.0,2.0,5.0,20,30,40,60,100},
	};
	private double  sec_bladecontrol_04[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,0.5,2.0,2,15,20,20,25,50},
			{0,0.5,2.0,2,16,20,25,30,50},
			{0,1.0,2.0,3,18,20,30,40,60},
			{0,1.0,2.0,4,20,25,35,45,80},
			{0,1.0,2.0,5,20,30,35,50,80},
			{0,1.0,2.0,5,20,30,40,55,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
	};
	

	private double  switchover_gear_05[][] ={{ 0},{  3 }};
	private double  speedlimiter_05[][] =   { { 0},{50},{255},{255},{255},{255},{255},{255}};
	/**
	 * Rows 1 to 8 are identical here and in sec_bladecontrol_05, so for map 5 the result depends
	 * only on j once i is above 0.
	 */
	private double  pri_bladecontrol_05[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
	};
	private double  sec_bladecontrol_05[][] ={
			{0,0,0,0,0,0,0,0,0},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
			{0,1.0,2.0,5,20,30,40,60,100},
	};
	
	
	// any other map number falls back to map 1
	public double getPrimaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{
		// Only 1 to 5 have cases, and each case returns at once, so there is no fall-through
		// between them.
		switch ( whichMap)
		{
		case 1: return pri_bladecontrol_01[i][j];
		case 2: return pri_bladecontrol_02[i][j];
		case 3: return pri_bladecontrol_03[i][j];
		case 4: return pri_bladecontrol_04[i][j];
		case 5: return pri_bladecontrol_05[i][j];
		}
		
		// For example, whichMap 0 or 7 with i and j of 8 returns 99, the same value map 1 gives.
		return pri_bladecontrol_01[i][j];
	}
	
	public double getSecondaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{	
		switch ( whichMap)
		{
		case 1: return sec_bladecontrol_01[i][j];
		case 2: return sec_bladecontrol_02[i][j];
		case 3: return sec_bladecontrol_03[i][j];
		case 4: return sec_bladecontrol_04[i][j];
		case 5: return sec_bladecontrol_05[i][j];
		}
		
		return sec_bladecontrol_01[i][j];
	}
	
	/**
	 * In all five maps, only i of 0 or 1 with j of 0 is in range, and i of 0 always yields 0.
	 */
	public double getSwitchoverGear( Constants.biketype type, int whichMap, int i, int j )
	{
		switch ( whichMap)
		{
		case 1: return switchover_gear_01[i][j];
		case 2: return switchover_gear_02[i][j];
		case 3: return switchover_gear_03[i][j];
		case 4: return switchover_gear_04[i][j];
		case 5: return switchover_gear_05[i][j];
		}
		
		return switchover_gear_01[i][j];
	}
	
	/**
	 * A value of i above 7, or a j above 0, throws ArrayIndexOutOfBoundsException.
	 */
	public double getSpeedLimiter( Constants.biketype type, int whichMap, int i, int j )
	{
		switch ( whichMap)
		{
		case 1: return speedlimiter_01[i][j];
		case 2: return speedlimiter_02[i][j];
		case 3: return speedlimiter_03[i][j];
		case 4: return speedlimiter_04[i][j];
		case 5: return speedlimiter_05[i][j];
		}
		
		return speedlimiter_01[i][j];
	}
	
}
