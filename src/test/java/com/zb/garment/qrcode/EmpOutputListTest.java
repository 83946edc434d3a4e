/*
 * Starts the EmpOutputList board through the server auto_run path and checks that the reply to
 * sp_ad_mac;4 sets its layout. The caption list becomes the visible column header. Each record
 * becomes a horizontal row of text views, one per field, weighted by the width list and sized by
 * the font size.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** EmpOutputList: the wall board that the server's auto_run starts in place of the home screen. */
public class EmpOutputListTest extends AppTestBase {

    @Test
    public void theAutoRunBoardShowsTheServersColumnsAndRows() throws Exception {
        // The caption, width and field lists are comma lists matched by position, so the third
        // column shows qty; min_height and the scroll values are not checked here.
        answer("sp_ad_mac;4", "{\"@col_caption\":\"工号,姓名,件数\",\"@col_width\":\"30%,40%,30%\","
                + "\"@col_field\":\"employee_no,employee_name,qty\",\"@min_height\":20,\"@font_size\":16,"
                + "\"@scroll_step\":2,\"@scroll_delay\":50,\"@record_set\":["
                + "{\"employee_no\":\"A01\",\"employee_name\":\"Chen Jing\",\"qty\":\"320\"},"
                + "{\"employee_no\":\"A02\",\"employee_name\":\"Zhao Lei\",\"qty\":\"295\"}]}");
        EmpOutputList list = fromAutoRun("EmpOutputList", EmpOutputList.class);
        RecyclerView rows = list.findViewById(R.id.lst_item);
        // The wait is on the second record, so both rows have been bound before the checks.
        waitFor(() -> texts(rows).contains("Zhao Lei"));

        assertEquals(app.getMacAddress(), lastCall("sp_ad_mac;4").args.get("mac_no"));
        // This header text is not in the sp_ad_mac;4 reply; HomeStartTest expects the same value
        // as the home title.
        assertEquals("F1", ((TextView) list.findViewById(R.id.txt_header_main)).getText().toString());
        LinearLayout header = list.findViewById(R.id.lay_column_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("工号\n姓名\n件数\n", texts(header));
        // one row: a horizontal line of the three columns, widths by the given weights
        LinearLayout first = (LinearLayout) rows.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, first.getOrientation());
        assertEquals("A01\nChen Jing\n320\n", texts(first));
        // The width 40% becomes a layout weight of 40 once the percent sign is dropped.
        assertEquals(40f, ((LinearLayout.LayoutParams) first.getChildAt(1).getLayoutParams()).weight, 0f);
        // The font size is in sp, so the pixel size is 16 times scaledDensity; at a scaledDensity
        // of 1.0 that is 16 px.
        assertEquals(16 * list.getResources().getDisplayMetrics().scaledDensity, ((TextView) first.getChildAt(2)).getTextSize(), 0.01f);
    }
}
