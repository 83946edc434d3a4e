/*
 * Opens the ticket screen with a ticket built from a scan reply. It checks the ticket fields and
 * the procedure history from sp_ad_ticket_scan;2, which is requested with the ticket's seq_id and
 * part_id. Refresh reloads the history and replaces its rows, and the scan button hides the ticket
 * and colour/size layouts.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** TicketActivity: one bundle ticket, handed over as "object", with the procedures done on it. */
public class TicketActivityTest extends PickersTestBase {

    /** A ticket as the ticket scan answers it, in the form the screens hand it on. */
    private static SerialObject ticket() throws Exception {
        // Wraps a ticket-scan reply as a SerialObject, the form passed in the object extra; its
        // values are strings, as the screen's text fields show them.
        return new JsonHelper(new JSONObject("{\"@result\":\"OK\",\"@record_set\":[{\"fty_no\":\"ST-88\","
                + "\"ref_no\":\"PO-2024-017\",\"color\":\"Navy\",\"size\":\"M\",\"cut_id\":\"12\",\"ticket_id\":\"45\","
                + "\"ticket_qty\":\"20\",\"seq_id\":\"90045\",\"part_id\":\"2\"}]}")).getSerialObject();
    }

    @Test
    public void theTicketAndItsHistoryAreShownAndRefreshed() throws Exception {
        registeredDevice();
        // Two history rows, each shown as procedure number, name, employee and time.
        answer("sp_ad_ticket_scan;2", "{\"@record_set\":[{\"procedure_id\":1,\"procedure_no\":\"P10\",\"procedure_name\":\"Collar\","
                + "\"input_time\":\"08:10\",\"employee_name\":\"Chen Jing\"},{\"procedure_id\":2,\"procedure_no\":\"P20\","
                + "\"procedure_name\":\"Sleeve\",\"input_time\":\"09:30\",\"employee_name\":\"Zhao Lei\"}]}");
        TicketActivity screen = Robolectric.buildActivity(TicketActivity.class,
                new Intent(app, TicketActivity.class).putExtra("object", ticket())).setup().get();
        RecyclerView history = screen.findViewById(R.id.lst_item);
        waitFor(() -> texts(history).contains("Zhao Lei"));
        assertEquals("90045", lastCall("sp_ad_ticket_scan;2").args.get("seq_id"));
        assertEquals("2", lastCall("sp_ad_ticket_scan;2").args.get("part_id"));
        assertEquals("ST-88", text(screen, R.id.txt_style_no));
        assertEquals("PO-2024-017", text(screen, R.id.txt_ref_no));
        assertEquals("Navy", text(screen, R.id.txt_color));
        assertEquals("45", text(screen, R.id.txt_ticket_id));
        assertEquals("20", text(screen, R.id.txt_ticket_qty));
        // One history entry's text: its four fields, each ending with a newline.
        assertTrue(texts(history).contains("P10\nCollar\nChen Jing\n08:10\n"));

        answer("sp_ad_ticket_scan;2", "{\"@record_set\":[{\"procedure_id\":3,\"procedure_no\":\"P30\",\"procedure_name\":\"Hem\","
                + "\"input_time\":\"10:05\",\"employee_name\":\"Sun Li\"}]}");
        screen.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> texts(history).contains("Sun Li"));
        // Refresh sends the same call again, and the single-row reply replaces the two rows rather
        // than adding to them.
        assertEquals(2, backend.calls("sp_ad_ticket_scan;2").size());
        assertEquals(1, history.getAdapter().getItemCount());

        // Scanning hides the ticket and colour/size blocks.
        screen.findViewById(R.id.btn_scan).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lay_ticket).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_color_size).getVisibility());
    }
}
