/*
 * Holds three values supplied to the constructor and changeable through setters: an int, a float
 * and a double.
 */
package com.fenvolia.fenvolia.model;

public class Zbmodel {

    private int zbimg;
    /**
     * A float keeps about seven significant digits, so 16777217 stored here reads back as
     * 16777216.
     */
    private float zbAmount;
    private double RMB;

    public Zbmodel(int zbimg, float zbAmount, double RMB) {
        this.zbimg = zbimg;
        this.zbAmount = zbAmount;
        this.RMB = RMB;
    }

    public int getZbimg() {
        return zbimg;
    }

    public void setZbimg(int zbimg) {
        this.zbimg = zbimg;
    }

    public float getZbAmount() {
        return zbAmount;
    }

    public void setZbAmount(float zbAmount) {
        this.zbAmount = zbAmount;
    }

    public double getRMB() {
        return RMB;
    }

    public void setRMB(double RMB) {
        this.RMB = RMB;
    }
}
