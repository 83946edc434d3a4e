/*
 * Shows one day's maintenance records from a socket request and lets the user edit the handle text
 * of the selected record. onCreate and the previous/next buttons set mDate and call
 * getMaintainRecord, whose "GetMaintainRecord" reply SocketResult turns into RowData rows for
 * ListAdapter. Tapping a row selects it and shows its input button. That button saves the row's
 * record ID in mEditRecordID and opens DialogInput. onActivityResult sends the entered text as
 * "SetMaintainRecordHandle", and the reply writes the new handle back into the row with that ID.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintainRecordActivity extends BaseActivity {

    /**
     * One row of the "GetMaintainRecord" reply, filled in SocketResult from the columns of the
     * same names (minitues1 holds "minutes1"); the adapter reads these getters to build each
     * item's text.
     */
    private class RowData {
        private int recordID;
        private String downTime;
        private String dptName;
        private String minitues1;
        private String minutes2;
        private String trouble;
        private String handle;
        private int workID;
        private String spvName;
        private String workName;

        public int getWorkID() {
            return workID;
        }

        public void setWorkID(int workID) {
            this.workID = workID;
        }

        public String getSpvName() {
            return spvName;
        }

        public void setSpvName(String spvName) {
            this.spvName = spvName;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getDownTime() {
            return downTime;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public String getDptName() {
            return dptName;
        }

        public void setDptName(String dptName) {
            this.dptName = dptName;
        }

        public String getMinitues1() {
            return minitues1;
        }

        public void setMinitues1(String minitues1) {
            this.minitues1 = minitues1;
        }

        public String getMinutes2() {
            return minutes2;
        }

        public void setMinutes2(String minutes2) {
            this.minutes2 = minutes2;
        }

        public String getTrouble() {
            return trouble;
        }

        public void setTrouble(String trouble) {
            this.trouble = trouble;
        }

        public String getHandle() {
            return handle;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }

        public int getRecordID() {
            return recordID;
        }

        public void setRecordID(int recordID) {
            this.recordID = recordID;
        }
    }

    private MyApplication myApplication;
    private Button btnExit;
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private RecyclerView lstView;
    private Integer mBmEmpNo = 0;
    private List<RowData> mList;
    private ListAdapter adapter;
    private SimpleDateFormat formatter;
    private Date mDate;
    /**
     * Adapter position of the selected row, or -1 for none; it is reset to -1 on every reload so a
     * stale index is not used against the new list.
     */
    private int mSelPosition = -1;
    /**
     * Record ID of the row whose handle the input dialog edits. -1 when none.
     */
    private int mEditRecordID = -1;
    private ImageView btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring the ID lets a dialog result that arrives after the activity was recreated
            // still target the right record.
            mEditRecordID = savedInstanceState.getInt("edit_record_id", -1);
        }
        myApplication = (MyApplication)getApplication();
        mList = new ArrayList<>();
        setContentView(R.layout.activity_maintain_record);
        btnExit = findViewById(R.id.btn_exit);
        btnPrev = findViewById(R.id.btn_prev);
        btnNext = findViewById(R.id.btn_next);
        txtDate = findViewById(R.id.txt_date);
        lstView = findViewById(R.id.lst_view);
        lstView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ListAdapter(this);
        lstView.setAdapter(adapter);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        mDate = new Date(System.currentTimeMillis());
        // The current time is formatted to its yyyy-MM-dd text and passed back through
        // stringToDate, so mDate is rebuilt from the day string alone.
        mDate = MyApplication.stringToDate(formatter.format(mDate), "yyyy-MM-dd");
        txtDate.setText(formatter.format(mDate));
        getMaintainRecord();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDate must change before getMaintainRecord runs, because the request reads mDate
                // for its @date argument.
                mDate = myApplication.incDay(mDate, -1);
                getMaintainRecord();
                txtDate.setText(formatter.format(mDate));
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDate = myApplication.incDay(mDate, 1);
                getMaintainRecord();
                txtDate.setText(formatter.format(mDate));
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        super.SocketResult(myRequestObject);
        SerialObject result = myRequestObject.getSerialObject();
        // Replies are told apart by the name given to sendSocketObject2; the list is rebuilt from
        // scratch and the selection cleared so no index points into the old rows.
        if ("GetMaintainRecord".equals(myRequestObject.getName())) {
            mList.clear();
            mSelPosition = -1;
            for (int i = 0; i < result.getRecordCount(); i++) {
                RowData rowData = new RowData();
                rowData.setRecordID(result.getIntegerField(i, "record_id"));
                rowData.setDownTime(result.getStringFieldValue(i, "down_time_fr"));
                rowData.setDptName(result.getStringFieldValue(i, "dpt_name"));
                rowData.setMinitues1(result.getStringFieldValue(i, "minutes1"));
                rowData.setMinutes2(result.getStringFieldValue(i, "minutes2"));
                rowData.setTrouble(result.getStringFieldValue(i, "trouble"));
                rowData.setHandle(result.getStringFieldValue(i, "handle"));
                rowData.setWorkID(result.getIntegerField(i, "work_id"));
                rowData.setSpvName(result.getStringFieldValue(i, "spv_name"));
                rowData.setWorkName(result.getStringFieldValue(i, "work_name"));
                mList.add(rowData);
            }
            adapter.notifyDataSetChanged();
        } else if ("SetMaintainRecordHandle".equals(myRequestObject.getName())) {
            // The edited text is written to the row with the edited record ID when the reply
            // arrives, if that row is still in the list.
            if (result.getRecordCount() > 0) {
                for (RowData row : mList) {
                    if (row.getRecordID() == mEditRecordID) {
                        row.setHandle(result.getStringFieldValue(0, "handle"));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in the input button, and only an
        // OK result sends an update.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            SerialObject paramObject = new SerialObject("rs");
            // Procedure variant ;2 takes the record ID and new handle text; the reply is handled
            // in SocketResult under "SetMaintainRecordHandle".
            paramObject.addArg("@sp_name", "sp_ad_get_maintain_record;2");
            // The record ID was kept by the button that opened the dialog.
            paramObject.addArg("@record_id", mEditRecordID);
            paramObject.addArg("@handle", data.getStringExtra("input"));
            myApplication.sendSocketObject2("SetMaintainRecordHandle", paramObject, this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation because the dialog result can come back to a new instance of this
        // activity.
        outState.putInt("edit_record_id", mEditRecordID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called with 0 each time the activity is destroyed.
        myApplication.noticeDelay(0);
    }

    /**
     * Binds mList rows to item views and shares the outer mSelPosition as its selection state, so
     * the outer activity and this adapter must agree on it.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private OnRecyclerViewListener onRecyclerViewListener;

        public ListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
            this.onRecyclerViewListener = onRecyclerViewListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.activity_maintain_record_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Writes the outer selection and rebinds every row, so the input button moves to the new
         * row in one pass.
         */
        public void setSelPosition(int position) {
            mSelPosition = position;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position is stored on the holder so its click handler knows which row it shows.
            holder.position = position;
            // Each label uses a first line at 0.6 size and gray, then the value; "Time\n" is 5
            // characters, so the size span covers 0 to 5 including the newline and the gray span
            // covers "Time" from 0 to 4.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("Time\n" + mList.get(position).getDownTime());
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtTime.setText(spannableString);

            spannableString = new SpannableStringBuilder("Waiting\n" + mList.get(position).getMinitues1() + "mins");
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With minutes1 "15" the text is "Waiting\n15mins", and 8+2=10 to 12+2=14 shrinks just
            // "mins"; the offsets rely on the prefix being exactly 8 characters.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 8 + mList.get(position).getMinitues1().length(), 12 + mList.get(position).getMinitues1().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtMinutes1.setText(spannableString);

            spannableString = new SpannableStringBuilder("Maintaining\n" + mList.get(position).getMinutes2() + "mins");
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same layout as the waiting text with the 12-character "Maintaining\n" prefix, so the
            // unit "mins" starts at 12 plus the value's length.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 12 + mList.get(position).getMinutes2().length(), 16 + mList.get(position).getMinutes2().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtMinutes2.setText(spannableString);

            spannableString = new SpannableStringBuilder("Prod Line\n" + mList.get(position).getDptName());
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtDptName.setText(spannableString);

            spannableString = new SpannableStringBuilder(mList.get(position).getSpvName() + ":\n" + mList.get(position).getTrouble());
            // The name plus ":\n" adds 2 characters, so the header span ends at name length + 2;
            // with spvName "Lee" it covers "Lee:\n" from 0 to 5.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, mList.get(position).getSpvName().length()+2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mList.get(position).getSpvName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtTrouble.setText(spannableString);

            spannableString = new SpannableStringBuilder(mList.get(position).getWorkName() + ":\n" + mList.get(position).getHandle());
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, mList.get(position).getWorkName().length()+2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mList.get(position).getWorkName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtHandle.setText(spannableString);

            // Only the selected row shows its input button, and every rebind hides it on all other
            // rows.
            if (position == mSelPosition) {
                holder.btnInput.setVisibility(View.VISIBLE);
            } else {
                holder.btnInput.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds one item's views; the row body and the handle text share this holder's onClick,
         * while the input button has its own listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public View rootView;
            public int position;
            public final TextView txtTime;
            public final TextView txtDptName;
            public final TextView txtMinutes1;
            public final TextView txtMinutes2;
            public final TextView txtTrouble;
            public final TextView txtHandle;
            public final ImageView btnInput;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.root_view);
                txtTime = itemView.findViewById(R.id.txt_time);
                txtDptName = itemView.findViewById(R.id.txt_dpt);
                txtMinutes1 = itemView.findViewById(R.id.txt_minutes1);
                txtMinutes2 = itemView.findViewById(R.id.txt_minutes2);
                txtTrouble = itemView.findViewById(R.id.txt_trouble);
                txtHandle = itemView.findViewById(R.id.txt_handle);
                btnInput = itemView.findViewById(R.id.btn_input);
                rootView.setOnClickListener(this);
                txtHandle.setOnClickListener(this);
                btnInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MaintainRecordActivity.this, DialogInput.class);
                        intent.putExtra("input_type", InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        intent.putExtra("prompt", "Please input");
                        // The dialog starts with the selected row's current handle, and the record
                        // ID is stored before launching so onActivityResult can name the record
                        // even if the list reloads.
                        intent.putExtra("default_text", mList.get(mSelPosition).getHandle());
                        mEditRecordID = mList.get(mSelPosition).getRecordID();
                        startActivityForResult(intent, 1);
                    }
                });
            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void onClick(View v) {
                // A second tap on the selected row only toggles its button on this holder without
                // a rebind; a tap on another row moves the selection and rebinds all rows so the
                // old row's button is hidden.
                if (mSelPosition == position) {
                    if (btnInput.getVisibility() == View.GONE) {
                        btnInput.setVisibility(View.VISIBLE);
                    } else {
                        btnInput.setVisibility(View.GONE);
                    }
                } else {
                    mSelPosition = position;
                    adapter.notifyDataSetChanged();
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position, v);
                    }
                }
            }
        }

    }

    /**
     * Asks procedure variant ;1 for the records of the day in mDate; the reply arrives in
     * SocketResult as "GetMaintainRecord".
     */
    private void getMaintainRecord() {
        SerialObject paramObject = new SerialObject("rs");
        paramObject.addArg("@sp_name", "sp_ad_get_maintain_record;1");
        paramObject.addArg("@bm_emp_no", mBmEmpNo);
        paramObject.addArg("@date", formatter.format(mDate));
        myApplication.sendSocketObject2("GetMaintainRecord", paramObject, this);
    }
}
