package com.zalnovex.interfaces;

public interface PopupListener {
    /**
     * Receives the clicked entry's text and its position in the list.
     */
    void onPopupClick(String text, int position);

    /**
     * Alarm screen filter: pre-alarms and offline shown or not, and the status picked.
     */
    default void alarmScreen(boolean preAlarm, boolean offLine, int status) {}
}
