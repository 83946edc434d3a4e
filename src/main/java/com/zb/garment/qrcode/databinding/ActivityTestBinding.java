/*
 * Binds the activity_test layout, which has a LinearLayout root holding one required TextView,
 * tv_scan_result. inflate builds the tree and calls bind, which stops with the resource name of
 * that TextView if it cannot be found.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * 测试页面视图绑定类
 *
 * @Describe [扫码测试页面的绑定类]
 */
public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 扫码结果
     */
    @NonNull
    public final TextView tvScanResult;

    /**
     * Private, so instances come only from bind after the TextView lookup has succeeded.
     */
    private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScanResult) {
        this.rootView = rootView;
        this.tvScanResult = tvScanResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 内部填充布局
     *
     * @param inflater 填充器
     * @return com.zb.garment.qrcode.databinding.ActivityTestBinding
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * 内部填充布局
     *
     * @param inflater    填充器
     * @param parent      父布局
     * @param attachToParent 附加到父布局
     * @return com.zb.garment.qrcode.databinding.ActivityTestBinding
     */
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 视图绑定
     *
     * @param rootView 视图布局根
     * @return com.zb.garment.qrcode.databinding.ActivityTestBinding
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // There is only one lookup, so if control leaves this block, id always holds
        // R.id.tv_scan_result.
        missingId: {
            id = R.id.tv_scan_result;
            TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResult == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of activity_test is not a LinearLayout.
            return new ActivityTestBinding((LinearLayout) rootView, tvScanResult);
        }
        // Reports the missing view by its full resource name, for example one ending in
        // id/tv_scan_result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
