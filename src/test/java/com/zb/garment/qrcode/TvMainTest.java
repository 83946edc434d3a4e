/*
 * Drives TvMain under Robolectric on a landscape 1280x800 mdpi screen and checks each kind of
 * board page. Each test first queues canned replies for the stored procedures a page calls.
 * openBoard then answers sp_ad_mac;11 with a flag string and starts TvMain through the auto-run
 * path. The helpers poll the fragment held in R.id.fragment_1 until its view shows the expected
 * text, read the header clock the page derives from the reply's @now, and wait for the board to
 * turn to the next flagged page. The board field is set only by openBoard, so page(), pageView()
 * and clock() need it to run first.
 */
package com.zb.garment.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.stream.Collectors;

/**
 * The wall board: HomeActivity starts TvMain for the server's auto_run, and TvMain shows the pages
 * that sp_ad_mac;11 flags, one after the other, each with its data and the server's clock.
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TvMainTest extends BoardsTestBase {

    /**
     * Null until openBoard runs; every page helper reaches the current page through it.
     */
    private TvMain board;

    /** The board of a device whose pages are flagged by pages (one '0' or '1' per page). */
    private TvMain openBoard(String pages) throws Exception {
        // Each character of pages flags one page position, as the tests show. "11" gives two TvFg2
        // pages, fed by sp_ad_mac;5 and sp_ad_mac;6. "00100010" sets positions three and seven,
        // and the test expects TvFg1 and then TvFg6. Positions four to six give TvFg3, TvFg4 and
        // TvFg5, and position eight gives TvFg7.
        answer("sp_ad_mac;11", j("{'@record_set':[{'pages':'" + pages + "','logo_sketch_id':''}]}"));
        board = fromAutoRun("TvMain", TvMain.class);
        return board;
    }

    private Fragment page() {
        // One page is hosted at a time, so this returns whichever fragment is current; tests
        // compare the returned instance to tell whether the board has turned or kept the same
        // page.
        return board.getSupportFragmentManager().findFragmentById(R.id.fragment_1);
    }

    private View pageView() {
        // Can be null while the fragment has no view yet, which is why waitForPage checks the view
        // before reading it.
        return page().getView();
    }

    /** Waits for the page of that type to show its data. */
    private <T extends Fragment> T waitForPage(Class<T> type, String shown) {
        // The checks run in this order for a reason: the type test makes the later cast valid, the
        // null check keeps texts from reading a missing view, and the text check waits for the
        // reply's data rather than just the empty layout.
        waitLong(() -> type.isInstance(page()) && page().getView() != null && texts(pageView()).contains(shown));
        return type.cast(page());
    }

    private String clock() {
        // Each page carries its own header, so the clock is read from the current page's
        // txt_header_right and belongs to a different view after each turn.
        return text(pageView(), R.id.txt_header_right);
    }

    @Test
    public void theAutoRunBoardShowsTheTableOfItsFirstPageWithTheServersClockThenTheNextPage() throws Exception {
        // Reply for the first flagged position. Caption, width and field are comma lists matched
        // by position, so column Order shows order_no at 60% and column Qty shows qty at 40%.
        answer("sp_ad_mac;5", j("{'@title':'Cutting plan','@col_caption':'Order,Qty','@col_width':'60%,40%',"
                + "'@col_field':'order_no,qty','@min_height':'10','@font_size':'14','@now':'2024-03-05 12:30:00',"
                + "'@scroll_step':'1','@scroll_delay':'50','@record_set':[{'order_no':'PO-1','qty':'120'}]}"));
        answer("sp_ad_mac;6", j("{'@title':'Sewing plan','@col_caption':'Line','@col_width':'100%','@col_field':'line',"
                + "'@now':'2024-03-05 12:40:00','@record_set':[{'line':'L7'}]}"));
        openBoard("11");
        // The flags request must carry this device's MAC address as mac_no.
        assertEquals(app.getMacAddress(), lastCall("sp_ad_mac;11").args.get("mac_no"));

        TvFg2 first = waitForPage(TvFg2.class, "PO-1");
        assertEquals("Cutting plan", text(pageView(), R.id.txt_header_main));
        // The column header is expected to list the @col_caption entries in their order.
        assertTrue(texts(pageView().findViewById(R.id.lay_column_header)).contains("Order\nQty"));
        assertEquals(app.getMacAddress(), lastCall("sp_ad_mac;5").args.get("mac_no"));
        // the clock runs from the server's @now, on the 24-hour clock
        waitFor(() -> clock().startsWith("3月5日\n12:30:"));

        // Both positions use TvFg2, so the turn is detected by a new fragment instance rather than
        // by a new type.
        waitLong(() -> page() != first);
        waitForPage(TvFg2.class, "L7");
        assertEquals("Sewing plan", text(pageView(), R.id.txt_header_main));
        // The test expects exactly two flag requests at this point: the one made at start and one
        // more by the time the board has turned.
        assertEquals(2, backend.calls("sp_ad_mac;11").size());
    }

    @Test
    public void thePurchaseBoardShowsItsTwoListsAndMonthBarsThenTheNextPage() throws Exception {
        answerPurchase();
        openBoard("00100010");

        TvFg1 purchase = waitForPage(TvFg1.class, "Zipper");
        waitFor(() -> {
            String shown = texts(pageView());
            // Both lists are expected as a caption row followed by a data row, and each month bar
            // as its percent text followed by its month label.
            return shown.contains("PO\nSupplier\nPO-7\nAcme\n") && shown.contains("Item\nLate\nZipper\n3\n")
                    && shown.contains("67%\n2月\n") && shown.contains("20%\n3月\n");
        });
        assertEquals(app.getMacAddress(), lastCall("sp_hs_po;1").args.get("mac_no"));
        waitFor(() -> clock().startsWith("3月5日\n08:30:"));

        // Position seven is also flagged, so the next page is TvFg6; no reply for sp_ad_mac;12 is
        // queued here, so only its request is checked.
        waitLong(() -> page() instanceof TvFg6);
        waitForCall("sp_ad_mac;12");
    }

    @Test
    public void theOrderBoardShowsItsListTargetsChartsAndDefectPieThenTheNextPage() throws Exception {
        answer("sp_hs_po;5", j("{'@now':'2024-03-05 08:15:00','@col_caption':'Order,Qty','@col_width':'50%,50%',"
                + "'@col_field':'order_no,qty','@record_set':[{'order_no':'SO-9','qty':'800'}]}"));
        // One chart cell in which bar1 and bar2 each have their own value, caption and text size;
        // @record_set_1 gives the chart's title and style.
        answer("sp_hs_po;6", j("{'@index':'0','@record_set':[{'caption':'Line 1','caption_text_size':'14',"
                + "'caption_line_count':'2','bar1_value':'0.8','bar1_caption':'800','bar1_text_size':'16',"
                + "'bar2_value':'0.5','bar2_caption':'500','bar2_text_size':'12'}],"
                + "'@record_set_1':[{'title':'Sewing output','text_color':'#FFFFFF00','text_size':'18','bar_width':'300'}]}"));
        answer("sp_hs_po;12", j("{'@record_set':[{'defect_name':'Stain','defect_qty':'3'},{'defect_name':'Hole','defect_qty':'1'}],"
                + "'@record_set_1':[{'title':'Defects','value_font_size':'12','value_color':'#FFFFFFFF',"
                + "'label_font_size':'12','hole_radius':'40','legend_font_size':'12'}]}"));
        answer("sp_hs_po;13", j("{'@record_set':[{'title':'Cut','title_font_size':'16','title_text_color':'#FFFFFFFF',"
                + "'comp_percent':'60','comp_qty':'600','bal_qty':'400','qty_font_size':'14','bar_height':'30'}],"
                + "'@record_set_1':[{'txt1':'SO-9','txt2':'Navy','txt3':'03-20','text_color1':'#FFFFFFFF',"
                + "'text_color2':'#FFFFFFFF','text_color3':'#FFFF0000','font_size1':'14','font_size2':'14','font_size3':'14'}]}"));
        openBoard("00010010");

        waitForPage(TvFg3.class, "Sewing output");
        waitFor(() -> {
            String shown = texts(pageView());
            return shown.contains("Order\nQty\nSO-9\n800\n") && shown.contains("Cut\n600\n400\n")
                    && shown.contains("SO-9\nNavy\n03-20\n") && shown.contains("Defects");
        });
        // The chart procedure is expected three times, with index 0, 1 and 3; sorting the sent
        // values makes the check independent of call order.
        waitFor(() -> backend.calls("sp_hs_po;6").size() == 3);
        assertEquals("[0, 1, 3]", backend.calls("sp_hs_po;6").stream().map(c -> c.args.get("index")).sorted().collect(Collectors.toList()).toString());
        // The two defect rows in the sp_hs_po;12 reply must give two pie entries.
        assertEquals(2, ((PieChart) pageView().findViewById(R.id.pie_chart1)).getData().getDataSet().getEntryCount());
        // each bar of a chart cell has the text size of its own caption
        View bar = ((ViewGroup) pageView().findViewById(R.id.lst_chart1)).getChildAt(0).findViewById(R.id.txt_bar);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // Drawing the first cell's bar onto a real canvas lets the shadow record each text call.
        // Event 1 is the second text drawn, bar2's caption 500, and it must use bar2_text_size 12
        // rather than bar1's 16.
        assertEquals("500", shadowOf(canvas).getDrawnTextEvent(1).text);
        assertEquals(12f, shadowOf(canvas).getDrawnTextEvent(1).paint.getTextSize(), 0f);
        waitFor(() -> clock().startsWith("3月5日\n08:15:"));

        waitLong(() -> page() instanceof TvFg6);
    }

    /**
     * Builds one defect row. Its row_id ties it to the reference with the same index, as the F-100
     * and F-200 checks below show, and the defect name fills both caption and x_value.
     */
    private static String reject(int row, String defect) {
        return "{'row_id':'" + row + "','bar1_value':'0.2','bar2_value':'0.1','line1_value':'0.3','caption':'" + defect
                + "','defect_qty':'3','x_value':'" + defect + "','y_value':'3'}";
    }

    @Test
    public void theLineMonitorShowsEachReferenceWithProcessesStationsAndDefectsThenTheNextPage() throws Exception {
        // Fields shared by both references, so only fty_no tells F-100 from F-200.
        String ref = "'target_qty':'500','target_bal':'120','output_qty':'380','output_percent':'76%','emp_count':'20',"
                + "'wip':'35','reject':'2%','sketch_id':'9'";
        answer("sp_hs_monitor;1", j("{'@now':'2024-03-05 09:00:00','@span_count':'4','@track_name':'Line 3',"
                + "'@record_set':[{'fty_no':'F-100'," + ref + "},{'fty_no':'F-200'," + ref + "}],"
                + "'@record_set_1':[{'row_id':'0','bar1_value':'0.5','bar2_value':'0.3','line1_value':'0.6',"
                + "'procedure_no':'10','procedure_name':'Hem','input_qty':'90'}],"
                + "'@record_set_2':[{'row_id':'0','bar1_value':'0.5','bar2_value':'0.2','line1_value':'0.6','hour':'9','input_qty':'45'}],"
                + "'@record_set_3':[{'station_code':'S1','bk_color':'#FF00FF00','text_color':'#FF000000','sketch_id':'3'}],"
                + "'@record_set_4':[{'bar1_value':'0.7','bar2_value':'0.1','line1_value':'0.5','caption':'03-04','input_qty':'410'}],"
                + "'@record_set_5':[" + reject(0, "Stain") + "," + reject(1, "Hole") + "],"
                + "'@record_set_6':[" + reject(0, "Stain") + "," + reject(1, "Hole") + "]}"));
        openBoard("00001010");

        waitForPage(TvFg4.class, "F-100");
        String shown = texts(pageView());
        assertTrue(shown, shown.contains("F-100\n") && shown.contains("500\n120\n") && shown.contains("380\n76%\n")
                && shown.contains("20\n35\n2%\n"));
        // The procedure name and its input quantity are expected one character per line, unlike
        // the hourly and daily quantities.
        assertTrue(shown, shown.contains("10\nH\ne\nm\n9\n0\n") && shown.contains("45\n9\n") && shown.contains("410\n03-04\n")
                && shown.contains("S1\n"));
        // While F-100 (index 0) shows, the reject list holds only the row with row_id 0; after the
        // turn to F-200 it holds only the row with row_id 1.
        assertEquals("3\nStain\n", texts(pageView().findViewById(R.id.lst_reject)));
        assertEquals("Line 3", text(pageView(), R.id.txt_header_main));
        PieChart pie = pageView().findViewById(R.id.chart2);
        assertEquals("Stain", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(app.getMacAddress(), lastCall("sp_hs_monitor;1").args.get("mac_no"));
        // Unlike the other pages, this clock puts date and time on one line, separated by a space.
        waitFor(() -> clock().startsWith("3月5日 09:00:"));

        // The page steps to the second reference inside the same fragment, so the pie captured
        // above is reused and its data is checked again.
        waitLong(() -> texts(pageView()).contains("F-200"));
        assertEquals("3\nHole\n", texts(pageView().findViewById(R.id.lst_reject)));
        assertEquals("Hole", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        waitLong(() -> page() instanceof TvFg6);
    }

    @Test
    public void theWarehouseBoardShowsItsTwoListsAndMonthBarsThenTheNextPage() throws Exception {
        answer("sp_hs_wh;1", j("{'@now':'2024-03-05 10:05:00','@col_caption':'Style,Cartons','@col_width':'50%,50%',"
                + "'@col_field':'style_no,cartons','@record_set':[{'style_no':'ST-4','cartons':'42'}]}"));
        answer("sp_hs_wh;2", j("{'@col_caption':'Fabric,Rolls','@col_width':'50%,50%','@col_field':'fabric,rolls',"
                + "'@record_set':[{'fabric':'Denim','rolls':'18'}]}"));
        answer("sp_hs_wh;3", j("{'@record_set':[{'month':'1月','bar1_value':'0.9','bar2_value':'0.3','percent':'90%'}]}"));
        answer("sp_hs_wh;4", j("{'@record_set':[{'month':'2月','bar1_value':'0.2','bar2_value':'0.2','percent':'15%'}]}"));
        openBoard("00000110");

        waitForPage(TvFg5.class, "Denim");
        waitFor(() -> {
            String shown = texts(pageView());
            return shown.contains("Style\nCartons\nST-4\n42\n") && shown.contains("Fabric\nRolls\nDenim\n18\n")
                    && shown.contains("90%\n1月\n") && shown.contains("15%\n2月\n");
        });
        waitFor(() -> clock().startsWith("3月5日\n10:05:"));

        waitLong(() -> page() instanceof TvFg6);
    }

    /**
     * Shared by both schedule tests: one order row with one colour, two sizes S and M, and two
     * quantity cells, one with finish 1 and one with finish 0.
     */
    private static final String SCHEDULE_ROW = "'row_id':'1','line_name':'L1','req_date':'03-20','fty_no':'F-100',"
            + "'style_no':'ST-1','ref_no':'R-1','target_qty':'500','target_bal':'120','req_date_color':'red',"
            + "'sketch_id':'5','size_count':'2'";
    private static final String SCHEDULE_SETS = "'@record_set_1':[{'row_id':'1','ref_no':'R-1','color':'Navy'}],"
            + "'@record_set_2':[{'row_id':'1','size':'S'},{'row_id':'1','size':'M'}],"
            + "'@record_set_3':[{'qty':'10','finish':'1'},{'qty':'20','finish':'0'}]";

    @Test
    public void theOrderScheduleShowsEachOrderWithItsColoursAndSizesThenTheNextPage() throws Exception {
        answer("sp_ad_mac;12", j("{'@title_main':'Order schedule','@title_left':'Plant 1','@logo_sketch_id':'1',"
                + "'@record_set':[{" + SCHEDULE_ROW + "}]," + SCHEDULE_SETS + "}"));
        // the board's clock goes on before the schedule's answer is in: it lands on the page gone
        backend.hold("sp_ad_mac;12");
        openBoard("00000011");
        // Waits until TvFg6 is showing and its held request has been sent, so its reply is still
        // outstanding.
        waitLong(() -> page() instanceof TvFg6 && !backend.calls("sp_ad_mac;12").isEmpty());
        // Turning by hand moves the board on while the reply is held, so the reply is released
        // onto a page that is no longer shown.
        board.nextPage();
        waitLong(() -> page() instanceof TvFg7);
        backend.release("sp_ad_mac;12");
        // Gives the late reply time to be delivered before the test waits for TvFg6 to come round
        // again.
        settle(300);

        // the schedule's next turn
        waitForPage(TvFg6.class, "Navy");
        String shown = texts(pageView());
        assertTrue(shown, shown.contains("Plant 1\nOrder schedule\n")
                && shown.contains("L1\n03-20\nF-100\nR-1\n\n\nS\nM\nNavy\n10\n\n20\n\n500\n120\n"));
        assertEquals(app.getMacAddress(), lastCall("sp_ad_mac;12").args.get("mac_no"));

        waitLong(() -> page() instanceof TvFg7);
        // After TvFg6 comes TvFg7, which requests sp_ad_mac;14; no reply is queued, so only the
        // request is checked.
        waitForCall("sp_ad_mac;14");
    }

    @Test
    public void theScheduleWithProcessesShowsTheFactoryNumberAndALonePageStaysOn() throws Exception {
        answer("sp_ad_mac;14", j("{'@title_main':'Process schedule','@title_left':'Plant 1','@logo_sketch_id':'1',"
                + "'@record_set':[{" + SCHEDULE_ROW + ",'procedure_name':'Sewing','remark':'rush'}]," + SCHEDULE_SETS + "}"));
        openBoard("00000001");

        TvFg7 schedule = waitForPage(TvFg7.class, "Navy");
        String shown = texts(pageView());
        // Same row as the plain schedule. Where that one shows two empty entries after the
        // reference, this one shows an empty entry, the procedure name and the remark.
        assertTrue(shown, shown.contains("L1\n03-20\nF-100\nR-1\n\nSewing\nrush\n\nS\nM\nNavy\n10\n\n20\n\n500\n120\n"));

        // when it is done, TvMain asks for the pages again and keeps the only one on screen
        waitLong(() -> backend.calls("sp_ad_mac;11").size() == 2);
        settle(300);
        // The same fragment instance must stay rather than a rebuilt one, and it must still show
        // its data.
        assertTrue(page() == schedule);
        assertTrue(texts(pageView()).contains("F-100"));
    }

    private void answerPurchase() throws Exception {
        // Replies for the purchase page's two lists and two month bars, shared by the three tests
        // that flag position three.
        answer("sp_hs_po;1", j("{'@now':'2024-03-05 08:30:00','@col_caption':'PO,Supplier','@col_width':'50%,50%',"
                + "'@col_field':'po_no,supplier','@record_set':[{'po_no':'PO-7','supplier':'Acme'}]}"));
        answer("sp_hs_po;2", j("{'@col_caption':'Item,Late','@col_width':'50%,50%','@col_field':'item,late',"
                + "'@record_set':[{'item':'Zipper','late':'3'}]}"));
        answer("sp_hs_po;3", j("{'@record_set':[{'month':'2月','bar1_value':'0.6','bar2_value':'0.4','percent':'67%'}]}"));
        answer("sp_hs_po;4", j("{'@record_set':[{'month':'3月','bar1_value':'0.5','bar2_value':'0.1','percent':'20%'}]}"));
    }

    @Test
    public void theBoardsClockGoesOnAfterTheBoardIsPausedAndResumed() throws Exception {
        answerPurchase();
        openBoard("00100000");
        waitForPage(TvFg1.class, "Zipper");
        waitFor(() -> clock().startsWith("3月5日\n08:30:"));

        // a dialog over the board pauses it without stopping it
        lifecycle(board).pause().resume();
        // Captures the clock after resume and waits for it to change, which shows it still ticks;
        // the board must then still turn and ask for its flags again.
        String shown = clock();
        waitFor(() -> !clock().equals(shown));
        waitLong(() -> backend.calls("sp_ad_mac;11").size() == 2);
    }

    @Test
    public void aLonePurchasePageReloadsItsMonthBarsOnEachTurn() throws Exception {
        answerPurchase();
        openBoard("00100000");
        TvFg1 purchase = waitForPage(TvFg1.class, "Zipper");
        // The month bars are loaded once for the first showing.
        assertEquals(1, backend.calls("sp_hs_po;3").size());

        // when it is done, TvMain keeps the only page and has it load its data again
        waitLong(() -> backend.calls("sp_ad_mac;11").size() == 2);
        // The second flags request marks the turn. The kept page must then request its month bars
        // a second time instead of being replaced.
        waitFor(() -> backend.calls("sp_hs_po;3").size() == 2);
        assertTrue(page() == purchase);
    }
}
