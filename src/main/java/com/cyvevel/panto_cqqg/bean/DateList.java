/*
 * Holds one clock-in entry: the date kept as unparsed text, and a state flag that is false until
 * it is set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class DateList implements Serializable {
    /**
     * ClockInDate : 01-01
     * ClockInState : true
     */

    private String ClockInDate;
    /**
     * A primitive boolean, so an entry never holds a null state; isClockInState follows the bean
     * convention of an is-prefixed getter.
     */
    private boolean ClockInState;

    public String getClockInDate() {
        return ClockInDate;
    }

    public void setClockInDate(String clockInDate) {
        ClockInDate = clockInDate;
    }

    public boolean isClockInState() {
        return ClockInState;
    }

    public void setClockInState(boolean clockInState) {
        ClockInState = clockInState;
    }
}
