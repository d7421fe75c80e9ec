/*
 * Groups the alarm types and fault types of a reply as two lists of AlarmList entries, plus a map
 * from string keys to entries that callers fill. Each entry carries a select flag that can be
 * toggled.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AlarmType implements Serializable {
    private List<AlarmList> alarms;
    private List<AlarmList> warns;

    public List<AlarmList> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmList> alarms) {
        this.alarms = alarms;
    }

    public List<AlarmList> getWarns() {
        return warns;
    }

    public void setWarns(List<AlarmList> warns) {
        this.warns = warns;
    }

    public HashMap<String, AlarmList> getHashAlarm() {
        return hashAlarm;
    }

    public void setHashAlarm(HashMap<String, AlarmList> hashAlarm) {
        this.hashAlarm = hashAlarm;
    }

    /**
     * Created along with the object, so getHashAlarm returns an empty map rather than null until
     * setHashAlarm replaces it.
     */
    private HashMap<String, AlarmList> hashAlarm = new HashMap<>();

    /**
     * Non-static inner class: serializing an entry also writes the enclosing AlarmType, which
     * works because that class is Serializable too.
     */
    public class AlarmList implements Serializable {
        private String typeNumber;  //  警情编号
        private String info;  //  警情类型

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        private boolean isSelect = false;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTypeNumber() {
            return typeNumber;
        }

        public void setTypeNumber(String typeNumber) {
            this.typeNumber = typeNumber;
        }
    }
}
