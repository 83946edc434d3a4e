/*
 * Holds app-wide state and services for the garment QR-code client: user session fields, settings
 * kept in the "setting" preferences file, toast-and-speech feedback, alert sounds, wait dialogs
 * and the HTTP gateway for stored-procedure calls. Screens reach it through getInstance() once
 * onCreate has run, and most settings setters write through the activity that getCurentActivity()
 * returns, so an activity must have started first. Every sendSocketObject2 and
 * sendSocketObject2Post overload funnels into one of two builders that pack the arguments, add a
 * database/user token and queue a Volley POST. That POST's callbacks open and close the shared
 * wait dialog through two handlers. mReceiver turns server push messages (maintenance notices, QC
 * tickets, logout, version replies) into sounds, dialogs, activity launches or local broadcasts.
 * Nested threads send plain-text commands over raw sockets to a print server and to a two-axis
 * position controller.
 */
package com.zb.garment.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogLogin;
import com.zb.garment.qrcode.Dialogs.DialogMaintainNotice;
import com.zb.garment.qrcode.utils.AESUtil;
import com.zb.garment.qrcode.utils.DeviceIdUtil;
import com.zb.garment.qrcode.utils.DownloadService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Serves as the Application subclass and the process-wide crash handler; onCreate sets the static
 * instance, so getInstance() returns null until the framework has run it.
 */
