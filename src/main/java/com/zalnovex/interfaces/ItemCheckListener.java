package com.zalnovex.interfaces;

/**
 * Called with the on/off state and the position of the item it concerns.
 */
public interface ItemCheckListener {

    void itemCheck(boolean onOrOff, int position);

}
