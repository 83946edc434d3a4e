/*
 * Records a defect in two taps: first a grid of defect types, then a grid of quantities, after
 * which the choice is saved and the activity returns. onCreate reads ids from the starting intent,
 * prepares text-to-speech and loads the defect grid. Tapping a defect stores its id and name,
 * speaks the name and rebuilds the same RecyclerView as a quantity grid. Tapping a quantity sends
 * the save request, and the reply's defect_counter is handed back to the caller before the
 * activity closes. defectAdapter points at the grid currently showing, so each click listener
 * reads rows from the grid that was tapped.
 */
package com.zb.garment.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;

import java.util.Locale;

public class DefectQuickActivity extends BaseActivity {

    /**
     * Replaced by getDefectList and getDefectQty. Both click listeners and SocketResult read
     * whichever adapter it holds at the time.
     */
    BaseAdapter defectAdapter;
    RecyclerView lstDefect;
    TextView btnAdd,btnBack,txtCaption,txtDefect;
    EditText txtSearch;
    MyApplication myApplication;
    /**
     * These ids come from the intent extras and default to 0. mDefectID and mDefectName are filled
     * by a defect tap and must be set before doSave sends them.
     */
    Integer mSeqID=0;
    Integer mDefectID =0;
    Integer mQcProcedureID=0;
    Integer mReduse=0;
    Integer mDefectProcedureID =0;
    String mDefectName="";
    private TextToSpeech textToSpeech;
    /**
     * Starts true and is cleared only when the engine initialises but reports the Chinese locale
     * unavailable. While it is false, speak calls are skipped.
     */
    private boolean canSpeak = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_quick);


        lstDefect = (RecyclerView) this.findViewById(R.id.lst_defect);
        btnAdd=(TextView)findViewById(R.id.btn_add);
        txtSearch =(EditText)findViewById(R.id.txt_search);
        txtCaption=(TextView)findViewById(R.id.txt_caption);
        txtDefect=(TextView)findViewById(R.id.txt_defect);
        btnBack=(TextView)findViewById(R.id.btn_back);
        textToSpeech = new TextToSpeech(DefectQuickActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    //如果返回数据异常，则判定为不支持语音
                    //如果没有声音文件或数据也会影响
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }

            }
        });

        myApplication =(MyApplication) getApplication();


        // Each extra defaults to 0 when the starting intent did not supply it. seq_id is sent with
        // all three requests this screen makes.
        mSeqID = getIntent().getIntExtra("seq_id",0);
        mQcProcedureID = getIntent().getIntExtra("qc_procedure_id",0);
        mDefectProcedureID = getIntent().getIntExtra("defect_procedure_id",0);
        mReduse= getIntent().getIntExtra("reduse",0);

        initGridSize();

		// Loaded once here. The add button and the selected-defect caption reload it later.
		getDefectList();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                getDefectList();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefectQuickActivity.this.finish();
            }
        });

        // Tapping the chosen defect's name goes back from the quantity grid to the defect grid.
        // mDefectID keeps its value until another defect is tapped.
        txtDefect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDefectList();
            }
        });
    }

    private void initGridSize(){
    }

    private void getDefectList(){
        // Switches the header to defect mode: the caption text, add button and search field are
        // shown, and the selected defect name is hidden.
        txtCaption.setText("次品种类");
        btnAdd.setVisibility(View.VISIBLE);
        txtSearch.setVisibility(View.VISIBLE);
        txtDefect.setVisibility(View.GONE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;// 屏幕宽（px，如：1612）
        int heightPixels = dm.heightPixels;// 屏幕高（px，如：1612）
        float density = dm.density;//// 屏幕密度（0.75 / 1.0 / 1.5）
        int xdpi = dm.densityDpi;//屏幕密度DPI

        // The span count is the screen width in whole inches, by integer division. For example,
        // 1080 px at 480 dpi gives 2.25, so 2 columns.
        int rows = widthPixels/xdpi;

        lstDefect.setLayoutManager(new GridLayoutManager(this, rows, RecyclerView.VERTICAL,false));
        // A new adapter is built on each call and wired to onRecyclerViewListener, so a tap leads
        // to the quantity step.
        defectAdapter = new BaseAdapter(this,R.layout.activity_defect_quick_defect,onRecyclerViewListener, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Each row is a map from the reply; its defect_code and defect_name fill the two
                // text views.
                holder.getTextView(R.id.txt_code).setText(defectAdapter.getList().get(position).get("defect_code").toString());
                holder.getTextView(R.id.txt_name).setText(defectAdapter.getList().get(position).get("defect_name").toString());
            }
        });
        lstDefect.setAdapter(defectAdapter);


        // The request names a stored procedure and passes the employee number, seq id and user id.
        // The reply rows are loaded into the adapter when they arrive.
        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_defect_quick;1");
        serialObject.addArg("@emp_no",myApplication.getmEmpNo());
        serialObject.addArg("@seq_id",mSeqID);
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {

                defectAdapter.loadData(jsonHelper);
            }
        });
	
    }

    private void getDefectQty(){
        // Quantity mode hides the add button and search field. The caption and defect name were
        // already set by the defect tap.
        btnAdd.setVisibility(View.GONE);
        txtSearch.setVisibility(View.GONE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;// 屏幕宽（px，如：1612）
        int heightPixels = dm.heightPixels;// 屏幕高（px，如：1612）
        float density = dm.density;//// 屏幕密度（0.75 / 1.0 / 1.5）
        int xdpi = dm.densityDpi;//屏幕密度DPI

        // Twice the defect grid's span: 1080 px at 480 dpi gives 2 * 2 = 4 columns.
        int rows = (widthPixels/xdpi)*2;

        lstDefect.setLayoutManager(new GridLayoutManager(this, rows, RecyclerView.VERTICAL,false));
         // Uses onQtyRecyclerViewListener, so a tap here saves instead of switching grids.
         defectAdapter = new BaseAdapter(this,R.layout.activity_defect_quick_qty,onQtyRecyclerViewListener, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.txt_qty).setText(defectAdapter.getList().get(position).get("qty").toString());

            }
        });
        lstDefect.setAdapter(defectAdapter);


        SerialObject serialObject = new SerialObject("rs");
        serialObject.addArg("@sp_name","sp_ad_defect_quick;2");
        serialObject.addArg("@emp_no",myApplication.getmEmpNo());
        serialObject.addArg("@seq_id",mSeqID);
        serialObject.addArg("@user_id",myApplication.getUserID());
        // Captured so the reply fills the adapter this call created, even if defectAdapter is
        // replaced before the reply arrives.
        final BaseAdapter qtyAdapter = defectAdapter;
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {

                qtyAdapter.loadData(jsonHelper);
            }
        });

    }

    private OnRecyclerViewListener onRecyclerViewListener=new OnRecyclerViewListener() {
        @Override
        public void onItemClick(int position, View v) {

            // The id and name are read from the tapped row before getDefectQty replaces
            // defectAdapter; after that the list holds quantity rows instead.
            mDefectID = Integer.valueOf(defectAdapter.getList().get(position).get("defect_id").toString());
            mDefectName = defectAdapter.getList().get(position).get("defect_name").toString();
            txtDefect.setText(defectAdapter.getList().get(position).get("defect_name").toString());
            // QUEUE_FLUSH makes a new choice interrupt any name still being spoken.
            if (canSpeak) {
                textToSpeech.speak(defectAdapter.getList().get(position).get("defect_name").toString(), TextToSpeech.QUEUE_FLUSH, null);
            }

            txtDefect.setVisibility(View.VISIBLE);
            txtCaption.setText("件数");
            getDefectQty();
        }

        @Override
        public boolean onItemLongClick(int position, View v) {


            return false;
        }
    };

    // picking a quantity saves the selected defect with that quantity
    private OnRecyclerViewListener onQtyRecyclerViewListener=new OnRecyclerViewListener() {
        @Override
        public void onItemClick(int position, View v) {
            // The qty cell text is parsed with Integer.valueOf, and text that is not an integer
            // throws NumberFormatException.
            doSave(Integer.valueOf(defectAdapter.getList().get(position).get("qty").toString()));
        }

        @Override
        public boolean onItemLongClick(int position, View v) {
            return false;
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden each time the activity returns to the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
    }

    private void doSave(int qty){



        SerialObject serialObject = new SerialObject("rs");
        // Sends the seq id, the user id, both procedure ids, the selected defect's id and name,
        // the tapped quantity, a fixed level of 1 and the reduse extra.
        serialObject.addArg("@sp_name","sp_ad_ticket_qty_adj;3");
        serialObject.addArg("@seq_id",mSeqID);
        serialObject.addArg("@user_id",myApplication.getUserID());
        serialObject.addArg("@qc_procedure_id",mQcProcedureID);
        serialObject.addArg("@defect_procedure_id",mDefectProcedureID);
        serialObject.addArg("@defect_id",mDefectID);
        serialObject.addArg("@defect_name",mDefectName);
        serialObject.addArg("@adj_qty",qty);
        serialObject.addArg("@level_id",1);
        serialObject.addArg("@reduse",mReduse);
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsonHelper) {
                Intent intent = new Intent();
                // setResult runs before finish inside the reply callback, so the starting activity
                // receives RESULT_OK with the reply's @defect_counter.
                intent.putExtra("defect_counter", jsonHelper.getInt("@defect_counter"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        // Replies are routed by request name. GetDefectSelect and GetDefectQtySel load into the
        // current adapter, and SaveQcDefect takes no action.
        SerialObject serialObject = myRequestObject.getSerialObject();
        if ("GetDefectSelect".equals(myRequestObject.getName())) {

            defectAdapter.loadData(serialObject);
        } else if ("GetDefectQtySel".equals(myRequestObject.getName())) {
            defectAdapter.loadData(serialObject);

        } else if ("SaveQcDefect".equals(myRequestObject.getName())) {

        }
    }

    @Override
    protected void onDestroy() {
        // Shuts down the speech engine so it releases its resources when the screen closes.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
