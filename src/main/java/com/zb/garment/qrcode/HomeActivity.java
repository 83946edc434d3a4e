/*
 * Runs the home screen: it looks up this device's MAC address on the server, restores or asks for
 * a login, shows the server-supplied menu as an icon grid and, when the application holds a launch
 * code, opens a matching work screen on its own after a delay. Server calls go through
 * MyApplication.sendSocketObject2 and answer in callbacks, so checkLogin, getMacInfo and
 * getUserInfo chain into each other. A recognised device leads to getMacInfo and a timed launch,
 * while an unknown one leads to getUserInfo and the login dialog; checkLogin polls every 3 s while
 * that dialog is open or the server cannot be reached. Two Timer fields hold the pending launch
 * and the pending re-check, and the flags isCheckingNewVersion and isLogout keep launch from
 * firing during an update prompt or after a logout. The grid reads the static list that
 * showMenuItem refills, and each tile's menu id picks the screen to open.
 */
package com.zb.garment.qrcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogEmpSel;
import com.zb.garment.qrcode.Dialogs.DialogLogin;
import com.zb.garment.qrcode.Dialogs.DialogNumberInput;
import com.zb.garment.qrcode.Dialogs.DialogPassword;
import com.zb.garment.qrcode.Dialogs.DialogSetting;
import com.zb.garment.qrcode.SS.BundleQueryActivity;
import com.zb.garment.qrcode.SS.CuttingSumActivity;
import com.zb.garment.qrcode.SS.DefectTouchActivity;
import com.zb.garment.qrcode.SS.EmpBundleActivity;
import com.zb.garment.qrcode.SS.EmpOutputActivity;
import com.zb.garment.qrcode.SS.ProductionActivity;
import com.zb.garment.qrcode.SS.TicketKywActivity;
import com.zb.garment.qrcode.SS.TicketPairActivity;
import com.zb.garment.qrcode.SS.YcAssignActivity;
import com.zb.garment.qrcode.SS.YcEmpActivity;
import com.zb.garment.qrcode.utils.DownloadService;
import com.zb.garment.qrcode.utils.ScreenListener;
import com.zb.garment.qrcode.utils.utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity {
	private GridAdapter adapter;
	/**
	 * Static, so it outlives this activity instance; onCreate replaces it with an empty list,
	 * showMenuItem and clearMenuItem empty or refill it, and GridAdapter reads it by position.
	 */
	private static List<MenuItem> list;
	private TextView btnLogout, btnSetting;
	private RecyclerView lstItem;

	private TextView txtTitle, txtMac, txtName;

	private LinearLayout layLogin;

	private TextView btnPassword;
	/**
	 * True while the new-version dialog is up; launch does nothing while it is set, and only the
	 * dialog's later button clears it.
	 */
	private boolean isCheckingNewVersion=false;
	/**
	 * Set only when a logout gets back a server version that differs from this build; nothing here
	 * resets it, so launch stays off for the rest of this activity's life.
	 */
	private boolean isLogout=false;
	/**
	 * Set only by the success callback in initAccessTokenWithAkSk.
	 */
	private boolean hasGotToken = false;
	/**
	 * True from openLoginDialog until the login result arrives; it stops getUserInfo from opening
	 * a second login dialog and makes checkLogin keep polling.
	 */
	private boolean showDialogLogin=false;
	private MyApplication myApplication;
	private ScreenListener screenListener;
	private ImageView btnClose;

	private DialogLogin loginDialog;
	private static final float BEEP_VOLUME = 1.0f;
	private static final String SETTINGFILE = "setting";

	/**
	 * Result of DialogLogin: OK reloads the user through getUserInfo, while any other result, back
	 * included, closes the home screen.
	 */
	private ActivityResultLauncher<Intent> loginLauncher;
	/**
	 * The login dialog opens only when every requested permission comes back granted; a single
	 * denial just shows the toast and login does not start.
	 */
	private ActivityResultLauncher<String[]> requestLoginPermissionsLauncher;

	private static final long VIBRATE_DURATION = 200L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		myApplication = (MyApplication) getApplication();
		list = new ArrayList<MenuItem>();
		// playBeep is still false at this point, so this call builds nothing; the player is first
		// created in onResume once the ringer mode has been read.
		initBeepSound();
		// Created here so onDestroy and checkLogin can cancel it even before any poll has been
		// scheduled.
		timerCheckLogin = new Timer();
		loginLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					showDialogLogin = false;
					if (result.getResultCode() == Activity.RESULT_OK) {
						getUserInfo();
					}else{
						finish();
					}
				}
		);
		requestLoginPermissionsLauncher = registerForActivityResult(
				new ActivityResultContracts.RequestMultiplePermissions(),
				map -> {
					if (!map.values().contains(false)) {
						openLoginDialog();
					}else {
						Toast.makeText(this, "需要存储和相机权限才能登录", Toast.LENGTH_LONG).show();
					}
				}
		);
		Toast.makeText(this, myApplication.getMacAddress(), Toast.LENGTH_LONG).show();
		btnLogout = findViewById(R.id.btn_logout);
		btnSetting = findViewById(R.id.btn_setting);
		txtTitle = findViewById(R.id.txt_title);
		txtMac = findViewById(R.id.txt_mac);
		txtName = findViewById(R.id.txt_name);
		lstItem = findViewById(R.id.rcy_home);
		btnClose = findViewById(R.id.btn_close);
		btnPassword = findViewById(R.id.btn_pin);

		// The close icon acts as a refresh: it reloads the MAC text, the menu and the update
		// check, then asks the server about this exact version name and shows @msg only when it is
		// non-empty.
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				txtMac.setText(myApplication.getMacAddress());
				getMenuItem();
				checkNewVersion();
				SerialObject so = new SerialObject("rs");
				so.addArg("@sp_name", "sp_ad_get_app_version;2");
				so.addArg("@db_name", "zbtech");
				so.addArg("@app_name", "QR_Ticket");
				so.addArg("@version_number", myApplication.getVersionName());
				myApplication.sendSocketObject2(so, null, new HttpRepone() {
					@Override
					public void HttpRepone(JsonHelper jsh) {
						String msg = jsh.getString("@msg");
						if (!msg.isEmpty()) {
							myApplication.showToast(msg);
						}
					}
				});
			}
		});

		btnPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(HomeActivity.this, DialogPassword.class));
			}
		});

		String confirmTxt = "生产管理系统 \n"+myApplication.getVersionName();
		SpannableStringBuilder builder = new SpannableStringBuilder(confirmTxt);
		// The version name starts at index 8, after the six title characters, the space and the
		// newline, so only it is drawn at 0.6 size; with version 1.2 the span covers indices 8 to
		// 11.
		builder.setSpan(new RelativeSizeSpan(0.6f), 8, confirmTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		txtTitle.setText(builder);

		txtMac.setText(myApplication.getMacAddress());
		btnLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Drops a pending auto-launch so it cannot open a screen over the confirmation
				// dialog.
				if (timerLanch != null) {
					timerLanch.cancel();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
				builder.setMessage("确实要注销吗?");
				builder.setTitle("Confirm");
				builder.setPositiveButton("是",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								// Clearing the stored user means a later getUserInfo that reads
								// preferences finds user 0 and an empty name.
								SharedPreferences settings = getSharedPreferences(
										SETTINGFILE, 0);
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putString("user_name", "");
								editor.putInt("user_id", 0);
								editor.putString("user_type", "");
								editor.commit();
								myApplication.setUserID(0);
								myApplication.setUserName("");
								myApplication.setUserType("");
								myApplication.setUserIsWorker(true);

								final SerialObject so = new SerialObject("rs");
								so.addArg("@sp_name", "sp_ad_fty;4");
								so.addArg("@db_name", "zbtech");
								so.addArg("@mac_no", myApplication.getMacAddress());
								myApplication.sendSocketObject2(so, null, new HttpRepone() {
									@Override
									public void HttpRepone(JsonHelper jsh) {
										// The rest of the logout runs only when the server's
										// version differs from this build; it then blocks launch,
										// forgets the factory and database, empties the grid, and
										// getUserInfo, finding no database name, opens the login
										// dialog.
										if(!jsh.getStringFieldValue("version").toString().equals(myApplication.getVersionName())){
											isLogout=true;
											myApplication.setmDBName("");
											myApplication.setFtyName("");
											clearMenuItem();
											getUserInfo();
										}
									}
								});

							}
						});
				builder.setNegativeButton("否",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								dialog.dismiss();
								// Declining restarts the login check, which also re-arms the
								// launch that the click cancelled.
								checkLogin();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		btnSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (timerLanch != null) {
					timerLanch.cancel();
				}
				Intent intent = new Intent(HomeActivity.this,
						DialogSetting.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		lstItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getMenuItem();
			}
		});

		initGridSize();

		// Asks up front for whichever of camera and storage are not yet granted; the answer is not
		// read here, and getUserInfo checks both again before it opens the login.
		List<String> permissions = new ArrayList<String>();
		List<String> mPermissionList = new ArrayList<String>();

		permissions.add(Manifest.permission.CAMERA);
		permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		//逐个判断你要的权限是否已经通过
		for (int i = 0; i < permissions.size(); i++) {
			if (ActivityCompat.checkSelfPermission(this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
				mPermissionList.add(permissions.get(i));//添加还未授予的权限
			}
		}
		//申请权限
		if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
			ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
		}
		setRequestedOrientation(myApplication.screenOrientation());

		// The grid is hidden whenever a launch code is set, since launch rather than the menu
		// picks the screen in that case.
		if(!"".equals(myApplication.getLanch())){
			lstItem.setVisibility(View.INVISIBLE);
		}


	}

	/**
	 * Called on the Timer thread about 3 s after checkLogin recognises the device, and maps the
	 * launch code to a screen. Two-digit codes 11 to 22 are tried first, then the first digit
	 * alone, so "21" opens StyleStockOutActivity while "2" or "25" opens WFScanActivity for cut
	 * pieces; a code matching neither, such as "1", opens nothing.
	 */
	private void launch() {
		if(!"".equals(myApplication.getLanch()) && !isCheckingNewVersion && !isLogout){
			// The appended space keeps substring(0, 2) from throwing on a one-character code: "7"
			// becomes "7 ", which no two-digit branch matches, so the first-digit checks decide.
			String lanch2 = (myApplication.getLanch() + " ").substring(0, 2);
			if ("11".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, QuickScanActivity.class);
				startActivity(intent);
			} else if ("12".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, QuickScanActivity2.class);
				startActivity(intent);
			} else if ("13".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, QuickScanActivity3.class);
				startActivity(intent);
			} else if ("14".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, QuickScanActivity4.class);
				startActivity(intent);
			} else if ("15".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, QuickScanActivity4.class);
				startActivity(intent);
			} else if ("16".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, TicketPairActivity.class);
				startActivity(intent);
			} else if ("17".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, TicketKywActivity.class);
				startActivity(intent);
			} else if ("18".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, StyleStockInList.class);
				startActivity(intent);
			} else if ("19".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, WHActivity.class);
				startActivity(intent);
			} else if ("20".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, ReworkActivity.class);
				startActivity(intent);
			} else if ("21".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, StyleStockOutActivity.class);
				startActivity(intent);
			} else if ("22".equals(lanch2)) {
				Intent intent = new Intent(HomeActivity.this, StyleStockOutActivity2.class);
				startActivity(intent);
			} else if ("2".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, WFScanActivity.class);
				intent.putExtra("type_no", "C");
				intent.putExtra("type_name", "裁片上车间");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if ("3".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, WdMainActivity.class);
				startActivity(intent);
			} else if ("4".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, WFListActivity.class);
				startActivity(intent);
			} else if ("5".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, MealActivity.class);
				startActivity(intent);
			} else if ("6".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, WFScanActivity.class);
				intent.putExtra("type_no", "P");
				intent.putExtra("type_name", "车间成品扫描");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if ("7".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, BundleQueryActivity.class);
				startActivity(intent);
			} else if ("8".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, ChengPinActivity.class);
				startActivity(intent);
			} else if ("9".equals(myApplication.getLanch().toString().substring(0, 1))) {
				Intent intent = new Intent(HomeActivity.this, PackingActivity.class);
				startActivity(intent);
			}
		}

	}

	/**
	 * Every return to this screen checks for updates, re-reads the ringer mode and restarts the
	 * login chain; that chain is what re-arms the auto-launch cancelled in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		checkNewVersion();
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Beeping is kept only in normal ringer mode; silent or vibrate mode turns it off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
		if(myApplication.connectCompleted){
			getMenuItem();
		}
		if(!"".equals(myApplication.getmDBName())){
			myApplication.getMacID();
		}

		txtTitle.setText(myApplication.getFtyName());
		txtName.setText(myApplication.getmEmpName());
		getMenuItem();
		checkLogin();

	}



	/**
	 * Recomputed in each onResume from the ringer mode; false until the first onResume runs.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private MediaPlayer mediaPlayer;
	/**
	 * Rewinds after each play so the next start sounds from the beginning.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	/** 初始化声音 */
	private void initBeepSound() {
		// Builds the player at most once; later calls do nothing while it exists.
		if (playBeep && mediaPlayer == null) {
			// play on the music stream
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor can be closed once setDataSource has taken it, as MediaPlayer
				// keeps its own reference.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// A failed load leaves mediaPlayer null, which playBeepSoundAndVibrate takes as no
				// sound.
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 蜂鸣 震动
	 */
	private void playBeepSoundAndVibrate() {
		// Sound needs both the ringer check and a loaded player; the 200 ms vibration depends only
		// on vibrate, which onResume sets to true.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		setRequestedOrientation(((MyApplication) getApplication())
				.screenOrientation());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen drops any pending auto-launch; the checkLogin in onResume schedules a
		// new one.
		if (timerLanch != null)
			timerLanch.cancel();
	}

	/**
	 * Holds the pending checkLogin retry, scheduled every 3 s while the login dialog is open or
	 * the server cannot be reached.
	 */
	Timer timerCheckLogin;

	@Override
	protected void onDestroy() {
		// Stops the retry loop so checkLogin does not keep running after the activity is gone.
		if (timerCheckLogin != null) {
			timerCheckLogin.cancel();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 初始化网格尺寸
	 */
	private void initGridSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		float density = metrics.density;
		int densityDpi = metrics.densityDpi;
		// The width in inches gives the grid two columns per inch, counting only whole columns.
		// For example, 1080 px at 480 dpi gives 2.25, so 4 columns.
		double width = (double) widthPixels / densityDpi;
		int columnWidth = (int) (width / 0.5);


		// The adapter reads the shared static list, which stays empty until the first menu reply
		// reaches showMenuItem.
		adapter = new GridAdapter(this);
		RecyclerView rcyHome = findViewById(R.id.rcy_home);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnWidth, GridLayoutManager.VERTICAL, false);
		rcyHome.setLayoutManager(gridLayoutManager);
		rcyHome.setAdapter(adapter);

	}

	/**
	 * Requests the menu rows for the current user id and hands the reply to showMenuItem; it is
	 * called from onResume, the refresh icon, getUserInfo and the ConnectCompleted socket event,
	 * so the grid is rebuilt often.
	 */
	public void getMenuItem() {
		myApplication.sendSocketObject2(new HashMap<String, Object>() {{
					put("@sp_name", "sp_ad_menu;1");
					put("@user_id", myApplication.getUserID());
				}},
				new HttpRepone() {
					@Override
					public void HttpRepone(JsonHelper jsh) {
						showMenuItem(jsh);
					}
				},
				true
		);
	}

	/**
	 * Replaces the whole list with one MenuItem per record, turning each menu_drawable name into a
	 * resource id through getDrawableID; an unknown name gives icon 0.
	 */
	private void showMenuItem(JsonHelper jsh) {
		list.clear();
		for (int i = 0; i < jsh.getRecordCount(); i++) {
			list.add(new MenuItem(
					jsh.getIntegerFieldValue(i, "menu_id"),
					jsh.getStringFieldValue(i, "menu_caption"),
					getDrawableID(jsh.getStringFieldValue(i, "menu_drawable"))
			));
		}
		// A full refresh is needed because the list is rebuilt, not edited in place.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Used on logout so the previous user's tiles disappear before the next login.
	 */
	public void clearMenuItem() {
		list.clear();
		adapter.notifyDataSetChanged();
	}

	class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

		private LayoutInflater mInflater;

		public GridAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = mInflater.inflate(R.layout.home_fragment_item, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// Storing the id on the holder lets the click listener, set once in the constructor,
			// act on whatever item the holder shows after it is recycled.
			holder.menuID = list.get(position).getMenuID();
			holder.txtCaption.setText(list.get(position).getCaption());
			holder.btnFunction.setImageResource(list.get(position).getIcon());
		}


		@Override
		public int getItemCount() {
			return list.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {

			public final TextView txtCaption;
			public final ImageView btnFunction;
			public int menuID;

			public ViewHolder(View itemView) {
				super(itemView);
				this.txtCaption = (TextView) itemView.findViewById(R.id.txt_caption);
				this.btnFunction = (ImageView) itemView.findViewById(R.id.btn_function);
				this.btnFunction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						myApplication.setActionTime();
						// Each id opens one screen; 18 and ids with no branch do nothing. Only
						// request codes 15 and 18 lead to follow-up work in onActivityResult, so
						// an OK result from menu 10 (EmpBundleActivity, also code 15) takes the
						// same camera path as menu 15, and menus 13 and 14 share code 18.
						if (menuID == 1) {
							Intent intent = new Intent(HomeActivity.this, QuickScanActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 13);
						} else if (menuID == 2) {
							Intent intent = new Intent(HomeActivity.this, EmpOutputActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 0);
						} else if (menuID == 3) {
							Intent intent = new Intent(HomeActivity.this, LineOutput1Activity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 0);
						} else if (menuID == 4) {
							Intent intent = new Intent(HomeActivity.this, LineOutput2Activity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 0);
						} else if (menuID == 5) {
							Intent intent = new Intent(HomeActivity.this, EmpEffActivity.class);
							startActivityForResult(intent, 0);
						} else if (menuID == 6) {
							Intent intent = new Intent(HomeActivity.this, EmpHourActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 0);
						} else if (menuID == 7) {
							Intent intent = new Intent(HomeActivity.this, MaintainRecordActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 12);
						} else if (menuID == 8) {
							Intent intent = new Intent(HomeActivity.this, CuttingSumActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 13);
						} else if (menuID == 9) {
							Intent intent = new Intent(HomeActivity.this, ProductionActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 14);
						} else if (menuID == 10) {
							Intent intent = new Intent(HomeActivity.this, EmpBundleActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 15);
						} else if (menuID == 11) {
							Intent intent = new Intent(HomeActivity.this, BundleQueryActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 16);
						} else if (menuID == 12) {
							Intent intent = new Intent(HomeActivity.this, DialogNumberInput.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 17);
						}else if (menuID == 13) {
							Intent intent = new Intent(HomeActivity.this, TicketPairActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 18);
						} else if (menuID == 14) {
							Intent intent = new Intent(HomeActivity.this, TicketKywActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 18);
						} else if (menuID == 15) {
							Intent intent = new Intent(HomeActivity.this, DialogEmpSel.class);
							startActivityForResult(intent, 15);
						}else if (menuID == 16) {
							Intent intent = new Intent(HomeActivity.this, YcAssignActivity.class);
							startActivityForResult(intent, 16);
						}else if (menuID == 17) {
							Intent intent = new Intent(HomeActivity.this, YcEmpActivity.class);
							startActivityForResult(intent, 17);
						}else if (menuID == 18) {
							// 此菜单不做处理
						}else if (menuID == 19) {
							Intent intent = new Intent(HomeActivity.this, WFListActivity.class);
							startActivityForResult(intent, 76);
						}else if (menuID == 20) {
							Intent intent = new Intent(HomeActivity.this, TicketPairActivity.class);
							startActivity(intent);
						}else if (menuID == 21) {
							Intent intent = new Intent(HomeActivity.this, WdMainActivity.class);
							startActivityForResult(intent, 76);
						}else if (menuID == 2301) {
							Intent intent = new Intent(HomeActivity.this, YCTicketQueryActivity.class);
							startActivity(intent);
						}else if (menuID == 25) {
							Intent intent = new Intent(HomeActivity.this, DefectTouchActivity.class);
							startActivityForResult(intent, 76);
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

	/**
	 * One grid tile: the server's menu id, its caption and a drawable resource id, which is 0 when
	 * the name did not resolve.
	 */
	private class MenuItem {

		private int menuID;
		private String caption;
		private int icon;

		public MenuItem(int menuID, String caption, int icon) {
			super();
			this.menuID = menuID;
			this.caption = caption;
			this.icon = icon;
		}

		public String getCaption() {
			return caption;
		}

		public void setCaption(String caption) {
			this.caption = caption;
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}

		public int getMenuID() {
			return menuID;
		}

		public void setMenuID(int menuID) {
			this.menuID = menuID;
		}

	}

	/**
	 * Chains results into follow-up steps: 15 (employee chosen) opens the camera as 1501, 1501
	 * uploads the photo, 18 opens EmpActivity with the same extras, 1 and 11 pass a SerialObject
	 * on, and 88 shows the first selected employee's name.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Intent iOC = new Intent(this, QCMainActivity.class);
				iOC.putExtra("object",
						(SerialObject) data.getSerializableExtra("object"));
				startActivity(iOC);
			}
		} else if (requestCode == 11) {
			if (resultCode == RESULT_OK) {
				SerialObject inObject = (SerialObject) data
						.getSerializableExtra("object");
				Intent iOC = new Intent(this, BundleQueryActivity.class);
				iOC.putExtra("inObject", inObject);
				startActivity(iOC);
			}
		} else if (requestCode == 15) {
			if (resultCode == RESULT_OK) {
				// Kept in a field because the camera result that follows carries only the image; 0
				// is used when EmpNo is absent.
				photoEmpNo=data.getIntExtra("EmpNo",0);

				// With no output URI given, the camera returns only a small thumbnail in the
				// "data" extra, which is what request 1501 reads.
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, 1501);
			}
		} else if (requestCode == 1501) {
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				Bitmap imageBitmap = (Bitmap) extras.get("data");

				SerialObject so = new SerialObject("sp");
				so.addArg("@sp_name", "sp_ad_emp_photo;1");
				so.addArg("@emp_no", photoEmpNo);
				// Both sizes come from the same thumbnail, a 240 by 240 photo and a 72 by 72 icon;
				// the empty callback ignores the reply.
				so.addArg("@photo", utils.bitmapToArray(imageBitmap, 240, 240));
				so.addArg("@icon", utils.bitmapToArray(imageBitmap, 72, 72));
				myApplication.sendSocketObject2(so, this, new HttpRepone() {
					@Override
					public void HttpRepone(JsonHelper jsh) {

					}
				});


			}
		} else if (requestCode == 18) {
			if (resultCode == RESULT_OK) {
				String idc=data.getStringExtra("IDNo");
				// Only a non-empty IDNo forwards all result extras to EmpActivity.
				if(!"".equals(idc)){
					Intent intent = new Intent(HomeActivity.this, EmpActivity.class);
					intent.putExtras(data.getExtras());
					startActivity(intent);
				}

			}
		}else if (requestCode == 88) {
			if (resultCode == RESULT_OK) {
				String result = data.getStringExtra("result");
				if ("selected".equals(result)) {
					SerialObject so = (SerialObject) data
							.getSerializableExtra("selected");
					// Shows employee_name from the first record of the returned set.
					Toast.makeText(
							this,
							((Map) so.getRecordSet().get(0)).get("employee_name")
									.toString(), Toast.LENGTH_LONG).show();

				}
			}
		}
	}
	private int photoEmpNo;

	/**
	 * Looks up this device's MAC address. Exactly one record binds the device to a factory and
	 * database, arms the 3 s auto-launch and fetches the device details; any other count falls
	 * back to getUserInfo and, while the login dialog is open, checks again in 3 s so a device
	 * registered meanwhile is picked up. A failed request retries every 3 s with no limit.
	 */
	private void checkLogin() {
		SerialObject so = new SerialObject("rs");
		so.addArg("@sp_name", "sp_ad_mac;1");
		so.addArg("@db_name", ".");
		so.addArg("@mac_no", myApplication.getMacAddress());
		myApplication.sendSocketObject2(so, this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper jsh) {
				int recordCount = jsh.getInt("@record_count");
				if (recordCount == 1) {
					myApplication.setFtyName(jsh.getFieldValue("fty_name")
							.toString());
					myApplication.setmDBName(jsh.getFieldValue("db_name")
							.toString());
					// Replacing the timer cancels any earlier launch, so repeated checks still
					// launch only once.
					if (timerLanch != null) {
						timerLanch.cancel();
					}
					timerLanch = new Timer();
					timerLanch.schedule(new TimerTask() {
						@Override
						public void run() {
							launch();
						}
					}, 3000);
					getMacInfo();
				} else {
					System.out.println("aaxxxxxxxxxxxxxxxxx");
					getUserInfo();
					// The old retry is cancelled here in every case, and a new one is scheduled
					// only while showDialogLogin is true, so the poll ends once the login result
					// arrives.
					if (timerCheckLogin != null)
						timerCheckLogin.cancel();
					if(showDialogLogin){
						timerCheckLogin = new Timer();
						timerCheckLogin.schedule(new TimerTask() {
							@Override
							public void run() {
								checkLogin();
							}
						}, 3000);
					}


				}
			}
		}, true, new HttpFail() {
			@Override
			public void HttpRepone() {
				if (timerCheckLogin != null)
					timerCheckLogin.cancel();
				timerCheckLogin = new Timer();
				timerCheckLogin.schedule(new TimerTask() {
					@Override
					public void run() {
						checkLogin();
					}
				}, 3000);
			}
		});
	}

	/**
	 * Pending delayed call to launch; cancelled by onPause, logout, settings, the update prompt
	 * and each new successful checkLogin.
	 */
	Timer timerLanch;

	// 获得Mac信息
	private void getMacInfo() {
		// Reads this device's settings from the factory database. A non-empty is_wf sets the is_wf
		// flag; emp_no and employee_name overwrite the current user, but empty values clear the
		// user only when nobody has logged in.
		SerialObject so = new SerialObject("rs");
		so.addArg("@sp_name", "sp_ad_mac;3");
		so.addArg("@db_name", myApplication.getmDBName());
		so.addArg("@mac_no", myApplication.getMacAddress());
		myApplication.sendSocketObject2(so, this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper jsh) {
				int recordCount = jsh.getInt("@record_count");
				if (recordCount == 1) {
					if ("".equals(jsh.getFieldValue("is_wf").toString())) {
						myApplication.setIsWf(false);
					} else {
						myApplication.setIsWf(true);
					}

					if ("".equals(jsh.getFieldValue("emp_no").toString())) {
						if (!myApplication.isHasLogin()) {
							myApplication.setUserID(0);
						}
					} else {
						myApplication.setUserID(Integer.valueOf(jsh
								.getFieldValue("emp_no").toString()));
					}
					if ("".equals(jsh.getFieldValue("employee_name").toString())) {
						if (!myApplication.isHasLogin()) {
							myApplication.setUserName("");
						}
					} else {
						myApplication.setUserName(jsh.getFieldValue(
								"employee_name").toString());
					}
					// A non-empty auto_run, when no launch code is set, is taken as a class name
					// in this package: auto_run "X" starts com.zb.garment.qrcode.X in landscape,
					// and this activity finishes, so getUserInfo is not reached.
					if (!"".equals(jsh.getFieldValue("auto_run").toString()) &&
							"".equals(myApplication.getLanch())) {
						myApplication.setLandscape(true);
						Intent intent = new Intent();
						intent.setClassName("com.zb.garment.qrcode",
								"com.zb.garment.qrcode."
										+ jsh.getFieldValue("auto_run")
										.toString());

						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(intent);
						finish();
					} else {
						getUserInfo();
					}

				} else {
					// Zero or several records fall back to getUserInfo, as does an empty auto_run.
					getUserInfo();
				}
			}


		});
	}

	/**
	 * The poll is cancelled first and showDialogLogin is set before checkLogin runs, so an unbound
	 * result from that check starts the 3 s poll that lasts while the dialog is open.
	 */
	private void openLoginDialog() {
		if (timerCheckLogin != null) {
			timerCheckLogin.cancel();
		}
		Intent intent = new Intent(HomeActivity.this,
				DialogLogin.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		loginLauncher.launch(intent);
		showDialogLogin=true;
		checkLogin();
	}

	private void getUserInfo() {
		// Stored credentials are reloaded only when the login was not by scan and the device is
		// not is_wf; otherwise the values already in MyApplication stand.
		if(!myApplication.isScanLogin() && !myApplication.getIsWf()){
			SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
			myApplication.setUserID(settings.getInt("user_id", 0));
			myApplication.setUserName(settings.getString("user_name", ""));
			myApplication.setUserType(settings.getString("user_type", ""));
			myApplication.setUserIsWorker(settings.getBoolean("user_is_worker", true));
			myApplication.setScanLogin(settings.getBoolean("scan_login", false));
		}

		txtName.setText(myApplication.getUserName());
		txtTitle.setText(myApplication.getFtyName());
		// Login is needed when there is no user and no launch code, or when no database is known;
		// for example, user 0 with launch code "16" skips login, but an empty database name forces
		// it even on a launch device.
		if ((myApplication.getUserID() == 0 && "".equals(myApplication.getLanch())) || "".equals(myApplication.getmDBName())) {
			if(!showDialogLogin){
				// Runtime permissions apply from API 23; below that they are granted at install,
				// so the dialog opens directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// 权限集合
					List<String> permissions = new ArrayList<String>();
					if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {
						permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					}
					if (checkSelfPermission(Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
						permissions.add(Manifest.permission.CAMERA);
					}
					if (permissions.isEmpty()) {
						openLoginDialog();
					} else {
						requestLoginPermissionsLauncher.launch(permissions.toArray(new String[0]));
					}
				} else {
					openLoginDialog();
				}
			}

		} else {
			getMenuItem();
			// A known user gets the menu, and MyApplication's logout timer starts.
			myApplication.StartLogoutTimer();

		}
	}

	// 通过字符串名称获得ID
	private int getDrawableID(String drawableName) {
		// Resolves a drawable by its field name in R.drawable through reflection; a null or
		// unknown name, or any reflection error, returns 0.
		int id = 0;
		try {
			Field field = R.drawable.class.getField(drawableName);
			// The field is static, so the object passed to getInt is ignored.
			int index = field.getInt(field.getName());
			id = index;
		} catch (Exception e) {
		}
		return id;
	}

	@Override
	public void SocketResult(MyRequestObject mro) {
		// ConnectCompleted reloads the menu once the socket is up; GetA1_0 passes the returned
		// @ip, @port, @r0 and @c0 on to MyApplication.A1Send.
		if ("ConnectCompleted".equals(mro.getName())) {
			getMenuItem();
		} else if ("GetA1_0".equals(mro.getName())) {
			SerialObject so = mro.getSerialObject();
			myApplication.A1Send(so.getString("@ip"), so.getInt("@port"),
					so.getInt("@r0"), so.getInt("@c0"));
			Log.i("AA", so.getString("@ip"));
		}
	}

	private void lisenScreen() {
		// When the user unlocks the screen and is marked as a worker, QuickScanActivity opens;
		// screen off only logs, and screen on does nothing.
		screenListener = new ScreenListener(this);
		screenListener.begin(new ScreenListener.ScreenStateListener() {
			@Override
			public void onScreenOn() {

			}

			@Override
			public void onScreenOff() {
				Log.e("onScreenOff", "onScreenOff");
			}

			@Override
			public void onUserPresent() {
				if (myApplication.UserIsWorker()) {
					Intent intent = new Intent(HomeActivity.this,
							QuickScanActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 13);
				}
			}
		});
	}

	@Override
	public void finish() {
		// The screen listener is released here rather than in onDestroy, so each path that calls
		// finish, a cancelled login included, unregisters it.
		super.finish();
		if (screenListener != null)
			screenListener.unregisterListener();
	}

	/**
	 * 以AK/SK方式初始化
	 */
	private void initAccessTokenWithAkSk() {
		// Requests an OCR access token with the key pair; success only sets hasGotToken, and
		// failure is logged.
		OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken result) {
				String token = result.getAccessToken();
				hasGotToken = true;
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
				Log.i("<<<", error.getMessage());
			}
		}, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");

	}

	private void checkNewVersion() {
		// Compares the server's version for this app with the installed version name; any
		// difference, older or newer, triggers the prompt. The dialog is built through
		// runOnUiThread so it shows on the UI thread wherever the reply arrives.
		final SerialObject so = new SerialObject("rs");
		so.addArg("@sp_name", "sp_ad_get_app_version;1");
		so.addArg("@db_name", "zbtech");
		so.addArg("@app_name", "QR_Ticket");
		myApplication.sendSocketObject2(so, null, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper jsh) {
				final String version=jsh.getStringFieldValue("version").toString();
				String currentVersion=myApplication.getVersionName();
				if(!version.equals(currentVersion)){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Setting the flag and cancelling the timer keep launch from covering
							// the prompt; setCancelable(false) means back or an outside tap cannot
							// dismiss it.
							isCheckingNewVersion=true;
							if (timerLanch != null) {
								timerLanch.cancel();
							}
							AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
							builder.setTitle("发现新版本")
									.setIcon(R.drawable.app)
									.setMessage("发现新版本 " + version + "\n是否立即更新？")
									.setCancelable(false)//阻止用户取消对话框
									.setPositiveButton("更新", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Update leaves isCheckingNewVersion set, so
											// auto-launch stays off while DownloadService runs.
											startService(new Intent(HomeActivity.this, DownloadService.class));
										}
									})
									.setNegativeButton("稍后", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Later clears the flag and restarts checkLogin, which
											// re-arms the launch.
											isCheckingNewVersion=false;
											checkLogin();
											dialog.dismiss();
										}
									});
							AlertDialog dialog = builder.create();
							dialog.show();
						}
					});

				}

			}
		});

	}

}
