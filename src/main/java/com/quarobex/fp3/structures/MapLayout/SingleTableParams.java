package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;

/**
 * Plain holder for one table's layout and display settings; no setter validates or copies its
 * input, so callers own the consistency of offsets, sizes and arrays.
 */
public class SingleTableParams
{	
	/**
	 * The existing note says X-axis label, but this field is returned by getHeader and sits beside
	 * the Y description; go by how callers use it.
	 */
	private String header; //X-Axis Label
	private String headerDescY; //Y-Axis Label
	private String headerDescX;
	/**
	 * Set through setXaxisPoints and read through getXaxisPoints, so "values" are the X-axis
	 * points.
	 */
	private String values [];
	/**
	 * Set through setYaxisPoints and read through getYaxisPoints, so "breakpoints" are the Y-axis
	 * points.
	 */
	private String breakpoints []; 
	
	private int sector_offset; //offset of where this map starts in its sector
	private int data_offset; // data offset from this map

	/**
	 * Both stay 0.0 until setTableRange is called, so an unset range reads as min == max == 0.
	 */
	private double min,max; // table min/max range

	// key offsets to the values of conversion
	private int breakpoint_sector; 	
	/**
	 * The X header fields below are named value_* and the Y header fields breakpoint_*; the
	 * getters swap these names for axis names.
	 */
	private int value_sector;
	
	// key offsets of the data
	private int breakpoint_offset;
	private int value_offset;
	private int breakpoint_size;
	private int value_size;
	private int value_sensor;
	
	/**
	 * False by default, so a table reports no Y header data until setYHeaderFlag(true).
	 */
	private boolean breakpoint_flag = false; // flag for having data
	/**
	 * Pack sizes default to 1 rather than 0, so an unset pack still gives a usable multiplier or
	 * count.
	 */
	private int breakpoint_pack = 1;
	
	/**
	 * Left at 0.0 until setConversion runs, so a reader applying slope * raw + intercept gets 0
	 * for every cell.
	 */
	private double slope, intercept; // slope and intercept for the table data
	
	/**
	 * Y and X conversions default to identity (slope 1, offset 0), so an unset axis shows raw
	 * values unchanged.
	 */
	private double yslope = 1;
	private double yb = 0;
	
	private int value_pack = 1;
	private boolean value_flag = false;

	private double xslope = 1;
	private double xb = 0;
	
	private int byte_pack = 1;
	
	private int title;

	private boolean addYFarenheit = false;
	
	private String type = "";
	
	private double dec_large  =0; // +- key values
	private double dec_small = 0;
	private double inc_large =0;
	private double inc_small =0;
	
	private double dec_large_percent  =0; // percent mode +- key values
	private double dec_small_percent = 0;
	private double inc_large_percent =0;
	private double inc_small_percent =0;

	private int category_name;
	
	/**
	 * Defaults to the table_none resource so a sub title is always a valid resource id even when
	 * none is set.
	 */
	private int sub_title_name = R.string.table_none; //sub title name...optional
	
	private boolean hide = false;
	
	/**
	 * Second references kept beside the live axis arrays; they share the array passed in, so edits
	 * through either reference show in both.
	 */
	private String [] xAxisPointsBackup, yAxisPointsBackup;
	
	// table range min/max
	public void setTableRange( double min, double max)
	{
		this.min = min;
		this.max = max;
	}
	
	public double getMin()
	{
		return this.min;
	}
	
	public double getMax()
	{
		return this.max;
	}
	
	/**
	 * The data conversion; unlike the axis conversions it has no identity default.
	 */
	public void setConversion( double slope, double b)
	{
		this.slope = slope;
		this.intercept = b;
	}
	
	public double getSlope()
	{
		return this.slope;
	}
	
	public double getIntercept()
	{
		return this.intercept;
	}
	
	// offsets 
	public void setSectorOffset( int offset )
	{
		sector_offset = offset;
	}
	
	public int getSectorOffset()
	{
		return sector_offset;
	}
	
	public void setDataOffset( int offset )
	{
		data_offset = offset;
	}
	
	public int getDataOffset()
	{
		return data_offset;
	}
	
	// breakpoint header sector
	public void setYHeaderSector( int sector )
	{
		breakpoint_sector = sector;
	}
	
	public int getYHeaderSector()
	{
		return breakpoint_sector;
	}
	
	// breakpoint offset
	public void setYHeaderOffset( int offset )
	{
		breakpoint_offset = offset;
	}
	
	public int getYHeaderOffset()
	{
		return breakpoint_offset;
	}
	
	// breakpoint size
	public void setYHeaderSize( int size )
	{
		breakpoint_size = size;
	}
	
	public int getYHeaderSize()
	{
		return breakpoint_size;
	}	
	
	// sets breakpoint flag true or false
	public void setYHeaderFlag( boolean flag )
	{
		breakpoint_flag = flag;
	}
	
	public boolean getYHeaderFlag()
	{
		return breakpoint_flag;
	}
	
	// sets breakpoint data pack
	public void setYHeaderPack( int size )
	{
		breakpoint_pack = size;
	}
	
	// gets breakpoint pack size
	public int getYHeaderPack()
	{
		return breakpoint_pack;
	}
	
	// sets the breakpoint slope and intercept
	public void setYConversion( double slope, double b)
	{
		this.yslope = slope;
		this.yb = b;
	}
	
	public double getYSlope()
	{
		return this.yslope;
	}
	
