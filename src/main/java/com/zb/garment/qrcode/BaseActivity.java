/*
 * Base for the app's screens. On creation it removes the title bar, goes fullscreen and hides the
 * action bar. Unless the window theme is translucent or floating, it also fixes the orientation to
 * the application's screenOrientation value. On pause and on destroy it calls endSockWaiting when
 * the application reports a socket wait in progress. It also declares a list-item click interface
 * and a SocketResult hook that subclasses may override.
 */
package com.zb.garment.qrcode;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.x7.socket.MyRequestObject;

import java.lang.reflect.Method;

public class BaseActivity extends AppCompatActivity {

    private BroadcastReceiver mSocketResultReceiver;

    // 长按回调接口
    public interface OnRecyclerViewListener {

        void onItemClick(int position, View view);

        boolean onItemLongClick(int position, View view);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before any content view is set, which holds because
        // subclasses call setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fixed orientation is skipped for translucent or floating windows, which some Android
        // releases reject with an exception.
        if (!isTranslucentOrFloating())
            setRequestedOrientation(((MyApplication) getApplication())
                    .screenOrientation());

        if (null != getSupportActionBar())
            getSupportActionBar().hide();
    }

    // 有Socket数据到达啦！
    // 子类可以重写之
    public void SocketResult(final MyRequestObject myRequestObject) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mSocketResultReceiver);

        if (((MyApplication) getApplication()).isSocketWaiting()) {
            ((MyApplication) getApplication()).endSockWaiting("");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing also ends a pending wait, so a screen covered by another one does not keep it.
        if (((MyApplication) getApplication()).isSocketWaiting()) {
            ((MyApplication) getApplication()).endSockWaiting("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // 判断当前Activity前景（是否使用了对话框风格）
    private boolean isTranslucentOrFloating() {
        // Reads the hidden Window styleable array and calls the hidden static
        // ActivityInfo.isTranslucentOrFloating through reflection. Any failure prints the stack
        // trace and returns false, and onCreate then sets the orientation.
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName(
                    "com.android.internal.R$styleable")
                    .getField("Window").get(null);

            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
