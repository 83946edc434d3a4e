/*
 * Binds the tv_fg_1 layout by taking an inflated or existing LinearLayout root, finding its logo,
 * header, body, two columns, four auto-scrolling lists and six text views, and holding them in
 * final public fields. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has all seventeen references set. bind checks the
 * children in a fixed order and throws on the first one it cannot find, so a caller never receives
 * a partly bound object.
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
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

public final class TvFg1Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, not a child, so anything done to it affects the whole
     * layout.
     */
    @NonNull
    public final LinearLayout captureContainer;

    @NonNull
    public final MyImageView imgLogo;

    @NonNull
    public final LinearLayout layBody;

    @NonNull
    public final LinearLayout layColumn1;

    @NonNull
    public final LinearLayout layColumn2;

    @NonNull
    public final LinearLayout layHeader;

    @NonNull
    public final AutoScrollRecyleView lstChart1;

    @NonNull
    public final AutoScrollRecyleView lstChart2;

    @NonNull
    public final AutoScrollRecyleView lstMain1;

    @NonNull
    public final AutoScrollRecyleView lstMain2;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView txtHeaderLeft;

    @NonNull
    public final TextView txtHeaderMain;

    @NonNull
    public final TextView txtHeaderRight;

    /**
     * Only stores the references and does no checks, because bind has already confirmed that none
     * of them is null.
     */
    private TvFg1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout captureContainer,
                         @NonNull MyImageView imgLogo, @NonNull LinearLayout layBody,
                         @NonNull LinearLayout layColumn1, @NonNull LinearLayout layColumn2,
                         @NonNull LinearLayout layHeader, @NonNull AutoScrollRecyleView lstChart1,
                         @NonNull AutoScrollRecyleView lstChart2,
                         @NonNull AutoScrollRecyleView lstMain1,
                         @NonNull AutoScrollRecyleView lstMain2, @NonNull TextView textView14,
                         @NonNull TextView textView36, @NonNull TextView textView37,
                         @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
                         @NonNull TextView txtHeaderRight) {
        this.rootView = rootView;
        this.captureContainer = captureContainer;
        this.imgLogo = imgLogo;
        this.layBody = layBody;
        this.layColumn1 = layColumn1;
        this.layColumn2 = layColumn2;
        this.layHeader = layHeader;
        this.lstChart1 = lstChart1;
        this.lstChart2 = lstChart2;
        this.lstMain1 = lstMain1;
        this.lstMain2 = lstMain2;
        this.textView14 = textView14;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.txtHeaderLeft = txtHeaderLeft;
        this.txtHeaderMain = txtHeaderMain;
        this.txtHeaderRight = txtHeaderRight;
    }

    /**
     * Declared to return LinearLayout rather than View, so callers can use LinearLayout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
     * root's layout_ attributes only take effect once a caller adds it to a container.
     */
    @NonNull
    public static TvFg1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvFg1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Always inflates with attach set to false so the returned view is the layout's own root,
        // then adds it by hand when asked; if attachToParent is true and parent is null,
        // parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.tv_fg_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from tv_fg_1; the root is cast to LinearLayout before any
     * lookup, so a root of another type fails with ClassCastException before any missing-view
     * check runs.
     */
    @NonNull
    public static TvFg1Binding bind(@NonNull View rootView) {
        // The root view itself is the capture container
        LinearLayout captureContainer = (LinearLayout) rootView;

        // findChildViewById searches the root's descendants but not the root itself, which is why
        // the capture container is taken from the root directly rather than looked up.
        MyImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.img_logo);
        if (imgLogo == null) {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // message names the view that is missing from the XML.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_logo));
        }

        LinearLayout layBody = ViewBindings.findChildViewById(rootView, R.id.lay_body);
        if (layBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lay_body));
        }

        // The two column layouts are looked up separately; renaming or removing either id in the
        // XML makes every bind call throw here.
        LinearLayout layColumn1 = ViewBindings.findChildViewById(rootView, R.id.lay_column1);
        if (layColumn1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lay_column1));
        }

        LinearLayout layColumn2 = ViewBindings.findChildViewById(rootView, R.id.lay_column2);
        if (layColumn2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lay_column2));
        }

        LinearLayout layHeader = ViewBindings.findChildViewById(rootView, R.id.lay_header);
        if (layHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lay_header));
        }

        // Each of the four lists is required; a layout variant that leaves one out cannot be bound
        // by this class.
        AutoScrollRecyleView lstChart1 = ViewBindings.findChildViewById(rootView, R.id.lst_chart1);
        if (lstChart1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lst_chart1));
        }

        AutoScrollRecyleView lstChart2 = ViewBindings.findChildViewById(rootView, R.id.lst_chart2);
        if (lstChart2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lst_chart2));
        }

        AutoScrollRecyleView lstMain1 = ViewBindings.findChildViewById(rootView, R.id.lst_main1);
        if (lstMain1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lst_main1));
        }

        AutoScrollRecyleView lstMain2 = ViewBindings.findChildViewById(rootView, R.id.lst_main2);
        if (lstMain2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lst_main2));
        }

        // The plain text views are required like the named ones; if textView14, textView36 and
        // textView37 all exist, textView14 is still reported first when it is missing because the
        // checks run in this order.
        TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
        if (textView14 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView14));
        }

        TextView textView36 = ViewBindings.findChildViewById(rootView, R.id.textView36);
        if (textView36 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView36));
        }

        TextView textView37 = ViewBindings.findChildViewById(rootView, R.id.textView37);
        if (textView37 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView37));
        }

        TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, R.id.txt_header_left);
        if (txtHeaderLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_header_left));
        }

        TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, R.id.txt_header_main);
        if (txtHeaderMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_header_main));
        }

        TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, R.id.txt_header_right);
        if (txtHeaderRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_header_right));
        }

        // Reached only after all sixteen lookups succeed; rootView is cast again here and passed
        // both as the root and as captureContainer.
        return new TvFg1Binding((LinearLayout) rootView, captureContainer, imgLogo, layBody,
                layColumn1, layColumn2, layHeader, lstChart1, lstChart2, lstMain1, lstMain2,
                textView14, textView36, textView37, txtHeaderLeft, txtHeaderMain, txtHeaderRight);

    }
}
