/*
 * Text view that reports itself as focused at all times, so marquee scrolling keeps running even
 * while another view holds focus.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueeTextView(Context context)

    {

        super(context);

    }

    public MarqueeTextView(Context context,AttributeSet attrs)

    {

        super(context,attrs);

    }

    public MarqueeTextView(Context context,AttributeSet attrs,int defStyle)

    {

        super(context,attrs,defStyle);

    }

    @Override

    //是否获取焦点，必须重写。

//返回“true”设置默认marquee的文字滚动。这里主要是使的setSelected(true)起作用。这样TextView在没有获取焦点的时候即可跑马灯效果。

    public boolean isFocused() {

        return true;

    }

}
