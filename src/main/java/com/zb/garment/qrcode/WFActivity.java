/*
 * Runs the scanning screen for one work form, identified by mWFID, with a direction taken from the
 * launching intent. Barcodes arrive from three places: keystrokes into the hidden inputText,
 * broadcasts from the ScannerInterface scanner when myApplication.isIData() is true, and
 * CaptureActivity results. All three go to scanBarcode, which sends the code to the server and
 * appends the returned rows to the list. Replies update mWFID, mBagID, mFtyID and mLastSortID, and
 * the next request sends these values back, so each scan depends on the state the previous reply
 * left behind. Row popups, the dialogs started with startActivityForResult and onActivityResult
 * work together by request code to handle deletes, quantity changes, factory choice and batch
 * import. notice reports each outcome with a colour, a sound, speech and a three-second display.
 */
package com.zb.garment.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.Fragment.BaseAdapter;
import com.zb.garment.qrcode.Fragment.BaseViewHolder;
import com.zb.garment.qrcode.Fragment.SaveProcedureFragmentAdapter;
import com.zb.garment.qrcode.QRScan.activity.CaptureActivity;
import com.zb.garment.qrcode.scancode.zxing.utils.BeepManager;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.SerMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onClick here handles only the btn_back and authorize_return ids; every other view in the screen
 * gets its own anonymous listener in onCreate or initView.
 */
