/*
 * Static helpers forward two view calls unchanged: one sets a window-insets listener on a drawer
 * layout, the other passes styled attribute data on to a pager.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Both helpers share one name, so the first argument's type picks the call; a null receiver
     * throws NullPointerException.
     */
    public static /* synthetic */ void m(DrawerLayout drawerLayout, View.OnApplyWindowInsetsListener listener) {
        drawerLayout.setOnApplyWindowInsetsListener(listener);
    }

    /**
     * Arguments pass through in the same order.
     */
    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
