// Stand-in for MPAndroidChart's Description: the chart's description text (not drawn here).
package com.github.mikephil.charting.components;

/**
 * Has no text here, unlike the library class.
 */
public class Description extends ComponentBase {
}
