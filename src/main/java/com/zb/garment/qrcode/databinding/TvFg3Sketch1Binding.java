/*
 * Binds the tv_fg_3_sketch_1 layout: a root LinearLayout, also exposed as layCell, holding a
 * MyImageView imgSketch and two TextViews, txtHeader and txtFooter. Both inflate overloads pass
 * the inflated root to bind. bind looks up img_sketch, txt_footer and txt_header in that order and
 * throws a NullPointerException carrying the resource name of the first one missing.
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
import com.zb.garment.qrcode.utils.MyImageView;

public final class TvFg3Sketch1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeader;

  private TvFg3Sketch1Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layCell, @NonNull TextView txtFooter, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCell = layCell;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg3Sketch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg3Sketch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView when asked, so bind always sees the
    // inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tv_fg_3_sketch_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg3Sketch1Binding bind(@NonNull View rootView) {
    // id is assigned before each search, so after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      // The root cast sits after the img_sketch lookup, so a missing img_sketch is reported first,
      // before a wrong root type could surface as ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when imgSketch, txtFooter and txtHeader are all non-null; the root is passed
      // both as rootView and as layCell.
      return new TvFg3Sketch1Binding((LinearLayout) rootView, imgSketch, layCell, txtFooter,
          txtHeader);
    }
    // Converts the failed ID to its full resource name for the exception message, such as
    // com.zb.garment.qrcode:id/txt_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
