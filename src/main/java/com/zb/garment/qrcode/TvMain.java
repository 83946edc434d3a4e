/*
 * Hosts the rotating TV pages. It builds eight page fragments at fixed slots and gives the first
 * two their "sp_name" arguments. On each nextPage call it asks the server, keyed by the device MAC
 * address, which slots are enabled. Pages such as TvFg5 call nextPage when they are done, and the
 * next enabled slot after the current one replaces the fragment in the container.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;

import java.util.ArrayList;
import java.util.List;

public class TvMain extends BaseActivity {
    private MyApplication myApplication;
    private String macAddress;
    /**
     * Starting at -1 makes the first nextPage call begin its search at slot 0.
     */
    private int curIndex = -1;
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_main);

        myApplication = (MyApplication) getApplication();

        list.add(0, new TvFg2());
        list.add(1, new TvFg2());
        list.add(2, new TvFg1());
        list.add(3, new TvFg3());
        list.add(4, new TvFg4());
        list.add(5, new TvFg5());
        list.add(6, new TvFg6());
        list.add(7, new TvFg7());

        Bundle bundle1 = new Bundle();
        bundle1.putString("sp_name", "sp_ad_mac;5");
        list.get(0).setArguments(bundle1); //張貼類別

        Bundle bundle2 = new Bundle();
        bundle2.putString("sp_name", "sp_ad_mac;6");
        list.get(1).setArguments(bundle2); //張貼類別

        macAddress = myApplication.getMacAddress();

        nextPage();
    }

    /**
     * 跳到下一頁
     */

    public void nextPage() {
        // temp keeps the slot shown before the request, so the reply can tell whether the rotation
        // came back to the same page.
        final int temp = curIndex;
        SerialObject req = new SerialObject("rs");
        req.addArg("@sp_name", "sp_ad_mac;11");
        req.addArg("@mac_no", macAddress);

        myApplication.sendSocketObject2(req, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                // "pages" holds one flag character per slot, and "1" means the slot is enabled.
                // The loop tries at most one full lap, wrapping at the string's length. For
                // example, with "00100100" and curIndex 2, it tries slots 3, 4 and 5 and shows
                // slot 5. If no slot is enabled, nothing changes.
                String layout = jsonHelper.getFieldValue("pages").toString();
                for (int i = 0; i < layout.length(); i++) {
                    curIndex++;
                    if (curIndex >= layout.length()) {
                        curIndex = 0;
                    }
                    if ("1".equals(layout.substring(curIndex, curIndex + 1))) {
                        if (list.get(curIndex).getArguments() == null) {
                            list.get(curIndex).setArguments(new Bundle());
                        }
                        // Each shown page receives the reply's "logo_sketch_id" in its arguments.
                        // A Bundle is created first for the slots that had none.
                        list.get(curIndex).getArguments().putString("logo_sketch_id", jsonHelper.getFieldValue("logo_sketch_id").toString());

                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_1, list.get(curIndex))
                                .commitAllowingStateLoss();
                        if (temp == curIndex) {
                            list.get(curIndex).onStart(); //只剩一個畫面的時候，必需要手動重新整理時間
                        }
                        break;
                    }
                }
            }
        }, true);
    }
}
