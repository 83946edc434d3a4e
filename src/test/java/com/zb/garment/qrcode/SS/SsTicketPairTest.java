/*
 * Robolectric tests of TicketPairActivity against canned sp_pp and sp_pp_pos replies and a fake
 * positioning device on a loopback socket. The constructor starts an accept loop. Its
 * per-connection threads put each '!'-ended command into the shared commands list and answer PRAD
 * reads with the last position stored for that address. The tests wait on that list to see which
 * moves the screen sent. shelf and local build the reply for a scanned 2x3 shelf that points at
 * this device, shelfScanned brings the screen to its loaded grid, and closeDevice shuts the socket
 * after each test.
 */
package com.zb.garment.qrcode.SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shelf pairing: the grid of a scanned shelf, its commands and pickers, and the A1 device it moves. */
public class SsTicketPairTest extends SsTestBase {

    /** The A1 device on a local port: keeps the commands it gets and answers a position read with the last position set. */
    private final ServerSocket device = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    /**
     * Written by the socket threads and read by the test thread inside waitFor conditions; each
     * entry is one command without its closing '!', in arrival order.
     */
    private final List<String> commands = new CopyOnWriteArrayList<>();

    public SsTicketPairTest() throws IOException {
        // Each connection gets its own serving thread. Closing the server socket in closeDevice
        // makes accept throw, which ends this loop.
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = device.accept();
                    new Thread(() -> serve(socket)).start();
                }
            } catch (IOException closed) {
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Reads one byte as one char until '!' ends a command. Positions are kept per connection, so a
     * PRAD read sees only moves sent earlier on the same socket and otherwise answers 0000.
     * Example: after #000P0120T0020, the command #000PRAD gets #000P0120! back.
     */
    private void serve(Socket socket) {
        Map<String, String> positions = new HashMap<>();
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            StringBuilder command = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c != '!') {
                    command.append((char) c);
                    continue;
                }
                String cmd = command.toString();
                command.setLength(0);
                commands.add(cmd);
                // The three characters after the leading mark, e.g. 000 in #000P0120T0020, name
                // the address. A command that is not a read but holds a T stores characters 5 to 8
                // for that address, here 0120.
                String row = cmd.substring(1, 4);
                if (cmd.endsWith("PRAD"))
                    out.write(("#" + row + "P" + positions.getOrDefault(row, "0000") + "!").getBytes(StandardCharsets.UTF_8));
                else if (cmd.contains("T"))
                    positions.put(row, cmd.substring(5, 9));
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs after each test; JUnit builds a new instance, and so a new device on a fresh port, for
     * every test.
     */
    @After
    public void closeDevice() throws IOException {
        device.close();
    }

    private String shelf(String deviceFields) {
        StringBuilder cells = new StringBuilder();
        // Six cells in row-major order, so list child 1 is row 1 column 2. Row 2 cells carry
        // status 1 and row 1 cells an empty status; pair_count is row*10+column, e.g. 12 for the
        // current cell.
        for (int r = 1; r <= 2; r++)
            for (int c = 1; c <= 3; c++)
                cells.append(cells.length() == 0 ? "" : ",").append("{\"row_id\":").append(r).append(",\"col_id\":").append(c)
                        .append(",\"status\":\"").append(r == 2 ? "1" : "").append("\",\"pair_count\":").append(r * 10 + c).append("}");
        return "{\"@mode\":\"S\",\"@emp_no\":\"2002\",\"@employee_name\":\"Wang Fang\",\"@shelf_id\":\"3\",\"@shelf_no\":\"A\","
                + "\"@row_count\":\"2\",\"@col_count\":\"3\",\"@row_id\":\"1\",\"@col_id\":\"2\",\"@direction\":\"V\"," + deviceFields
                + "\"@r\":\"120\",\"@c\":\"340\",\"@message\":\"请扫描配扎\",\"@message_type\":\"1\",\"@msg_font_size\":\"20\","
                + "\"@msg_delay\":\"3000\",\"@record_set\":[" + cells + "]}";
    }

    private String local() {
        return "\"@ip\":\"127.0.0.1\",\"@port\":\"" + device.getLocalPort() + "\",";
    }

    /**
     * Opens the screen directly rather than from the menu, scans the shelf card and returns once
     * the grid shows all 2x3 = 6 cells.
     */
    private TicketPairActivity shelfScanned() throws Exception {
        answer("sp_pp;1", shelf(local()));
        TicketPairActivity screen = Robolectric.buildActivity(TicketPairActivity.class,
                new Intent(app, TicketPairActivity.class)).setup().get();
        scan(screen, "SHELF-A");
        waitFor(() -> list(screen, R.id.lst_grid).getChildCount() == 6);
        return screen;
    }


    /**
     * The screen's shelf commands go out as the card_no of an sp_pp;1 call, so this waits until
     * that argument equals the given command.
     */
    private void sent(String command) {
        waitFor(() -> command.equals(arg("sp_pp;1", "card_no")));
    }

    @Test
    public void aScannedShelfShowsItsGridAndMovesTheDeviceToItsCell() throws Exception {
        answer("sp_pp;1", shelf(local()));
        TicketPairActivity screen = next(tapMenu(13), TicketPairActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.lay_shelft_header).getVisibility());
        scan(screen, "SHELF-A");
        RecyclerView grid = list(screen, R.id.lst_grid);
        waitFor(() -> grid.getChildCount() == 6);
        assertEquals("SHELF-A", arg("sp_pp;1", "card_no"));
        assertEquals("0", arg("sp_pp;1", "shelf_id"));
        assertEquals("A区排列", text(screen, R.id.txt_caption));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pp).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_shelft_header).getVisibility());
        assertEquals("2", text(screen, R.id.txt_row_count));
        assertEquals("3", text(screen, R.id.txt_col_count));
        assertEquals("逐列", text(screen, R.id.txt_direction));
        assertEquals("请扫描配扎", text(screen, R.id.txt_notice));
        // Child 1 is row 1 column 2, the reply's current cell: it shows pair_count 12 on red,
        // while child 4, row 2 column 2 with status 1, is blue.
        TextView current = grid.getChildAt(1).findViewById(R.id.txt_caption);
        assertEquals("12", current.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) current.getBackground()).getColor());
        assertEquals(Color.BLUE, ((ColorDrawable) grid.getChildAt(4).findViewById(R.id.txt_caption).getBackground()).getColor());
        // Loading the shelf moves the device: @r 120 goes to address 000 and @c 340 to address
        // 001, each padded to four digits.
        waitFor(() -> commands.contains("#000P0120T0020") && commands.contains("#001P0340T0056"));

        // A scan after the shelf has loaded sends back the reply's @mode, @shelf_id, @emp_no,
        // @row_id and @col_count values.
        scan(screen, "T-15");
        waitFor(() -> "T-15".equals(arg("sp_pp;1", "card_no")));
        assertEquals("S", arg("sp_pp;1", "mode"));
        assertEquals("3", arg("sp_pp;1", "shelf_id"));
        assertEquals("2002", arg("sp_pp;1", "emp_no"));
        assertEquals("1", arg("sp_pp;1", "row_id"));
        assertEquals("3", arg("sp_pp;1", "col_count"));
    }

    @Test
    public void theShelfCommandsPickersAndContextMenuSendTheirCodes() throws Exception {
        TicketPairActivity screen = shelfScanned();

        // A long click on the shelf number opens a menu; item 1 edits the row count and item 2 the
        // column count through the number pad.
        screen.findViewById(R.id.txt_shelf_number).performLongClick();
        settle(100);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(1);
        reply(screen, started(screen, DialogNumberInput.class), new Intent().putExtra("input", "4"));
        sent("SetRowCount4");
        screen.findViewById(R.id.txt_shelf_number).performLongClick();
        settle(100);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        reply(screen, started(screen, DialogNumberInput.class), new Intent().putExtra("input", "6"));
        sent("SetColCount6");

        // The count fields open a list picker instead, and its counter value becomes the
        // SetRowCount or SetColCount command.
        screen.findViewById(R.id.lay_row_count).performClick();
        ShadowActivity.IntentForResult rows = started(screen, DialogSelectList.class);
        reply(screen, rows, selected("counter", "5"));
        sent("SetRowCount5");
        screen.findViewById(R.id.lay_col_count).performClick();
        reply(screen, started(screen, DialogSelectList.class), selected("counter", "8"));
        sent("SetColCount8");

        screen.findViewById(R.id.txt_direction).performClick();
        sent("ChgDirection");
        screen.findViewById(R.id.btn_pp).performClick();
        sent("PP");
        assertEquals("P", arg("sp_pp;1", "mode"));
        screen.findViewById(R.id.btn_clear).performClick();
        settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sent("ClearShelf");
    }


    @Test
    public void theMovePanelSetsTheDeviceAndStepsItsPosition() throws Exception {
        TicketPairActivity screen = shelfScanned();
        answer("sp_pp_pos;3", "{" + local() + "\"@height\":\"180\",\"@r\":\"200\",\"@c\":\"400\"}");
        // The long click shows the move panel, which loads through sp_pp_pos;3 with shelf_id 3 and
        // mode_id 1 and sends position 200/400 to the device.
        screen.findViewById(R.id.txt_shelf_number).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_move).getVisibility());
        waitFor(() -> "180".equals(text(screen, R.id.txt_height)));
        assertEquals("3", arg("sp_pp_pos;3", "shelf_id"));
        assertEquals("1", arg("sp_pp_pos;3", "mode_id"));
        assertEquals("127.0.0.1", text(screen, R.id.txt_ip));
        assertEquals(String.valueOf(device.getLocalPort()), text(screen, R.id.txt_port));
        waitFor(() -> commands.contains("#000P0200T0033") && commands.contains("#001P0400T0066"));

        // Editing the IP saves it through sp_pp_pos;4 and then reloads the panel, giving the
        // second sp_pp_pos;3 call; the height edit does the same, making three.
        screen.findViewById(R.id.txt_ip).performClick();
        ShadowActivity.IntentForResult ip = started(screen, DialogInput.class);
        assertEquals("127.0.0.1", ip.intent.getStringExtra("default_text"));
        reply(screen, ip, new Intent().putExtra("input", "127.0.0.1"));
        waitFor(() -> backend.calls("sp_pp_pos;3").size() == 2);
        assertEquals("127.0.0.1", arg("sp_pp_pos;4", "ip"));
        screen.findViewById(R.id.txt_height).performClick();
        reply(screen, started(screen, DialogInput.class), new Intent().putExtra("input", "175"));
        waitFor(() -> backend.calls("sp_pp_pos;3").size() == 3);
        assertEquals("175", arg("sp_pp_pos;4", "height"));

        // The corner boxes act as one choice: checking top right sends mode_id 2 and clears left
        // bottom.
        screen.findViewById(R.id.chk_top_right).performClick();
        waitFor(() -> "2".equals(arg("sp_pp_pos;3", "mode_id")));
        assertFalse(((CheckBox) screen.findViewById(R.id.chk_left_bottom)).isChecked());
        // Step buttons send offsets: right 2 gives x 10 with y 0, and down 1 gives y -1, each with
        // the chosen mode_id 2.
        screen.findViewById(R.id.cmd_move_right2).performClick();
        waitFor(() -> "10".equals(arg("sp_pp_pos;3", "x")));
        assertEquals("0", arg("sp_pp_pos;3", "y"));
        screen.findViewById(R.id.cmd_move_down1).performClick();
        waitFor(() -> "-1".equals(arg("sp_pp_pos;3", "y")));
        assertEquals("2", arg("sp_pp_pos;3", "mode_id"));

        screen.findViewById(R.id.cmd_move_close).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lay_move).getVisibility());
    }
}
