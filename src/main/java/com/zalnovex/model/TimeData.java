/*
 * Holds one timer time entry and can produce an independent copy of itself through Java
 * serialization.
 */
package com.zalnovex.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TimeData implements Serializable {

    /**
     * Fixing the value at 1 keeps the stream identity stable when fields are added or removed,
     * unlike a computed one.
     */
    private static final long serialVersionUID = 1L;
    private int position;
    private String timeId;
    private String timerId;
    private String time;
    private String weekday;
    private String status;

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    /**
     * Writes this object to an in-memory byte stream and reads it back. The result is a copy with
     * its own position and String fields rather than shared references. Any IOException or
     * ClassNotFoundException is swallowed and the method then returns null, so callers must check
     * for null.
     */
    public TimeData deepClone() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            oos.close();

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return (TimeData) ois.readObject();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }
        return null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
