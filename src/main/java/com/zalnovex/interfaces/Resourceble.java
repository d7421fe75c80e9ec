/*
 * Read-only contract for items that expose an int icon, a name and a code.
 */
package com.zalnovex.interfaces;

public interface Resourceble {
    int getIcon();
    String getName();
    String getCode();
}