public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {
    private static MyApplication instance;
    private RequestQueue mQueue = null;
    public final static String SETTINGFILE = "setting";
    /**
     * Static, so the database name is shared by every caller and is the default db_name for
     * requests that do not pass one.
     */
    private static String mDBName = "";
    private int mEmpNo = 0;
    private String mEmpName = "";
    private String mUserNo = "";
    private String mUserName = "";
    private String mUserType = "";
    private Drawable mUserPhoto;
    private Boolean mIsWorker = false;
    private Boolean mIsWf = false;
    /**
     * Produces 17-digit timestamps (year through milliseconds) for getTimestamp; SimpleDateFormat
     * is not thread-safe, so this one instance should only be used from one thread at a time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Static base URL for image files, separate from httpServer, which carries the
     * stored-procedure calls.
     */
    public static String imageUrl="http://files.example:8027/Api-2.1/";
    private static String mFtyName = "";
    /**
     * Replaced in onCreate by a main-looper handler that builds the toast; a message sent before
     * that lands on this plain handler and shows nothing.
     */
    private Handler handlerToast = new Handler();
    private Ringtone ringtone1, ringtone2;
    private Dialog waitDialog;
    /**
     * Starts true and is set false only when the speech engine reports that Chinese is not
     * available, so a failed engine start leaves it true.
     */
    private boolean canSpeak = true;
    private TextToSpeech textToSpeech;
    private Intent mServiceIntent;
    private Boolean scanLogin = false;
    private Integer mUserID = 0;
    private String mUserPhotoID = "";
    private Timer mTimerLogout;
    private TimerTask mTimeerLogoutTask;
    /**
     * Name of the request the wait dialog belongs to; endSockWaiting closes the dialog only for
     * this name or for an empty name.
     */
    private String SocketWaitingAction = "";
    private boolean socketWaiting = false;
    private Timer mTimerWaiting;
    private TimerTask mTimerWaitingTask;
    /**
     * The blocking wait dialog driven by startSockWaiting/endSockWaiting; waitDialog below is a
     * separate dialog used only by showProgress.
     */
    private Dialog proDlg = null;
    /**
     * Epoch milliseconds of the last user action, set by setActionTime and compared by
     * ActionTimeOut and by the five-minute timer task.
     */
    private long actionTime;
    /**
     * Tracked by the lifecycle callbacks registered in onCreate and used as the parent for
     * dialogs, intents and settings writes.
     */
    private Activity mCurrentActivity;
    private ExecutorService mExecutorService = null;
    /**
     * Epoch milliseconds before which maintenance-notice pushes are ignored; noticeDelay pushes it
     * forward.
     */
    private long noticeTime = 0;
    /**
     * Epoch milliseconds before which the periodic version check skips its request; the update
     * dialogs move it forward by 1 minute, 10 minutes or 60 hours.
     */
    private long checkVersionTime = 0;
    private int appFileID;
    public boolean connectCompleted = false;
    private Boolean isShowLogin;
    /**
     * Static base URL for the Sp endpoint, loaded in onCreate and changed by setHttpServer;
     * whether it contains "/zbtech/" decides between plain db/user parameters and an encrypted
     * token.
     */
    public static String httpServer = "";
    private String model;
    /**
     * cipherKey and cipherIv are computed once in onCreate and used by AESUtil.encryptCBC for
     * every request token and sketch URL.
     */
    private String cipherKey;
    private String cipherIv;
    final boolean mIsKitKat = true;
    private String mMacAddress = "";
    private boolean isUpdating = false;
    private boolean hasLogin = false;
    private Timer mTimerCheckVersion = null;
    private TimerTask mTimerCheckVersionTask = null;
    /**
     * Repeat interval of the version-check timer: 600000 ms, that is 10 minutes.
     */
    private int timerPeriod = 600000;

    /**
     * Logs the crash with the thread name and ends the process with status 1; onCreate installs
     * this object as the default handler for every thread.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("MyApplication", "Uncaught exception in thread " + thread.getName(), e);
        System.exit(1);
    }

    public void setShowLogin(Boolean isShowLogin) {
        this.isShowLogin = isShowLogin;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public String getModel() {
        return model;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    public String getFtyName() {
        return mFtyName;
    }

    public void setFtyName(String ftyName) {
        mFtyName = ftyName;
    }

    /**
     * The getters read through the application context while the setters write through the current
     * activity; both open the same named preferences file, so a value written by a setter is seen
     * by the next getter.
     */
    public String getPrintServer() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString("print_server", "");
    }

    public void setPrintServer(String server) {
        // Needs a current activity, so calling this before any activity has been created throws a
        // NullPointerException.
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("print_server", server);
        editor.commit();

    }

    public String getPrintServerPort() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString("print_server_port", "");

    }

    public void setPrintServerPort(String port) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("print_server_port", port);
        editor.commit();

    }

    public String getPrinter() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString("printer", "");

    }

    public void setPrinter(String printer) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("printer", printer);
        editor.commit();
    }

    /**
     * Returns the cached id when it is non-zero; otherwise it asks the server for an id matching
     * this device's identifier and stores the reply. The request is queued asynchronously, so the
     * value read back right after queuing is whatever the preferences hold at that moment (0 on
     * the first call); later calls see the id once the response has been stored.
     */
    public Integer getMacID() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        Integer mac_id =settings.getInt("mac_id", 0);

        if(mac_id==0) {
           String mac= getMacAddress();
            SerialObject so = new SerialObject("");
            so.addArg("sp_name", "sp_ad_get_mac_id;1");
            so.addArg("@mac_address", mac);
            // Sent with the default wait behaviour, so the blocking wait dialog opens over the
            // current activity until the reply or error arrives.
            sendSocketObject2(so, this, new HttpRepone() {
                @Override
                public void HttpRepone(JsonHelper JsonHelper) {
                    SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

                    Editor editor = settings.edit();
                    editor.putInt("mac_id", JsonHelper.getInt("@mac_id"));
                    editor.commit();

                }
            });
            settings = getSharedPreferences(SETTINGFILE, 0);
            return settings.getInt("mac_id", 0);
        }
        else
            return mac_id;
    }

    /**
     * Returns at once; the report line is written to the print server on a new background thread.
     */
    public void Print(String report_name, String pars) {

        new PrintThread(report_name, pars).start();
    }

    /**
     * Starts a background thread that drives the two axes of the controller at ip:port to
     * positions r0 and r1 and checks each one.
     */
    public void A1Send(String ip, int port,int r0, int r1)
    {
        new Connect_Thread_A1(ip,port,r0,r1).start();
    }

    public boolean isIData() {

        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getBoolean("is_idata", false);

    }

    public void setIData(Boolean is_idata) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putBoolean("is_idata", is_idata);
        editor.commit();
    }

    public String getmDBName() {
        return mDBName;
    }

    public void setmDBName(String dbName) {
        mDBName = dbName;
    }

    /**
     * Reads the persisted flag; the scanLogin field set by setScanLogin is not consulted here.
     */
    public Boolean isScanLogin() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getBoolean("scan_login", false);
    }

    public void setScanLogin(Boolean scan_login) {
        this.scanLogin = scan_login;
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putBoolean("scan_login", scan_login);
        editor.commit();

    }

    public Boolean getUseCamera() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getBoolean("use_camera", false);
    }

    public void setUseCamera(Boolean use_camera) {
        this.scanLogin = scanLogin;
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putBoolean("use_camera", use_camera);
        editor.commit();

    }

    public String getFixProc() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString("fix_procedure_no", "");
    }

    public void setFixProc(String fix_proc) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("fix_procedure_no", fix_proc);
        editor.commit();
    }

    public Integer getWhID() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getInt("wh_id", 0);
    }

    public void setWhID(Integer whID) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putInt("wh_id", whID);
        editor.commit();
    }

    /**
     * Generic string setting; a missing key reads as an empty string.
     */
    public String getRegValue(String key) {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString(key, "");
    }

    public void setRegValue(String key, String value) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setLogoutSeconds(Integer logout_seconds) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putInt("logout_seconds", logout_seconds);
        editor.commit();
    }

    public Integer getLogoutSeconds() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getInt("logout_seconds", 0);
    }

    // 注意，两种方式使用token的方式不同
    //token= aes 加密后的 dbname userid time
    public String getHttpServer() {

        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);

        return settings.getString("HttpServer", "");
    }

    public void setHttpServer(String server) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("HttpServer", server);
        editor.commit();
        // The static field takes effect immediately for the next request, with an empty value
        // swapped for the default endpoint, while the preferences keep the raw value.
        httpServer = server;

        if ("".equals(httpServer))
            httpServer = "https://api.example/Api-2.1/";

    }

    public String getLanch() {
        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getString("launch", "");
    }

    public void setLanch(String LanchName) {

        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putString("launch", LanchName);
        editor.commit();

    }

    public void setActionTime() {
        actionTime = System.currentTimeMillis();
    }

    /**
     * True only when more than 60 seconds have passed since setActionTime and scan login is
     * enabled; with scan login off it is always false.
     */
    public boolean ActionTimeOut() {
        return System.currentTimeMillis() - actionTime > 60 * 1000 && isScanLogin();
    }

    /**
     * Maps the stored "landscape" flag to an ActivityInfo orientation constant that activities can
     * pass to setRequestedOrientation.
     */
    public int screenOrientation() {

        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        if (settings.getBoolean("landscape", false))
            return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        else
            return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    public boolean isLandscape() {

        SharedPreferences settings = getSharedPreferences(SETTINGFILE, 0);
        return settings.getBoolean("landscape", false);
    }

    public void setLandscape(boolean landscape) {
        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);

        Editor editor = settings.edit();
        editor.putBoolean("landscape", landscape);
        editor.commit();

    }

    /**
     * Suppresses maintenance-notice pushes for the given number of seconds from now; seconds *
     * 1000 is computed in int, so inputs must stay below 2,147,484 to avoid overflow.
     */
    public void noticeDelay(int seconds) {

        noticeTime = System.currentTimeMillis() + seconds * 1000;

    }

    /**
     * Stops both ringtones and cancels any vibration, including the repeating pattern started by
     * startRingtone(2); it assumes onCreate has created both ringtones.
     */
    public void stopRingtone() {
        if (ringtone1.isPlaying())
            ringtone1.stop();
        if (ringtone2.isPlaying()) {
            ringtone2.stop();
        }

        ((Vibrator) getSystemService(Service.VIBRATOR_SERVICE)).cancel();

    }

    /**
     * Any earlier sound is stopped first. Type 1 plays the notification sound; type 2 plays the
     * alarm sound and starts a vibration pattern that repeats until cancelled; any other value
     * only stops sounds and may still wake the screen.
     */
    public void startRingtone(int VoiceType) {
        if (ringtone1.isPlaying())
            ringtone1.stop();
        if (ringtone2.isPlaying())
            ringtone2.stop();
        if (VoiceType == 1)
            ringtone1.play();
        if (VoiceType == 2) {
            ((Vibrator) getSystemService(Service.VIBRATOR_SERVICE)).vibrate(new long[]{100, 400, 100, 400}, 3);
            ringtone2.play();

        }
        // If the screen is off, acquiring a wake lock with ACQUIRE_CAUSES_WAKEUP turns it on; the
        // lock is released right after, and the 10-second timeout only applies if release is not
        // reached.
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10000); // ---点亮屏幕---
            wl.release(); // ---释放---
        }

    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    public Boolean getIsWf() {
        return mIsWf;
    }

    public void setIsWf(Boolean isWf) {
        this.mIsWf = isWf;
    }

    public Boolean UserIsWorker() {
        return mIsWorker;
    }

    public void setUserIsWorker(Boolean UserIsWorker) {
        this.mIsWorker = UserIsWorker;
    }

    public void setmEmpNo(int EmpNo) {
        this.mEmpNo = EmpNo;
    }

    /**
     * For user type "1" the login user id serves as the employee number, and the value from
     * setmEmpNo is ignored.
     */
    public int getmEmpNo() {
        if("1".equals(getUserType())){
            return getUserID();
        }
        else
            return mEmpNo;
    }

    public void setmEmpName(String mEmpName) {
        this.mEmpName = mEmpName;
    }

    public String getmEmpName() {
        return mEmpName;
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    public int getUserID() {
        return mUserID;
    }

    public String getUserPhotoID() {
        return mUserPhotoID;
    }

    public void setUserPhotoID(String UserPhotoID) {
        this.mUserPhotoID = UserPhotoID;
    }


    public void setUserID(int UserID) {
        this.mUserID = UserID;
    }

    public void setUserNo(String mUserNo) {
        this.mUserNo = mUserNo;
    }

    public String getUserNo() {
        return mUserNo;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String UserName) {
        this.mUserName = UserName;
    }

    public void setUserPhoto(Drawable UserPhoto) {
        this.mUserPhoto = UserPhoto;
    }

    public Drawable getUserPhoto() {
        return mUserPhoto;
    }

    /**
     * flag selects the toast icon in the onCreate handler: 1, 2 and 3 pick alert1 to alert3, any
     * other value hides the icon; posting through the handler lets any thread call this.
     */
    public void showToast(String message, int flag) {

        Message msg = handlerToast.obtainMessage();
        msg.what = flag;
        msg.obj = message;
        handlerToast.sendMessage(msg);
    }


    public void showToast(String message) {
        showToast(message, 0);
    }

    /**
     * Order matters: the toast handler and crash handler are installed before anything can report,
     * the request queue and httpServer are ready before any request, and instance is assigned so
     * getInstance() works for the first activity.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // AES key and IV for the request tokens, derived from fixed sine values
        String str1=Long.toHexString((long)(Math.round(Math.sin(2.9)*10000000000l)));
        String str2=Long.toHexString((long)(Math.round(Math.sin(1.8)*10000000000l)));
        // Key and IV each take the first 7 uppercase hex digits of the two values, joined with a
        // separator and ended with another, giving 7 + 1 + 7 + 1 = 16 characters each; the IV uses
        // the two halves in reverse order.
        cipherKey=str1.toUpperCase().substring(0,7)+"@"+str2.toUpperCase().substring(0,7)+"#";
        cipherIv=str2.toUpperCase().substring(0,7)+"$"+str1.toUpperCase().substring(0,7)+"?";
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage's return shows whether Chinese is supported; any result other
                    // than country-available or language-available clears canSpeak, so toasts stay
                    // silent.
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        canSpeak = false;
                    }
                }
            }
        });

        // Bound to the main looper, so the toast view is built and shown on the UI thread
        // whichever thread called showToast.
        handlerToast = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                Toast toast = new Toast(getApplicationContext());
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast, null);
                ImageView iv_toast = (ImageView) view.findViewById(R.id.iv_toast);
                TextView tv1 = (TextView) view.findViewById(R.id.tv_toast);
                switch (msg.what) {
                    case 1:
                        iv_toast.setImageResource(R.drawable.alert1);
                        break;
                    case 2:
                        iv_toast.setImageResource(R.drawable.alert2);
                        break;
                    case 3:
                        iv_toast.setImageResource(R.drawable.alert3);
                        break;
                    default:
                        iv_toast.setVisibility(View.GONE);
                }

                tv1.setText((String) msg.obj);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_LONG);
                if (canSpeak)
                    textToSpeech.speak((String) msg.obj, TextToSpeech.QUEUE_FLUSH, null);

                toast.show();
            }
        };

        Thread.setDefaultUncaughtExceptionHandler(this);
        mQueue = Volley.newRequestQueue(this);

        httpServer = getHttpServer();
        if ("".equals(httpServer))
            httpServer = "https://api.example/Api-2.1/";

        // First run after 5 minutes, then every 5 minutes (300000 ms).
        timer.schedule(timerTask, 300000, 300000);


        ringtone1 = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        ringtone2 = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));

        model = Build.MODEL;

        instance = this;
        Calendar.getInstance();

        mExecutorService = Executors.newCachedThreadPool();

        // mCurrentActivity follows whichever activity was last created, started or resumed;
        // pausing, stopping or destroying does not clear it, so it can still point at a finishing
        // activity.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                if (null != proDlg) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mCurrentActivity = activity;
            }

        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();

        stopTimerCheckVersion();
    }

    public boolean isSocketWaiting() {
        return socketWaiting;
    }

    /**
     * The context argument is not used; the dialog is attached to the current activity. An
     * existing dialog is closed first, so only one wait dialog is on screen. Errors such as a
     * finishing activity are printed and leave socketWaiting set true.
     */
    public void startSockWaiting(Context context, String action) {
        SocketWaitingAction = action;
        socketWaiting = true;
        try {
            if (proDlg != null) {
                proDlg.cancel();
                proDlg.dismiss();
            }

            proDlg = new Dialog(getCurentActivity(), R.style.dialog);


            proDlg.setContentView(R.layout.waitting_dialog);
            proDlg.setCancelable(false);
            proDlg.show();
            startTimerWaiting();


        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public void endSockWaiting(String action) {
        // An empty action closes whatever wait is open; a named action closes it only if it
        // matches the name given to startSockWaiting.
        if ("".equals(action) || action.equals(SocketWaitingAction)) {
            SocketWaitingAction = "";
            socketWaiting = false;
            stopTimerWaiting();
            if (proDlg != null &&proDlg.isShowing()) {
                try{
                proDlg.dismiss();
                } catch (Exception e) {

                }
            }

        }

    }

    /**
     * Creating the dialog needs a current activity; calling hide before any show does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            waitDialog = new Dialog(mCurrentActivity, R.style.dialog);
            waitDialog.setContentView(R.layout.dialog_progress);
            waitDialog.setCancelable(false);
            waitDialog.show();
        } else if (waitDialog != null)
            waitDialog.dismiss();
    }
    /**
     * Handles socket-result broadcasts by their "result" extra: "Received" dispatches on the
     * request name, while "Error", "Timeout" and "ConnectCompleted" give a toast or set
     * connectCompleted.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zhengbu.ts.message_SOCKET_RESULT")) {
                if("Received".equals(intent.getStringExtra("result").toString())) {


                    MyRequestObject req = (MyRequestObject) intent.getSerializableExtra("object");
                    // Closes the wait dialog only if it was opened for this request's name, before
                    // the push is handled.
                    endSockWaiting(req.getName());

                   if("Push_MaintainNotice".equals(req.getName())) {

                        long seconds = System.currentTimeMillis();

                        // The notice is shown only after any noticeDelay window has passed, while
                        // no update download has started and no other wait dialog is open, and
                        // only if the pushed record set has at least one row.
                        if (seconds > noticeTime && !isUpdating && !isSocketWaiting() && req.getSerialObject().getRecordSet().size()>0) {
                            startRingtone(2);
                            Intent intentd = new Intent(getCurentActivity(), DialogMaintainNotice.class);
                            intentd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentd.putExtra("in_object", req.getSerialObject());
                            getCurentActivity().startActivityForResult(intentd, 0);

                        }
                    } else if ("Push_QCTicketStart".equals(req.getName())) {

                       // If the QC screen is already in front, the home screen is brought up
                       // first, so the QC activity below is started again with the new ticket.
                       if(QCActivity.class.equals(getCurentActivity().getClass())){
                           Intent register = new Intent(getCurentActivity(),HomeActivity.class);
                           register.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           getCurentActivity().startActivityForResult(register,0);
                       }


                        startRingtone(1);
                        SerialObject new_se=req.getSerialObject();
                        Intent register = new Intent(getCurentActivity(),QCActivity.class);
                        register.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // seq_id and log_id are read from row 0 of the pushed record set.
                        register.putExtra("seq_id",new_se.getIntegerField( 0,"seq_id"));


                        register.putExtra("input_log_id",new_se.getIntegerField( 0,"log_id"));
                        getCurentActivity().startActivityForResult(register,0);

                        // Reports the opened ticket to sp_ad_qc;2 with the current user id and the
                        // log id, without waiting for the reply.
                        SerialObject so = new SerialObject("rs");
                        so.addArg("@sp_name", "sp_ad_qc;2");
                        so.addArg("@emp_no", getUserID());
                        so.addArg("@log_id", new_se.getIntegerField( 0,"log_id"));
                        sendSocketObject2(so, MyApplication.this, new HttpRepone() {
                            @Override
                            public void HttpRepone(JsonHelper JsonHelper) {
                            }
                        });
                    } else if ("Logout".equals(req.getName())) {
                        // Clears the stored login, then reloads the in-memory user id, name and
                        // type from the just-written values (0 and empty strings), so memory and
                        // storage agree before the home screen opens.
                        SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);
                        Editor editor = settings.edit();
                        editor.putString("user_name", "");
                        editor.putInt("user_id", 0);
                        editor.putString("user_type", "");
                        editor.putBoolean("scan_login", false);
                        editor.commit();
                        setUserID(settings.getInt("user_id", 0));
                        setUserName(settings.getString("user_name", ""));
                        setUserType(settings.getString("user_type", ""));
                        Intent register = new Intent(getCurentActivity(),HomeActivity.class);
                        register.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getCurentActivity().startActivityForResult(register,0);
                        getCurentActivity().finish();





                    } else if ("AAA".equals(req.getName())) {
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        // Plays the notification sound only.
                        startRingtone(1);

                    } else if ("ok".equals(req.getSerialObject().getString("@call_back"))) {

                        SerialObject new_se = req.getSerialObject();
                        if (!"AAA".equals(req.getName())) {
                            // A version reply differing from the installed versionName offers an
                            // update; "以后" moves the next check 1 minute out, "下载" moves it 10
                            // minutes out and starts DownloadService, and 216000000 ms is 60
                            // hours.
                            if ("sp_ad_get_app_version;1".equals(req.getName())) {

                                if(!new_se.getFieldValue(0,"version").toString().equals(getVersionName())) {
                                    appFileID = new_se.getIntegerField( 0,"file_id");
                                    checkVersionTime = System.currentTimeMillis() + 216000000;

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
                                    builder.setTitle("应用更新").setIcon(R.drawable.app).setMessage("更新已经发布，" + new_se.getFieldValue(0,"version").toString() + "现在下载吗?")
                                            .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    isUpdating = true;
                                                    checkVersionTime = System.currentTimeMillis() + 600000;
                                                    Intent mServiceIntent = new Intent(getApplicationContext(), DownloadService.class);
                                                    startService(mServiceIntent);

                                                }
                                            }).setNegativeButton("以后", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkVersionTime = System.currentTimeMillis() + 60000;

                                        }
                                    });
                                    builder.setCancelable(false);
                                    AlertDialog adialog = builder.create();
                                    adialog.show();

                                }

                            } else {
                                // Other successful replies go to screens as a local CART_BROADCAST
                                // carrying the request; names containing "large_file_download" are
                                // not forwarded.
                                if(!req.getName().contains("large_file_download")) {
                                    Intent intent2 = new Intent("android.intent.action.CART_BROADCAST");
                                    intent2.putExtra("object", req);
                                    LocalBroadcastManager.getInstance(MyApplication.this).sendBroadcast(intent2);
                                }

                            }


                        }


                    } else {
                        // A reply whose @call_back is not "ok" shows the server's @err_message.
                        showToast(req.getSerialObject().getString("@err_message"));
                    }


                }
                if("Error".equals(intent.getStringExtra("result").toString())) {
                    showToast("Ping Error");
                }
                if("Timeout".equals(intent.getStringExtra("result").toString())){
                    showToast("Timeout" );
                }
                // Sets connectCompleted and tells listening screens through the same local
                // broadcast, using a synthetic request named "ConnectCompleted" with no payload.
                if("ConnectCompleted".equals(intent.getStringExtra("result").toString())){
                    connectCompleted = true;
                    Intent intent2 = new Intent("android.intent.action.CART_BROADCAST");
                    MyRequestObject req = new MyRequestObject(0,"ConnectCompleted","ConnectCompleted",null);
                    intent2.putExtra("object", req);
                    LocalBroadcastManager.getInstance(MyApplication.this).sendBroadcast(intent2);
                }



            }
        }
    };


    /**
     * Scheduled in onCreate every 5 minutes; the task only acts once more than 30 minutes have
     * passed since actionTime.
     */
    private Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {

            if (System.currentTimeMillis() > (actionTime+30*60*1000))
                    isScanLogin();

        }
    };

    /**
     * Registers mReceiver for socket results and broadcastReceiverSocketConnected for the
     * connected action, then sets isRegist.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhengbu.ts.message_SOCKET_RESULT");
        registerReceiver(mReceiver, filter);
        Log.i("IIII", "Connected");
        IntentFilter Cfilter = new IntentFilter();
        Cfilter.addAction("com.zhengbu.ts.message_SOCKET_CONNECTED");
        registerReceiver(broadcastReceiverSocketConnected, Cfilter);
        isRegist = true;
    }

    private boolean isRegist;
    private BroadcastReceiver broadcastReceiverSocketConnected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * The SerialObject overloads pass only its argument map, and the Context argument is not used;
     * the wait dialog always attaches to the current activity.
     */
    public void sendSocketObject2(SerialObject so, Context context, Object param, HttpRepone res) {
        sendSocketObject2(so.getArgs(), res, param);
    }


    public void sendSocketObject2(SerialObject so, Context context, Object param, HttpRepone res, boolean no_wait) {
        sendSocketObject2(so.getArgs(), res, param, no_wait,  null);
    }


    public void sendSocketObject2(SerialObject so, Context context, HttpRepone res) {
        sendSocketObject2(so.getArgs(), res);
    }


    public void sendSocketObject2(SerialObject so, Context context, HttpRepone res, boolean no_wait) {
        sendSocketObject2(so.getArgs(), res,null, no_wait,  null);
    }

    public void sendSocketObject2(SerialObject so, Context context, HttpRepone res, boolean no_wait, HttpFail Fail) {
        sendSocketObject2(so.getArgs(), res,null, no_wait,  Fail);
    }


    public void sendSocketObject2(Map<String, Object> args,  HttpRepone res) {
        sendSocketObject2(args,  res, null, false, null);
    }

    public void sendSocketObject2(Map<String, Object> args, HttpRepone res, boolean no_wait) {
        sendSocketObject2(args,  res, null, no_wait, null);
    }
    public void sendSocketObject2(Map<String, Object> args, HttpRepone res,Object param) {
        sendSocketObject2(args,  res, param, false, null);
    }
    /**
     * Sends a request whose screen reads the answer in SocketResult, as the retired socket chain
     * delivered it: under the request's name, with the answer as its SerialObject.
     */
    public void sendSocketObject2(final String name, SerialObject so, final BaseActivity activity) {
        sendSocketObject2(so, activity, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jh) {
                // Wraps the reply's serialized record set as the request's bytes, with the fixed
                // status "Received".
                activity.SocketResult(new MyRequestObject(0, name, "Received", jh.getSerialObject().getBytes()));
            }
        });
    }

    /**
     * Builds an image URL carrying the same kind of token as the requests, but with user id 0 and
     * the current epoch second.
     */
    public String sketchUrl(String id){
       return (httpServer + "GetFileSketch2?sketch_id="+ id + "&token=" + AESUtil.encryptCBC(getmDBName()+" "+0+" "+(System.currentTimeMillis()/1000),cipherKey,cipherIv));

    }
    public void sendSocketObject2(Map<String, Object> args, HttpRepone res,
                                  Object param, boolean no_wait, HttpFail FailLstener) {
        Uri.Builder builder = Uri.parse(httpServer + "Sp").buildUpon();

        String db_name = "";
        String user_id = "";
        String sp_name = "";
        JSONObject json = new JSONObject();

        for (Entry<String, Object> s : args.entrySet()) {
            if (s.getValue() != null) {
                // Keys are compared with every "@" removed, so "@db_name" and "db_name" are the
                // same argument; null values are skipped entirely, including these three.
                if (s.getKey().replace("@", "").equals("db_name"))
                    db_name = s.getValue().toString();
                else if (s.getKey().replace("@", "").equals("user_id"))
                    user_id = s.getValue().toString();
                else if (s.getKey().replace("@", "").equals("sp_name"))
                    sp_name = s.getValue().toString();
                else {
                    try {
                        json.put(s.getKey().replace("@", ""), s.getValue().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println(s.getKey().replace("@", "") + " : " + s.getValue().toString());
            }
        }

        // Missing db_name and user_id fall back to the session's database name and login user id,
        // so a request from a logged-out session sends user id 0.
        if (db_name.equals(""))
            db_name = getmDBName();

        if ("".equals(user_id))
            user_id = String.valueOf(getUserID());


        // Servers whose URL contains "/zbtech/" get db_name and user_id as plain query parameters;
        // all others get one token, the AES-CBC encryption of "db_name user_id epochSeconds".
        if(httpServer.indexOf("/zbtech/") > 0) {
            builder.appendQueryParameter("db_name", db_name);
            builder.appendQueryParameter("user_id", user_id );
        }else {
            System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            builder.appendQueryParameter("token", AESUtil.encryptCBC(db_name + " " + user_id + " " + (System.currentTimeMillis()/1000),cipherKey,cipherIv));
        }
        builder.appendQueryParameter("sp_name", sp_name);


        System.out.println(builder.toString());
        System.out.println(json.toString());


        // The listeners below read this copy of no_wait.
        final boolean no_wait_ =no_wait;
        JsonObjectRequest jsrequest = new JsonObjectRequest(Request.Method.POST, builder.toString(), json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // the fail listener runs on every path except a successful result
                        boolean succeeded = false;
                        try {
                            JsonHelper ret=new JsonHelper(response);
                            ret.setParam(param);

                            // Any reply whose @exec_result is not "err", including one without
                            // that field, counts as success.
                            if(!"err".equals(ret.getString("@exec_result"))) {
                                res.HttpRepone(ret);
                                succeeded = true;
                            }
                            else{
                                // With no_wait set, server errors are not shown, so only the fail
                                // listener reports them.
                                if (!no_wait_)
                                    showToast(ret.getString("@exec_error"), 3);
                            }

                        } finally {

                            if(!succeeded && FailLstener!= null) FailLstener.HttpRepone();
                            // The wait dialog is closed on every path, through handlerEndWaiting
                            // with an empty action.
                            handlerEndWaiting.sendMessage(Message
                                    .obtain());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures close the wait dialog, show the Volley error unless
                // no_wait is set, then call the fail listener.
                handlerEndWaiting.sendMessage(Message.obtain());
                if (!no_wait_)
                    showToast(error.toString(), 3);
                if(FailLstener!= null) FailLstener.HttpRepone();
            }
        });

        // 10-second timeout with zero retries, so a slow server fails once instead of running the
        // procedure again.
        jsrequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The dialog is opened through a handler, so requests started from timer threads, such as
        // the version check, can still show it.
        if (!no_wait)
            handlerStartWaiting.sendMessage(Message.obtain());

        mQueue.add(jsrequest);

    }
    public void sendSocketObject2Post(SerialObject so, Context context, Object param, HttpRepone res) {
        sendSocketObject2Post(so.getArgs(), res, param, false, null);
    }

    public void sendSocketObject2Post(SerialObject so, Context context, Object param, HttpRepone res, boolean no_wait) {
        sendSocketObject2Post(so.getArgs(), res, param, no_wait,  null);
    }

    public void sendSocketObject2Post(SerialObject so, Context context, HttpRepone res) {
        sendSocketObject2Post(so.getArgs(), res,  null,  false,  null);
    }

    public void sendSocketObject2Post(SerialObject so, Context context, HttpRepone res, boolean no_wait) {
        sendSocketObject2Post(so.getArgs(), res, null, no_wait, null);
    }

    public void sendSocketObject2Post(SerialObject so, Context context, HttpRepone res, boolean no_wait, HttpFail Fail) {
        sendSocketObject2Post(so.getArgs(), res, null, no_wait, Fail);
    }

    public void sendSocketObject2Post(Map<String, Object> args, HttpRepone res) {
        sendSocketObject2Post(args, res, null, false, null);
    }

    public void sendSocketObject2Post(Map<String, Object> args, HttpRepone res, boolean no_wait) {
        sendSocketObject2Post(args, res, null, no_wait, null);
    }
    public void sendSocketObject2Post(Map<String, Object> args, HttpRepone res, Object param) {
        sendSocketObject2Post(args, res, param, false, null);
    }
    /**
     * Same flow as sendSocketObject2, except that everything travels in the JSON body: sp_name
     * stays among the arguments, db_name/user_id or the token are added as body fields, and the
     * URL is plain httpServer + "Sp".
     */
    public void sendSocketObject2Post(Map<String, Object> args, HttpRepone res,
                                  Object param, boolean no_wait, HttpFail FailLstener) {

        String db_name = "";
        String user_id = "";
        JSONObject json = new JSONObject();

        for (Entry<String, Object> s : args.entrySet()) {
            if (s.getValue() != null) {
                if (s.getKey().replace("@", "").equals("db_name"))
                    db_name = s.getValue().toString();
                else if (s.getKey().replace("@", "").equals("user_id"))
                    user_id = s.getValue().toString();
                else {
                    try {
                        json.put(s.getKey().replace("@", ""), s.getValue().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println(s.getKey().replace("@", "") + " : " + s.getValue().toString());
            }
        }

        if (db_name.equals(""))
            db_name = getmDBName();

        if ("".equals(user_id))
            user_id = String.valueOf(getUserID());


        // The same "/zbtech/" test as the query-string variant decides between plain
        // db_name/user_id fields and a token field.
        if(httpServer.indexOf("/zbtech/") > 0) {
            try {
                json.put("db_name", db_name);
                json.put("user_id", user_id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else {
            System.out.println("POST方式发送请求");
            try{
                json.put("token", AESUtil.encryptCBC(db_name + " " + user_id + " " + (System.currentTimeMillis()/1000),cipherKey,cipherIv));
            } catch (Exception ex){ex.printStackTrace();}
        }

        System.out.println("POST URL: " + httpServer + "Sp");
        System.out.println("POST Data: " + json.toString());

        final boolean no_wait_ =no_wait;
        JsonObjectRequest jsrequest = new JsonObjectRequest(Request.Method.POST, httpServer + "Sp", json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // the fail listener runs on every path except a successful result
                        boolean succeeded = false;
                        try {
                            JsonHelper ret=new JsonHelper(response);
                            ret.setParam(param);

                            if(!"err".equals(ret.getString("@exec_result"))) {
                                res.HttpRepone(ret);
                                succeeded = true;
                            }
                            else{
                                if (!no_wait_)
                                    showToast(ret.getString("@exec_error"), 3);
                            }

                        } finally {

                            if(!succeeded && FailLstener!= null) FailLstener.HttpRepone();
                            handlerEndWaiting.sendMessage(Message
                                    .obtain());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handlerEndWaiting.sendMessage(Message.obtain());
                if (!no_wait_)
                    showToast(error.toString(), 3);
                if(FailLstener!= null) FailLstener.HttpRepone();
            }
        });

        jsrequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (!no_wait)
            handlerStartWaiting.sendMessage(Message.obtain());

        mQueue.add(jsrequest);

    }


    /**
     * "是" runs the caller's listener; "否" only dismisses. The dialog is parented on the current
     * activity, so one must be in front.
     */
    public void ConfirmtoDo(String Message, DialogInterface.OnClickListener confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);// 如果AlertDialog.Build(this)的话，this表示父窗口
        builder.setMessage(Message);
        builder.setTitle("Confirm");
        builder.setPositiveButton("是", confirm);
        builder.setNegativeButton("否",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Returns null when the text does not match the format; the parse error is only printed.
     */
    public static Date stringToDate(String dateStr, String format) {
        SimpleDateFormat dd = new SimpleDateFormat(format);
        Date now = null;
        try {
            now = dd.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * Calendar clamps the day to the target month's length, so the 31st plus one month lands on
     * the last day of a shorter month; negative i moves backwards.
     */
    public static Date incMonth(Date date, int i) {
        Calendar dateString = Calendar.getInstance();
        dateString.setTime(date);
        dateString.add(Calendar.MONTH,i);
        return dateString.getTime();

    }
    public static Date incDay(Date date, int i) {
        Calendar dateString = Calendar.getInstance();
        dateString.setTime(date);
        dateString.add(Calendar.DATE,i);
        return dateString.getTime();

    }
    public Activity getCurentActivity(){
         return mCurrentActivity;
    }
    /**
     * Any earlier timer is cancelled first; the 30-second Wi-Fi disconnect task is scheduled only
     * while mTimerWaitingTask is non-null.
     */
    private void  startTimerWaiting(){
        stopTimerWaiting();
        mTimerWaiting = new Timer();
        if(mTimerWaitingTask!=null)
        mTimerWaiting.schedule(new TimerTask(){
            @Override
            public void run(){
                WifiManager wm=(WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                try{
                wm.disconnect();
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }},30000);


    }
    private void stopTimerWaiting(){
        if (mTimerWaiting != null) {
            mTimerWaiting.cancel();
            mTimerWaiting = null;

        }
    }

    /**
     * Created without a looper argument, so the handler belongs to the thread that constructs the
     * application, and startSockWaiting runs there whichever thread sent the message.
     */
    private Handler handlerStartWaiting = new Handler() {
        public void handleMessage(Message msg) {
            startSockWaiting(MyApplication.this,"");

        }
    };
    private Handler handlerEndWaiting = new Handler() {
        public void handleMessage(Message msg) {
            endSockWaiting("");
        }
    };

    /**
     * Does nothing unless scan login is enabled. A previous countdown is cancelled, and a new one
     * starts only when logout_seconds is positive; when it fires it clears the session user and
     * opens DialogLogin with "ReLogin" set.
     */
    public void StartLogoutTimer() {
        if(isScanLogin()) {
            if (mTimerLogout != null) {
                mTimerLogout.cancel();
                mTimerLogout = null;
            }
                if (getLogoutSeconds() > 0) {
                    mTimerLogout = new Timer();
                    mTimerLogout.schedule(new TimerTask() {
                                              @Override
                                              public void run() {
                                                  setUserID(0);
                                                  setUserName("");
                                                  setUserType("");
                                                  setUserIsWorker(false);
                                                  // Runs on the Timer thread and uses whatever
                                                  // activity was tracked last.
                                                  Intent register = new Intent(getCurentActivity(), DialogLogin.class);
                                                  register.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                  register.putExtra("ReLogin", true);
                                                  getCurentActivity().startActivity(register);
                                                  mTimerLogout.cancel();
                                                  mTimerLogout = null;
                                              }
                                          }
                            , 1000 * getLogoutSeconds());
                }
        }


    }

    /**
     * Replaces any running check with a new Timer and task: first run after 10 seconds, then every
     * timerPeriod. Each run sends the version request only once checkVersionTime has passed,
     * always against database "wdl".
     */
    private void startTimerCheckVersion() {
        stopTimerCheckVersion();
        if(mTimerCheckVersion==null) mTimerCheckVersion = new Timer();
        if(mTimerCheckVersionTask==null)
            mTimerCheckVersionTask = new TimerTask() {
                @Override
                public void run() {
                    // checkVersionTime only grows when a dialog shows or a button is pressed, so
                    // with matching versions a request goes out on every tick.
                    if(checkVersionTime < System.currentTimeMillis()) {
                        SerialObject so = new SerialObject("rs");

                        so.addArg("@sp_name", "sp_ad_get_app_version;1");
                        so.addArg("@db_name", "wdl");
                        sendSocketObject2(so, null, new HttpRepone() {

                            @Override
                            public void HttpRepone(JsonHelper ret) {
                                // getStringFieldValue is called on the reply itself; the push path
                                // reads the version from row 0 of its record set instead.
                                if(!ret.getStringFieldValue("version").toString().equals(getVersionName())) {
                                    checkVersionTime = System.currentTimeMillis() + 216000000;

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
                                    builder.setTitle("应用更新").setIcon(R.drawable.app).setMessage("更新已经发布，" + ret.getStringFieldValue("version").toString() + "现在下载吗?")
                                                    .setPositiveButton("下载1", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            isUpdating = true;
                                                            checkVersionTime = System.currentTimeMillis() + 600000;

                                                            startService(new Intent(getCurentActivity(), DownloadService.class));

                                                        }
                                                    }).setNegativeButton("以后", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkVersionTime = System.currentTimeMillis() + 60000;

                                        }
                                    }).setNeutralButton("下载2", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // "下载2" opens the APK link in an outside viewer
                                            // instead of using DownloadService, and leaves
                                            // checkVersionTime and isUpdating unchanged.
                                            Uri uri = Uri.parse("http://download.example:8080/Download/app/app-release.apk");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    });
                                    builder.setCancelable(false);
                                    AlertDialog adialog = builder.create();
                                    adialog.show();
                                }
                            }
                        });
                    }
                }
            };
        if(mTimerCheckVersion!=null&&mTimerCheckVersionTask!=null)
            mTimerCheckVersion.schedule(mTimerCheckVersionTask, 10*1000,timerPeriod);

    }

    /**
     * Cancels the timer and its task and clears both fields, so startTimerCheckVersion always
     * builds fresh ones.
     */
    private void stopTimerCheckVersion() {
        if (mTimerCheckVersion != null) {
            mTimerCheckVersion.cancel();
            mTimerCheckVersion = null;
        }
        if (mTimerCheckVersionTask != null) {
            mTimerCheckVersionTask.cancel();
            mTimerCheckVersionTask = null;
        }
    }


    /**
     * 获取当前程序的版本号
     */
    public String getVersionName(){
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks only for basic package info, which includes versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        Log.i("ContentValues","version："+version);
        return version;
    }

    /**
     * Returns the width in inches, pixels divided by dots per inch; for example, 1080 px at 480
     * dpi gives 2.25. getScreenHeight works the same way on the height.
     */
    public float getScreenWidth(){
        DisplayMetrics dm= new DisplayMetrics();
        getCurentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float densityDpi = dm.density;
        return screenWidth / (float) dm.densityDpi;
    }
    public float getScreenHeight(){
        DisplayMetrics dm= new DisplayMetrics();
        getCurentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float densityDpi = dm.density;
        return  screenHeight / (float) dm.densityDpi;
    }

    /**
     * Looks in the field, then in preferences, then asks DeviceIdUtil; a newly made id is stored,
     * which needs a current activity.
     */
    public String getMacAddress() {
        if("".equals(mMacAddress))
            mMacAddress = getSharedPreferences(SETTINGFILE, 0).getString("MacAddress", "");
        if ("".equals(mMacAddress)) {

            mMacAddress = DeviceIdUtil.getDeviceId(this);
            SharedPreferences settings = getCurentActivity().getSharedPreferences(SETTINGFILE, 0);
            Editor editor = settings.edit();
            editor.putString("MacAddress", mMacAddress);
            editor.commit();
        }
        return mMacAddress;
    }

    /**
     * Gives the 17-digit timestamp, a dash and the device id from getMacID, which can make a
     * server request when no id is stored yet.
     */
    public String getTimestamp(){
    return sdf.format(new Date()) +"-"+getMacID();
    }

    /**
     * Returns the first non-loopback IPv4 address found across all interfaces, or an empty string
     * when there is none or listing fails.
     */
    public static String getIPAddress() {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress() ;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return "";
    }
    /**
     * Each instance sends one line, "printer::report::pars", to the configured print server and
     * closes; it reads no reply.
     */
    class PrintThread extends Thread {
        private String report;
        private String sql;
        private Socket socket;

        public PrintThread(String report_name, String pars) {
            this.report = report_name;
            this.sql = pars;
        }

        public void run() {
            try {
                // An empty or non-numeric stored port throws NumberFormatException here; the catch
                // below prints it and nothing is sent.
                socket = new Socket(getPrintServer(), Integer.valueOf(getPrintServerPort()));
                socket.setSoTimeout(3000);
                PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
                out.println(getPrinter() + "::" + report + "::" + sql);

                out.close();
                socket.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Moves axes 0 and 1 of the controller to r0 and r1, reads each one back, and nudges any axis
     * that ended up more than 10 units away.
     */
    class Connect_Thread_A1 extends Thread {
        private Socket socket;
        private String ip;
        private int port;
        private String cmd1, cmd2, cmd3, cmd4;
        private String[] cmds;
        private int r0;
        private int r1;

        public Connect_Thread_A1(String ip, int port, int r0, int r1) {
            this.ip = ip;
            this.port = port;
            this.r0 = r0;
            this.r1 = r1;
        }

        BufferedReader in;
        /**
         * Sends "#nnnPRAD!" for the axis and reads characters up to '!' or end of stream, skipping
         * the first five, as wide as the "#000P" prefix. A reply "#000P1500!" gives 1500; any
         * error, short reply or non-numeric text returns -1.
         */
        private int getPosition(int row){
            // Adding 1000 and dropping the first digit zero-pads the row to three digits: row 5
            // gives "1005" and then "005"; rows must stay below 1000.
            String row_string = String.valueOf(row+1000).substring(1);
            String temp = "";
            try {
                // The 300 ms pause lets the previous command finish before asking for the
                // position.
                Thread.sleep(300);
                socket.getOutputStream().write(("#"+row_string+"PRAD!").getBytes());
                socket.getOutputStream().flush();
                in = new BufferedReader(new InputStreamReader(socket.getInputStream(),"UTF-8"
                ));
                for (;;) {
                    int buf = in.read();        // 读取一个字符
                    if ( buf==-1 )
                        break;
                    if ( buf == '!' )      // 判断是否输入结束
                        break;

                    temp += (char)buf;
                }
                return Integer.valueOf(temp.substring(5));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
        /**
         * Builds "#rrrPppppTtttt!": for row 0 and position 1500, time is 1500/6 = 250, giving
         * "#000P1500T0250!". Position and time are padded the same way, so positions must stay
         * below 10000.
         */
        private void setPosition(int row, int position){
            String row_string = String.valueOf(row+1000).substring(1);
            String position_string = String.valueOf(position+10000).substring(1);
            String time_string = String.valueOf(position/6+10000).substring(1);
            String cmd = "#"+row_string+"P"+position_string+"T"+time_string+"!";   //# X P#### T#### !
            try {
                socket.getOutputStream().write(cmd.getBytes());
                socket.getOutputStream().flush();
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Sends the "#rrrPMOD3!" command for one axis and waits 300 ms.
         */
        private void setMode(int row){
            String row_string = String.valueOf(row+1000).substring(1);
            String cmd = "#"+row_string+"PMOD3!";
            try {
                socket.getOutputStream().write(cmd.getBytes());
                socket.getOutputStream().flush();
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
       }
        public void run() {

            try {
                socket = new Socket(ip, port);
                socket.setSoTimeout(30000);
                setPosition(0, r0);
                Thread.sleep(500);
                setPosition(1,r1);
                // A reading more than 10 units from the target, including the -1 failure value,
                // drives the axis 100 units past the target and back again, then reads once more.
                if(Math.abs(getPosition(0) - r0) > 10) {
                    setPosition(0, r0+100);
                    setPosition(0, r0);
                    getPosition(0);
                }
                if(Math.abs(getPosition(1) - r1)  > 10) {
                    setPosition(1, r1+100);
                    setPosition(1, r1);
                    getPosition(1);
                }
                // in is set by getPosition, which always ran by this point, and both readers share
                // the one socket.
                in.close();
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same single-method signature as DialogInterface.OnClickListener.
     */
    public interface OnClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * Reads axes 0 and 1 with the "PRAD" command and logs each reply, then sends one more read and
     * expects a Java modified-UTF-8 string with a two-byte length prefix, which it shows as a
     * toast.
     */
    class Connect_Thread_A2 extends Thread {
        private Socket socket;
        private String ip;
        private int port;
        private String cmd1,cmd2,cmd3,cmd4;
        private String[] cmds;
        private int r0;
        private int r1;

        public Connect_Thread_A2(String ip,int port,int r0,int r1) {
            this.ip = ip;
            this.port = port;
            this.r0 = r0;
            this.r1 = r1;
        }

        public void run() {
            byte[] bs = new byte[1024];
            int len = 0;
            try {
                socket = new Socket(ip,port);
                socket.setSoTimeout(3000);

                socket.getOutputStream().write(("#000PRAD!").getBytes());
                socket.getOutputStream().flush();
                Thread.sleep(100);
                // Logs the reply from index 5 to len - 1, dropping the five-character prefix and
                // the final '!'; a reply shorter than six bytes throws and ends the thread through
                // the catch.
                if ((len = socket.getInputStream().read(bs)) > 0) {
                    String msgReceived = new String(bs, "utf-8");
                    Log.d("000000",msgReceived.substring(5,len-1));
                } else {
                    Log.d("000000","ssssss");
                }
                socket.getOutputStream().write(("#001PRAD!").getBytes());
                socket.getOutputStream().flush();
                Thread.sleep(100);
                if ((len = socket.getInputStream().read(bs)) > 0) {
                    String msgReceived = new String(bs, "utf-8");
                    Log.d("1111111",msgReceived.substring(5,len-1));
                } else {
                    Log.d("1111111","ssssss");
                }

                socket.getOutputStream().write(("#000PRAD!").getBytes());
                socket.getOutputStream().flush();

                DataInputStream dis = new DataInputStream(socket.getInputStream());
                String receiveMsg = dis.readUTF();
                showToast(receiveMsg);
                Thread.sleep(500);

                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
