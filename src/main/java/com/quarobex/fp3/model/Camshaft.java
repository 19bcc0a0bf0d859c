/*
 * Holds one camshaft's identifying text, four decimal timing values and two user-set integers,
 * with plain accessors, a field-by-field copy constructor, a console dump and a tolerance test
 * that matches two camshafts on their io front and io rear values only.
 */
package com.quarobex.fp3.model;

import com.quarobex.fp3.lib.Util;

import timber.log.Timber;

public class Camshaft{

    private String key;
    private String manufacture;
    private String model;
    private Double ioFront;
    private Double ioRear;
    private Double icFront;
    private Double icRear;
    private int userIOFront;
    private int userICFront;

    /**
     * Copies every field from orig. The Double fields end up pointing at the same boxed objects,
     * which cannot change, so later setter calls on orig do not affect the copy.
     */
    public Camshaft(Camshaft orig) {
        this.key = orig.getKey();
        this.manufacture = orig.getManufacture();
        this.model = orig.getModel();
        this.ioFront = orig.getIoFront();
        this.ioRear = orig.getIoRear();
        this.icFront = orig.getIcFront();
        this.icRear = orig.getIcRear();
        this.userIOFront = orig.getUserIOFront();
        this.userICFront = orig.getUserICFront();
    }

    public Camshaft() {}

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getIcRear() {
        return icRear;
    }

    public void setIcRear(Double icRear) {
        this.icRear = icRear;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Double getIoFront() {
        return ioFront;
    }

    public void setIoFront(Double ioFront) {
        this.ioFront = ioFront;
    }

    public Double getIoRear() {
        return ioRear;
    }

    public void setIoRear(Double ioRear) {
        this.ioRear = ioRear;
    }

    public Double getIcFront() {
        return icFront;
    }

    public void setIcFront(Double icFront) {
        this.icFront = icFront;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public int getUserICFront() {
        return userICFront;
    }

    public void setUserICFront(int userICFront) {
        this.userICFront = userICFront;
    }

    public int getUserIOFront() {
        return userIOFront;
    }

    public void setUserIOFront(int userIOFront) {
        this.userIOFront = userIOFront;
    }

    /**
     * Writes to standard output, not the Timber log. It leaves out the key and both user values.
     */
    public void display(){
        System.out.println("Manufacture: " + manufacture);
        System.out.println("---> model  :" + model);
        System.out.println("---> ioFront:" + ioFront);
        System.out.println("---> ioRear :" + ioRear);
        System.out.println("---> icFront:" + icFront);
        System.out.println("---> icRear :" + icRear);
    }

    /**
     * Returns true only when the two io front values and the two io rear values each differ by at
     * most 1.0 after passing through Util.to2DecimalPoint. For example, 10.40 against 11.30
     * differs by 0.90 and matches, while 10.40 against 12.50 does not. The ic values are not
     * compared. Any exception during the comparison is logged by Timber at debug level and leaves
     * the result false.
     */
    public boolean haveSameIOFrontAndRear(Camshaft camshaft2){

        boolean result = false;

        try{
            if ((Math.abs(Util.to2DecimalPoint(ioFront) - Util.to2DecimalPoint(camshaft2.ioFront)) <= 1.0) &&
                (Math.abs(Util.to2DecimalPoint(ioRear ) - Util.to2DecimalPoint(camshaft2.ioRear )) <= 1.0) ){
                result=true;
            }

        }catch (Exception e){
            Timber.d(e);
        }
        return result;
    }


}
