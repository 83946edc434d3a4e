// Stand-in for MPAndroidChart (not served here): a chart's description text, which this stand-in never draws, written for this app.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
