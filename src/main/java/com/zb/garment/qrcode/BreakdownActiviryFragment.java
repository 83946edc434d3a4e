/*
 * Fragment whose view is just the inflated fragment_breakdown_activiry layout, with no data or
 * listeners attached.
 */
package com.zb.garment.qrcode;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BreakdownActiviryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breakdown_activiry, container, false);
        return view;
    }
}
