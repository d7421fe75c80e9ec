package com.zalnovex.interfaces;

public interface PopupListener {
    /**
     * Receives the clicked entry's text and its position in the list.
     */
    void onPopupClick(String text, int position);
}
