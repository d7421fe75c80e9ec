/*
 * Callback for item checks: the two-argument default drops the flag and calls the position-only
 * method, which by default does nothing.
 */
package com.zalnovex.interfaces;

public interface ItemCheckListener {

    default void itemCheck(boolean onOrOff, int position) { itemCheck(position); }

    default void itemCheck(int position) {}

}
