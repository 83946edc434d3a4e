/*
 * Checks the bag query screen against canned answers of the sp_yc_bag;10 procedure. The first
 * answer carries the bag header, its tickets and the procedures done on them, and the test reads
 * the header fields and each ticket's nested list. A second answer with only a message checks that
 * an unknown bag shows that message as a toast and leaves the earlier bag on screen.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.SS.SsTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bag query: a scanned bag's tickets, each with the procedures done on it and by whom. */
public class YcTicketQueryTest extends SsTestBase {

    private static String ticket(String id, String size) {
        return "{\"ref_no\":\"R100\",\"fty_no\":\"F-7\",\"ticket_id\":\"" + id + "\",\"color\":\"Red\",\"size\":\"" + size + "\","
                + "\"ticket_qty\":20,\"fabric_supplier\":\"Mill A\",\"fabric\":\"Denim\",\"fabric_bath_no\":\"B3\","
                + "\"sponge\":\"S1\",\"sponge_bath_no\":\"SB2\",\"roll_no\":\"9\"}";
    }


    @Test
    public void aScannedBagListsItsTicketsWithTheirProceduresAndAnUnknownBagOnlyTells() throws Exception {
        // The @record_set_2 procedures point at tickets by row_id: two rows have row_id 1 and one
        // has row_id 2, which is why the first ticket's sub-list below waits for 2 children and
        // the second's for 1.
        answer("sp_yc_bag;10", "{\"@message\":\"\",\"@record_set\":[{\"bag_no\":\"BAG-7\",\"user_name\":\"Li Ming\","
                + "\"input_time\":\"05-07 10:00\"}],\"@record_set_1\":[" + ticket("T-15", "M") + "," + ticket("T-16", "L") + "],"
                + "\"@record_set_2\":[{\"row_id\":1,\"procedure_name\":\"Collar\",\"employee_name\":\"Wang Fang\"},"
                + "{\"row_id\":1,\"procedure_name\":\"Sleeve\",\"employee_name\":\"Sun Li\"},"
                + "{\"row_id\":2,\"procedure_name\":\"Pocket\",\"employee_name\":\"Zhao Lei\"}]}");
        YCTicketQueryActivity screen = next(tapMenu(2301), YCTicketQueryActivity.class);
        scan(screen, "BAG-7");
        RecyclerView tickets = list(screen, R.id.lst_item);
        // The list fills only after the reply is handled, so the test waits for both ticket rows
        // instead of asserting at once.
        waitFor(() -> tickets.getChildCount() == 2);
        assertEquals("BAG-7", arg("sp_yc_bag;10", "barcode"));
        assertEquals("BAG-7", text(screen, R.id.txt_bag_no));
        assertEquals("Li Ming", text(screen, R.id.txt_user_name));
        // Each ticket row holds its own nested lst_sub list of procedures.
        RecyclerView first = tickets.getChildAt(0).findViewById(R.id.lst_sub);
        RecyclerView second = tickets.getChildAt(1).findViewById(R.id.lst_sub);
        waitFor(() -> first.getChildCount() == 2 && second.getChildCount() == 1);
        assertTrue(texts(tickets.getChildAt(0)).contains("T-15") && texts(first).contains("Sun Li"));
        assertTrue(texts(tickets.getChildAt(1)).contains("T-16") && texts(second).contains("Pocket"));

        // A non-empty @message with an empty record set stands for a bag that is not found.
        answer("sp_yc_bag;10", "{\"@message\":\"无此包号\",\"@record_set\":[]}");
        scan(screen, "BAG-0");
        waitFor(() -> "无此包号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("BAG-0", arg("sp_yc_bag;10", "barcode"));
        // A failed lookup does not clear the header that the last good scan filled.
        assertEquals("BAG-7", text(screen, R.id.txt_bag_no));
    }
}