public final class WFActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = WFActivity.class.getSimpleName();
	TextView btnBack;
	TextView txtWFNo, txtNotice;
	TextView txtFtyName,txtCreaate, txtFtyNo, txtRefNo, txtPartName, txtQty,txtBalQty,txtCaption;
	TextView btnBarcode,btnInput;
	private LinearLayout layShelftHead;
	private RecyclerView lstItem;
	private int scanMode;
	private String scanType;
	private boolean isItemPopup;
	EditText inputText;
	private MyApplication myApplication;
	LinearLayout bottomLayout;
	DragView btnScan;
	View scanCropView,scanContainer;
	View.OnClickListener headerClick;
	ImageView scanLine;
	/**
	 * Holds the last barcode passed to scanBarcode, so it can be sent again once a factory has
	 * been picked in the request-code-1 dialog.
	 */
	private String mBarcode="";
    private long mScanMin=0;
	private int mRowID;
	private String mDirection;
	private long scanDelay=500;
	private boolean mReScan=false;
	private boolean noOpen=false;
	private long scanStartTime;
	String[] fieldNames;
	String[] colunmCaptions;
	private String mShelfNo;
	private int mShelfID;
	private String mEmployeeName;
	private int mEmpNo;
	private String mMode;
	private int mColID;
	private boolean canSpeak;
	private int mWFID;
	List<TextView> headers;
	/**
	 * Adapter index of the row whose popup was last opened; it stays -1 until a row is clicked,
	 * and the quantity reply for request code 3 writes into this row.
	 */
	private int mCurPositon;
	private BaseAdapter rowAdapter;
	private List<SaveProcedureFragmentAdapter.RowData> listRow;
	private int mRowCount;
	private int mColCount;
	/**
	 * Flipped by both F10 and F11 in onKeyUp, so either key turns continuous scanning on or off,
	 * whichever key turned it on.
	 */
	private boolean isContinue;
	private Timer timerInitScan;
	private int mFtyID;
	private int mBagID;
	private TextToSpeech textToSpeech;
	int mDptID;
	int mHstID;
	int mProcedureID;
	String mProcedureName;
	int mStepID;
	int mTypeID;

	ScannerInterface scanner;
	SerialObject inObject;
	IntentFilter intentFilter;
	BroadcastReceiver scanReceiver;
	Toast toast;
	private int mLastSortID;


    /**
     * Seeds the defaults that onCreate may overwrite: mDirection "F" is replaced by the direction
     * extra, and mWFID by the wf_id extra.
     */
    public WFActivity() {
        this.scanStartTime = System.currentTimeMillis();
        this.PHOTOREQUESTCODE = 1111;
        this.canSpeak = true;
		this.mWFID=0;
        this.mCurPositon = -1;
        this.mRowCount = 1;
        this.mColCount = 1;
        this.isContinue = false;
		mFtyID=0;
		mWFID=0;
		mBagID=1;
		mDirection="F";

        // Column header tap handler shared by every header TextView; the view tag, set in
        // initColumn, is the column index into fieldNames, colunmCaptions and headers.
        this.headerClick = new View.OnClickListener() {
            public void onClick(final View view) {
                final int intValue = (Integer) view.getTag();
                final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                // Menu item 0 is always the column caption itself, and choosing it clears that
                // column's filter; the items after it are the values rowAdapter.getFilterList
                // returns for the field.
                popupMenu.getMenu().add((CharSequence) WFActivity.this.colunmCaptions[intValue]);
                List filterList = WFActivity.this.rowAdapter.getFilterList(WFActivity.this.fieldNames[intValue]);
                for (int i = 0; i < filterList.size(); ++i) {
                    popupMenu.getMenu().add((CharSequence) filterList.get(i).toString());
                }
                popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(final MenuItem menuItem) {
                        // MenuItem objects are compared by identity with the popup's first item,
                        // which is how a caption choice is told apart from a filter value that
                        // happens to have the same text.
                        if (menuItem == popupMenu.getMenu().getItem(0)) {
                            WFActivity.this.rowAdapter.setColumnFilter(WFActivity.this.fieldNames[intValue], null);
                        } else {
                            WFActivity.this.rowAdapter.setColumnFilter(WFActivity.this.fieldNames[intValue], menuItem.getTitle());
                        }
                        // The header then shows the chosen value, or the plain caption again once
                        // the filter is cleared, so the header always shows the active filter.
                        WFActivity.this.headers.get(intValue).setText(menuItem.getTitle());
                        return false;
                    }
                });
                popupMenu.show();
            }
        };
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// myApplication is needed for every server request, for the user id and for the
		// camera/iData flags, so it must be set before anything below runs.
		myApplication = (MyApplication) getApplication();
		beepManager1 = new BeepManager(this, R.raw.beep);
		beepManager2 = new BeepManager(this, R.raw.ao);
		beepManager3 = new BeepManager(this, R.raw.dede);
		listRow = new ArrayList<>();
		mLastSortID=0;
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_wf);
		txtNotice= this.findViewById(R.id.txt_notice);
		bottomLayout = this.findViewById(R.id.bottom_mask);
		btnScan = this.findViewById(R.id.btn_scan);
		btnBack = this.findViewById(R.id.btn_back);
		txtCaption =this.findViewById(R.id.txt_caption);
		txtWFNo =this.findViewById(R.id.txt_wf_no);
		txtFtyName =this.findViewById(R.id.txt_fty_name);
		txtFtyNo = this.findViewById(R.id.txt_fty_no);
		txtRefNo =this.findViewById(R.id.txt_ref_no);
		txtPartName =this.findViewById(R.id.txt_part_name);
		txtQty =this.findViewById(R.id.txt_qty);
		txtCreaate =this.findViewById(R.id.txt_create);
		txtBalQty =this.findViewById(R.id.txt_bal_qty);
		btnBarcode =this.findViewById(R.id.btn_barcode);
		btnInput =this.findViewById(R.id.btn_input);
		layShelftHead =this.findViewById(R.id.lay_shelft_header);
		txtFtyName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		// DragView can be dragged around the screen; isDrag stops a drag that ends on the button
		// from also opening the camera. The result comes back as request code 0.
		btnScan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!btnScan.isDrag()) {
					Intent openCameraIntent = new Intent(WFActivity.this, CaptureActivity.class);
					startActivityForResult(openCameraIntent,0);
				}
			}
		});
		 // Both popup items send sp_wf_scan;7 for the current mWFID and differ only in @closed.
		 // The first sends true and closes the screen on reply; the second sends false, refreshes
		 // qty and balance, and lets scanning continue.
		 btnInput.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 final PopupMenu popupMenu=new PopupMenu(WFActivity.this,view);
				 popupMenu.getMenu().add("结束扫描");
				 popupMenu.getMenu().add("解锁");

				 popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					 @Override
					 public boolean onMenuItemClick(MenuItem item) {
					 	if(item== popupMenu.getMenu().getItem(0)){

							SerialObject serialObject=new SerialObject("rs");
							serialObject.addArg("@sp_name", "sp_wf_scan;7");
							serialObject.addArg("@wf_id",mWFID);
							serialObject.addArg("@closed",true);
							serialObject.addArg("@is_app",true);
							serialObject.addArg("@user_id",myApplication.getUserID());
							myApplication.sendSocketObject2(serialObject,WFActivity.this, new HttpRepone() {
								@Override
								public void HttpRepone(JsonHelper js) {
									txtQty.setText(js.getString("@qty"));
									finish();
								}
							});
						}
						else if(item== popupMenu.getMenu().getItem(1)){

							SerialObject serialObject=new SerialObject("rs");
							serialObject.addArg("@sp_name", "sp_wf_scan;7");
							serialObject.addArg("@wf_id",mWFID);
							serialObject.addArg("@closed",false);
							serialObject.addArg("@is_app",true);
							serialObject.addArg("@user_id",myApplication.getUserID());
							myApplication.sendSocketObject2(serialObject,WFActivity.this, new HttpRepone() {
								@Override
								public void HttpRepone(JsonHelper js) {
									txtQty.setText(js.getString("@qty"));
									txtBalQty.setText(js.getString("@bal"));
									notice("请继续扫描",1);
								}
							});
						}
						return false;
					 }
				 });

				 popupMenu.show();
			 }
		 });
		txtNotice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				txtNotice.setVisibility(View.INVISIBLE);
			}
		});
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});


		scanMode= getIntent().getIntExtra("ScanMode",768);
		scanType= getIntent().getStringExtra("ScanType");
		initView();
		inputText =(EditText) super.findViewById(R.id.txt_input_text);
		// TYPE_NULL together with zero width keeps the soft keyboard down and the field out of
		// sight, while it still receives keystrokes from a keyboard-wedge scanner.
		inputText.setInputType(InputType.TYPE_NULL);
		inputText.setWidth(0);
		// An editor action, such as the Enter a scanner sends after a code, hands the text to
		// scanBarcode; the field is cleared first so the next code starts empty, and empty text is
		// ignored.
		inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (!"".equals(textView.getText().toString())) {
					String barcode= textView.getText().toString();
					textView.setText("");
					scanBarcode(barcode);
				}
				return false;
			}
		});
		// Whenever the hidden field loses focus it takes it back 100 ms later, so scanner
		// keystrokes keep reaching it.
		inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// 实现setOnFocusChangeListener事件
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

				} else {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							inputText.requestFocus();
						}
					}, 100);
				}
			}
		});

		if (myApplication.getUseCamera()) {
			btnScan.setVisibility(View.VISIBLE);
		} else {
			btnScan.setVisibility(View.GONE);
		}
		// Focus is requested a second after creation, once the layout is ready, so the hidden
		// field owns input from the start.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				inputText.setFocusable(true);
				inputText.requestFocus();
			}
		}, 1000);

		mDirection=getIntent().getStringExtra("direction");
		txtCaption.setText(getIntent().getStringExtra("caption"));
		SerialObject serialObject=new SerialObject("rs");
		serialObject.addArg("@sp_name", "sp_wf_scan;4");
		serialObject.addArg("@is_app",true);
		serialObject.addArg("@user_id",myApplication.getUserID());
		// Fetches the column captions, widths and field names first; the header and adapter widths
		// must exist before any rows are loaded into the list.
		myApplication.sendSocketObject2(serialObject,this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper js) {
				initColumn(js.getString("@col_caption"),js.getString("@col_width"),js.getString("@col_field"));
				rowAdapter.setFieldWidth(js.getString("@col_width"),js.getString("@col_field"),70);
				// mWFID is read when the reply is handled; onCreate assigns it from the wf_id
				// extra after this request has been sent. A positive id loads the form header
				// through sp_wf_scan;9 and then its rows through getList.
				if (mWFID>0){
					SerialObject serialObject=new SerialObject("rs");
					serialObject.addArg("@sp_name", "sp_wf_scan;9");
					serialObject.addArg("@wf_id",getIntent().getIntExtra("wf_id",0));
					serialObject.addArg("@user_id",myApplication.getUserID());
					myApplication.sendSocketObject2(serialObject,WFActivity.this, new HttpRepone() {
						@Override
						public void HttpRepone(JsonHelper js) {
							if("OK".equals(js.getString("@message"))){
								// The reply's wf_id, bag_id and direction replace the local state,
								// so later scans use the stored form's direction and not the one
								// from the intent.
								mWFID=js.getIntegerField(0,"wf_id");
								mBagID=js.getIntegerField(0,"bag_id");
								mDirection=js.getStringFieldValue(0,"direction");
								txtWFNo.setText(js.getStringFieldValue(0,"wf_no"));
								txtFtyName.setText(js.getStringFieldValue(0,"factory_name"));
								txtFtyNo.setText(js.getStringFieldValue(0,"fty_no"));
								txtRefNo.setText(js.getStringFieldValue(0,"ref_no"));
								txtPartName.setText(js.getStringFieldValue(0,"part_name"));
								txtQty.setText(js.getStringFieldValue(0,"qty"));
								txtCreaate.setText(js.getStringFieldValue(0,"create_time"));
								txtBalQty.setText(js.getStringFieldValue(0,"bal"));
								txtCaption.setText(js.getStringFieldValue(0,"direction_name"));
								getList();
							}
						}
					});
				}
			}
		});
		// A new form, meaning wf_id 0, with direction "C" asks for a factory straight away; other
		// directions wait until a scan reply returns FTY.
		mWFID=getIntent().getIntExtra("wf_id",0);
		if (mWFID==0 && "C".equals(mDirection)){
			getFtyList();
		}
		notice("外发",1);
	}

	/**
	 * Must run before the column reply arrives, because that reply calls rowAdapter.setFieldWidth
	 * on the adapter created in initGridSize.
	 */
	void initView(){
		initGridSize();
		// canSpeak starts true and is cleared only when the engine loads but rejects Locale.CHINA;
		// notice checks it before every speak call.
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// 如果装载TTS引擎成功
				if (status == TextToSpeech.SUCCESS) {
					// 设置使用中文语音朗读
					int result = textToSpeech.setLanguage(Locale.CHINA);
					// 如果不支持中文,下面会进入条件内部
					if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
							&& result != TextToSpeech.LANG_AVAILABLE) {
						canSpeak = false;
					}
				}

			}
		});
		// Tapping the caption reopens WFListActivity with the same direction and closes this
		// screen. FLAG_ACTIVITY_CLEAR_TOP reuses an existing list activity on the back stack.
		txtCaption.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
				Intent myintent=new Intent(WFActivity.this,WFListActivity.class);
				myintent.putExtra("direction",mDirection);
				myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myintent);
                finish();
            }
        });
	}

	/**
	 * Creates rowAdapter and attaches it to lstItem; the display metrics read here do not affect
	 * the adapter.
	 */
	private void initGridSize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float density = dm.density;
		int densityDPI = dm.densityDpi;
		int minGridSize =screenWidth / densityDPI;
		rowAdapter = new BaseAdapter(this, R.layout.activity_wf_item, new OnRecyclerViewListener() {
			// 点击事件
			public void onItemClick(final int position, final View view) {
				// Stores the position for the quantity-change result (request code 3). The adapter
				// is redrawn while isItemPopup is true, and again when the popup is dismissed.
				mCurPositon = position;
				WFActivity.this.isItemPopup = true;
				WFActivity.this.rowAdapter.notifyDataSetChanged();
				final PopupMenu popupMenu = new PopupMenu(WFActivity.this, view);
				popupMenu.getMenu().add((CharSequence) "删除此行");
				popupMenu.getMenu().add((CharSequence) "删除此行及后面所有");
				popupMenu.getMenu().add((CharSequence) "快速录入");
				popupMenu.getMenu().add((CharSequence) "改数");
				popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(final MenuItem menuItem) {
						// Items 0 and 1 both send sp_wf_scan;6 with the row's seq_id and differ
						// only in @all_after. On OK the list is reloaded from the reply, qty is
						// updated, and mLastSortID becomes the reply's record count.
						if (menuItem == popupMenu.getMenu().getItem(0)) {
							myApplication.ConfirmtoDo("确实要删除此行吗?", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SerialObject serialObject = new SerialObject("rs");
									serialObject.addArg("@sp_name", "sp_wf_scan;6");
									serialObject.addArg("@wf_id", mWFID);
									serialObject.addArg("@seq_id", rowAdapter.getList().get(position).get("seq_id"));
									serialObject.addArg("@all_after",false);
									serialObject.addArg("@is_app", true);
									serialObject.addArg("@user_id", myApplication.getUserID());
									myApplication.sendSocketObject2(serialObject, WFActivity.this, new HttpRepone() {
										@Override
										public void HttpRepone(JsonHelper js) {
											if ("OK".equals(js.getString("@result"))) {
												rowAdapter.loadData(js);
												lstItem.scrollToPosition(rowAdapter.getList().size()-1);
												txtQty.setText(js.getString("@qty"));
												mLastSortID=js.getRecordCount();
											}
											notice(js.getString("@message"), js.getInt("@beep"));
										}
									});
								}
							});
						} else if (menuItem == popupMenu.getMenu().getItem(1)) {
							myApplication.ConfirmtoDo("确实要删除此行及后面所有记录吗?", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SerialObject serialObject = new SerialObject("rs");
									serialObject.addArg("@sp_name", "sp_wf_scan;6");
									serialObject.addArg("@wf_id", mWFID);
									serialObject.addArg("@seq_id", rowAdapter.getList().get(position).get("seq_id"));
									serialObject.addArg("@all_after",true);
									serialObject.addArg("@is_app", true);
									serialObject.addArg("@user_id", myApplication.getUserID());
									myApplication.sendSocketObject2(serialObject, WFActivity.this, new HttpRepone() {
										@Override
										public void HttpRepone(JsonHelper js) {
											if ("OK".equals(js.getString("@result"))) {
												rowAdapter.loadData(js);
												lstItem.scrollToPosition(rowAdapter.getList().size()-1);
												txtQty.setText(js.getString("@qty"));
												mLastSortID=js.getRecordCount();
											}
											notice(js.getString("@message"), js.getInt("@beep"));
										}
									});
								}
							});
						} else if (menuItem == popupMenu.getMenu().getItem(2)) {
							// Quick entry opens a selection list from sp_wx_ticket_sel;1 for this
							// row's seq_id; its result comes back as request code 4, which then
							// leads to a second selection with code 5.
							Intent myIntent=new Intent(WFActivity.this,DialogSelectList.class);
							SerMap serMap=new SerMap();
							HashMap<String,Object> filter=new HashMap<>();
							filter.put("@sp_name","sp_wx_ticket_sel;1");
							filter.put("@seq_id", rowAdapter.getList().get(position).get("seq_id"));
							filter.put("@is_app",true);
							filter.put("@user_id",myApplication.getUserID());
							serMap.setMap(filter);
							myIntent.putExtra("param",serMap);
							startActivityForResult(myIntent,4);
						} else if (menuItem == popupMenu.getMenu().getItem(3)) {
							// The numeric prompt returns as request code 3; that handler uses
							// mCurPositon, set at the top of this click, to find the row.
							Intent intent1 = new Intent(WFActivity.this, DialogInput.class);
							intent1.putExtra("prompt","请输入数量:");
							intent1.putExtra("input_type",InputType.TYPE_CLASS_NUMBER);
							startActivityForResult(intent1, 3);
						}
						return false;
					}
				});
				// Runs whether or not an item was chosen, so isItemPopup never stays true after
				// the popup closes.
				popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
					@Override
					public void onDismiss(PopupMenu menu) {
						isItemPopup = false;
						rowAdapter.notifyDataSetChanged();
					}
				});
				popupMenu.show();


			}

			// 长按事件
			public boolean onItemLongClick(int position,View view) {

				return false;
			}
		}, new BaseAdapter.MyBindViewHolder() {

			@Override
			public void onBindViewHolder(BaseViewHolder holder, int position) {

			}
		});
		lstItem = WFActivity.this.findViewById(R.id.lst_item);
		final LinearLayoutManager manager =new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		lstItem.setLayoutManager(manager);
		lstItem.setAdapter(rowAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		txtCaption.requestFocus();
		if (myApplication.getUseCamera()) {
			btnScan.setVisibility(View.VISIBLE);
		}
		// On iData devices the hardware scanner is opened one second after resume. Any pending
		// timer is cancelled first, so quick pause/resume cycles never schedule two initScanner
		// calls.
		if(myApplication.isIData()) {
			if (timerInitScan != null) {
				timerInitScan.cancel();
			}
			timerInitScan = new Timer();
			timerInitScan.schedule(new TimerTask() {
				@Override
				public void run() {
					initScanner();
				}
			}, 1000);
		}
	}

    /**
     * Cancelling the timer keeps initScanner from running after the activity has paused.
     */
    public void onPause() {
        super.onPause();
		if (timerInitScan !=null) {
			timerInitScan.cancel();
		}
		if(myApplication.isIData()) {
			try {
				// unregisterReceiver throws IllegalArgumentException if initScanner never
				// registered the receiver, for example when pausing within the one-second delay;
				// that exception is caught and nothing else is done.
				unregisterReceiver(scanReceiver);
				if (this.scanner != null) {
					this.scanner.close();
				}
			} catch (IllegalArgumentException e) {
				if (e.getMessage().contains("Receiver not registered")) {

				}
			}
		}

    }

	/**
	 * Every input path ends here. The request carries the current form, factory, direction, bag
	 * and last sort id, so the server receives the state left by the previous reply.
	 */
	private void scanBarcode(String barcode) {
		myApplication.setActionTime();
		mBarcode=barcode;
		SerialObject serialObject=new SerialObject("rs");
		serialObject.addArg("@sp_name", "sp_wf_scan;1");
		serialObject.addArg("@barcode",barcode);
		serialObject.addArg("@wf_id",mWFID);
		serialObject.addArg("@fty_id",mFtyID);
		serialObject.addArg("@direction",mDirection);
		serialObject.addArg("@last_sort_id",mLastSortID);
		serialObject.addArg("@bag_id",mBagID);
		serialObject.addArg("@user_id", myApplication.getUserID());
		myApplication.sendSocketObject2(serialObject, WFActivity.this,  new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper js) {
				// Header fields change only when the reply carries a non-empty value, so a reply
				// that leaves a field out keeps the text already shown.
				if (!"".equals(js.getString("@wf_no"))){
					txtWFNo.setText(js.getString("@wf_no"));
				}
				if (!"".equals(js.getString("@ref_no"))){
					txtRefNo.setText(js.getString("@ref_no"));
				}
				if (!"".equals(js.getString("@fty_no"))){
					txtFtyNo.setText(js.getString("@fty_no"));
				}
				if (!"".equals(js.getString("@part_name"))){
					txtPartName.setText(js.getString("@part_name"));
				}
				if (!"".equals(js.getString("@create_time"))){
					txtCreaate.setText(js.getString("@create_time"));
				}
				if (!"".equals(js.getString("@bal"))){
					txtBalQty.setText(js.getString("@bal"));
				}
				if (!"".equals(js.getString("@fty_name"))){
					txtFtyName.setText(js.getString("@fty_name"));
				}
				// A zero @wf_id leaves the current id alone, which lets the first scan of a new
				// form set the id and every later scan keep it.
				if (js.getInt("@wf_id") != 0) {
					mWFID = js.getInt("@wf_id");
				}
				txtQty.setText(js.getString("@qty"));
				notice(js.getString("@message"),js.getInt("@beep"));
			    // FTY means a factory must be chosen first. getFtyList opens the picker, and the
			    // request-code-1 handler re-sends mBarcode afterwards.
			    if ("OK".equals(js.getString("@result"))){
					mBagID=js.getInt("@bag_id");
				}
				else if ("FTY".equals(js.getString("@result"))){
			    	getFtyList();
				}
				// Returned records are appended, not reloaded. mLastSortID ends at the sort_id of
				// the last record; for example, records with sort_id 7 and 8 leave it at 8, and it
				// stays unchanged when there are none.
				for (int i=0;i<js.getRecordCount();i++){
					rowAdapter.getList().add(js.getRecord(i));
					mLastSortID=js.getIntegerField(i,"sort_id");
				}
				rowAdapter.notifyDataSetChanged();
				lstItem.scrollToPosition(rowAdapter.getList().size()-1);

			}
		});
	}

	/**
	 * Opens the factory selection list filtered by mDirection. The outcome arrives as request code
	 * 1, where a cancel or any result other than "selected" closes this activity.
	 */
	private void getFtyList(){
		Intent myIntent=new Intent(this,DialogSelectList.class);
		HashMap<String,Object> filter=new HashMap<>();
		filter.put("@sp_name","sp_wx_select;1");
		filter.put("@what","sf_fty");
		filter.put("@is_app",true);
		filter.put("@wf_type",mDirection);
		filter.put("@user_id",myApplication.getUserID());
		SerMap serMap=new SerMap();
		serMap.setMap(filter);
		myIntent.putExtra("param",serMap);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(myIntent,1);


	}

    private void getList(){
	    SerialObject serialObject=new SerialObject("rs");
        serialObject.addArg("@sp_name", "sp_wf_scan;3");
        serialObject.addArg("@wf_id",mWFID);
		serialObject.addArg("@sort_id",0);
        serialObject.addArg("@user_id", myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, WFActivity.this,  new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper js) {
				rowAdapter.loadData(js);
				lstItem.scrollToPosition(rowAdapter.getList().size()-1);
				// Uses the number of loaded rows, not a sort_id from the data, as the next
				// @last_sort_id; 12 loaded rows give 12.
				mLastSortID=rowAdapter.getList().size();
            }
        });
    }

	/**
	 * 选择图片
	 * @param requestCode
	 */
	public void showPictures(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 0 camera, 1 factory selection, 2 column count, 3 quantity change, 4 and 5
		// the two-step batch import.
		if (resultCode == RESULT_OK){
			switch (requestCode) {
				case  0:
					// CaptureActivity returns the decoded text in the "barcode" extra, and it goes
					// through the same path as a hardware scan.
					scanBarcode(data.getStringExtra("barcode"));
					break;
				case 1: {
					if (resultCode == RESULT_OK){
						if ("selected".equals(data.getStringExtra("result"))){
							SerialObject serialObject= (SerialObject) data.getSerializableExtra("selected");
							// The factory id is read from the selected record's emp_no field, and
							// the name shown comes from employee_name in record 0.
							mFtyID=Integer.valueOf(serialObject.getFieldValue("emp_no").toString());
							txtFtyName.setText(serialObject.getStringFieldValue(0,"employee_name"));
							notice(serialObject.getStringFieldValue(0,"employee_name"),1);
							// Replays the scan that triggered the FTY reply, now with mFtyID set;
							// an empty mBarcode means no scan was waiting, as with the picker
							// opened from onCreate.
							if (!"".equals(mBarcode)){
								scanBarcode(mBarcode);
							}
						}
						else {
							finish();
						}
					} else {
						finish();
					}
				}
				break;

				case 2:
					if (resultCode == RESULT_OK){
						// The count typed into the number dialog is sent as a barcode with the
						// SetColCount prefix; for example, input 3 sends "SetColCount3".
						scanBarcode("SetColCount"+data.getStringExtra("input"));
					}
					break;
				case 3:
					// Empty input is skipped. Integer.valueOf below would throw on non-numeric
					// text, so the dialog's TYPE_CLASS_NUMBER input type is what keeps the text
					// numeric.
					if (resultCode == RESULT_OK && !"".equals(data.getStringExtra("input"))) {
						SerialObject serialObject = new SerialObject("rs");
						serialObject.addArg("@sp_name", "sp_ad_ticket_qty_adj;2");
						serialObject.addArg("@wf_id", mWFID);
						serialObject.addArg("@seq_id", rowAdapter.getList().get(mCurPositon).get("seq_id"));
						serialObject.addArg("@adj_qty", Integer.valueOf(data.getStringExtra("input")));
						serialObject.addArg("@user_id", myApplication.getUserID());
						myApplication.sendSocketObject2(serialObject, WFActivity.this, new HttpRepone() {
							@Override
							public void HttpRepone(JsonHelper js) {

								// Only the ticket_qty of the row at mCurPositon is updated from
								// @cur_qty, and the list is redrawn without a reload.
								rowAdapter.getList().get(mCurPositon).put("ticket_qty", js.getString("@cur_qty"));
								notice(js.getString("@message"), js.getInt("@beep"));
								rowAdapter.notifyDataSetChanged();
							}
						});
					}
					break;
				case 5:
					if (resultCode == RESULT_OK) {
						if ("selected".equals(data.getStringExtra("result"))) {
							SerialObject serialObject = (SerialObject) data.getSerializableExtra("selected");
							if (serialObject.getRecordCount() > 0) {
								String ticketIDList = "";
								for (int i = 0; i < serialObject.getRecordCount(); i++) {
									// Builds a comma-terminated id list; seq_id values 101 and 102
									// give "101,102," with the trailing comma.
									ticketIDList = ticketIDList + serialObject.getStringFieldValue(i, "seq_id") + ",";
								}
								SerialObject serialObject1 = new SerialObject("rs");
								serialObject1.addArg("@sp_name", "sp_wf_scan;11");
								serialObject1.addArg("@wf_id", mWFID);
								serialObject1.addArg("@bag_id", mBagID);
								serialObject1.addArg("@seq_id", ticketIDList);
								serialObject1.addArg("@user_id", myApplication.getUserID());
								myApplication.sendSocketObject2(serialObject1, WFActivity.this, new HttpRepone() {
									@Override
									public void HttpRepone(JsonHelper js) {
										notice(js.getString("@message"), js.getInt("@beep"));
										if ("OK".equals(js.getString("@result"))) {
											rowAdapter.loadData(js);
											lstItem.scrollToPosition(rowAdapter.getList().size() - 1);
											txtQty.setText(js.getString("@qty"));

										}
									}
								});
							}
						}
					}
					break;
				case 4: {
					if (resultCode == RESULT_OK) {
						if ("selected".equals(data.getStringExtra("result"))) {
							SerialObject serialObject1 = (SerialObject) data.getSerializableExtra("selected");
							if (serialObject1.getRecordCount() > 0) {
								// Joins the chosen cut_counter values the same way, for example
								// "5,6,", and passes them to the second selection list as
								// @cut_counter.
								String counterList = "";
								for (int i = 0; i < serialObject1.getRecordCount(); i++) {
									counterList = counterList + serialObject1.getStringFieldValue(i, "cut_counter") + ",";
								}
								Intent myIntent = new Intent(this, DialogSelectList.class);
								SerMap serMap = new SerMap();
								HashMap<String, Object> filter = new HashMap<>();
								filter.put("@sp_name", "sp_wx_ticket_sel;2");
								filter.put("@cut_counter", counterList);
								filter.put("@is_app", true);
								filter.put("@user_id", myApplication.getUserID());
								serMap.setMap(filter);
								myIntent.putExtra("param", serMap);
								// Step two of the batch import; the tickets picked here come back
								// as request code 5 and are posted with sp_wf_scan;11.
								startActivityForResult(myIntent, 5);
							}
						}
					}
				}
				break;
				case 2036:
					if (resultCode == RESULT_OK)  {
						SerialObject serialObject = new SerialObject("rs");
						serialObject.addArg("@sp_name", "sp_ad_defect;2");
						serialObject.addArg("@seq_id", Integer.valueOf(inObject.getString("@seq_id")));
						serialObject.addArg("@defect_counter", data.getIntExtra("defect_counter", 0));

					}
					break;
				case 82018 :
					SerialObject serialObject=new SerialObject("rs");
					serialObject.addArg("@sp_name", "sp_ad_ticket_scan;1");
					serialObject.addArg("@emp_no", data.getIntExtra("EmpNo",0));
					serialObject.addArg("@barcode", "RefreshEmpInfo");
					serialObject.addArg("@result", "");
					serialObject.addArg("@message", "");
					break;

			}
		}
		else {
			// Cancelling the factory picker closes the screen, because scanning cannot continue
			// without a factory.
			if (requestCode == 1){
				finish();
			}
		}
	}
	

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:
            finish();
			break;
		case R.id.authorize_return:
			finish();
			break;

		default:
			break;

		}
	}

	private BeepManager beepManager1;
	private BeepManager beepManager2;
	private BeepManager beepManager3;

	/**
	 * noticeType 1, 2 and 3 each choose a sound and a colour: blue, magenta or red. Any other
	 * value shows the text in the previous colour with no sound.
	 */
	private void notice(String noticeText,int noticeType){
		if (noticeType == 1) {
			beepManager1.playBeepSoundAndVibrate();
			txtNotice.setTextColor(Color.BLUE);
		}else if (noticeType==2){
			beepManager2.playBeepSoundAndVibrate();
			txtNotice.setTextColor(Color.MAGENTA);
		}else if (noticeType==3){
			beepManager3.playBeepSoundAndVibrate();
			txtNotice.setTextColor(Color.RED);
		}
		txtNotice.setText(noticeText);
		txtNotice.setVisibility(View.VISIBLE);
		// QUEUE_FLUSH drops any text still being spoken, so only the latest notice is heard.
		if (this.canSpeak) {
			textToSpeech.speak(noticeText, TextToSpeech.QUEUE_FLUSH, null);
		}
		// Removing the pending message first restarts the three-second window on every call; two
		// notices one second apart keep the second visible for a full three seconds.
		handlerRemoveMessage.removeMessages(0);
		handlerRemoveMessage.sendEmptyMessageDelayed(0, 3000);
	}
	/**
	 * Bound to the main thread's looper because it is created with the activity, so hiding the
	 * notice from here is a UI-thread action.
	 */
	Handler handlerRemoveMessage = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			txtNotice.setVisibility(View.GONE);
			super.handleMessage(msg);
		}
    };
	private void updateDefectQty(int defectCounter,int defectQty) {
		SerialObject serialObject= new SerialObject("rs");
		serialObject.addArg("@sp_name", "sp_ad_defect;4");
		serialObject.addArg("@defect_counter", defectCounter);
		serialObject.addArg("@defect_qty", defectQty);
	}
	private void showTicketInfo2(SerialObject js){

		if (js.getInt("@del_row_id")>0){
			listRow.get(js.getInt("@del_row_id")-1).setStatus("N");
			listRow.get(js.getInt("@del_row_id")-1).setEmployeeName(js.getString("@part1"));
			listRow.get(js.getInt("@del_row_id")-1).setInputTime(js.getString("@part2"));
			rowAdapter.notifyDataSetChanged();
		}

	}
	@Override
	public void SocketResult(MyRequestObject myRequestObject) {
		super.SocketResult(myRequestObject);
		myRequestObject.getSerialObject();

		if ("GetWFID".equals(myRequestObject.getName())){

		}
		else if ("WFScan".equals(myRequestObject.getName())){

		}
		else if ("GetWFColHeader".equals(myRequestObject.getName())){

		}
		else if ("GetWFList".equals(myRequestObject.getName())){

		}
		else if ("DelWFTicket".equals(myRequestObject.getName())){

		}
		else if ("CloseWF".equals(myRequestObject.getName())){

		}
		else if ("OpenWF".equals(myRequestObject.getName())){

		}
		else if ("WFQtyAdj".equals(myRequestObject.getName())){

		}
		else if ("WFBatchImportCut".equals(myRequestObject.getName())){

		}
	}

	/**
	 * The three strings are parallel comma lists, and colWidth must have at least as many entries
	 * as colCaption; header i uses caption i, width entry i and field i.
	 */
	private void initColumn(String colCaption,String colWidth,String colName) {
		String colWidths[]=colWidth.split(",");
        fieldNames = colName.split(",");
		colunmCaptions=colCaption.split(",");
		headers=new ArrayList<>();
		LinearLayout layHeader =(LinearLayout)  findViewById(R.id.lay_header);
		LinearLayout.LayoutParams layoutParams;
		for (int i = 0; i < colunmCaptions.length; ++i) {
			// Only the first space-separated token of a width entry is read; any further tokens
			// are ignored.
			final String[] valWidthStyle= colWidths[i].split(" ");
			final TextView temp = new TextView(this);
			temp.setText( (CharSequence) colunmCaptions[i]);
			temp.setGravity(Gravity.CENTER);
			// "30%" becomes layout weight 30 with zero width, sharing the free space. A plain
			// number such as "120" becomes a fixed width of 120 pixels with weight 0.
			if(valWidthStyle[0].contains("%")) {
				layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(valWidthStyle[0].substring(0,valWidthStyle[0].length()-1)));
			}
			else {
				layoutParams = new LinearLayout.LayoutParams(Integer.valueOf(valWidthStyle[0]), ViewGroup.LayoutParams.MATCH_PARENT, 0);
			}
			layHeader.addView((View) temp, (ViewGroup.LayoutParams) layoutParams);
			layoutParams = (LinearLayout.LayoutParams) temp.getLayoutParams();
			// The params are fetched back from the view after addView, and a 1-pixel left margin
			// separates adjacent headers.
			layoutParams.setMargins(1, 0, 0, 0);
			temp.setBackgroundColor(getResources().getColor(R.color.head_main_color));
			temp.setTextColor(Color.WHITE);
			// The index tag is what headerClick reads to find the column's field and caption.
			temp.setTag((Object) i);
			temp.setOnClickListener(headerClick);
			headers.add(temp);
		}
	}


	final int PHOTOREQUESTCODE;
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);

	}
	/**
	 * Item 2 sends the ClearShelf command barcode. Items 3 and 4 open the number dialog with
	 * request codes 1 and 2, which onActivityResult handles as factory selection and column count.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
        Intent myIntent;
		switch (item.getItemId()) {
			case 2:
				scanBarcode("ClearShelf");

				break;
			case 3: {
                myIntent = new Intent(this, DialogNumberInput.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(myIntent,1);
			}
			break;
			case 4: {
				myIntent = new Intent(this, DialogNumberInput.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(myIntent,2);
			}
			break;
			default:
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Releases the scanner, the speech engine and the three sound players; beepManager1 to 3 are
	 * created in onCreate, so those three calls assume onCreate ran.
	 */
	@Override
	protected void onDestroy() {
		if(myApplication.isIData()) {
			if (this.scanner !=null) {
				this.scanner.close();
			}
		}
		if (this.textToSpeech !=null) {
			this.textToSpeech.shutdown();
		}
		beepManager1.close();
		beepManager2.close();
		beepManager3.close();
		super.onDestroy();


	}

	/**
	 * Opens and configures the hardware scanner, then registers for RES_ACTION broadcasts. It runs
	 * from the Timer scheduled in onResume, and onPause undoes it.
	 */
	private void initScanner(){
		scanner = new ScannerInterface(this);
		this.scanner.open();
		this.scanner.resultScan();
		this.scanner.setOutputMode(1);
		this.scanner.lockScanKey(true);
		this.scanner.enablePlayBeep(true);
		this.scanner.enableFailurePlayBeep(false);
		this.scanner.enablePlayVibrate(false);
		this.scanner.setTimeOut(10000);
		this.scanner.setIntervalTime(1000);
		intentFilter = new IntentFilter();
		intentFilter.addAction(RES_ACTION);
		scanReceiver = new ScannerResultReceiver();
		registerReceiver(scanReceiver, intentFilter);
	}

	private static final String RES_ACTION = "android.intent.action.SCANRESULT";
	private class ScannerResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("111", "intent.getAction()-->"+intent.getAction());

			String _barcode="";
			_barcode = intent.getStringExtra("value");
			if (intent.getAction().equals(RES_ACTION)) {
				// Each result stops the current scan. The decoded text is in the "value" extra,
				// and an empty value shows a toast in place of a scan.
				scanner.scan_stop();
				if (_barcode.length() > 0) {
					Log.d("111", "----->扫描成功！");
					scanBarcode(_barcode);

				} else {
					Log.d("111", "----->扫描失败！");
					Toast.makeText(getApplicationContext(),"解码失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * F10 and F11 toggle continuous scanning with 1000 ms and 2000 ms intervals, stopping any scan
	 * first; both do nothing unless the device is iData and the scanner exists.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode ){
			case KeyEvent.KEYCODE_F9:
				break;
			case KeyEvent.KEYCODE_F11:
				if (myApplication.isIData() && scanner != null) {
					scanner.scan_stop();
					isContinue=!isContinue;
					if (isContinue) {
						scanner.setIntervalTime(2000);
						scanner.continuousScan(true);
					}
					else{
						scanner.continuousScan(false);
					}
				}
				break;
			case KeyEvent.KEYCODE_F10:
				if (myApplication.isIData() && scanner != null) {
					scanner.scan_stop();
					isContinue=!isContinue;
					if (isContinue) {
						scanner.setIntervalTime(1000);
						scanner.continuousScan(true);
					}
					else{
						scanner.continuousScan(false);
					}
				}
				break;
			default:
				// Keys arriving while the hidden field lacks focus are replayed into it after it
				// takes focus, so the first keystrokes from a keyboard-wedge scanner are not lost.
				if(!inputText.isFocused())	{
					inputText.requestFocus();
					inputText.onKeyDown(keyCode,event);
					inputText.onKeyUp(keyCode,event);
					return true;
				}
				return super.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts one single scan on the first F9 press only, since repeats are ignored, and only
		// while no server request is pending, which keeps overlapping requests from being sent.
		if (keyCode==KeyEvent.KEYCODE_F9 && event.getRepeatCount() == 0 && !myApplication.isSocketWaiting()) {
			if (myApplication.isIData() && scanner != null) {
				scanner.scan_stop();
				scanner.continuousScan(false);
				scanner.scan_start();
			}
		}
		else if (keyCode==KeyEvent.KEYCODE_BACK){
			this.finish();
		}
		else if (keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
			// Volume keys are consumed and never reach the superclass, so pressing them does not
			// change the volume on this screen.
			return true;
		}
		else if (keyCode==KeyEvent.KEYCODE_VOLUME_UP){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
