// Stand-in for MPAndroidChart's Description: the chart's description switch (no description text is set by the app).
package com.github.mikephil.charting.components;

/**
 * This stub has no text or position, while MPAndroidChart's Description offers setText and
 * setPosition.
 */
public class Description extends ComponentBase {
}
