/*
 * A plain job record of text fields, each with a getter and setter and no checks. Even money and
 * reqCount are Strings, and the row binder joins them into display text as they are.
 */
package com.talnetra.douwork.entity;

/** A job in the lists. */
public class DailyEntity {
    private String jobId;
    private String title;
    private String label;
    /**
     * Shown directly in front of unit, so any spacing has to be part of the strings themselves.
     */
    private String money;
    private String unit;
    private String gsName;
    private String location;
    private String time;
    /**
     * Text and not a number here; it is only ever shown.
     */
    private String reqCount;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGsName() {
        return gsName;
    }

    public void setGsName(String gsName) {
        this.gsName = gsName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReqCount() {
        return reqCount;
    }

    public void setReqCount(String reqCount) {
        this.reqCount = reqCount;
    }
}
