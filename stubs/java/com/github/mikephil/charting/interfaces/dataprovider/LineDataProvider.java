// Stand-in for MPAndroidChart's LineDataProvider: the line chart handed to fill formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Nothing is declared here, while MPAndroidChart's interface gives getLineData and getAxis.
 */
public interface LineDataProvider {
}
