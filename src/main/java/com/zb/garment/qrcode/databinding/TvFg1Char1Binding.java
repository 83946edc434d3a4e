/*
 * Binds one cell of the tv_fg_1_char_1 layout: a LinearLayout root holding a frame, a MyProcessBar
 * and two text views. Both inflate overloads end in bind, which either builds the binding with
 * every reference set or throws a NullPointerException naming the first id it could not find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyProcessBar;

public final class TvFg1Char1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chartLayout;

    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final MyProcessBar txtBar;

    @NonNull
    public final TextView txtCaption;

    @NonNull
    public final TextView txtInputQty;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private TvFg1Char1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout chartLayout,
                              @NonNull LinearLayout layCell, @NonNull MyProcessBar txtBar,
                              @NonNull TextView txtCaption, @NonNull TextView txtInputQty) {
        this.rootView = rootView;
        this.chartLayout = chartLayout;
        this.layCell = layCell;
        this.txtBar = txtBar;
        this.txtCaption = txtCaption;
        this.txtInputQty = txtInputQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvFg1Char1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvFg1Char1Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand only when attachToParent is true; a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tv_fg_1_char_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvFg1Char1Binding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break leaves the labeled block it
        // still names the one that failed; for example, if chart_layout and txt_bar are found but
        // txt_caption is not, id is R.id.txt_caption and the message names txt_caption.
        int id;
        missingId: {
            id = R.id.chart_layout;
            // chart_layout is looked up before the root is cast, so a root with no such child
            // reports it as missing even when the root is not a LinearLayout; a ViewGroup root of
            // another type that has the frame fails at the cast just below.
            FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
            if (chartLayout == null) {
                break missingId;
            }

            // The root view itself is the cell layout
            LinearLayout layCell = (LinearLayout) rootView;

            id = R.id.txt_bar;
            MyProcessBar txtBar = ViewBindings.findChildViewById(rootView, id);
            if (txtBar == null) {
                break missingId;
            }

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txt_input_qty;
            TextView txtInputQty = ViewBindings.findChildViewById(rootView, id);
            if (txtInputQty == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root is passed both as rootView and
            // as layCell.
            return new TvFg1Char1Binding((LinearLayout) rootView, chartLayout, layCell, txtBar,
                    txtCaption, txtInputQty);
        }
        // Runs only after a break, turning the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
