/*
 * Binds the activity_style_stock_out_bd_color layout to typed fields: a caption container, a
 * RecyclerView, a color label and four quantity labels. inflate builds the tree from the resource
 * and passes its root to bind. bind finds each required child by ID in order and only then calls
 * the private constructor; the first ID not found ends in a NullPointerException that names it.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityStyleStockOutBdColorBinding implements ViewBinding {
  /**
   * The private root, handed out through getRoot. bind fills it by casting the view passed in, so
   * a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCaption;

  @NonNull
  public final RecyclerView lstQty;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtQty1;

  @NonNull
  public final TextView txtQty2;

  @NonNull
  public final TextView txtQty3;

  @NonNull
  public final TextView txtQty4;

  private ActivityStyleStockOutBdColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCaption, @NonNull RecyclerView lstQty, @NonNull TextView txtColor,
      @NonNull TextView txtQty1, @NonNull TextView txtQty2, @NonNull TextView txtQty3,
      @NonNull TextView txtQty4) {
    this.rootView = rootView;
    this.layCaption = layCaption;
    this.lstQty = lstQty;
    this.txtColor = txtColor;
    this.txtQty1 = txtQty1;
    this.txtQty2 = txtQty2;
    this.txtQty3 = txtQty3;
    this.txtQty4 = txtQty4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOutBdColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater receives parent only to build layout
   * parameters, and the root is attached afterward with addView, so bind gets the layout root.
   */
  @NonNull
  public static ActivityStyleStockOutBdColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_style_stock_out_bd_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOutBdColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first missing view, the block is left with id still holding that view's ID, and the
    // code after the block reports it.
    missingId: {
      id = R.id.lay_caption;
      LinearLayout layCaption = ViewBindings.findChildViewById(rootView, id);
      if (layCaption == null) {
        break missingId;
      }

      id = R.id.lst_qty;
      RecyclerView lstQty = ViewBindings.findChildViewById(rootView, id);
      if (lstQty == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      id = R.id.txt_qty2;
      TextView txtQty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty2 == null) {
        break missingId;
      }

      id = R.id.txt_qty3;
      TextView txtQty3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty3 == null) {
        break missingId;
      }

      id = R.id.txt_qty4;
      TextView txtQty4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty4 == null) {
        break missingId;
      }

      return new ActivityStyleStockOutBdColorBinding((LinearLayout) rootView, layCaption, lstQty,
          txtColor, txtQty1, txtQty2, txtQty3, txtQty4);
    }
    // The message shows the full resource name, not the number, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
