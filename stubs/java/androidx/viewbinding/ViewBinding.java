// Stand-in for androidx.viewbinding:viewbinding, which the registry here does not serve: the type that
// every generated binding in com.zb.garment.qrcode.databinding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
