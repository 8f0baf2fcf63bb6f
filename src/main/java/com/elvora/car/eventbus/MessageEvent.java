/*
 * Carries an action string with optional payloads (text, positions, a fare amount and type, and a
 * discount value) as a mutable bean. Each constructor fills a different subset, and unset fields
 * keep Java defaults. Getters for data and YunFeiType turn null into "", while numeric getters
 * return 0 or 0.0 when never set.
 */
package com.elvora.car.eventbus;

public class MessageEvent {

    private String action;
    private String data;
    private int    Position;

    private String YunFeiType;

    public String getYunFeiType() {
        // Returns "" rather than null, so callers need no null check.
        return YunFeiType == null ? "" : YunFeiType;
    }

    public void setYunFeiType(String yunFeiType) {
        YunFeiType = yunFeiType;
    }

    public MessageEvent() {
    }
    /**
     * Leaves data null and Position at 0.
     */
    public MessageEvent(String action, double yunFei) {
        this.action = action;
        YunFei = yunFei;
    }
    private double YunFei;

    public double getYunFei() {
        return YunFei;
    }

    public void setYunFei(double yunFei) {
        YunFei = yunFei;
    }


    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public MessageEvent(String action, int Position, String data) {
        this.action = action;
        this.data = data;
        this.Position = Position;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        // Constructors that omit data leave it null, so this returns "".
        return data == null ? "" : data;
    }
    public void setData(String data) {
        this.data = data;
    }

    public MessageEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }
    public MessageEvent(String action, String data, int position, double dazhe) {
        this.action = action;
        this.data = data;
        Position = position;
        this.Position2 = dazhe;
    }
    private double dazhe;
    private double Position2;
    public MessageEvent(String action, String data, int position,int position2,double dazhe) {
        this.action = action;
        this.data = data;
        Position = position;
        this.Position2 = position2;
        this.dazhe = dazhe;
    }

    public double getPosition2() {
        return Position2;
    }

    /**
     * The int argument widens to double, so passing 3 makes getPosition2 return 3.0.
     */
    public void setPosition2(int position2) {
        Position2 = position2;
    }

    public double getDazhe() {
        return dazhe;
    }

    /**
     * Accepts only whole values; a fractional dazhe can be set only through the five-argument
     * constructor.
     */
    public void setDazhe(int dazhe) {
        this.dazhe = dazhe;
    }
}
