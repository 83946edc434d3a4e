/*
 * Drives DialogSelectList the way its callers open it: a SerMap in the "param" extra names the
 * procedure and its arguments, and the answer's "@" settings shape the screen. The tests cover
 * several ticks and select-all, typed text returned as a new entry, and a grid span that fits a
 * narrow screen. They also cover ticks made after a typed query, text typed while the first answer
 * is held back, and a cell emptied by a later answer. Choices come back as a SerialObject in
 * "selected", with "result" naming the kind of answer.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** DialogSelectList: a list of the procedure its caller names, picked from as the answer allows. */
public class PickersSelectListTest extends PickersTestBase {

    /** The list as a caller opens it: the procedure and its arguments in "param". */
    private DialogSelectList open(String sp, String key, Object value) {
        // Builds the map a caller passes, holding "@sp_name", one argument and the user id, and
        // wraps it in a SerMap so it can go into the intent as an extra.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("@sp_name", sp);
        map.put(key, value);
        map.put("@user_id", app.getUserID());
        SerMap serMap = new SerMap();
        serMap.setMap(map);
        Intent intent = new Intent(app, DialogSelectList.class).putExtra("param", serMap);
        return Robolectric.buildActivity(DialogSelectList.class, intent).setup().get();
    }

    private static int tick(View row) {
        // Returns the resource id that the left compound drawable of the row's select box was
        // created from, which tells check_48 apart from uncheck2.
        TextView box = row.findViewById(R.id.btn_select);
        return shadowOf(box.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void severalRowsAreTickedAndReturnedTogether() throws Exception {
        registeredDevice();
        // the tickets of the chosen cut counters, as WFActivity asks for them (request 4)
        answer("sp_wx_ticket_sel;2", "{\"@mult_select\":\"true\",\"@_selected\":\"1\",\"@col_caption\":\"扎号,颜色,数量\","
                + "\"@col_width\":\"30%,40%,30%\",\"@col_field\":\"ticket_id,color,qty\",\"@min_height\":10,\"@record_set\":["
                + "{\"seq_id\":\"501\",\"ticket_id\":\"1\",\"color\":\"Navy\",\"qty\":\"20\"},"
                + "{\"seq_id\":\"502\",\"ticket_id\":\"2\",\"color\":\"Navy\",\"qty\":\"18\"},"
                + "{\"seq_id\":\"503\",\"ticket_id\":\"3\",\"color\":\"Red\",\"qty\":\"20\"}]}");
        DialogSelectList list = open("sp_wx_ticket_sel;2", "@cut_counter", "7,");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 3);
        // Arguments reach the procedure without their "@" prefix, here cut_counter "7,".
        assertEquals("7,", lastCall("sp_wx_ticket_sel;2").args.get("cut_counter"));
        assertEquals("扎号\n颜色\n数量\n", texts(list.findViewById(R.id.lay_column_header)));
        // With @mult_select the confirm button shows and the add button stays hidden. This answer
        // leaves row 1 ticked and row 0 not.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_sel).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btn_add).getVisibility());
        assertEquals(R.drawable.uncheck2, tick(rows.getChildAt(0)));
        assertEquals(R.drawable.check_48, tick(rows.getChildAt(1)));

        rows.getChildAt(2).findViewById(R.id.btn_select).performClick();
        settle(50);
        assertEquals(R.drawable.check_48, tick(rows.getChildAt(2)));
        // Confirming returns the ticked rows in list order, 502 then 503, with "result" set to
        // "selected".
        list.findViewById(R.id.btn_sel).performClick();
        SerialObject chosen = (SerialObject) shadowOf(list).getResultIntent().getSerializableExtra("selected");
        assertEquals("selected", shadowOf(list).getResultIntent().getStringExtra("result"));
        assertEquals(2, chosen.getRecordCount());
        assertEquals("502", chosen.getStringFieldValue(0, "seq_id"));
        assertEquals("503", chosen.getStringFieldValue(1, "seq_id"));

        DialogSelectList again = open("sp_wx_ticket_sel;2", "@cut_counter", "7,");
        RecyclerView rows2 = again.findViewById(R.id.lst_item);
        waitFor(() -> rows2.getChildCount() == 3);
        again.findViewById(R.id.btn_select_all).performClick();
        // Select-all opens a menu whose item 0 ticks all three rows.
        pick(0);
        settle(50);
        again.findViewById(R.id.btn_sel).performClick();
        assertEquals(3, ((SerialObject) shadowOf(again).getResultIntent().getSerializableExtra("selected")).getRecordCount());
    }

    @Test
    public void typedTextQueriesAsTypedAndComesBackAsANewEntry() throws Exception {
        registeredDevice();
        // the defect names, as HangUp asks for them (request 1); the server filters as the user types
        answer("sp_ad_mac_defect;1", "{\"@allow_new\":\"true\",\"@_real_time_query\":\"true\",\"@_hint\":\"疵点名称\","
                + "\"@col_caption\":\"疵点\",\"@col_width\":\"100%\",\"@col_field\":\"defect_name\",\"@record_set\":["
                + "{\"defect_name\":\"Broken stitch\"},{\"defect_name\":\"Stain\"}]}");
        DialogSelectList list = open("sp_ad_mac_defect;1", "@fty_no", "F1");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        EditText search = list.findViewById(R.id.txt_search);
        // @allow_new shows the add button instead of confirm, and @_hint becomes the search box's
        // hint.
        assertEquals("疵点名称", search.getHint().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btn_sel).getVisibility());

        answer("sp_ad_mac_defect;1", "{\"@record_set\":[{\"defect_name\":\"Loose thread end\"}]}");
        // With @_real_time_query each edit asks the procedure again, with _filter_text set to the
        // typed text and the original fty_no kept. The list then holds only the new answer's one
        // row.
        search.setText("Loose");
        waitFor(() -> texts(rows).contains("Loose thread end"));
        assertEquals("Loose", lastCall("sp_ad_mac_defect;1").args.get("_filter_text"));
        assertEquals("F1", lastCall("sp_ad_mac_defect;1").args.get("fty_no"));
        assertEquals(1, rows.getAdapter().getItemCount());

        search.setText("Loose thread");
        // Add returns the box's current text in "new_text", with "result" also "new_text" and no
        // "selected" extra, although that text matches no listed row.
        list.findViewById(R.id.btn_add).performClick();
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("new_text", result.getStringExtra("result"));
        assertEquals("Loose thread", result.getStringExtra("new_text"));
        assertNull(result.getSerializableExtra("selected"));
    }

