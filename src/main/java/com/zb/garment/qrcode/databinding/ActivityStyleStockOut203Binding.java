/*
 * Holds typed references to the root LinearLayout of activity_style_stock_out2_03 and to ten child
 * views found in it: a MyImageView, a ProgressBar and eight TextViews. inflate builds the view
 * tree from that layout and hands it to bind, and bind can also be called on an existing tree.
 * bind checks each required child in a fixed order, starting with img_sketch. It either returns a
 * complete instance or throws, naming the first ID it failed to find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyImageView;

public final class ActivityStyleStockOut203Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView imgSketch;

    /**
     * Refers to the root view itself rather than a child; bind assigns the cast root here only
     * after img_sketch has been found.
     */
    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtAgent;

    @NonNull
    public final TextView txtBalQty;

    @NonNull
    public final TextView txtCutQty;

    @NonNull
    public final TextView txtRefNo;

    @NonNull
    public final TextView txtRefQty;

    @NonNull
    public final TextView txtShipDate;

    @NonNull
    public final TextView txtShipQty;

    @NonNull
    public final TextView txtStyleNo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityStyleStockOut203Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSketch,
                                            @NonNull LinearLayout layCell, @NonNull ProgressBar progressBar,
                                            @NonNull TextView txtAgent, @NonNull TextView txtBalQty,
                                            @NonNull TextView txtCutQty, @NonNull TextView txtRefNo,
                                            @NonNull TextView txtRefQty, @NonNull TextView txtShipDate,
                                            @NonNull TextView txtShipQty, @NonNull TextView txtStyleNo) {
        this.rootView = rootView;
        this.imgSketch = imgSketch;
        this.layCell = layCell;
        this.progressBar = progressBar;
        this.txtAgent = txtAgent;
        this.txtBalQty = txtBalQty;
        this.txtCutQty = txtCutQty;
        this.txtRefNo = txtRefNo;
        this.txtRefQty = txtRefQty;
        this.txtShipDate = txtShipDate;
        this.txtShipQty = txtShipQty;
        this.txtStyleNo = txtStyleNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleStockOut203Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes get no parent layout params and the
        // view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleStockOut203Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own top view rather than parent; bind
        // relies on this when it casts root to LinearLayout.
        View root = inflater.inflate(R.layout.activity_style_stock_out2_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityStyleStockOut203Binding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just tried. For example, if progress_bar is
        // missing, id has just been set to R.id.progress_bar, the remaining lookups are skipped,
        // and the exception names progress_bar.
        int id = R.id.img_sketch;
        MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
        if (imgSketch != null) {
            // The cast sits inside the first check. A root that is not a LinearLayout therefore
            // throws ClassCastException only when img_sketch exists; otherwise the missing-view
            // error comes first.
            LinearLayout layCell = (LinearLayout) rootView;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.txt_agent;
                TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
                if (txtAgent != null) {
                    id = R.id.txt_bal_qty;
                    TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
                    if (txtBalQty != null) {
                        id = R.id.txt_cut_qty;
                        TextView txtCutQty = ViewBindings.findChildViewById(rootView, id);
                        if (txtCutQty != null) {
                            id = R.id.txt_ref_no;
                            TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
                            if (txtRefNo != null) {
                                id = R.id.txt_ref_qty;
                                TextView txtRefQty = ViewBindings.findChildViewById(rootView, id);
                                if (txtRefQty != null) {
                                    id = R.id.txt_ship_date;
                                    TextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
                                    if (txtShipDate != null) {
                                        id = R.id.txt_ship_qty;
                                        TextView txtShipQty = ViewBindings.findChildViewById(rootView, id);
                                        if (txtShipQty != null) {
                                            id = R.id.txt_style_no;
                                            TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
                                            if (txtStyleNo != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // root is cast again here for the rootView field, so
                                                // rootView and layCell end up as the same object.
                                                return new ActivityStyleStockOut203Binding((LinearLayout) rootView,
                                                        imgSketch, layCell, progressBar, txtAgent, txtBalQty,
                                                        txtCutQty, txtRefNo, txtRefQty, txtShipDate, txtShipQty,
                                                        txtStyleNo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Signals a missing view with a NullPointerException whose message carries the resource
        // name of the absent ID, in the package:id/name form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
