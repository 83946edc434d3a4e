/*
 * Screen that accepts a barcode entered into a keyboard-less input field, sends it with the
 * current employee number to the server through the application's socket call, and shows the
 * reply. An editor action on the field runs readCard, which clears earlier results, builds the
 * request and handles the callback. A reply can report an error, ticket text, a new employee
 * (stored in the application and shown at the top) or an invalid code. Every reply except an error
 * or an invalid code plays the beep, and the beep player is closed in onDestroy.
 */
package com.zb.garment.qrcode;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;

public class BarcodeScan extends BaseActivity {
    private String mBarcode= "";
    private long mScanMin = 0;
    EditText txtInput;
    BeepManager beepManager;
    Button btnNotice;
    TextView btnClose;
    /**
     * Holds the current employee number and name shared across screens; readCard reads and may
     * replace them.
     */
    private MyApplication myApplication;
    private TextView txt_employee,tv_scan_result1,tv_scan_result2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scan);

        txt_employee = findViewById(R.id.txt_employee);
        tv_scan_result1 = findViewById(R.id.tv_scan_result1);
        tv_scan_result2 = findViewById(R.id.tv_scan_result2);
        myApplication = (MyApplication)getApplication();
        txtInput = (EditText)findViewById(R.id.txtInput);

        // TYPE_NULL keeps the soft keyboard from opening. Focus is taken at once so the input
        // lands in this field.
        txtInput.setInputType(InputType.TYPE_NULL);
        txtInput.requestFocus();
        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text is ignored, so an editor action on an empty field sends nothing.
                if ("".equals(v.getText().toString()))
                    return false;

                String inputString = v.getText().toString();
                readCard(inputString);
                // Clearing after the call keeps the next code from being appended to this one;
                // refocus keeps the field as the input target.
                v.setText("");
                v.requestFocus();
                return false;
            }
        });

        txtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        btnNotice = (Button)findViewById(R.id.btnNotice);
        // The notice stays hidden until an error or an invalid code is reported.
        btnNotice.setVisibility(View.GONE);
        btnClose = (TextView)findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        beepManager = new BeepManager(BarcodeScan.this);
        txt_employee.setText(myApplication.getmEmpName());
    }

    private void readCard(String inputString) {
        // Old results are cleared before the request so they are not shown beside a new scan.
        btnNotice.setVisibility(View.GONE);
        btnNotice.setText("");
        tv_scan_result1.setText("");
        tv_scan_result2.setText("");
        SerialObject sendObject = new SerialObject("rs");
        sendObject.addArg("@sp_name","sp_android;1");
        sendObject.addArg("emp_no",myApplication.getmEmpNo());
        sendObject.addArg("barcode",inputString);
        myApplication.sendSocketObject2(sendObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonObjectRet) {
                // An "@call_back" of "err" marks a server failure; its text comes from
                // "@err_message".
                if ("err".equals(jsonObjectRet.getArg("@call_back").toString())) {
                    btnNotice.setVisibility(View.VISIBLE);
                    btnNotice.setText(jsonObjectRet.getArg("@err_message").toString());
                } else {
                    if ("Ticket".equals(jsonObjectRet.getFieldValue("barcode_type").toString())){
                        tv_scan_result1.setVisibility(View.VISIBLE);
                        tv_scan_result1.setText(jsonObjectRet.getFieldValue("str1").toString());
                        tv_scan_result2.setVisibility(View.VISIBLE);
                        tv_scan_result2.setText(jsonObjectRet.getFieldValue("str2").toString());
                    }else if ("Employee".equals(jsonObjectRet.getFieldValue("barcode_type").toString())){
                        txt_employee.setText(jsonObjectRet.getFieldValue("employee_name").toString());
                        // emp_no must be integer text, because Integer.parseInt throws on anything
                        // else.
                        myApplication.setmEmpNo(Integer.parseInt(jsonObjectRet.getFieldValue("emp_no").toString()));
                        myApplication.setmEmpName(jsonObjectRet.getFieldValue("employee_name").toString());
                    }

                    // This check runs separately from the type branch above, so an Invalid code
                    // shows barcode_err and plays no beep.
                    if ("Invalid".equals(jsonObjectRet.getFieldValue("barcode_type").toString())) {
                        btnNotice.setVisibility(View.VISIBLE);
                        btnNotice.setText(jsonObjectRet.getFieldValue("barcode_err").toString());
                    } else {
                        beepManager.playBeepSoundAndVibrate();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        beepManager.close();
        super.onDestroy();
    }
}
