/*
 * Lets the user drill down a department tree, one level at a time, using the sp_ad_dpt stored
 * procedure, then returns the chosen department's id, name and breadcrumb to the caller. Two
 * parallel stacks, mDptIDList and mDptNameList, hold the levels entered so far, starting with root
 * id 0 and an empty name. Tapping a grid cell requests that department's children, and showDpt
 * pushes the level only once the reply has rows. A reply with no rows means a leaf was reached,
 * and doSelect finishes with it. Parent pops a level and sets mParentID to -1, so showDpt restores
 * state from the stack instead of pushing.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.BaseActivity;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogDeptSel extends BaseActivity {
    private RecyclerView mRecyclerView;
    private GridAdapter adapter;

    /**
     * Rows of the level on screen, each a map with DptID and DptName keys; GridAdapter reads this
     * list directly, so it must be refreshed with notifyDataSetChanged after each change.
     */
    private List<Map<String,Object>> mDatas;
    private Button btnSelect,btnParent,btnCancel;
    private TextView txtPath;
    private MyApplication myApplication;
    /**
     * Department whose children are shown or being requested: 0 is the root, and -1 means a Parent
     * reload is waiting for its reply.
     */
    private int mParentID=0;
    /**
     * Name of the tapped department that is not on the stacks yet; showPath appends it after the
     * stacked names.
     */
    private String mParentName="";
    private String mDptName;
    /**
     * 1 returns the first tapped department, 2 hides Select so only a leaf can be returned, and
     * any other value drills down with Select available.
     */
    private int mSelectLevel=0;
    /**
     * Stack of entered level ids, parallel to mDptNameList; index 0 is the root entry pushed by
     * the first reply.
     */
    private List<Integer> mDptIDList;
    private List<String> mDptNameList;
    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        // Must come before setContentView, so the window is built without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceSate);
        myApplication=(MyApplication)getApplication();

        mDatas= new ArrayList<Map<String,Object>>();
        mDptIDList= new ArrayList<>();
        mDptNameList= new ArrayList<String>();

        setContentView(R.layout.activity_dept_sel);
        txtPath=(TextView)super.findViewById(R.id.txt_path);
        btnSelect=(Button)super.findViewById(R.id.btn_select);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the root mParentID is 0, so Select does nothing until a department has been
                // tapped or restored by Parent.
                if(mParentID!=0) {
                    doSelect();
                }
            }
        });
        btnParent=(Button)super.findViewById(R.id.btn_parent);
        btnCancel=(Button)super.findViewById(R.id.btn_cancel);
        btnParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A size of 1 means only the root entry is left, so Parent closes the dialog
                // instead and sets no result, leaving RESULT_CANCELED.
                if (mDptIDList.size()>1) {
                    mParentID=-1;
                    // Pops the level being left, so the list ends with the level to reload; both
                    // stacks are popped together to stay parallel.
                    mDptIDList.remove(mDptIDList.size()-1);
                    mDptNameList.remove(mDptNameList.size()-1);
                    mParentName="";
                    mParentID=-1;
                    SerialObject so = new SerialObject("rs");
                    so.addArg("@sp_name", "sp_ad_dpt;1");
                    // Re-requests the children of the new top level; the reply reaches showDpt
                    // while mParentID is -1.
                    so.addArg("@dpt_id",mDptIDList.get(mDptIDList.size()-1));
                    myApplication.sendSocketObject2(so, DialogDeptSel.this, new HttpRepone() {
                        @Override
                        public void HttpRepone(JsonHelper jh) {
                            showDpt(jh);
                        }
                    });
                    // Runs before the reply arrives, with mParentName already cleared, so the
                    // breadcrumb shows only the remaining stack.
                    showPath();
                }else{
                    DialogDeptSel.this.finish();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDeptSel.this.finish();
            }
        });
        mRecyclerView =(RecyclerView)super.findViewById(R.id.lst_item);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a screen 1080 pixels wide at 480 dpi is 2.25 inches, and 2.25 / 0.5 = 4.5,
        // which truncates to 4 columns.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
        // one column per half inch of screen width
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, (int)(((double)screenWidth/densityDpi)/0.5), GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter=new GridAdapter(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,0));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,1));
        Bundle extras =getIntent().getExtras();
        if (extras != null) {
            if(extras.get("SelectLevel")!=null)
            {
                mSelectLevel=extras.getInt("SelectLevel");
            }
        }
        if ( mSelectLevel==2){
            btnSelect.setVisibility(View.INVISIBLE);
        }
        // Loads the top level with mParentID 0; its reply pushes the root entry (0 with an empty
        // name) onto both stacks.
        SerialObject so=new SerialObject("rs");
        so.addArg("@sp_name","sp_ad_dpt;1");
        so.addArg("@dpt_id",mParentID);
        myApplication.sendSocketObject2(so,this,new HttpRepone(){
            @Override
            public void HttpRepone(JsonHelper jh) {
                showDpt(jh);
            }
        });
    }

    private void showPath(){
        String path="";

        for (int i=0;i<mDptNameList.size();i++){
            if (!"".equals(mDptNameList.get(i).toString())) {
                path+="["+mDptNameList.get(i).toString()+"] ";
            }
        }
        if (!"".equals(mParentName)) path+="["+mParentName+"]";
        txtPath.setText(path);
    }


    /**
     * Handles every sp_ad_dpt reply: it either finishes with the current department or shows that
     * department's children, updating the stacks first.
     */
    public  void showDpt(JsonHelper jh){
        // No rows means the department just requested has no children, so it is returned; if the
        // first top-level query is empty, the result is id 0 with a null DptName.
        if (jh.getRecordCount()==0){
            doSelect();
        }else{
            // After a tap or the first load, the requested department becomes a stack level only
            // now that it is known to have children, so a leaf is never pushed.
            if (mParentID>=0) {
                mDptIDList.add(mParentID);
                mDptNameList.add(mParentName);
                // Cleared because the name is now on the stack, so showPath does not print it
                // twice.
                mParentName="";
                showPath();
            } else {
                // Back on the level now on top of the stack, which Select then returns.
                mParentID = mDptIDList.get(mDptIDList.size()-1);
                mDptName = mDptNameList.get(mDptNameList.size()-1);
            }
            // Replaces the grid contents; dpt_id and dpt_name become the DptID and DptName keys
            // that the adapter binds.
            mDatas.clear();
            for (int i=0;i<jh.getRecordCount();i++){
                 Map<String,Object> m=new HashMap();
                 m.put("DptID",jh.getFieldValue(i,"dpt_id"));
                 m.put("DptName",jh.getFieldValue(i,"dpt_name"));
                 mDatas.add(m);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the current id with its name (the last tapped one, or after Parent the level on top).
     * FullName is read from the breadcrumb text, so showPath must have run before this.
     */
    private void doSelect(){
        Intent intent = new Intent();
        intent.putExtra("DptID", mParentID);
        intent.putExtra("DptName", mDptName);
        intent.putExtra("FullName", txtPath.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows mDatas as a grid of captions, and each cell keeps its department id as the view tag
     * for the click handler.
     */
    class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder>
    {
        private LayoutInflater mInflater;

        public GridAdapter(Context context){
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getItemCount() {
            return DialogDeptSel.this.mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.list_item,
                    parent, false);
            ViewHolder vh = new ViewHolder(view);

            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder,final int position)
        {
            holder.txtCaption.setText(DialogDeptSel.this.mDatas.get(position).get("DptName").toString());
            // The id is parsed from its text form, so dpt_id must be an integer value whatever
            // type the reply holds it as.
            holder.txtCaption.setTag(Integer.valueOf(DialogDeptSel.this.mDatas.get(position).get("DptID").toString()));
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public final TextView txtCaption;

            public ViewHolder(View view) {
                super(view);
                txtCaption=(TextView)view.findViewById(R.id.txt_item);
                // Set once per holder; it reads the id and name from the clicked view, so it stays
                // correct when the holder is rebound to another row.
                txtCaption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mParentID =Integer.valueOf(view.getTag().toString());
                        mParentName=((TextView)view).getText().toString();
                        mDptName =((TextView)view).getText().toString();
                        // Shows the tapped name as the pending last breadcrumb entry, which
                        // doSelect copies into FullName.
                        showPath();
                        if (mSelectLevel==1){
                            doSelect();
                        }else {
                            // Requests the tapped department's children; showDpt then either
                            // pushes it as a level or returns it if it has none.
                            SerialObject so = new SerialObject("rs");
                            so.addArg("@sp_name", "sp_ad_dpt;1");
                            so.addArg("@dpt_id", mParentID);
                            myApplication.sendSocketObject2(so, DialogDeptSel.this, new HttpRepone() {
                                @Override
                                public void HttpRepone(JsonHelper jh) {
                                    showDpt(jh);
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtItem;

        public ViewHolder(View view) {
            super(view);
            txtItem = (TextView)view.findViewById(R.id.txt_item);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
