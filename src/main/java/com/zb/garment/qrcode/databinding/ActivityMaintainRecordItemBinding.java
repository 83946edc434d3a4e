/*
 * Holds typed references to the views of the activity_maintain_record_item layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every required child by ID and throws a NullPointerException naming the first one it
 * cannot find, so a binding is only ever constructed with all of its children present. The root
 * view doubles as layCell, so getRoot and layCell return the same LinearLayout.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityMaintainRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView layTitle;

  @NonNull
  public final TextView txtHandle;

  @NonNull
  public final TextView txtMinutes1;

  @NonNull
  public final TextView txtMinutes2;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTrouble;

  private ActivityMaintainRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnInput, @NonNull LinearLayout layCell, @NonNull TextView layTitle,
      @NonNull TextView txtHandle, @NonNull TextView txtMinutes1, @NonNull TextView txtMinutes2,
      @NonNull TextView txtTime, @NonNull TextView txtTrouble) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.layCell = layCell;
    this.layTitle = layTitle;
    this.txtHandle = txtHandle;
    this.txtMinutes1 = txtMinutes1;
    this.txtMinutes2 = txtMinutes2;
    this.txtTime = txtTime;
    this.txtTrouble = txtTrouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters of the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can build layout
    // parameters for that parent without adding the view. Attaching is done separately below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintain_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainRecordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID of the view
      // that was not found.
      id = R.id.btn_input;
      ImageView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      // The root itself is the cell layout. findChildViewById only searches descendants, so the
      // root is cast instead, and a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.lay_title;
      TextView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.txt_handle;
      TextView txtHandle = ViewBindings.findChildViewById(rootView, id);
      if (txtHandle == null) {
        break missingId;
      }

      id = R.id.txt_minutes1;
      TextView txtMinutes1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes1 == null) {
        break missingId;
      }

      id = R.id.txt_minutes2;
      TextView txtMinutes2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_trouble;
      TextView txtTrouble = ViewBindings.findChildViewById(rootView, id);
      if (txtTrouble == null) {
        break missingId;
      }

      return new ActivityMaintainRecordItemBinding((LinearLayout) rootView, btnInput, layCell,
          layTitle, txtHandle, txtMinutes1, txtMinutes2, txtTime, txtTrouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
