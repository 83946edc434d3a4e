/*
 * Fetches trouble descriptions from the server and records the one tapped against a maintenance
 * record. Every request goes through sendSocketObject2 under a name, and SocketResult dispatches
 * on that name: GetMachineTrouble refills mList, AddMachineTrouble triggers a fresh
 * GetMachineTrouble, and SetMachineTrouble closes the dialog. The adapter displays mList, and the
 * row click listener reads the chosen description from it by position, so both depend on that one
 * list.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists trouble descriptions for the maintenance record passed as "record_id". Tapping one sends
 * an "sp_ad_maintain;2" request with type 2, and the add icon asks for a new description.
 */
public class DialogMachineTrouble extends BaseDialog {
    /**
     * Read once from the extra and 0 when the extra is absent. It is sent with every selection.
     */
    private Integer recordID;
    private ImageView btnAdd;
    private RecyclerView lstView;
    /**
     * Backing list for the adapter, which is cleared and refilled on each GetMachineTrouble reply.
     */
    private List<String> mList;
    private ListAdapter adapter;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so it stays ahead of the layout
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        myApplication=(MyApplication)getApplication();
        mList=new ArrayList<>();

        setFinishOnTouchOutside(false);
        recordID=getIntent().getIntExtra("record_id", 0);

        setContentView(R.layout.dialog_machine_trouble);
        btnAdd=(ImageView)super.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DialogMachineTrouble.this, DialogInput.class);
                // 262144 is not the 0x00020000 multi-line value, so DialogInput shows its
                // single-line field with this input type.
                i.putExtra("input_type",262144);
                i.putExtra("prompt","Please input:");
                // onActivityResult matches request code 1.
                DialogMachineTrouble.this.startActivityForResult(i, 1);
            }
        });

        lstView = (RecyclerView) findViewById(R.id.lst_view);
        lstView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstView.setAdapter(adapter = new ListAdapter(DialogMachineTrouble.this));

        // Initial load, whose reply arrives in SocketResult as GetMachineTrouble.
        SerialObject so = new SerialObject("rs");
        so.addArg("@sp_name", "sp_ad_get_machine_trouble;1");
        myApplication.sendSocketObject2("GetMachineTrouble", so, this);
    }

    @Override
    public void SocketResult(MyRequestObject obj) {
        super.SocketResult(obj);
        SerialObject so = obj.getSerialObject();

        if ("GetMachineTrouble".equals(obj.getName())) {
            // Clearing first means each reply replaces the rows instead of appending, so reloading
            // after an add does not duplicate entries. For example, a reply of three records
            // leaves mList with exactly three descriptions.
            mList.clear();
            for (int i=0; i<so.getRecordCount(); i++)
                mList.add(so.getStringFieldValue(i,"description"));
            adapter.notifyDataSetChanged();
        } else if ("SetMachineTrouble".equals(obj.getName())) {
            // The dialog closes only after the server answers the selection. This is the only
            // place it calls finish.
            finish();
        } else if ("AddMachineTrouble".equals(obj.getName())) {
            // Reloads the list so the description just added appears.
            SerialObject so1 = new SerialObject("rs");
            so1.addArg("@sp_name", "sp_ad_get_machine_trouble;1");
            myApplication.sendSocketObject2("GetMachineTrouble", so1, this);

        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel in DialogInput leaves resultCode not equal to RESULT_OK, so nothing is sent.
        if (requestCode == 1 && resultCode==RESULT_OK){
            // An empty entry is skipped, and any other text is sent as @trouble exactly as typed.
            if (!"".equals(data.getStringExtra("input"))){
                SerialObject request = new SerialObject("rs");
                request.addArg("@sp_name", "sp_ad_get_machine_trouble;3");
                request.addArg("@trouble",data.getStringExtra("input"));
                myApplication.sendSocketObject2("AddMachineTrouble", request, this);
            }
        }

    }
    @Override
        protected void onDestroy() {
            super.onDestroy();

            // noticeDelay(0) runs on every destruction of this dialog, whatever caused it.
            myApplication.noticeDelay(0);
        }

        /**
         * The empty body swallows the back key. With outside touches also disabled, the user
         * cannot dismiss the dialog before a selection is answered.
         */
        @Override
        public void onBackPressed() {

        }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.dialog_machine_trouble_item, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is stored as the tag so the click listener, which is created once per
            // holder, can find the current row's description.
            holder.txtDescription.setText(mList.get(position).toString());
            holder.txtDescription.setTag(position);
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder{
            public final TextView txtDescription;

            public ViewHolder(View view) {
                super(view);
                txtDescription = (TextView) view.findViewById(R.id.txt_description);

                //添加点击事件
                txtDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SerialObject request = new SerialObject("rs");
                        request.addArg("@sp_name", "sp_ad_maintain;2");
                        request.addArg("@emp_no", myApplication.getUserID());
                        request.addArg("@record_id", recordID);
                        // Type 2 matches the notice type that opens this dialog from
                        // DialogMaintainNotice.
                        request.addArg("@type_id", 2);
                        // The tag is parsed back into an index, and @param1 carries the
                        // description text itself. For example, tapping the third row sends
                        // mList.get(2).
                        request.addArg("@param1", mList.get(Integer.valueOf(v.getTag().toString())));
                        myApplication.sendSocketObject2("SetMachineTrouble", request, DialogMachineTrouble.this);
                    }
                });
            }
            @Override
            public String toString(){
                return super.toString();
            }
        }
    }
}
