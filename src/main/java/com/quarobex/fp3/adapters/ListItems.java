/*
 * Plain data holder for one row in the package's list adapters, plus an optional click callback.
 * Constructors set different subsets of the public fields and leave the rest at their defaults,
 * which the adapters treat as unset: a null string is not written to its TextView and an icon of 0
 * is not applied. onClick forwards to the listener registered with setOnClickListener, and does
 * nothing when none is set.
 */
package com.quarobex.fp3.adapters;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Class that holds all the attributes for 'List' items which
 * are used to populate the corresponding View's in the Fragments.
 */
public class ListItems {
    public int background = 0;
	public String title = null;
	public String desc = null;
	public String date = null;
	public String note = null;
    /**
     * Defaults to 0. GenericTableInfoAdapter applies it to the tint wrapper whenever icon is
     * nonzero, so an item made with ListItems(icon, title) gets a wrapper with alpha 0, fully
     * transparent.
     */
    public float alpha = 0;
	public boolean state = false;		
	public int icon = 0;
	public int icon2 = 0;
    public String descVal = null;
    public int type = 0;
	public int screenTitle;
    public Bitmap bitImage = null;
    private ArrayList<String> children = new ArrayList<String>();
    private ArrayList<String> tbCodeLoaded = new ArrayList<String>();

    /**
     * Returns the held list itself, so changes made by the caller show up in this item.
     */
    public ArrayList<String> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list reference; later changes to that list are seen here.
     */
    public void setChildren(ArrayList<String> key) {
        this.children = key;
    }

    public ArrayList<String> getTbCodeLoaded() {
        return tbCodeLoaded;
    }

    public void setTbCodeLoaded(ArrayList<String> key) {
        this.tbCodeLoaded = key;
    }

    private OnClickListener mOnClickListener = null;

	public ListItems(){}
	public ListItems( String title, String desc ) {
		super();
		this.title = title;
		this.desc = desc;
	}
    public ListItems( String title, String desc, String note) {
        super();
        this.title = title;
        this.desc = desc;
        this.note = note;
    }


    public ListItems( String title, String desc, String note, Bitmap bitImage, String date ) {
        super();
        this.title = title;
        this.desc = desc;
        this.note = note;
        this.bitImage = bitImage;
        this.date = date;
    }

    public ListItems( int icon, String title, String desc ) {
        super();
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }
    public ListItems( int icon, String title, String desc, int background ) {
        super();
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.background = background;
    }
    public ListItems( int icon, String title ) {
        super();
        this.icon = icon;
        this.title = title;
    }
	public ListItems( String title ) {
		super();
		this.title = title;
	}
	public ListItems( String title, boolean state ) {
		super();
		this.title = title;
		this.state = state;
	}

    /**
     * screenTitle comes first here, ahead of icon, and both are ints, so swapped arguments compile
     * without error.
     */
    public ListItems( int screenTitle, int icon, String title, String desc, String descVal) {
        super();
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.descVal = descVal;
        this.screenTitle = screenTitle;
    }

    public ListItems( int background, int icon, float alpha, String title ) {
        super();
        this.background = background;
        this.icon = icon;
        this.alpha = alpha;
        this.title = title;
    }

    public ListItems( int background, int icon, int icon2, float alpha, String title ) {
        super();
        this.background = background;
        this.icon = icon;
        this.icon2 = icon2;
        this.alpha = alpha;
        this.title = title;
    }


    /**
     * Returns this so an item can be built and given a listener in one expression.
     */
    public ListItems setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
		return this;
	}

	public void onClick() {
		if (mOnClickListener != null) {
			mOnClickListener.onClick(this);
		}
	}

	public interface OnClickListener {
		public void onClick(ListItems items);
	}
}
