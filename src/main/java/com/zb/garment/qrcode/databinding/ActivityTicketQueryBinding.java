/*
 * Wraps the view tree of the activity_ticket_query layout so callers reach its widgets through
 * typed final fields. Callers start at one of the inflate methods, which inflate the layout and
 * hand its root to bind, or they call bind directly on a tree that is already inflated. bind looks
 * up each required ID in a fixed order. On the first ID it cannot find, it throws a
 * NullPointerException that names that ID, so an instance only exists with every field filled.
 * getRoot then gives back the RelativeLayout root for the caller to install as its content.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.defineview.MyImageView;
import com.zb.garment.qrcode.utils.DragView;

/**
 * 这个view binding作用运行你去查询activity_ticket_query 布局文件操作各个界面的view
 */
public final class ActivityTicketQueryBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to RelativeLayout, first at the
     * captureContainer step, so a layout whose root is another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomMask;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final DragView btnScan;

    @NonNull
    public final TextView btnSelectAll;

    /**
     * Not found by a child lookup: bind stores the root itself here, so captureContainer and
     * getRoot() refer to the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout captureContainer;

    @NonNull
    public final RelativeLayout captureCropView;

    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout layColorSize;

    @NonNull
    public final LinearLayout layFooter;

    @NonNull
    public final LinearLayout layFtyRef;

    @NonNull
    public final LinearLayout layInout;

    @NonNull
    public final LinearLayout layTicket;

    @NonNull
    public final ImageView leftMask;

    @NonNull
    public final RecyclerView lstItem;

    @NonNull
    public final RelativeLayout middleMask;

    @NonNull
    public final ImageView rightMask;

    @NonNull
    public final MyImageView scanImage;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final LinearLayout topMask;

    @NonNull
    public final TextView txtCaption;

    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtCutNo;

    @NonNull
    public final TextView txtFtyNo;

    @NonNull
    public final TextView txtNotice;

    @NonNull
    public final TextView txtRefNo;

    @NonNull
    public final TextView txtSize;

    @NonNull
    public final TextView txtTicketNo;

    @NonNull
    public final TextView txtTicketQty;

    /**
     * Private, so bind is the only way to build an instance. It takes the root first, then each
     * child in the same alphabetical order as the fields, and only stores the references without
     * touching the views.
     */
    private ActivityTicketQueryBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomMask, @NonNull TextView btnBack,
            @NonNull TextView btnCancel, @NonNull TextView btnChange,
            @NonNull TextView btnDelete, @NonNull TextView btnEdit,
            @NonNull DragView btnScan, @NonNull TextView btnSelectAll,
            @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
            @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
            @NonNull FrameLayout container, @NonNull LinearLayout layColorSize,
            @NonNull LinearLayout layFooter, @NonNull LinearLayout layFtyRef,
            @NonNull LinearLayout layInout, @NonNull LinearLayout layTicket,
            @NonNull ImageView leftMask, @NonNull RecyclerView lstItem,
            @NonNull RelativeLayout middleMask, @NonNull ImageView rightMask,
            @NonNull MyImageView scanImage, @NonNull Switch switch1, @NonNull TextView textView13,
            @NonNull LinearLayout topMask, @NonNull TextView txtCaption,
            @NonNull TextView txtColor, @NonNull TextView txtCutNo, @NonNull TextView txtFtyNo,
            @NonNull TextView txtNotice, @NonNull TextView txtRefNo, @NonNull TextView txtSize,
            @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnChange = btnChange;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnScan = btnScan;
        this.btnSelectAll = btnSelectAll;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
        this.container = container;
        this.layColorSize = layColorSize;
        this.layFooter = layFooter;
        this.layFtyRef = layFtyRef;
        this.layInout = layInout;
        this.layTicket = layTicket;
        this.leftMask = leftMask;
        this.lstItem = lstItem;
        this.middleMask = middleMask;
        this.rightMask = rightMask;
        this.scanImage = scanImage;
        this.switch1 = switch1;
        this.textView13 = textView13;
        this.topMask = topMask;
        this.txtCaption = txtCaption;
        this.txtColor = txtColor;
        this.txtCutNo = txtCutNo;
        this.txtFtyNo = txtFtyNo;
        this.txtNotice = txtNotice;
        this.txtRefNo = txtRefNo;
        this.txtSize = txtSize;
        this.txtTicketNo = txtTicketNo;
        this.txtTicketQty = txtTicketQty;
    }

    /**
     * Returns the same root that bind received, typed as RelativeLayout rather than the plain View
     * that the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attaching. Without a parent, the root's
     * layout_* attributes have no parent type to build LayoutParams from until the view is added
     * somewhere.
     */
    @NonNull
    public static ActivityTicketQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build the root's LayoutParams for that parent's type.
     * attachToParent true needs a non-null parent, because the parent is then called directly to
     * add the view.
     */
    @NonNull
    public static ActivityTicketQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root and not the
        // parent. bind needs that root as its starting point; any attaching happens on the next
        // step instead.
        View root = inflater.inflate(R.layout.activity_ticket_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree came from activity_ticket_query, including one inflated
     * elsewhere. Each required ID is looked up among the root's descendants in a fixed order, and
     * the first one that is absent stops the search and is reported by name. The result holds
     * references only and creates no views.
     */
    @NonNull
    public static ActivityTicketQueryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block replaces a chain of nested ifs. Any failed lookup breaks out to the
        // throw after the block, while the all-found path returns from inside it, so the code past
        // the block runs only on failure.
        missingId: {
            // id is written before each lookup so that, after a break, it still holds the ID that
            // failed. The error message at the end depends on this order.
            id = R.id.bottom_mask;
            // findChildViewById is generic, so this assignment carries a cast to LinearLayout. A
            // view with this ID but of another type throws ClassCastException here instead of
            // producing null.
            LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant carries this ID; the remaining lookups are skipped and
            // control jumps straight to the throw.
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_change;
            TextView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            DragView btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btn_select_all;
            TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }

            // captureContainer is bound to the root itself instead of being searched for. This
            // cast throws ClassCastException when the root is not a RelativeLayout, and that
            // happens only after the eight earlier lookups have succeeded.
            RelativeLayout captureContainer = (RelativeLayout) rootView;

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
            if (captureScanLine == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.lay_color_size;
            LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
            if (layColorSize == null) {
                break missingId;
            }

            id = R.id.lay_footer;
            LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
            if (layFooter == null) {
                break missingId;
            }

            id = R.id.lay_fty_ref;
            LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
            if (layFtyRef == null) {
                break missingId;
            }

            id = R.id.lay_inout;
            LinearLayout layInout = ViewBindings.findChildViewById(rootView, id);
            if (layInout == null) {
                break missingId;
            }

            id = R.id.lay_ticket;
            LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
            if (layTicket == null) {
                break missingId;
            }

            id = R.id.left_mask;
            ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
            if (leftMask == null) {
                break missingId;
            }

            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
                break missingId;
            }

            id = R.id.middle_mask;
            RelativeLayout middleMask = ViewBindings.findChildViewById(rootView, id);
            if (middleMask == null) {
                break missingId;
            }

            id = R.id.right_mask;
            ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
            if (rightMask == null) {
                break missingId;
            }

            id = R.id.scan_image;
            MyImageView scanImage = ViewBindings.findChildViewById(rootView, id);
            if (scanImage == null) {
                break missingId;
            }

            id = R.id.switch1;
            Switch switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.top_mask;
            LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
            if (topMask == null) {
                break missingId;
            }

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            id = R.id.txt_cut_no;
            TextView txtCutNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCutNo == null) {
                break missingId;
            }

            id = R.id.txt_fty_no;
            TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
            if (txtFtyNo == null) {
                break missingId;
            }

            id = R.id.txt_notice;
            TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
            if (txtNotice == null) {
                break missingId;
            }

            id = R.id.txt_ref_no;
            TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
            if (txtRefNo == null) {
                break missingId;
            }

            id = R.id.txt_size;
            TextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txt_ticket_no;
            TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketNo == null) {
                break missingId;
            }

            id = R.id.txt_ticket_qty;
            TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketQty == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root is cast again to fill
            // rootView, so rootView and captureContainer hold the same object.
            return new ActivityTicketQueryBinding((RelativeLayout) rootView, bottomMask, btnBack,
                    btnCancel, btnChange, btnDelete, btnEdit, btnScan, btnSelectAll,
                    captureContainer, captureCropView, capturePreview, captureScanLine, container,
                    layColorSize, layFooter, layFtyRef, layInout, layTicket, leftMask, lstItem,
                    middleMask, rightMask, scanImage, switch1, textView13, topMask, txtCaption,
                    txtColor, txtCutNo, txtFtyNo, txtNotice, txtRefNo, txtSize, txtTicketNo,
                    txtTicketQty);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // missing txt_notice is reported with a name ending in id/txt_notice, which is easier to
        // trace to the layout than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a half-filled binding.
        // Only the first missing ID is named, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
