/*
 * Drives a garment packing screen with three views: a list of packs from the server, one pack's
 * cartons, and one carton's style, colour and size lines. Taps and scans call numbered variants of
 * one stored procedure, and scanResult switches views and the shared state fields based on the
 * returned @scan_result. When a carton is not real-time, initDB copies its lines, valid barcodes
 * and earlier scans into local SQLite tables, and checkBarcode counts scans offline into scan_log.
 * sentLog uploads unsent scan_log rows, and most server actions run only after that upload
 * finishes, so the server sees local scans first.
 */
package com.zb.garment.qrcode;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.utils.DatabaseHelper;
import com.zb.garment.qrcode.utils.MyImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the current pack and carton ids, counts and mode flags as shared fields that the click
 * handlers, scanResult and checkBarcode all read and overwrite; only one pack or carton is current
 * at a time.
 */
public class PackingActivity extends BaseSCanActivity {
    LinearLayout layCrtn,layQty,layList,layHeader;
    BaseAdapter adapterCrtn,adapterQty,adapterList;
    TextView txtCaption,btnDel,btnSelect,btnFinish,btnBack,btnOpen,btnClear;
    TextView btnPackOpen,btnPackClsoe;
    TextView txtPackNo,txtShipDate,txtShipTo,txtAgent,txtCrtn,txtQty,txtCrtnNo,txtCrtnQty;
    TextView txtScanPcs;
    RecyclerView listCrtn,listQty,listStock;
    ProgressBar scanBar;
    MyApplication myApplication;
    DatabaseHelper helper;
    SQLiteDatabase db;
    /**
     * mCrtnID stays 0 while a pack rather than a carton is open, which makes checkBarcode skip
     * local checking; mPackQty and mScanQty drive the carton progress bar; mStatus 1 marks a
     * closed carton; scanPcs multiplies each scanned content quantity, so an item worth 2 pieces
     * counts 6 when scanPcs is 3.
     */
    Integer mCrtnID=0,mPackID=0,mPackQty=0,mScanQty=0,mStatus=0,mBarcodeLen=50,scanPcs=1;
    String mPackNo="",mBarcode="";
    /**
     * sort_id values of the lines changed by the last locally counted scan; the carton adapter
     * paints those rows yellow, comparing against position+1 because sort_id is 1-based.
     */
    List<Integer> listCur=new ArrayList<Integer>();
    /**
     * mIdent turns on the duplicate-barcode check in checkBarcode; mRealTime true sends every scan
     * straight to the server and leaves the local barcode and scan tables unused.
     */
    boolean mIdent,mRealTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packing);

        txtCaption=(TextView) findViewById(R.id.txt_caption);
        btnFinish=(TextView) findViewById(R.id.btn_finish);
        layCrtn = (LinearLayout) this.findViewById(R.id.lay_crtn);
        layQty = (LinearLayout) this.findViewById(R.id.lay_qty);
        layList = (LinearLayout) this.findViewById(R.id.lay_list);
        layHeader = (LinearLayout) this.findViewById(R.id.lay_header);
        btnBack= (TextView) findViewById(R.id.btn_back);
        btnSelect= (TextView) findViewById(R.id.btn_select);
        btnOpen= (TextView) findViewById(R.id.btn_open);
        btnDel= (TextView) findViewById(R.id.btn_del);
        btnClear= (TextView) findViewById(R.id.btn_clear);
        scanBar=(ProgressBar) findViewById(R.id.scan_bar);
        btnPackClsoe=(TextView) findViewById(R.id.btn_pack_close);
        btnPackOpen=(TextView) findViewById(R.id.btn_pack_open);
        txtPackNo=(TextView) findViewById(R.id.txt_pack_no);
        txtShipDate=(TextView) findViewById(R.id.txt_ship_date);
        txtShipTo=(TextView) findViewById(R.id.txt_ship_to);
        txtAgent=(TextView) findViewById(R.id.txt_agent);
        txtCrtn=(TextView) findViewById(R.id.txt_crtns);
        txtQty=(TextView) findViewById(R.id.txt_qty);
        txtCrtnNo=(TextView) findViewById(R.id.txt_crtn_no);
        txtCrtnQty=(TextView) findViewById(R.id.txt_crtn_qty);
        txtScanPcs=(TextView) findViewById(R.id.txt_scan_pcs);

        btnSelect.setVisibility(View.GONE);
        btnOpen.setVisibility(View.GONE);
        btnFinish.setVisibility(View.GONE);
        btnDel.setVisibility(View.GONE);
        btnClear.setVisibility(View.GONE);

        // The saved pieces-per-scan value is kept as a string; a missing or empty entry falls back
        // to "1" before it is parsed.
        SharedPreferences setting = getSharedPreferences("setting", 0);
        String tmp=setting.getString("PackingActivity_scanPcs","");
        tmp="".equals(tmp)?"1":tmp;
        scanPcs=Integer.valueOf(tmp);
        txtScanPcs.setVisibility(View.GONE);
        txtScanPcs.setText(scanPcs+" 件");
        txtScanPcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices come from procedure variant 9; each returned row becomes a menu item
                // whose group id carries the row's counter, and that group id becomes scanPcs when
                // the item is picked.
                SerialObject so=new SerialObject("rs");
                so.addArg("@sp_name","sp_kyw_pack_scan;9");
                myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper http) {
                        PopupMenu pop=new PopupMenu(PackingActivity.this, txtScanPcs);
                        for(int i=0;i<http.getRecordCount();i++){
                            pop.getMenu().add(http.getIntegerField(i,"counter"),i+1,i+1,http.getStringFieldValue(i,"caption"));
                        }
                        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                scanPcs=item.getGroupId();
                                txtScanPcs.setText(item.getTitle());
                                SharedPreferences setting = getSharedPreferences("setting", 0);
                                SharedPreferences.Editor editor = setting.edit();
                                // Stored with commit so the choice is read back in onCreate on the
                                // next launch.
                                editor.putString("PackingActivity_scanPcs",String.valueOf(scanPcs));
                                editor.commit();
                                notice(item.getGroupId()+"件/次",1);
                                return false;
                            }
                        });
                        pop.show();
                    }
                });
            }
        });


        btnOpen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reopening sends status 0 for the current carton. Like the other actions it runs
                // inside sentLog, so pending local scans reach the server before the carton
                // changes; the reply reloads the carton by its pack#carton barcode.
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        SerialObject so=new SerialObject("rs");
                        so.addArg("@sp_name","sp_kyw_pack_scan;5");
                        so.addArg("@pack_id",mPackID);
                        so.addArg("@crtn_id",mCrtnID);
                        so.addArg("@status",0);
                        so.addArg("@user_id",myApplication.getUserID());
                        myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper http) {
                                refresh(mPackNo+"#"+mCrtnID);
                                notice(http.getString("@message"),http.getInt("@beep"));
                            }
                        });
                    }
                },false);
            }
        });

        btnDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        SerialObject so=new SerialObject("rs");
                        // Variant 6 with @all false; the clear button sends the same call with
                        // @all true, but only after a confirmation dialog is accepted.
                        so.addArg("@sp_name","sp_kyw_pack_scan;6");
                        so.addArg("@pack_id",mPackID);
                        so.addArg("@crtn_id",mCrtnID);
                        so.addArg("@all",false);
                        so.addArg("@user_id",myApplication.getUserID());
                        myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper http) {
                                notice(http.getString("@message"),http.getInt("@beep"));
                                refresh(mPackNo+"#"+mCrtnID);
                            }
                        });
                    }
                },false);
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The upload and the @all true call run only if the user accepts this dialog.
                myApplication.ConfirmtoDo("确实要清空吗？", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sentLog(new View.OnClickListener() {
                            public void onClick(View v) {
                                SerialObject so=new SerialObject("rs");
                                so.addArg("@sp_name","sp_kyw_pack_scan;6");
                                so.addArg("@pack_id",mPackID);
                                so.addArg("@crtn_id",mCrtnID);
                                so.addArg("@all",true);
                                so.addArg("@user_id",myApplication.getUserID());
                                myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                                    @Override
                                    public void HttpRepone(JsonHelper http) {
                                        refresh(mPackNo+"#"+mCrtnID);
                                        notice(http.getString("@message"),http.getInt("@beep"));
                                    }
                                });
                            }
                        },false);
                    }
                });
            }
        });




        btnSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Does nothing until a pack has been loaded, because mPackNo starts as an empty
                // string.
                if(!"".equals(mPackNo)) {
                    sentLog(new View.OnClickListener() {
                        public void onClick(View v) {
                            refresh(mPackNo);
                        }
                    },false);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back moves up one level. From the carton view it rescans the pack number to show
                // the pack's cartons. From the pack view it reloads the pack list. From the list
                // it closes the screen. Each step first uploads pending scans.
                if(layQty.getVisibility()==View.VISIBLE) {
                    sentLog(new View.OnClickListener() {
                        public void onClick(View v) {
                            scanBarcode(mPackNo);
                        }
                    },false);
                }
                else if(layList.getVisibility()==View.GONE)
                {
                    sentLog(new View.OnClickListener() {
                        public void onClick(View v) {
                            getList();
                        }
                    },false);
                }
                else {
                    sentLog(new View.OnClickListener() {
                        public void onClick(View v) {
                            finish();
                        }
                    },false);
                }
            }
        });
        // At the pack level mCrtnID is 0, so sealing or opening goes to the whole pack.
        View.OnClickListener packStatus = new View.OnClickListener() {
            public void onClick(final View btn) {
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        SerialObject so=new SerialObject("rs");
                        so.addArg("@sp_name","sp_kyw_pack_scan;5");
                        so.addArg("@pack_id",mPackID);
                        so.addArg("@crtn_id",mCrtnID);
                        // One listener serves both buttons: the close button sends status 1 and
                        // the open button sends status 0.
                        so.addArg("@status",btn==btnPackClsoe?1:0);
                        so.addArg("@user_id",myApplication.getUserID());
                        myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper http) {
                                // Reloading by pack number alone brings back the carton list.
                                refresh(mPackNo);
                                notice(http.getString("@message"),http.getInt("@beep"));
                            }
                        });
                    }
                },false);
            }
        };
        btnPackClsoe.setOnClickListener(packStatus);
        btnPackOpen.setOnClickListener(packStatus);

        init(R.id.btn_scan,R.id.txt_input_text,R.id.txt_notice);

        // Assigned before the sentLog and getList calls at the end of onCreate use it, and before
        // any click handler can run.
        myApplication=(MyApplication)this.getApplication();
        // Marks the current carton closed with status 1. This is the same call checkBarcode sends
        // automatically when a carton reaches its planned quantity.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        SerialObject so=new SerialObject("rs");
                        so.addArg("@sp_name","sp_kyw_pack_scan;5");
                        so.addArg("@pack_id",mPackID);
                        so.addArg("@crtn_id",mCrtnID);
                        so.addArg("@status",1);
                        so.addArg("@user_id",myApplication.getUserID());
                        myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper http) {
                                refresh(mPackNo+"#"+mCrtnID);
                                notice(http.getString("@message"),http.getInt("@beep"));
                            }
                        });
                    }
                },false);
            }
        });

        adapterCrtn = new BaseAdapter(this, R.layout.activity_packing_item, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position,View view) {
                // Tapping a carton loads it by sending the pack number and carton id joined by
                // '#', the same form the action handlers use to reload a carton.
                scanBarcode(mPackNo+"#"+adapterCrtn.getList().get(position).get("crtn_id").toString());
            }
            @Override
            public boolean onItemLongClick(int position,View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position)
            {
                ProgressBar bar =(ProgressBar) viewHolder.getView(R.id.progressBar);
                viewHolder.getTextView(R.id.txt_crtn_id).setText(adapterCrtn.getList().get(position).get("crtn_id").toString());
                viewHolder.getTextView(R.id.txt_fty_no).setText(adapterCrtn.getList().get(position).get("fty_no").toString());
                viewHolder.getTextView(R.id.txt_color).setText(adapterCrtn.getList().get(position).get("color").toString());
                viewHolder.getTextView(R.id.txt_size).setText(adapterCrtn.getList().get(position).get("size").toString());
                viewHolder.getTextView(R.id.txt_qty).setText(adapterCrtn.getList().get(position).get("qty").toString());
                // A scanned quantity of zero is shown blank rather than as 0.
                if("0".equals(adapterCrtn.getList().get(position).get("scan_qty").toString()))
                    viewHolder.getTextView(R.id.txt_scan_qty).setText("");
                else
                    viewHolder.getTextView(R.id.txt_scan_qty).setText(adapterCrtn.getList().get(position).get("scan_qty").toString());
                // The bar appears only when the planned quantity is a number above zero. The
                // "null" test runs first, so Integer.valueOf never sees "null"; a value of 0 also
                // hides the bar.
                if(!"null".equals(adapterCrtn.getList().get(position).get("qty").toString()) && Integer.valueOf(adapterCrtn.getList().get(position).get("qty").toString())>0) {
                    bar.setVisibility(View.VISIBLE);
                    bar.setMax(Integer.valueOf(adapterCrtn.getList().get(position).get("qty").toString()));
                    bar.setProgress(Integer.valueOf(adapterCrtn.getList().get(position).get("scan_qty").toString()));
                }
                else
                    bar.setVisibility(View.GONE);
                // Status "1" shows the finished mark on the carton row.
                if("1".equals(adapterCrtn.getList().get(position).get("status").toString())) {
                    viewHolder.getView(R.id.img_finish).setVisibility(View.VISIBLE);
                }
                else
                    viewHolder.getView(R.id.img_finish).setVisibility(View.GONE);
                // A zero balance is shown blank.
                if("0".equals(adapterCrtn.getList().get(position).get("bal_qty").toString()))
                    viewHolder.getTextView(R.id.txt_bal_qty).setText("");
                else
                    viewHolder.getTextView(R.id.txt_bal_qty).setText(adapterCrtn.getList().get(position).get("bal_qty").toString());
            }
        } );
        //=实例化list_view Adapter

        listCrtn=(RecyclerView) this.findViewById(R.id.lst_item);
        listCrtn.setLayoutManager(new LinearLayoutManager(PackingActivity.this,LinearLayoutManager.VERTICAL,false));
        listCrtn.setAdapter(adapterCrtn);

        adapterQty = new BaseAdapter(this, R.layout.activity_packing_item2, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position,View view) {
            }
            @Override
            public boolean onItemLongClick(int position,View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position)
            {
                // Rows flagged new_fty_no 1 show the style header with its sketch, factory number
                // and reference; other rows hide that header.
                if(Integer.valueOf(adapterQty.getList().get(position).get("new_fty_no").toString())==1) {
                    viewHolder.getView(R.id.lay_header).setVisibility(View.VISIBLE);
                    // The sketch is fetched by id from the application's HTTP server address,
                    // passing the current database name.
                    String sketchUrl = MyApplication.httpServer + "GetFileSketch2?sketch_id=" + adapterQty.getList().get(position).get("sketch_id").toString() + "&db_name=" + myApplication.getmDBName();
                    ((MyImageView) viewHolder.getView(R.id.img_sketch)).setImageURL(sketchUrl);
                    viewHolder.getTextView(R.id.txt_fty_no).setText(adapterQty.getList().get(position).get("fty_no").toString());
                    viewHolder.getTextView(R.id.txt_ref_no).setText(adapterQty.getList().get(position).get("ref_no").toString());
                }
                else
                    viewHolder.getView(R.id.lay_header).setVisibility(View.GONE);
                viewHolder.getTextView(R.id.txt_color).setText(adapterQty.getList().get(position).get("color").toString());
                viewHolder.getTextView(R.id.txt_size).setText(adapterQty.getList().get(position).get("size").toString());
                viewHolder.getTextView(R.id.txt_qty).setText(adapterQty.getList().get(position).get("qty").toString());
                viewHolder.getTextView(R.id.txt_scan_qty).setText(adapterQty.getList().get(position).get("scan_qty").toString());
                viewHolder.getTextView(R.id.txt_bal_qty).setText(adapterQty.getList().get(position).get("bal_qty").toString());

                ProgressBar bar =(ProgressBar) viewHolder.getView(R.id.progressBar);
                // Unlike the carton list, this bar is always set, so qty and scan_qty must parse
                // as integers on every line.
                bar.setMax(Integer.valueOf(adapterQty.getList().get(position).get("qty").toString()));
                bar.setProgress(Integer.valueOf(adapterQty.getList().get(position).get("scan_qty").toString()));

                // position+1 matches the 1-based sort_id that checkBarcode stores in listCur.
                if(listCur.contains(position+1)) {
                    viewHolder.getTextView(R.id.txt_color).setBackgroundColor(Color.YELLOW);
                    viewHolder.getTextView(R.id.txt_size).setBackgroundColor(Color.YELLOW);
                }
                else {
                    viewHolder.getTextView(R.id.txt_color).setBackgroundColor(Color.WHITE);
                    viewHolder.getTextView(R.id.txt_size).setBackgroundColor(Color.WHITE);
                }
            }
        } );
        //=实例化list_view Adapter

        listQty=(RecyclerView) this.findViewById(R.id.lst_pack);
        listQty.setLayoutManager(new LinearLayoutManager(PackingActivity.this,LinearLayoutManager.VERTICAL,false));
        listQty.setAdapter(adapterQty);

        //库存列表
        adapterList = new BaseAdapter(PackingActivity.this, R.layout.activity_packing_item3, new OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position,View view) {
                // Tapping a pack in the list loads it as if its pack number had been scanned.
                scanBarcode(adapterList.getList().get(position).get("pack_no").toString());
            }
            @Override
            public boolean onItemLongClick(int position,View view) {
                return false;
            }
        }, new BaseAdapter.MyBindViewHolder() {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position)
            {
                viewHolder.getTextView(R.id.txt_agent).setText(adapterList.getList().get(position).get("agent").toString());
                viewHolder.getTextView(R.id.txt_fty_no).setText(adapterList.getList().get(position).get("style_no").toString());
                viewHolder.getTextView(R.id.txt_ship_date).setText(adapterList.getList().get(position).get("ship_date").toString());
                viewHolder.getTextView(R.id.txt_arrival_date).setText(adapterList.getList().get(position).get("arrival_date").toString());
                viewHolder.getTextView(R.id.txt_ship_to).setText(adapterList.getList().get(position).get("ship_to").toString());
                viewHolder.getTextView(R.id.txt_crtns).setText(adapterList.getList().get(position).get("crtns").toString());
                viewHolder.getTextView(R.id.txt_pcs).setText(adapterList.getList().get(position).get("pcs").toString());

                String sketchUrl = MyApplication.httpServer + "GetFileSketch2?sketch_id=" + adapterList.getList().get(position).get("sketch_id").toString() + "&db_name=" + myApplication.getmDBName();
                ((MyImageView) viewHolder.getView(R.id.img_sketch)).setImageURL(sketchUrl);
            }
        } );
        //=实例化list_view Adapter
        listStock = (RecyclerView) this.findViewById(R.id.lst_stock);
        listStock.setLayoutManager(new LinearLayoutManager(PackingActivity.this,LinearLayoutManager.VERTICAL,false));
        listStock.setAdapter(adapterList);



        // All views start hidden; getList's reply then shows the list.
        layQty.setVisibility(View.GONE);
        txtScanPcs.setVisibility(View.GONE);
        layCrtn.setVisibility(View.GONE);
        layList.setVisibility(View.GONE);
        layHeader.setVisibility(View.GONE);

        helper = new DatabaseHelper(this);	//指定创建Helper对象
        db = helper.getWritableDatabase();		//打开数据库
        // Clears every row of both tables. scan_log is
        // kept, so scans left unsent from before can still be uploaded by the sentLog call below.
        db.delete("pack_qty", "1 = 1", new String[]{});
        db.delete("barcode", "1 = 1", new String[]{});

        // Starts the upload of scans left unsent by an earlier session, then requests the pack
        // list.
        sentLog(null,false);
        getList();
    }

    /**
     * Reloads by barcode through variant 1. It skips the local check and sends neither the carton
     * id nor the device id, and it is used to redraw the pack or carton view after server-side
     * changes.
     */
    private void refresh(String barcode){
        SerialObject so=new SerialObject("rs");
        so.addArg("@sp_name","sp_kyw_pack_scan;1");
        so.addArg("@pcs",scanPcs);
        so.addArg("@barcode",barcode);
        so.addArg("@pack_id",mPackID);
        so.addArg("@user_id",myApplication.getUserID());
        so.addArg("@time_stamp",getScanTiemStamp());
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper http) {
                scanResult(http);
            }
        });
    }


    @Override
    protected void scanBarcode(String barcode) {
        // Local checking runs only for non-real-time cartons, so in real-time mode every scan
        // reaches the server. When checkBarcode reports the scan handled, nothing is sent.
        // Otherwise the reply goes through scanResult, and its message and beep level are shown.
        boolean err=false;
        if(!mRealTime)
            err=checkBarcode(barcode);
        if(err) return;

        SerialObject so=new SerialObject("rs");
        so.addArg("@sp_name","sp_kyw_pack_scan;1");
        so.addArg("@pcs",scanPcs);
        so.addArg("@barcode",barcode);
        so.addArg("@pack_id",mPackID);
        so.addArg("@crtn_id",mCrtnID);
        so.addArg("@user_id",myApplication.getUserID());
        so.addArg("@mac_id",myApplication.getMacID());
        so.addArg("@time_stamp",getScanTiemStamp());
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper http) {
                scanResult(http);
                notice(http.getString("@message"),http.getInt("@beep"));
            }
        });
    }

    private void scanResult(JsonHelper http){
        if("pack_no".equals(http.getString("@scan_result"))){
            mBarcode=http.getString("@barcode").toString();
            // Before the view switches, pending local scans must reach the server. If any exist,
            // they are uploaded and the same barcode is scanned again so the reloaded view
            // includes them; only a count above zero matters here.
            Cursor cursor = db.rawQuery("select * from scan_log where sent is null order by time_stamp limit 100", new String[]{});
            int pending=cursor.getCount();
            cursor.close();
            if(pending>0){
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        scanBarcode(mBarcode);
                    }
                },false);
                return;
            }

            mPackID=http.getInt("@pack_id");
            mPackNo=http.getString("@pack_no");
            mIdent=Boolean.valueOf(http.getString("@ident_barcode"));
            mRealTime=Boolean.valueOf(http.getString("@real_time"));
            // Opening a pack resets the carton id to 0, which disables local barcode checking
            // until a carton is loaded.
            mCrtnID=0;
            adapterCrtn.loadData(http);
            adapterCrtn.notifyDataSetChanged();
            layCrtn.setVisibility(View.VISIBLE);
            layQty.setVisibility(View.GONE);
            txtScanPcs.setVisibility(View.GONE);
            layList.setVisibility(View.GONE);
            layHeader.setVisibility(View.VISIBLE);
            txtPackNo.setText(http.getString("@pack_no").toString());
            txtAgent.setText(http.getString("@agent").toString());
            txtShipDate.setText(http.getString("@ship_date").toString());
            txtShipTo.setText(http.getString("@ship_to").toString());
            txtCrtn.setText(http.getString("@crtns").toString());
            txtQty.setText(http.getString("@qty").toString());

            btnSelect.setVisibility(View.GONE);
            btnOpen.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            btnPackClsoe.setVisibility(View.VISIBLE);
            btnPackOpen.setVisibility(View.VISIBLE);
        }
        else if("crtn_no".equals(http.getString("@scan_result"))) {
            mBarcode=http.getString("@barcode").toString();
            Cursor cursor = db.rawQuery("select * from scan_log where sent is null order by time_stamp limit 100", new String[]{});
            int pending=cursor.getCount();
            cursor.close();
            if(pending>0){
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        scanBarcode(mBarcode);
                    }
                },false);
                return;
            }

            mPackID=http.getInt("@pack_id");
            mPackNo=http.getString("@pack_no");
            mCrtnID=http.getInt("@crtn_id");
            mIdent=Boolean.valueOf(http.getString("@ident_barcode"));
            // mRealTime must be set before initDB, which fills the barcode and scan tables only
            // when it is false.
            mRealTime=Boolean.valueOf(http.getString("@real_time"));
            initDB(http);
            // The counts come back as strings and are parsed; the header shows them as
            // scanned/planned, for example 8/24.
            mPackQty=Integer.valueOf(http.getString("@pack_qty").toString());
            mScanQty=Integer.valueOf(http.getString("@scan_qty").toString());
            mStatus=Integer.valueOf(http.getString("@status"));
            txtPackNo.setText(http.getString("@pack_no").toString());
            txtAgent.setText(http.getString("@agent").toString());
            txtShipDate.setText(http.getString("@ship_date").toString());
            txtShipTo.setText(http.getString("@ship_to").toString());
            txtCrtn.setText(http.getString("@crtns").toString());
            txtQty.setText(http.getString("@qty").toString());
            txtCrtnNo.setText(http.getString("@crtn_id").toString());
            txtCrtnQty.setText(mScanQty+"/"+mPackQty);
            if(mPackQty>0) {
                scanBar.setVisibility(View.VISIBLE);
                scanBar.setMax(mPackQty);
                scanBar.setProgress(mScanQty);
            }
            else
                scanBar.setVisibility(View.GONE);


            // The adapter rows come from the same reply as the pack_qty table, and checkBarcode
            // later indexes these rows by sort_id.
            adapterQty.loadData(http);
            adapterQty.notifyDataSetChanged();

            layQty.setVisibility(View.VISIBLE);
            txtScanPcs.setVisibility(View.VISIBLE);
            layCrtn.setVisibility(View.GONE);
            layList.setVisibility(View.GONE);
            layHeader.setVisibility(View.VISIBLE);

            // Status 0 is an open carton: finish, delete and clear appear only once something has
            // been scanned. Status 1 is a closed carton, where only reopening is offered.
            if("0".equals(http.getString("@status"))) {
                if (mScanQty > 0) {
                    btnOpen.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.VISIBLE);
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnOpen.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    btnDel.setVisibility(View.GONE);
                    btnClear.setVisibility(View.GONE);
                }
            }
            else if("1".equals(http.getString("@status"))) {
                btnOpen.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.GONE);
                btnDel.setVisibility(View.GONE);
                btnClear.setVisibility(View.GONE);
            }
            // The pack-level close and open buttons are hidden while a single carton is shown.
            btnPackClsoe.setVisibility(View.GONE);
            btnPackOpen.setVisibility(View.GONE);
        }
        else if("pack_in".equals(http.getString("@scan_result"))){
            // Here the server counted the scan, so the totals come from the reply rather than from
            // the local tables.
            mScanQty=Integer.valueOf(http.getString("@scan_qty").toString());
            mStatus=Integer.valueOf(http.getString("@status"));
            if(mScanQty>0) {
                btnOpen.setVisibility(View.GONE);
                btnFinish.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.VISIBLE);
                btnClear.setVisibility(View.VISIBLE);
            } else {
                btnOpen.setVisibility(View.GONE);
                btnFinish.setVisibility(View.GONE);
                btnDel.setVisibility(View.GONE);
                btnClear.setVisibility(View.GONE);
            }

            if(mPackQty>0) {
                scanBar.setProgress(mScanQty);
                txtCrtnQty.setText(mScanQty + "/" + mPackQty);
            }

            //找出输入的品名，尺码，颜色，重新定位
            for(int i=0;i<adapterQty.getList().size();i++){
                if(adapterQty.getList().get(i).get("ref_id").toString().equals(http.getFieldValue(0,"ref_id").toString())
                        && adapterQty.getList().get(i).get("color_id").toString().equals(http.getFieldValue(0,"color_id").toString())
                        && adapterQty.getList().get(i).get("size_id").toString().equals(http.getFieldValue(0,"size_id").toString())){
                    adapterQty.getList().get(i).put("scan_qty",http.getFieldValue(0,"scan_qty").toString());
                    adapterQty.getList().get(i).put("bal_qty",String.valueOf(Integer.valueOf(adapterQty.getList().get(i).get("qty").toString())-Integer.valueOf(http.getFieldValue(0,"scan_qty").toString())));
                    adapterQty.notifyDataSetChanged();
                    break;
                }
            }
        }
        else if("pack_out".equals(http.getString("@scan_result"))){
            // Reloads the pack view by pack number.
            refresh(mPackNo);
        }
        else if("label".equals(http.getString("@scan_result"))) {
            layCrtn.setVisibility(View.GONE);
            layQty.setVisibility(View.VISIBLE);
            txtScanPcs.setVisibility(View.VISIBLE);
            layList.setVisibility(View.GONE);
            layHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the local tables for a newly loaded carton. pack_qty gets recordset 0, and scan_log
     * keeps only its unsent rows. In offline mode, recordset 1 fills the barcode table and
     * recordset 2 adds the server's earlier scans marked as sent, so the duplicate check also sees
     * them.
     */
    private void initDB(JsonHelper http){
        db.delete("pack_qty", "1 = 1",  new String[]{});
        db.delete("barcode", "1 = 1",  new String[]{});
        db.delete("scan_log", "sent = 1",  new String[]{});

        List<Map<String, Object>> table0=http.getRecordset(0);
        for(int i=0;i<table0.size();i++) {
            ContentValues cv = new ContentValues();
            cv.put("sort_id", Integer.valueOf(table0.get(i).get("sort_id").toString()));
            cv.put("ref_id", Integer.valueOf(table0.get(i).get("ref_id").toString()));
            cv.put("color_id", Integer.valueOf(table0.get(i).get("color_id").toString()));
            cv.put("size_id", Integer.valueOf(table0.get(i).get("size_id").toString()));
            cv.put("qty", Integer.valueOf(table0.get(i).get("qty").toString()));
            cv.put("scan_qty", Integer.valueOf(table0.get(i).get("scan_qty").toString()));
            cv.put("bal_qty", Integer.valueOf(table0.get(i).get("bal_qty").toString()));
            cv.put("add_qty", Integer.valueOf(0));
            cv.put("sketch_id", Integer.valueOf(table0.get(i).get("sketch_id").toString()));
            cv.put("new_fty_no", Integer.valueOf(table0.get(i).get("new_fty_no").toString()));
            cv.put("fty_no", table0.get(i).get("fty_no").toString());
            cv.put("ref_no", table0.get(i).get("ref_no").toString());
            cv.put("color", table0.get(i).get("color").toString());
            cv.put("size", table0.get(i).get("size").toString());
            db.insert("pack_qty", null, cv);
        }
        if(!mRealTime) {
            List<Map<String, Object>> table1 = http.getRecordset(1);
            for (int i = 0; i < table1.size(); i++) {
                ContentValues cv = new ContentValues();
                // Stored in upper case because checkBarcode upper-cases the scanned text before
                // comparing.
                cv.put("barcode", table1.get(i).get("barcode").toString().toUpperCase());
                cv.put("pack_content", table1.get(i).get("pack_content").toString());
                db.insert("barcode", null, cv);
            }

            List<Map<String, Object>> table2 = http.getRecordset(2);
            for (int i = 0; i < table2.size(); i++) {
                ContentValues cv = new ContentValues();
                // The server's log_no is stored as time_stamp, the column that sentLog orders by
                // and marks rows against.
                cv.put("time_stamp", table2.get(i).get("log_no").toString());
                cv.put("pack_id", table2.get(i).get("pack_id").toString());
                cv.put("crtn_id", table2.get(i).get("crtn_id").toString());
                cv.put("pack_content", table2.get(i).get("pack_content").toString());
                cv.put("barcode", table2.get(i).get("barcode").toString().toUpperCase());
                cv.put("pcs", table2.get(i).get("pcs").toString());
                cv.put("sent", 1);
                db.insert("scan_log", null, cv);
            }
        }
    }

    /**
     * Returns true when the scan was handled here, either rejected with a notice or counted
     * locally, so scanBarcode sends nothing. Returns false to pass the barcode to the server,
     * which always happens at pack level (carton id 0) and for barcodes not in the local table.
     */
    private boolean checkBarcode(String barcode){
        Cursor cursor;
        if(mCrtnID==0){
            return false;
        }

        // Scanning the pack number inside a carton first uploads pending scans with sync true,
        // then leaves the barcode to the server.
        if(mPackNo.equals(barcode)){
            sentLog(null,true);
            return false;
        }

        if(mIdent) {
            // When identical barcodes are banned, any earlier scan_log row with the same text,
            // sent or not, rejects this scan.
            cursor = db.rawQuery("select * from scan_log where upper(barcode)=?", new String[]{barcode.toUpperCase()});
            if (cursor.getCount() > 0) {
                cursor.close();
                notice("重复扫描！",3);
                return true;
            } else {
                cursor.close();
            }
        }

        // A stored barcode matches when it is a prefix of the scanned text: stored "AB12" matches
        // scanned "AB12-07" because substr takes its first 4 characters. Only the first matching
        // row is used.
        cursor = db.rawQuery("select * from barcode where barcode=substr(?,1,length(barcode))",new String[]{barcode.toUpperCase()});
        if(cursor.getCount() > 0) {
            // A closed carton (mStatus 1) accepts no scans until it is reopened.
            if(mStatus==1){
                cursor.close();
                notice("已经封箱，请先开箱",3);
                return true;
            }
            cursor.moveToFirst();
            String packcon = cursor.getString(cursor.getColumnIndexOrThrow("pack_content")).toString();
            // pack_content lists items separated by ';', each written as ref,colour,size,qty:
            // "10,3,5,2;10,3,6,2" yields two items of 2 pieces each.
            String[] items = packcon.split(";");
            List<BarcodeContent> contents = new ArrayList<BarcodeContent>();
            for(int i=0;i<items.length;i++) {
                BarcodeContent barcodeContent = new BarcodeContent();
                barcodeContent.setRefID(Integer.parseInt(items[i].split(",")[0]));
                barcodeContent.setColorID(Integer.parseInt(items[i].split(",")[1]));
                barcodeContent.setSizeID(Integer.parseInt(items[i].split(",")[2]));
                barcodeContent.setQty(Integer.parseInt(items[i].split(",")[3]));
                contents.add(barcodeContent);
            }

            //检查条码是否符合箱的内容
            for(int i=0;i<contents.size();i++){
                Cursor cursor2 = db.rawQuery("select * from pack_qty where ref_id=? and color_id=? and size_id=?",
                        new String[]{String.valueOf(contents.get(i).getRefID()), String.valueOf(contents.get(i).getColorID()), String.valueOf(contents.get(i).getSizeID())});
                if(cursor2.getCount()==0){
                    cursor.close();
                    cursor2.close();
                    notice("不允许装此箱",2);
                    return true;
                }
                cursor2.moveToFirst();
                if(cursor2.getInt(cursor2.getColumnIndexOrThrow("bal_qty")) < scanPcs * contents.get(i).getQty()){
                    cursor.close();
                    cursor2.close();
                    notice("超出数量",2);
                    return true;
                }
                cursor2.close();
            }

            // Counting pass: each item adds scanPcs times its quantity to the carton total and to
            // its line, both in pack_qty and in the adapter row at sort_id-1. That index only
            // works if sort_id is the row's 1-based position in the list.
            listCur.clear();
            for(int i=0;i<contents.size();i++){
                Cursor cursor2 = db.rawQuery("select * from pack_qty where ref_id=? and color_id=? and size_id=?",
                        new String[]{String.valueOf(contents.get(i).getRefID()), String.valueOf(contents.get(i).getColorID()), String.valueOf(contents.get(i).getSizeID())});
                cursor2.moveToFirst();

                int inc_qty=(scanPcs * contents.get(i).getQty()),sort_id;
                mScanQty=mScanQty+inc_qty;
                if(mScanQty>0) {
                    btnOpen.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.VISIBLE);
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnOpen.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    btnDel.setVisibility(View.GONE);
                    btnClear.setVisibility(View.GONE);
                }

                if(mPackQty>0) {
                    scanBar.setProgress(mScanQty);
                    txtCrtnQty.setText(mScanQty + "/" + mPackQty);
                }

                sort_id=cursor2.getInt(cursor2.getColumnIndexOrThrow("sort_id"));

                db.execSQL("update pack_qty set scan_qty=scan_qty+"+String.valueOf(inc_qty)+",bal_qty=bal_qty-"+String.valueOf(inc_qty)+" where ref_id=? and color_id=? and size_id=?",
                        new String[]{String.valueOf(contents.get(i).getRefID()), String.valueOf(contents.get(i).getColorID()), String.valueOf(contents.get(i).getSizeID())});

                listCur.add(sort_id);
                // cursor2 was read before the update, so the new values are its old values plus or
                // minus inc_qty.
                adapterQty.getList().get(sort_id-1).put("scan_qty",cursor2.getInt(cursor2.getColumnIndexOrThrow("scan_qty"))+inc_qty);
                adapterQty.getList().get(sort_id-1).put("bal_qty",cursor2.getInt(cursor2.getColumnIndexOrThrow("bal_qty"))-inc_qty);
                cursor2.close();
                listQty.smoothScrollToPosition(sort_id-1);
                adapterQty.notifyDataSetChanged();
            }

            // The scan is logged with sent left null, which is what sentLog selects for upload.
            ContentValues cv = new ContentValues();
            cv.put("time_stamp", getCurTimeStamp());
            cv.put("barcode", barcode);
            cv.put("pack_id", mPackID);
            cv.put("crtn_id", mCrtnID);
            cv.put("pack_content", packcon);
            cv.put("pcs", scanPcs);
            db.insert("scan_log", null, cv);

            // When the carton reaches its planned quantity, it is closed automatically. With a
            // plan of 12 and two scans of 6, the second scan makes the total 12: pending scans are
            // uploaded, status 1 is sent, and after a one-second pause the pack view is reloaded.
            // Otherwise the running total is announced.
            if(mPackQty>0 && mPackQty.intValue()==mScanQty.intValue()){
                //自动封箱
                sentLog(new View.OnClickListener() {
                    public void onClick(View v) {
                        SerialObject so=new SerialObject("rs");
                        so.addArg("@sp_name","sp_kyw_pack_scan;5");
                        so.addArg("@pack_id",mPackID);
                        so.addArg("@crtn_id",mCrtnID);
                        so.addArg("@status",1);
                        so.addArg("@user_id",myApplication.getUserID());
                        myApplication.sendSocketObject2(so, PackingActivity.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper http) {
                                notice(http.getString("@message"),http.getInt("@beep"));
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        refresh(mPackNo);
                                    }
                                }).start();
                            }
                        });
                    }
                },false);
            }
            else
                notice(String.valueOf(mScanQty),1);
            // The auto-close path also returns true, so the barcode is never sent to the server as
            // a separate scan.
            cursor.close();
            return true;
        }
        else {
            cursor.close();
            return false;
        }
    }

    /**
     * Uploads up to 300 unsent scan_log rows, oldest first, and runs afterSent only after the
     * server replies. When nothing is pending, afterSent runs at once with a null view. The sync
     * flag is passed through to the send call.
     */
    private void sentLog(final View.OnClickListener afterSent,boolean sync){
        String tmp="";
        Cursor cursor = db.rawQuery("select * from scan_log where sent is null order by time_stamp limit 300", new String[]{});
        if(cursor.getCount()>0){
            for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
                // Each row becomes time stamp, pack id, carton id, content, pieces and barcode,
                // separated by spaces and ended with a carriage return.
                tmp=tmp+cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"))+" "
                        +cursor.getString(cursor.getColumnIndexOrThrow("pack_id"))+" "
                        +cursor.getString(cursor.getColumnIndexOrThrow("crtn_id"))+" "
                        +cursor.getString(cursor.getColumnIndexOrThrow("pack_content"))+" "
                        +cursor.getString(cursor.getColumnIndexOrThrow("pcs"))+" "
                        +cursor.getString(cursor.getColumnIndexOrThrow("barcode"))+"\r";
            }
            cursor.close();
        }else{
            cursor.close();
            if(afterSent!=null)
                afterSent.onClick(null);
            return;
        }

        SerialObject so=new SerialObject("rs");
        so.addArg("@sp_name","sp_kyw_pack_scan;8");
        so.addArg("@log",tmp);
        so.addArg("@mac_id",myApplication.getMacID());
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper http) {
                // Every row with a time stamp at or before the one the server returns is marked
                // sent; rows with a later time stamp stay pending for the next call.
                db.execSQL("update scan_log set sent=1 where time_stamp<= ?", new String[]{ http.getString("@time_stamp") });
                if(afterSent!=null)
                    afterSent.onClick(null);
            }
        },sync);
    }


    @Override
    protected void onPause() {
        // Pending scans are uploaded with sync true whenever the screen leaves the foreground.
        sentLog(null,true);
        super.onPause();
    }

    /**
     * Variant 7 with the device id returns the pack list. Its reply shows only the list view and
     * hides the header and the pack buttons.
     */
    private void getList(){
        SerialObject so=new SerialObject("rs");
        so.addArg("@sp_name","sp_kyw_pack_scan;7");
        so.addArg("@mac_id",myApplication.getMacID());
        myApplication.sendSocketObject2(so, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper http) {
                layCrtn.setVisibility(View.GONE);
                layQty .setVisibility(View.GONE);
                txtScanPcs.setVisibility(View.GONE);
                layList .setVisibility(View.VISIBLE);
                layHeader.setVisibility(View.GONE);
                btnPackClsoe.setVisibility(View.GONE);
                btnPackOpen.setVisibility(View.GONE);

                adapterList.loadData(http);
                adapterList.notifyDataSetChanged();
            }
        });
    }

    /**
     * One item parsed from a pack_content entry: the line ids plus the pieces it adds per scan
     * before scanPcs is applied.
     */
    private class BarcodeContent {
        private int refID;
        private int sizeID;
        private int colorID;
        private int qty;

        public int getRefID() {
            return refID;
        }

        public void setRefID(int refID) {
            this.refID = refID;
        }

        public int getColorID() {
            return colorID;
        }

        public void setColorID(int colorID) {
            this.colorID = colorID;
        }

        public int getSizeID() {
            return sizeID;
        }

        public void setSizeID(int sizeID) {
            this.sizeID = sizeID;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
