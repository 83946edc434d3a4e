/*
 * Starts the supply monitor as the server's auto_run would, lets it settle for 300, then checks
 * that its two charts, two procedure lists and header are visible and that every backend call made
 * is an sp_ad_ procedure.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** The supply monitor, which the server's auto_run starts; it only shows its layout. */
public class SupplyMonitorTest extends BoardsTestBase {

    @Test
    public void theAutoRunStartsTheSupplyMonitorWhichShowsItsLayoutAndAsksTheServerNothing() throws Exception {
        SupplyMonitorActivity monitor = fromAutoRun("SupplyMonitorActivity", SupplyMonitorActivity.class);
        settle(300);
        for (int id : new int[]{R.id.chart21, R.id.chart22, R.id.lst_proc1, R.id.lst_proc2, R.id.txt_header_main})
            assertEquals(View.VISIBLE, monitor.findViewById(id).getVisibility());
        assertTrue(backend.calls().stream().allMatch(call -> call.sp.startsWith("sp_ad_")));
    }
}
