/*
 * Numeric keypad dialog that builds a number from taps and returns it as the "input" extra with
 * RESULT_OK. A three-column grid of twelve keys appends each tapped caption to the display, and
 * the backspace button removes the last character. The caller's "default" extra is shown as the
 * hint, and save returns that hint until a key press or backspace clears it; after that, save
 * returns the typed text. Cancel finishes without setting a result.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.R;

import java.util.HashMap;
import java.util.Map;

public class DialogNumberInput extends BaseDialog {

    TextView btnSave;
    TextView btnCancel;
    TextView txtInput;
    TextView btnBackSpace;
    RecyclerView lstItem;
    BaseAdapter rowAdapter;

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_input);
        // Touching outside the window does not dismiss the dialog, so a stray touch cannot discard
        // the entry.
        setFinishOnTouchOutside(false);

        btnSave=(TextView) findViewById(R.id.btn_save);
        btnCancel=(TextView) findViewById(R.id.btn_cancel);
        txtInput=(TextView) findViewById(R.id.txt_input);
        btnBackSpace=(TextView) findViewById(R.id.btn_backspace);

        // The hint carries the default value, and save returns it for as long as it stays
        // non-empty.
        txtInput.setHint(getIntent().getStringExtra("default"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Example: with default "5" and no taps, save returns "5"; after tapping "3" the
                // hint is empty, so save returns "3". With neither a hint nor text, save returns
                // "".
                if(!TextUtils.isEmpty(txtInput.getHint()))
                {
                    intent.putExtra("input",txtInput.getHint().toString());
                }
                else
                {
                    intent.putExtra("input",txtInput.getText().toString());
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnBackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps substring from being called with an end of -1 on empty text.
                // With empty text the hint is also left alone, so backspace alone cannot clear the
                // default.
                if(!"".equals(txtInput.getText().toString()))
                {
                    // This drops the last character, for example "12." becomes "12".
                    txtInput.setText(txtInput.getText().toString().substring(0,txtInput.getText().length()-1));
                    // Once anything is deleted, the default is no longer returned, even if the
                    // text later becomes empty.
                    txtInput.setHint("");
                }
            }
        });

        rowAdapter=new BaseAdapter(this, R.layout.dialog_number_input_cell, new BaseActivity.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only taps reported on the caption view append; other views in the cell are
                // ignored.
                if(view.getId()==R.id.txt_caption)
                {
                    // Appending also clears the hint, so the typed value replaces the default
                    // instead of being combined with it.
                    txtInput.setText(txtInput.getText().toString()+((TextView)view).getText().toString());
                    txtInput.setHint("");
                }
            }
            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        },new BaseAdapter.MyBindViewHolder(){
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                // Each cell shows the "caption" entry of its map in the adapter list.
                viewHolder.getTextView(R.id.txt_caption).setText(rowAdapter.getList().get(position).get("caption").toString());
            }
        });
        lstItem=(RecyclerView) findViewById(R.id.lst_item);
        // Three columns turn the twelve items into four rows: 1 2 3, 4 5 6, 7 8 9, then ".", "0"
        // and a blank key.
        lstItem.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));
        lstItem.setAdapter(rowAdapter);

        // Indexes 0 to 8 become "1" to "9", 9 becomes ".", 10 becomes "0" and 11 becomes an empty
        // caption.
        for(int i=0;i<12;i++)
        {
            Map<String,Object> item=new HashMap<String, Object>();
            if(i<9)
            {
                item.put("caption",String.valueOf(i+1));
            }
            else if(i==9)
            {
                item.put("caption",".");
            }
            else if(i==10)
            {
                item.put("caption","0");
            }
            else if(i==11)
            {
                item.put("caption","");
            }
            rowAdapter.getList().add(item);
        }
    }
    //endregion
}