	public double getYIntercept()
	{
		return this.yb;
	}

	public void setXheaderSector( int sector )
	{
		value_sector = sector;
	}
	
	public int getXheaderSector()
	{
		return value_sector;
	}
	
	// value offset
	public void setXheaderOffset( int offset )
	{
		value_offset = offset;
	}
	
	public int getXheaderOffset()
	{
		return value_offset;
	}
	
	// value size
	public void setXheaderSize( int size )
	{
		value_size = size;
	}
	
	public int getXheaderSize()
	{
		return value_size;
	}
	
	// sets pack for value data
	public void setXheaderPack( int size )
	{
		value_pack = size;
	}
	
	// gets value pack size
	public int getXheaderPack()
	{
		return value_pack;
	}
		
	// sets the value slope and intercept
	public void setXConversion( double slope, double b)
	{
		this.xslope = slope;
		this.xb = b;
	}
	
	public double getXSlope()
	{
		return this.xslope;
	}
	
	public double getXIntercept()
	{
		return this.xb;
	}
	
	public void setBytePack( int size )
	{
		byte_pack = size;
	}
	
	public int getBytePack()
	{
		return byte_pack;
	}
	
	// sets the table value sensor
	public void setValueSensor( int sensor )
	{
		value_sensor = sensor;
	}
	
	// gets the table value sensor
	public int getValueSensor()
	{
		return value_sensor;
	}
	
	// sets the value flag
	public void setXheaderFlag( boolean flag )
	{
		value_flag = flag;
	}
	
	// returns the value flag
	public boolean getXheaderFlag()
	{
		return value_flag;
	}
	
	
	// sets title
	public void setTitle( int title )
	{
		this.title = title;
	}
	
	// returns title
	public int getTitle()
	{
		return title;
	}
	
	// Xaxis label/name
	public void setHeader( String header )
	{
		this.header = header;
	}
	
	// returns label
	public String getHeader()
	{
		return header;
	}

	// sets the Y-axis description....Multiplier Offsets by Speed for example
	public void setHeaderDescY( String desc )
	{
		this.headerDescY = desc;
	}
	
	// returns the Y-axis description
	public String getHeaderDescY()
	{
		return headerDescY;
	}

	// sets the X-axis description....Multiplier Offsets by Speed for example
	public void setHeaderDescX( String desc )
	{
		this.headerDescX = desc;
	}
	
	// returns the X-axis description
	public String getHeaderDescX()
	{
		return headerDescX;
	}

	
	// sets the values array
	public void setXaxisPoints( String data [] )
	{
		this.values = data;
	}
	
	public String [] getXaxisPoints()
	{
		return this.values;
	}
	
	// sets the breakpoints array
	public void setYaxisPoints( String data [] )
	{
		this.breakpoints = data;
	}
	
	public String [] getYaxisPoints()
	{
		return this.breakpoints;
	}

	/**
	 * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setAddYFarenheit( Boolean flag )
	{
		this.addYFarenheit = flag;
	}
	
	public boolean getAddYFarenheit()
	{
		return this.addYFarenheit;
	}
	
	// sets the table data typ 
	public void setDataType( String data_type )
	{
		this.type = data_type;
	}
	
	public String getDataType()
	{
		return this.type;
	}

	// sets up all for button values
	public void setTableChangeButtonValues( double dl_val, double ds_val, double is_val, double il_val  )
	{
		this.dec_large  = dl_val;
		this.dec_small = ds_val;
		this.inc_small = is_val;
		this.inc_large = il_val;
	}
	
	public double getLargeDecrement()
	{
		return dec_large;
	}
	
	public double getSmallDecrement()
	{
		return dec_small;
	}
	
	public double getLargeIncrement()
	{
		return inc_large;
	}
	
	public double getSmallIncrement()
	{
		return inc_small;
	}
	
	// sets up all for percent mode button values
	public void setTablePercentChangeButtonValues( double dl_val, double ds_val, double is_val, double il_val  )
	{
		this.dec_large_percent  = dl_val;
		this.dec_small_percent = ds_val;
		this.inc_small_percent = is_val;
		this.inc_large_percent = il_val;
	}
	
	public double getLargeDecrementPercent()
	{
		return dec_large_percent;
	}
	
	public double getSmallDecrementPercent()
	{
		return dec_small_percent;
	}
	
	public double getLargeIncrementPercent()
	{
		return inc_large_percent;
	}
	
	public double getSmallIncrementPercent()
	{
		return inc_small_percent;
	}

	// category name
	public void setCategory( int category)
	{
		this.category_name = category;
	}
	
	// returns category name
	public int getCategoryName()
	{
		return this.category_name;
	}
	
	// sub title name
	public void setSubTitle( int title)
	{
		this.sub_title_name = title;
	}
	
	// returns sub title name
	public int getSubTitle()
	{
		return this.sub_title_name;
	}

	
	public boolean isHide()
	{
		return this.hide;
	}

	public void setHide( boolean hide )
	{
		this.hide = hide;
	}

	// use for a backup of the original values
	public void setXaxisPointsBackup( String data [] )
	{
		this.xAxisPointsBackup = data;
	}
	
	public String [] getXaxisPointsBackup()
	{
		return xAxisPointsBackup;
	}
	
	// use for a backup of the original values
	public void setYaxisPointsBackup( String data [] )
	{
		this.yAxisPointsBackup = data;
	}
	
	public String [] getYaxisPointsBackup()
	{
		return yAxisPointsBackup;
	}
}
