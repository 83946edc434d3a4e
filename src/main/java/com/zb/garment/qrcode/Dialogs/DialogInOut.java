/*
 * Offers a choice of three directions in a dialog that a touch outside cannot dismiss. The tag of
 * the tapped view carries the direction, so a text button and an icon can share one listener per
 * kind. Each listener launches the next screen, sets the result and then closes the dialog.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.WFActivity;
import com.zb.garment.qrcode.WFListActivity;

/**
 * Entry dialog with three directions: each text button opens WFActivity and each icon opens
 * WFListActivity for the same direction. The caller gets the choice back as "flag": "In" for the
 * recovery direction S, "Out" for the others.
 */
public class DialogInOut extends BaseDialog {
    /**
     * Text buttons: the tag supplies the direction and the label becomes the next screen's
     * caption.
     */
    TextView btnWF1,btnWF2,btnWF3;
    /**
     * Icons: only their tag is read, so they pass no caption.
     */
    ImageView btnLS1,btnLS2,btnLS3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_in_out);
        // A tap outside the dialog does not close it, so the user has to choose one of the six
        // views.
        this.setFinishOnTouchOutside(false);
        btnWF1 = (TextView) findViewById(R.id.btn_wf1);
        btnWF2 = (TextView) findViewById(R.id.btn_wf2);
        btnWF3 = (TextView) findViewById(R.id.btn_wf3);
        btnWF1.setOnClickListener(wfClick);
        btnWF2.setOnClickListener(wfClick);
        btnWF3.setOnClickListener(wfClick);

        btnLS1 = (ImageView) findViewById(R.id.btn_browse1);
        btnLS2 = (ImageView) findViewById(R.id.btn_browse2);
        btnLS3 = (ImageView) findViewById(R.id.btn_browse3);
        btnLS1.setOnClickListener(lsClick);
        btnLS2.setOnClickListener(lsClick);
        btnLS3.setOnClickListener(lsClick);
    }

    private View.OnClickListener wfClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i;
            // WFActivity receives both the direction and the visible label as its caption.
            i = new Intent(DialogInOut.this, WFActivity.class);//开启下一页
            i.putExtra("direction", v.getTag().toString());
            i.putExtra("caption", ((TextView)v).getText().toString());
            // With CLEAR_TOP, an existing WFActivity in the task is brought forward and any
            // activities above it are removed, so repeated choices do not stack copies.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // The tag object itself is compared, so only a tag equal to the string S gives In, and
            // any other tag gives Out. setResult has to come before finish or the caller never
            // receives the flag.
            setResult(RESULT_OK, new Intent().putExtra("flag", "S".equals(v.getTag()) ? "In" : "Out"));
            DialogInOut.this.finish();
        }
    };

    private View.OnClickListener lsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i;
            // Same sequence as wfClick, but the list screen gets no caption.
            i = new Intent(DialogInOut.this, WFListActivity.class);//开启下一页
            i.putExtra("direction", v.getTag().toString());
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            setResult(RESULT_OK, new Intent().putExtra("flag", "S".equals(v.getTag()) ? "In" : "Out"));
            DialogInOut.this.finish();
        }
    };


}
