/*
 * Shows one bundle ticket's QC header and its recorded defects, driven entirely by asynchronous
 * socket replies. onCreate reads seq_id and input_log_id from the intent and requests the ticket
 * info. The reply reaches SocketResult, which fills the header through showTicketInfo and then
 * asks for the defect list. Each defect-list reply rebuilds the list field that the inner adapter
 * reads directly, and returning from DefectActivity with RESULT_OK requests the list again. Every
 * request goes through myApplication.sendSocketObject2 under a name that SocketResult matches to
 * pick its branch.
 */
package com.zb.garment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QCActivity extends BaseActivity {
    /**
     * Created by the GetTicketDefect reply branch; the AddTicketDefect branch only calls
     * notifyDataSetChanged on it, so that reply needs a GetTicketDefect reply to have arrived
     * first.
     */
    public RecyclerView.Adapter adapter;
    /**
     * One map per defect row, keyed by column name; replaced by a new ArrayList on every
     * defect-list reply, and the adapter reads this field rather than holding its own copy.
     */
    private List<Map<String, Object>> list;
    /**
     * Static, so it is shared by every instance of this activity and its adapter; -1 means no row
     * is selected, and onBindViewHolder highlights the row whose index equals it.
     */
    public static int mSelPosition = -1;
    /**
     * Taken from the input_log_id extra (0 if absent) and only passed on to DefectActivity.
     */
    private int mTicketInputLogID;
    /**
     * Taken from the seq_id extra (0 if absent); it keys the ticket-info and defect-list requests.
     */
    private int mSeqID;
    private RecyclerView gridView;
    private TextView btnCancel;
    private TextView btnDefect;
    private TextView btnFinish;
    private TextView txtFtyNo;
    private TextView txtRefNo;
    private TextView txtEmpName;
    private TextView txtBedNo;
    private TextView txtTicketQty;
    private TextView txtDefectQty;
    private TextView txtTicketNo;
    private TextView txtColor;
    private TextView txtSize;

    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc_work);
        myApplication = (MyApplication)getApplication();
        // The views must be looked up before any request is sent, because the reply handlers write
        // into them.
        initControls();
        mTicketInputLogID = getIntent().getIntExtra("input_log_id", 0);
        mSeqID = getIntent().getIntExtra("seq_id", 0);
        // Starts the chain: the ticket-info reply fills the header, and showTicketInfo then
        // requests the defect list.
        getQcTicketInfo(mSeqID);
    }

    //初始化控件
    private void initControls(){
        gridView = (RecyclerView) findViewById(R.id.rcy_home);
        btnCancel = (TextView)findViewById(R.id.btn_cancel);
        btnDefect = (TextView)findViewById(R.id.btn_defect);
        btnFinish = (TextView)findViewById(R.id.btn_finish);

        txtEmpName = (TextView)findViewById(R.id.txt_emp_name);
        txtFtyNo = (TextView)findViewById(R.id.txt_fty_no);
        txtRefNo = (TextView)findViewById(R.id.txt_ref_no);
        txtBedNo = (TextView)findViewById(R.id.txt_cut_no);
        txtTicketNo = (TextView)findViewById(R.id.txt_ticket_no);
        txtColor = (TextView)findViewById(R.id.txt_color);
        txtSize = (TextView)findViewById(R.id.txt_size);
        txtTicketQty = (TextView)findViewById(R.id.txt_ticket_qty);
        txtDefectQty = (TextView)findViewById(R.id.txt_defect_qty);

        // Cancel and Finish both close without setting a result, so the caller receives
        // RESULT_CANCELED.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                finish();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                finish();
            }
        });

        btnDefect.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Intent intent = new Intent(QCActivity.this, DefectActivity.class);
                intent.putExtra("ticket_input_log_id", mTicketInputLogID);
                intent.putExtra("seq_id", mSeqID);
                // Request code 1 is the one onActivityResult matches to reload the defect list.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled; any other code falls through with no action.
        switch(requestCode) {
            case 1:        //缺陷录入返回
                if(resultCode== RESULT_OK){
                    getDefectList(mSeqID);
                }
                break;
        }
    }

    //显示扎号信息
    private void showTicketInfo(SerialObject dt){
        // Fields are read by name without a row index; toString throws NullPointerException if a
        // field is null.
        txtFtyNo.setText(dt.getFieldValue("fty_no").toString());
        txtRefNo.setText(dt.getFieldValue("ref_no").toString());
        txtBedNo.setText(dt.getFieldValue("cut_no").toString());
        txtTicketNo.setText(dt.getFieldValue("ticket_no").toString());
        txtTicketQty.setText(dt.getFieldValue("ticket_qty").toString());
        txtDefectQty.setText(dt.getFieldValue("defect_qty").toString());
        txtColor.setText(dt.getFieldValue("color").toString());
        txtSize.setText(dt.getFieldValue("size").toString());
        // The employee name comes from the application object, not from the reply.
        txtEmpName.setText(myApplication.getmEmpName());
        // The defect list is requested only once the header is filled, so the two requests run one
        // after the other.
        getDefectList(mSeqID);
    }

    //获得缺陷清单
    private void getDefectList(int seq_id){
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_ad_defect;2");
        serialObject.addArg("@seq_id", seq_id);
        // The name GetTicketDefect tells SocketResult to build a new adapter from the reply rather
        // than notify an existing one.
        myApplication.sendSocketObject2("GetTicketDefect", serialObject, this);
    }

    /**
     * 网络查询回传函数
     */
    @Override
    public void SocketResult(final MyRequestObject requestObject) {
        super.SocketResult(requestObject);
        SerialObject dt = requestObject.getSerialObject();

        //缺陷列表
        if("GetTicketDefect".equals(requestObject.getName().toString()) || "AddTicketDefect".equals(requestObject.getName().toString())) {
            // The list is replaced before the status check, so a reply whose @call_back is not
            // "ok" leaves it empty.
            list = new ArrayList<Map<String, Object>>();
            if ("ok".equals(dt.getArg("@call_back").toString())) {
                for (int i = 0; i < dt.getRecordCount(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The columns arrive as text: counter, qty and level are parsed as int, and the
                    // icon is the JPEG in Base64 text, or null. A missing int column throws
                    // NullPointerException.
                    map.put("defect_counter", Integer.valueOf(dt.getFieldValue(i, "defect_counter").toString()));
                    map.put("defect_name", (String) dt.getFieldValue(i, "defect_name"));
                    map.put("defect_qty", Integer.valueOf(dt.getFieldValue(i, "defect_qty").toString()));
                    map.put("procedure_name", (String) dt.getFieldValue(i, "procedure_name"));
                    map.put("icon", dt.getFieldValue(i, "icon"));
                    map.put("level_id", Integer.valueOf(dt.getFieldValue(i, "level_id").toString()));
                    list.add(map);
                }

                //填充列表
                if("GetTicketDefect".equals(requestObject.getName().toString())){
                    adapter = new DefectListAdapter(QCActivity.this);
                    gridView.setLayoutManager(new LinearLayoutManager(this));
                    gridView.setAdapter(adapter);
                }
                else{
                    adapter.notifyDataSetChanged();
                }

                // Selects and scrolls to the last row; with three rows both use index 2, and with
                // none mSelPosition becomes -1, meaning no selection.
                mSelPosition = list.size() - 1;
                gridView.scrollToPosition(list.size() - 1);
            }
        }
        //扣缺陷件
        else if("UpdateDefectQty".equals(requestObject.getName().toString())) {
            // The reply carries one record holding defect_counter and the new defect_qty; rows are
            // matched by comparing the counters as strings, and if none matches nothing changes.
            for(int i = 0; i < list.size(); i ++){
                //根据回传值更新扣缺陷的值
                if(list.get(i).get("defect_counter").toString().equals(dt.getFieldValue("defect_counter").toString())){
                    // The quantity is updated in place first, then the row is dropped if the new
                    // quantity is 0; for example, a reply with counter 17 and quantity 0 removes
                    // the row whose counter is 17.
                    list.get(i).put("defect_qty", Integer.valueOf(dt.getFieldValue("defect_qty").toString()));
                    //如果缺陷件等于0从列表中移除
                    if(Integer.valueOf(dt.getFieldValue("defect_qty").toString()) == 0){
                        list.remove(i);
                    }
                    adapter.notifyDataSetChanged();
                    // Stopping at the first match also keeps the removal from shifting indices
                    // under the loop.
                    break;
                }
            }
        }
        //图片
        else if ("GetDefectImage".equals(requestObject.getName().toString())) {
            // The whole reply is handed to ImageViewer as the serializable extra "object"; an
            // empty reply opens nothing.
            if(dt.getRecordCount() > 0){
                Intent showImgIntent = new Intent(QCActivity.this,ImageViewer.class);
                showImgIntent.putExtra("object", dt);
                showImgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(showImgIntent);
            }

        }
        //显示扎号信息
        else if("GetQCTicketInfo".equals(requestObject.getName().toString())){
            // The header is filled only when the reply holds at least one record.
            if(dt.getRecordCount() > 0) {
                showTicketInfo(dt);
            }
        }
    }


    /**
     * Inner adapter that reads the activity's list and the static mSelPosition; each row inflates
     * activity_quick_scan_defect.
     */
    class DefectListAdapter extends RecyclerView.Adapter<DefectListAdapter.ViewHolder>  {
        private LayoutInflater mInflater;

        public DefectListAdapter(Context context){
            this.mInflater = LayoutInflater.from(context);
        }


        //设置选中项
        public void setSelPosition(int selPosition){
            // Sets the shared selection and redraws through the activity's adapter field.
            mSelPosition = selPosition;
            adapter.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemview = mInflater.inflate(R.layout.activity_quick_scan_defect, viewGroup, false );
            ViewHolder mViewHolder = new ViewHolder(itemview);
            return mViewHolder;
        }

        /**
         * position is stored by onBindViewHolder and used by the click handlers as the row index.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
            public TextView txtDefectName;
            public TextView txtDefectQty;
            public TextView txtProcedure;
            public ImageView imgDefect;
            public final TextView txtRowNo;
            public int position;
            /**
             * Field initializers run after super(itemView), so itemView is already set when this
             * lookup happens.
             */
            public View rootView = itemView.findViewById(R.id.root_view);

            public ViewHolder(View itemView) {
                super(itemView);
                txtDefectName = (TextView)itemView.findViewById(R.id.txt_defect_name);
                txtDefectQty = (TextView)itemView.findViewById(R.id.txt_defect_qty);
                txtProcedure = (TextView)itemView.findViewById(R.id.txt_procedure_name);
                imgDefect = (ImageView)itemView.findViewById(R.id.img_defect);

                //点击事件
                rootView.setOnClickListener(this);
                //长按事件
                rootView.setOnLongClickListener(this);

                //缺陷图点击
                imgDefect.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        // The tag holds the row index set in onBindViewHolder; it selects the row
                        // whose defect_counter is sent, and the reply lands in the GetDefectImage
                        // branch.
                        int danpos = Integer.valueOf(v.getTag().toString());

                        SerialObject dt = new SerialObject("rs");
                        dt.addArg("@sp_name", "sp_ad_defect;5");
                        dt.addArg("@defect_counter", Integer.valueOf(list.get(danpos).get("defect_counter").toString()));
                        myApplication.sendSocketObject2("GetDefectImage", dt, QCActivity.this);
                    }
                });
                txtRowNo = (TextView)itemView.findViewById(R.id.txt_defect_qty);
                // Setting a click listener makes this view clickable, so taps on it are consumed
                // and do not reach rootView to change the selection.
                txtRowNo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                    }
                });
            }
            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing; otherwise the whole list
                // is redrawn so the old row loses its highlight, and the listener fires only on a
                // change.
                if (mSelPosition != this.position) {
                    mSelPosition = this.position;
                    notifyDataSetChanged();

                    //执行传递过来的方法
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(this.position, v);
                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                //执行传递过来的方法
                if (onRecyclerViewListener != null) {
                    // Returns the listener's answer; with no listener it returns false, so the
                    // long press is not consumed.
                    return onRecyclerViewListener.onItemLongClick(this.position, v);
                }

                return false;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            // Stores the index that the click handlers use.
            viewHolder.position = i;
            //适配数据
            viewHolder.rootView.setSelected(i == mSelPosition);
            viewHolder.txtProcedure.setText(list.get(i).get("procedure_name").toString());
            viewHolder.txtDefectName.setText(list.get(i).get("defect_name").toString());
            viewHolder.txtDefectQty.setText(list.get(i).get("defect_qty").toString());


            //默认图
            viewHolder.imgDefect.setTag(i);

            // The default image is set first because holders are recycled; without it a row with a
            // null icon would keep the previous row's picture.
            Drawable drawable2 = getResources().getDrawable(R.drawable.take_photo_w);
            viewHolder.imgDefect.setImageDrawable(drawable2);
            //显示缺陷图
            if (list.get(i).get("icon") != null) {
                // The icon is Base64 text decoded into image bytes; any failure is swallowed and
                // the default image stays.
                try{
                    ByteArrayInputStream iconStream = new ByteArrayInputStream(Base64.decode(list.get(i).get("icon").toString(), Base64.DEFAULT));
                    Drawable drawable = Drawable.createFromStream(iconStream, "Sketch");
                    viewHolder.imgDefect.setImageDrawable(drawable);
                }
                catch (Exception ex){

                }

            }

            //辨别缺陷级别
            viewHolder.txtDefectQty.setTextColor(getResources().getColor(R.color.white));
            // Colours are reset before the level check because holders are recycled.
            viewHolder.txtDefectQty.setBackground(null);
            // level_id is stored as an Integer, so toString gives "1", "2" or "3": level 1 is
            // silver, 2 is yellow with black text, 3 is red, and any other value keeps white text
            // with no background.
            if ("1".equals(list.get(i).get("level_id").toString())) {
                viewHolder.txtDefectQty.setBackgroundColor(getResources().getColor(R.color.silver));
            }
            else if ("2".equals(list.get(i).get("level_id").toString())) {
                viewHolder.txtDefectQty.setBackgroundColor(getResources().getColor(R.color.yellow));
                viewHolder.txtDefectQty.setTextColor(getResources().getColor(R.color.black));
            }
            else if ("3".equals(list.get(i).get("level_id").toString())) {
                viewHolder.txtDefectQty.setBackgroundColor(getResources().getColor(R.color.red));
            }

        }

        @Override
        public int getItemCount() {
            // The count follows whatever list the field points at; the adapter is only created
            // after the list has been set.
            return list.size();
        }

        private OnRecyclerViewListener onRecyclerViewListener;

        public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener){
            this.onRecyclerViewListener = onRecyclerViewListener;
        }


    }

    /**
     * 获得扎号信息
     * @param seqID 扎号ID
     */
    private void getQcTicketInfo(int seqID){
        SerialObject dt = new SerialObject("rs");
        dt.addArg("@sp_name", "sp_ad_defect;1");
        dt.addArg("@seq_id", seqID);
        // The reply, named GetQCTicketInfo, is routed to showTicketInfo.
        myApplication.sendSocketObject2("GetQCTicketInfo", dt, this);
    }


    /**
     * 扣缺陷件
     * @param defectCounter 缺陷ID
     * @param defectQty 缺陷件数
     */
    private void updateDefectQty(int defectCounter, int defectQty){
        SerialObject dt = new SerialObject("rs");
        dt.addArg("@sp_name", "sp_ad_defect;4");
        dt.addArg("@defect_counter", defectCounter);
        dt.addArg("@defect_qty", defectQty);
        // The reply, named UpdateDefectQty, is handled by the branch that updates or removes the
        // matching row.
        myApplication.sendSocketObject2("UpdateDefectQty", dt, this);
    }


}
