/*
 * Holds one switch's description id and its grid cell as a row and column pair, with three ways to
 * set the cell.
 */
package com.quarobex.fp3.structures.MapLayout;

public class SingleSwitchParams {
	
	private int desc;
	private int[] location = new int[2];

	public SingleSwitchParams() {
	}
	
	public void setDescription(int idx) { desc = idx; }
	
	public int getDescription() { return desc; }
	
	/**
	 * Column defaults to 0 when only a row is given.
	 */
	public void setLocation(int row) {
		location[0] = row;
		location[1] = 0;
	}
	
	public void setLocation(int row, int col) {
		location[0] = row;
		location[1] = col;
	}
	
	/**
	 * Copies the first two entries only; a shorter array throws.
	 */
	public void setLocation(int[] loc) {
		location[0] = loc[0];
		location[1] = loc[1];
	}
	
	public int[] getLocation() {
		return location;
	}
	
}
