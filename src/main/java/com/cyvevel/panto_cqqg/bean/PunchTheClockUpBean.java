/*
 * Holds a student id with a longitude and latitude pair; unlike PunchRecordBean it does not
 * implement Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

public class PunchTheClockUpBean {

    private String StudentID;
    /**
     * Both coordinates are doubles that default to 0.0, so an unset position cannot be told apart
     * from 0,0.
     */
    private double Longitude;
    private double Latitude;

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }
}
