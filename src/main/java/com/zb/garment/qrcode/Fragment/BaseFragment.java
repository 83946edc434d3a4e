/*
 * A base fragment that turns local broadcasts into calls on overridable hooks and forwards
 * requests to its host Activity. In onCreate it registers a receiver for
 * "android.intent.action.CART_BROADCAST". That receiver passes the "object" extra, as a
 * MyRequestObject, to SocketResult, and onDestroy unregisters it. The host must implement
 * OnFragmentInteractionListener, and the setActivityAction overloads wrap messages in Intents for
 * it while the fragment is attached.
 */
package com.zb.garment.qrcode.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.x7.socket.MyRequestObject;
import com.zb.garment.qrcode.MyApplication;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BaseFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept so that onDestroy can unregister the same receiver that onCreate registered.
     */
    private BroadcastReceiver mSocketResultReceiver;

    private String mParam1;
    private String mParam2;
    private TextView btnFinish;
    private Activity activity;

    private OnFragmentInteractionListener mListener;

    public BaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BaseFragment.
     */
    public static BaseFragment newInstance(String param1, String param2) {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LocalBroadcastManager mLocalBroadcastManager;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        // Each fragment instance registers its own receiver, paired with the unregistration in
        // onDestroy.
        mLocalBroadcastManager.registerReceiver(mSocketResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra must be a MyRequestObject, or the cast fails.
                MyRequestObject obj = (MyRequestObject) intent.getSerializableExtra("object");
                SocketResult(obj);
            }
        }, filter);
    }
    private MyApplication myApplication;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement the listener fails at attach time rather than on the
            // first action.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
       // The Activity is cached for getContext, and its Application must be a MyApplication.
       activity= getActivity();
       myApplication= (MyApplication)  activity.getApplication();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, every setActivityAction overload does nothing.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        if (mSocketResultReceiver != null) {
            // LocalBroadcastManager keeps one manager per application, so the fallback context
            // from getContext still reaches the manager the receiver was registered with.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSocketResultReceiver);
            mSocketResultReceiver = null;
        }
        super.onDestroy();
    }
    /**
     * An empty hook that subclasses override to handle broadcast results.
     */
    public void SocketResult(MyRequestObject obj){

    }
    public void setActivityAction(String action){
        if (mListener != null) {
            Intent intent=new Intent();
            intent.putExtra("action",action);
            mListener.onFragmentInteraction(intent);
        }
    }
    public void setActivityAction(Intent intent){
        if (mListener != null) {
            mListener.onFragmentInteraction(intent);
        }
    }
    /**
     * Sends action "Notice", with the text under "message" and its level under "level".
     */
    public void setActivityAction(String action,int level){
        if (mListener != null) {
            Intent intent=new Intent();
            intent.putExtra("action","Notice");
            intent.putExtra("message",action);
            intent.putExtra("level",level);
            mListener.onFragmentInteraction(intent);
        }
    }
    @Override
    public Context getContext() {
        // Returns the cached Activity only while the fragment is added; otherwise it returns the
        // application instance.
        if (activity != null && isAdded())
            return activity;
        return MyApplication.getInstance();
    }

    public MyApplication getApplication() {
        return myApplication;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Intent intent);
    }
    /**
     * An empty hook that subclasses override to handle a scan result.
     */
    public void scanBarcode(String result,Context context,MyApplication myApplication) {

    }

}
