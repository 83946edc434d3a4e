/*
 * Binds the activity_cutting_sum layout, a LinearLayout root holding eight required children: a
 * RecyclerView, a search EditText, two nested LinearLayouts and four TextViews. Callers get an
 * instance through either inflate overload or through bind on an already inflated view, and every
 * path ends in bind. bind looks up each child once and stores it in a final field. The instance
 * does not change after construction, and getRoot returns the same root each time.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityCuttingSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtWage;

  private ActivityCuttingSumBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnRefresh, @NonNull LinearLayout layHeader, @NonNull LinearLayout layItem,
      @NonNull RecyclerView lstItem, @NonNull TextView textView7, @NonNull EditText txtSearch,
      @NonNull TextView txtWage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layHeader = layHeader;
    this.layItem = layItem;
    this.lstItem = lstItem;
    this.textView7 = textView7;
    this.txtSearch = txtSearch;
    this.txtWage = txtWage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuttingSumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, so its
    // size is settled by whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuttingSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching is the explicit step below, while
    // parent still shapes the root's LayoutParams. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cutting_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuttingSumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order and stop at the first null. id then still holds that
    // view's id, which is turned into a full resource name such as <package>:id/lst_item for the
    // exception message.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      TextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      // Reaching here means all eight views were found, which is what lets every public field
      // carry @NonNull.
      return new ActivityCuttingSumBinding((LinearLayout) rootView, btnBack, btnRefresh, layHeader,
          layItem, lstItem, textView7, txtSearch, txtWage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