    @Test
    @Config(qualifiers = "w300dp")
    public void aGridOfWideCellsOpensOnANarrowScreen() throws Exception {
        registeredDevice();
        // 300 px at 160 dpi is 1.875 inches: one cell of 1.5 inches fits
        answer("sp_wx_select;1", "{\"@_grid_width\":\"1.5\",\"@col_caption\":\"颜色\",\"@col_width\":\"100%\","
                + "\"@col_field\":\"item\",\"@record_set\":[{\"item\":\"Navy\"},{\"item\":\"Red\"}]}");
        DialogSelectList list = open("sp_wx_select;1", "@what", "color");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        // One column fits, so the span is 1.
        assertEquals(1, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // In single-choice mode one tap returns the tapped row's record as the first entry of
        // "selected", with no confirm.
        tapRow(rows, "Red");
        SerialObject chosen = (SerialObject) shadowOf(list).getResultIntent().getSerializableExtra("selected");
        assertEquals("Red", chosen.getStringFieldValue(0, "item"));
    }

    @Test
    public void rowsTickedAfterATypedQueryAreTheOnesReturned() throws Exception {
        registeredDevice();
        answer("sp_wx_ticket_sel;2", "{\"@mult_select\":\"true\",\"@_real_time_query\":\"true\",\"@col_caption\":\"扎号,颜色\","
                + "\"@col_width\":\"50%,50%\",\"@col_field\":\"ticket_id,color\",\"@record_set\":["
                + "{\"seq_id\":\"501\",\"ticket_id\":\"1\",\"color\":\"Navy\"},"
                + "{\"seq_id\":\"502\",\"ticket_id\":\"2\",\"color\":\"Navy\"}]}");
        DialogSelectList list = open("sp_wx_ticket_sel;2", "@cut_counter", "7,");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);

        // The typed query replaces the rows with 509 alone. The tick and confirm that follow must
        // return that row, not the earlier 501 or 502.
        answer("sp_wx_ticket_sel;2", "{\"@record_set\":[{\"seq_id\":\"509\",\"ticket_id\":\"9\",\"color\":\"Red\"}]}");
        ((EditText) list.findViewById(R.id.txt_search)).setText("9");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && texts(rows).contains("Red"));
        settle(50);
        rows.getChildAt(0).findViewById(R.id.btn_select).performClick();
        list.findViewById(R.id.btn_sel).performClick();
        SerialObject chosen = (SerialObject) shadowOf(list).getResultIntent().getSerializableExtra("selected");
        assertEquals(1, chosen.getRecordCount());
        assertEquals("509", chosen.getStringFieldValue(0, "seq_id"));
    }

    @Test
    public void textTypedBeforeTheListArrivesDoesNotCloseIt() throws Exception {
        registeredDevice();
        answer("sp_wx_select;1", "{\"@col_caption\":\"颜色\",\"@col_width\":\"100%\",\"@col_field\":\"item\","
                + "\"@record_set\":[{\"item\":\"Navy\"},{\"item\":\"Red\"}]}");
        // The first answer is held until text has been typed, so the search change lands before
        // the list exists. The list must still open with both rows, and a tap must still return
        // Red.
        backend.hold("sp_wx_select;1");
        DialogSelectList list = open("sp_wx_select;1", "@what", "color");
        waitForCall("sp_wx_select;1");
        ((EditText) list.findViewById(R.id.txt_search)).setText("R");
        backend.release("sp_wx_select;1");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> rows.getChildCount() == 2);
        tapRow(rows, "Red");
        assertEquals("Red", ((SerialObject) shadowOf(list).getResultIntent().getSerializableExtra("selected"))
                .getStringFieldValue(0, "item"));
    }

    @Test
    public void aCellEmptyInTheNewAnswerDoesNotKeepTheOldText() throws Exception {
        registeredDevice();
        answer("sp_ad_mac_defect;1", "{\"@_real_time_query\":\"true\",\"@col_caption\":\"疵点,代码\","
                + "\"@col_width\":\"50%,50%\",\"@col_field\":\"defect_name,defect_code\",\"@record_set\":["
                + "{\"defect_name\":\"Stain\",\"defect_code\":\"S1\"}]}");
        DialogSelectList list = open("sp_ad_mac_defect;1", "@fty_no", "F1");
        RecyclerView rows = list.findViewById(R.id.lst_item);
        waitFor(() -> texts(rows).contains("S1"));
        answer("sp_ad_mac_defect;1", "{\"@record_set\":[{\"defect_name\":\"Loose thread\"}]}");
        ((EditText) list.findViewById(R.id.txt_search)).setText("Loose");
        waitFor(() -> texts(rows).contains("Loose thread"));
        settle(50);
        // The new answer has no defect_code, so the second cell must be blank, not the S1 that the
        // previous row showed.
        assertEquals("Loose thread\n\n", texts(rows));
    }
}
