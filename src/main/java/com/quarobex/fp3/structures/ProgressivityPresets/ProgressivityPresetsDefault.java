/*
 * Every preset getter forwards its arguments unchanged to the ECU200 singleton, and getXHeader
 * reads its points through those same getters, so a change there alters both the presets and the X
 * header. The Y header, by contrast, reads only the table it is given. One instance is created on
 * the first getInstance call and kept for the process.
 */
package com.quarobex.fp3.structures.ProgressivityPresets;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;

import java.util.Locale;

/**
 * Progressivity presets used for the blade controls of every non-J1850 bike, and for the
 * switchover gear, the speed limiter and the blade control headers of every bike.
 *
 * Follows ProgressivityPresetsECU200 by delegating to it: no CAN preset set exists in the sources,
 * and of the two sets that do, ECU200 is the one not already in use (J1850 bikes get
 * ProgressivityPresetsJ1850). The 9 by 9 blade grids are laid out as in both sets: row 0 and
 * column 0 are zero, so the X header has 9 points and the Y header a corner entry plus 8 points.
 * The X header is the last row of map 5, where the blades follow the throttle one to one (every
 * row of that map is the same and runs from 0 to 100), so it gives the throttle points the
 * presets are laid out on. No RPM points are given anywhere, so the Y header keeps the table's own
 * RPM range: 8 of its current points, spread from the first to the last.
 */
public class ProgressivityPresetsDefault
{
	private static final int LINEAR_MAP = 5;
	/**
	 * BLADE_POINTS - 1 = 8 serves both as the last row index read in getXHeader and as the number
	 * of RPM points after the corner in getYHeader.
	 */
	private static final int BLADE_POINTS = 9;

	private static ProgressivityPresetsDefault prog;

	private ProgressivityPresetsDefault()
	{
	}

	public static ProgressivityPresetsDefault getInstance()
	{
		if ( prog == null)
		{
			prog = new ProgressivityPresetsDefault();
		}

		return prog;
	}

	public double getPrimaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsECU200.getInstance().getPrimaryBladeControl(type, whichMap, i, j);
	}

	public double getSecondaryBladeControl( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsECU200.getInstance().getSecondaryBladeControl(type, whichMap, i, j);
	}

	public double getSwitchoverGear( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsECU200.getInstance().getSwitchoverGear(type, whichMap, i, j);
	}

	public double getSpeedLimiter( Constants.biketype type, int whichMap, int i, int j )
	{
		return ProgressivityPresetsECU200.getInstance().getSpeedLimiter(type, whichMap, i, j);
	}

	/**
	 * table_type is the blade control subtitle; the points are written the way DataManager shows
	 * progressivity headers (a whole number, or one decimal).
	 */
	public String[] getXHeader( SingleTableParams table, int table_type )
	{
		String[] header = new String[BLADE_POINTS];
		for (int j = 0; j < BLADE_POINTS; j++)
		{
			// Column j of row 8 becomes point j; only the bladecontrol2 subtitle picks the
			// secondary grid, and every other table_type gets the primary one.
			double point = (table_type == R.string.prog_table_bladecontrol2)
					? getSecondaryBladeControl(Bike.getInstance().getBikeType(), LINEAR_MAP, BLADE_POINTS - 1, j)
					: getPrimaryBladeControl(Bike.getInstance().getBikeType(), LINEAR_MAP, BLADE_POINTS - 1, j);
			// point % 1 == 0 tests for a whole value, so 100.0 gives "100" and 33.33 gives "33.3";
			// Locale.US always writes a point as the decimal separator.
			header[j] = (point % 1 == 0) ? String.format(Locale.US, "%d", (int) point) : String.format(Locale.US, "%.1f", point);
		}
		return header;
	}

	/**
	 * Keeps the corner entry and picks 8 of the table's current Y points, evenly by index, always
	 * the first and the last; a table already on 8 points keeps them all.
	 */
	public String[] getYHeader( SingleTableParams table, int table_type )
	{
		String[] points = table.getYaxisPoints();
		int count = points.length - 1;
		String[] header = new String[BLADE_POINTS];
		header[0] = points[0];
		for (int i = 1; i < BLADE_POINTS; i++)
		{
			// Index 1 + (i-1)*(count-1)/7 uses integer division: with count 16, i = 1, 2 and 8
			// pick indexes 1, 3 and 16, so the first and last points are kept. With fewer than 8
			// points some indexes repeat (count 3 gives 1,1,1,1,2,2,2,3). points needs at least
			// two entries, or points[1] does not exist.
			header[i] = points[1 + (i - 1) * (count - 1) / (BLADE_POINTS - 2)];
		}
		return header;
	}
}
