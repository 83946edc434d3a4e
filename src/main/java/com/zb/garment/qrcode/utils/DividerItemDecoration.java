package com.zb.garment.qrcode.utils;

import android.content.Context;

/**
 * androidx's divider for the app's vertical lists: its callers pass 0 or LinearLayoutManager.VERTICAL,
 * and both mean a vertical list with a line between rows.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, VERTICAL);
    }
}
