/*
 * Immutable description of one gauge type: a sensor range, a gauge scale range, a format string, a
 * rounding value, and resource ids for the icon, needle, bezel, face image, unit text and
 * description text. The constructor sets every field, and the getters only return them. GaugeViews
 * reads the resource ids to fill image and text views.
 */
package com.quarobex.fp3.mainscreen.live;

/* Description of Gauge Types */
public class Gauge
{
    private int index;
    private double sMin;
    private double sMax;
    private double gMin;
    private double gMax;
    private String format;
    private double round;
    private int icon;
    private int arrow;
    private int bezel;
    private int gauge_img;
    private int unit;
    private int desc;

    /* Constructor to Initialise Values To Gauges */
    public Gauge(int i, double sMin, double sMax, double gMin, double gMax, String f,
                 double round, int icon, int arrow, int gauge_img, int unit, int desc, int bezel)
    {
        this.index = i;
        this.sMin = sMin;
        this.sMax = sMax;
        this.gMin = gMin;
        this.gMax = gMax;
        this.format = f;
        this.round = round;
        this.icon = icon;
        this.arrow = arrow;
        this.bezel = bezel;
        this.gauge_img = gauge_img;
        this.unit = unit;
        this.desc = desc;
    }

    /* Constructor to Initialise Minimum Values To Gauges */
    public Gauge(int i, double sMin, double sMax)
    {
        this.gMin = 0;
        this.gMax = 0;
        this.format = "";
        this.round = 0;
        this.icon = 0;
        this.arrow = 0;
        this.bezel = 0;
        this.gauge_img = 0;
        this.unit = 0;
        this.desc = 0;

        this.index = i;
        this.sMin = sMin;
        this.sMax = sMax;
    }


    public int getIndex() { return index; }
    public double getSensorMin() { return sMin; }
    public double getSensorMax() { return sMax; }
    public double getGaugeMin() { return gMin; }
    public double getGaugeMax() { return gMax; }
    public String getGaugeFormat() { return format; }
    public double getGaugeRounding() { return round; }
    public int getSensorIcon() { return icon; }
    public int getGaugeArrow() { return arrow; }
    public int getGaugeBezel() { return bezel; }
    public int getGaugeImage() { return gauge_img; }
    public int getGaugeUnit() { return unit; }
    public int getGaugeDescription() { return desc; }


}
