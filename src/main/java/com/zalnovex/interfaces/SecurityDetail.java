/*
 * One-method callback that passes a single boolean show state.
 */
package com.zalnovex.interfaces;

public interface SecurityDetail {
    void isShow(boolean isShow);
}
