/*
 * Runs the HsCutSt and HsPurchase boards through auto_run on a large landscape mdpi qualifier. The
 * cutting board's first sp_hs_wd;1 request carries area 1 and reference 0. A barcode typed and
 * ended with Enter goes to sp_ad_wd;6, and that reply's ref_id and seq_id are sent in a fresh
 * sp_hs_wd;1 request. The purchase board fills two lists from sp_hs_po;1 and sp_hs_po;2, each
 * under its own captions, and shows today's month and day at the start of its right header.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The cutting-room board and the purchase board, which the server's auto_run starts. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HsBoardsTest extends BoardsTestBase {

    @Test
    public void theCuttingBoardShowsItsGridAndLotsAndAScannedTicketChoosesItsReference() throws Exception {
        answer("sp_hs_wd;1", j("{'@row_number':'1,2','@col_number':'A,B','@lay_number':'1','@font_size':'20',"
                + "'@message':'','@beep':'0','@record_set':[{'k':'1,1,1','grid_id':'31','percent':'50','selected':'1',"
                + "'bar_color':'#FF00FF00','text':'R-5 S'}]}"));
        // The lot list comes from a second procedure, with the same caption, width and field lists
        // as the other boards.
        answer("sp_hs_wd;2", j("{'@col_caption':'Lot,Qty','@col_width':'50%,50%','@col_field':'lot_no,qty',"
                + "'@record_set':[{'lot_no':'L-1','qty':'40'}]}"));
        HsCutSt board = fromAutoRun("HsCutSt", HsCutSt.class);

        waitFor(() -> texts(board).contains("L-1"));
        // Passing the shown text as the message makes a failure print what the board holds.
        assertTrue(texts(board), texts(board).contains("Lot\nQty\n") && texts(board).contains("L-1\n40\n"));
        assertEquals("1", lastCall("sp_hs_wd;1").args.get("area_id"));
        // Before any scan the grid is requested for reference 0.
        assertEquals("0", lastCall("sp_hs_wd;1").args.get("ref_id"));

        answer("sp_ad_wd;6", j("{'@ref_id':'5','@ref_no':'R-5','@seq_id':'2'}"));
        EditText input = board.findViewById(R.id.txt_input_text);
        input.setText("T-123");
        // An Enter key-down submits the typed barcode.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForCall("sp_ad_wd;6");
        assertEquals("T-123", lastCall("sp_ad_wd;6").args.get("barcode"));
        // The sp_ad_wd;6 reply starts a second grid request.
        waitFor(() -> backend.calls("sp_hs_wd;1").size() == 2);
        assertEquals("5", lastCall("sp_hs_wd;1").args.get("ref_id"));
        // The seq_id 2 from the sp_ad_wd;6 reply is sent along with ref_id 5.
        assertEquals("2", lastCall("sp_hs_wd;1").args.get("seq_id"));
        // Once a reference is chosen, its number is followed by the fixed Chinese headings shown
        // here.
        assertTrue(texts(board), texts(board).contains("R-5\n部件\n床号\n颜色\n尺码\n"));
    }

    @Test
    public void thePurchaseBoardShowsItsTwoListsUnderTheirColumnsAndTheDay() throws Exception {
        answer("sp_hs_po;1", j("{'@col_caption':'PO,Supplier','@col_width':'50%,50%','@col_field':'po_no,supplier',"
                + "'@record_set':[{'po_no':'PO-7','supplier':'Acme'}]}"));
        answer("sp_hs_po;2", j("{'@col_caption':'Item,Late','@col_width':'50%,50%','@col_field':'item,late',"
                + "'@record_set':[{'item':'Zipper','late':'3'}]}"));
        HsPurchase board = fromAutoRun("HsPurchase", HsPurchase.class);

        waitFor(() -> texts(board).contains("Zipper") && texts(board).contains("Acme"));
        String shown = texts(board);
        // Each list's captions come directly before its first record.
        assertTrue(shown, shown.contains("PO\nSupplier\nPO-7\nAcme\n") && shown.contains("Item\nLate\nZipper\n3\n"));
        // This pattern has no leading zeros; the monitor header in LineOutputTest is checked
        // against the same form.
        String day = new SimpleDateFormat("M月d日").format(new Date());
        // Only the day and the newline after it are checked; the rest of the header is left open.
        waitFor(() -> text(board.getWindow().getDecorView(), R.id.txt_header_right).startsWith(day + "\n"));
    }
}
