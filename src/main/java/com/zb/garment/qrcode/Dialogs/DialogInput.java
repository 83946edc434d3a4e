/*
 * Asks the user for one text value and returns it as "input" with RESULT_OK. Cancel finishes
 * without setting a result, so the caller receives the default canceled code. The "prompt",
 * "default_text" and "input_type" extras configure the dialog, and the input type decides which of
 * the two layout fields is used.
 */
package com.zb.garment.qrcode.Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zb.garment.qrcode.R;

public class DialogInput extends BaseDialog {
    private TextView txtPrompt;
    /**
     * txtInput refers to whichever of the two fields is in use, and the other field is hidden.
     */
    private EditText txtInputSingleLine,txtInputMultLine,txtInput;
    private Button btnOK,btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);

        txtInputMultLine = (EditText) super.findViewById(R.id.txt_input_mult_line);
        txtInputSingleLine = (EditText) super.findViewById(R.id.txt_input_signle_line);
        txtPrompt = (TextView) super.findViewById(R.id.txt_prompt);
        btnOK = (Button)findViewById(R.id.btn_ok);
        btnCancel = (Button)findViewById(R.id.btn_cancel);

        txtPrompt.setText(getIntent().getStringExtra("prompt"));
        this.setFinishOnTouchOutside(false);
        // An input_type of exactly 0x00020000 selects the multi-line field and leaves that field's
        // layout input type unchanged. Any other value, including the default 0x00010000 used when
        // the extra is missing, is applied to the single-line field. For example, 262144 sent by
        // DialogMachineTrouble takes the else branch.
        if (getIntent().getIntExtra("input_type",0x00010000) == 0x00020000){ //多行文本
            txtInput = txtInputMultLine;
            txtInputSingleLine.setVisibility(View.GONE);
        }else {
            txtInput = txtInputSingleLine;
            txtInputMultLine.setVisibility(View.GONE);
            txtInput.setInputType(getIntent().getIntExtra("input_type",0x00010000));
        }
        txtInput.setText(getIntent().getStringExtra("default_text"));
        txtInput.setFocusable(true);
        txtInput.requestFocus();
        // Focus is already on the field, and this keeps the soft keyboard up so typing can begin
        // at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInput.this.finish();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The text is returned as typed, even when it is empty, and each caller decides
                // what an empty value means.
                i.putExtra("input", txtInput.getText().toString());
                DialogInput.this.setResult(Activity.RESULT_OK,i);
                DialogInput.this.finish();
            }
        });
    }
}
