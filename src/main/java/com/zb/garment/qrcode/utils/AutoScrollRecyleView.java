/*
 * Extends RecyclerView so it scrolls itself by step pixels every delay milliseconds and reports
 * when it reaches the end. start posts a weakly referenced AutoPollTask, which scrolls and reposts
 * itself while running. onScrolled detects the end, and doOnBottom sends message 100 to uiHandler,
 * optionally after a Timer delay; the handler then stops scrolling, calls the bottom callback and
 * counts the pass. Timer callbacks run off the UI thread, so they pass through uiHandler before
 * touching the view.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollRecyleView extends RecyclerView {

    private OnBottomCallback mOnBottomCallback;
    private OnScrollCallback mOnScrollCallback;

    private int step = 2;
    private int delay = 50;
    private int bottomDelay = 0;

    private boolean canRun;
    private boolean running;

    private Timer timerStart;
    private Timer timerBottom;

    AutoPollTask autoPollTask;

    private long mLastScrollTime = System.currentTimeMillis();

    private long mScrollTimes = 0;

    /**
     * Bound to the Looper of the constructing thread, normally the UI thread; message 100 handles
     * the end of a pass, and message 101 jumps to position 0.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                stop();
                //结束的回调
                mOnBottomCallback.onBottom();
                mScrollTimes++;
            } else if (msg.what == 101) {
                //开始滚动之前 让列表先回到顶部
                scrollToPosition(0);
            }
        }
    };

    public AutoScrollRecyleView(Context context) {
        super(context);
    }

    public AutoScrollRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomCallback(OnBottomCallback onBottomCallback, int bottomDelay) {
        this.mOnBottomCallback = onBottomCallback;
        this.bottomDelay = bottomDelay;//滚动结束后延迟多少time回调
    }

    public void setOnBottomCallback(OnBottomCallback onBottomCallback) {
        this.mOnBottomCallback = onBottomCallback;
    }

    /**
     * 滚动回调
     */
    public void setmOnScrollCallback(OnScrollCallback onScrollCallback) {
        this.mOnScrollCallback = onScrollCallback;
    }

    public void start(int step, int delay) {
        // Cancelling a pending bottom timer stops a delayed message 100 from an earlier pass from
        // halting this new run.
        if (timerBottom != null) {//关闭到底回调的延时器
            timerBottom.cancel();
        }
        this.step = step;
        this.delay = delay;
        if (running) {
            stop(); //停止滚动
        }
        canRun = true;
        running = true;
        autoPollTask = new AutoPollTask(this, this.step, this.delay);
        postDelayed(autoPollTask, this.delay);

        // A list already at its end, for instance one whose content fits the view so that extent
        // plus offset reaches the range on both axes, reports no scroll to onScrolled, so the
        // bottom callback is triggered here.
        if (isSlideToBottom()) {
            if (isSlideToRight()) {
                doOnBottom();//已经到底了 所以直接回调吧
            }
        }
        //记录最后一次滚动的时间
        mLastScrollTime = System.currentTimeMillis();
    }

    public long getmLastScrollTime() {
       // Returns the milliseconds elapsed since the last tick or start, not a timestamp; e.g. a
       // last tick 1500 ms ago returns 1500.
       return  System.currentTimeMillis() - mLastScrollTime;
    }

    /****
     * 回到顶部后 延时开始滚动
     * **/
    public void start(int step, int delay, int startDelay) {
        //开始滚动之前 让列表先回到顶部
        uiHandler.sendEmptyMessage(101);
        //延时器
        if (timerStart != null) {
            timerStart.cancel();
        }
        final Timer timer = new Timer();
        timerStart = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //清理
                timer.cancel();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the most recent call starts scrolling: a later call replaces
                        // timerStart, so an older timer that still fires finds a mismatch and does
                        // nothing.
                        if (timerStart == timer) {
                            timerStart = null;
                            start(step, delay);
                        }
                    }
                });
            }
        }, startDelay);
    }

    public void stop() {
        running = false;
        // Removing the queued task ends the repost chain, and clearing running makes any later run
        // of the task do nothing.
        removeCallbacks(autoPollTask);
    }

    static class AutoPollTask implements Runnable {

        /**
         * A weak reference keeps a queued task from holding a detached view alive; once the view
         * is collected, run does nothing and the chain ends.
         */
        private final WeakReference<AutoScrollRecyleView> mReference;
        private int step;
        private int delay;

        public AutoPollTask(AutoScrollRecyleView reference, int step, int delay) {
            this.step = step;
            this.delay = delay;
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoScrollRecyleView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {

                // scrollBy moves only along the axes the layout manager can scroll, so a single
                // step value drives either a vertical or a horizontal list.
                recyclerView.scrollBy(this.step, this.step);
                recyclerView.postDelayed(recyclerView.autoPollTask, this.delay);

                if (recyclerView.mOnScrollCallback != null) {
                    recyclerView.mOnScrollCallback.OnScroll();
                }
                //记录最后一次滚动的时间
                recyclerView.mLastScrollTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 列表滚动后的回调
     *
     * @param incrementX 横向滚动的像素  这是向右滚动
     * @param incrementY 纵向滚动的像素  这是向下滚动
     */
    @Override
    public void onScrolled(int incrementX, int incrementY) {
        if (isSlideToBottom()) {//检查是否已经滚动到最底部  滚动时是否 底部 底了
            // A nonzero increment on the matching axis is required, so a list resting at its end
            // or moving on the other axis does not fire; e.g. range 2000, extent 800 and offset
            // 1200 counts as the bottom.
            if (incrementY != 0) {
                //纵向滚动到底部时 只要进行了向下滚动就回调 等于滚动到底部
                doOnBottom();
            }
        }
        if (isSlideToRight()) {
            if (incrementX != 0) {
                //横向滚动到最右时 只要进行了向右滚动就回调 等于滚动到底部
                doOnBottom();
            }
        }
    }

    public long getScrollTimes() {
        return mScrollTimes;
    }

    public void resetScrollTimes() {
        mScrollTimes = 0;
    }

    private void doOnBottom() {
        if (mOnBottomCallback != null) {
            // Each new end event replaces the previous timer, so several end events within
            // bottomDelay produce one message 100, timed from the last of them.
            if (bottomDelay > 0) {
                if (timerBottom != null) {
                    timerBottom.cancel();
                }
                final Timer timer = new Timer();
                timerBottom = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(100);
                        timer.cancel();//清理
                    }
                }, bottomDelay);
            } else {
                uiHandler.sendEmptyMessage(100);
            }
        }
    }

    /**
     * 检查是否已经滚动到最底部  说明已经滚动到最底部
     */
    public boolean isSlideToBottom() {
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    public boolean isSlideToRight() {
        return computeHorizontalScrollExtent() + computeHorizontalScrollOffset() >= computeHorizontalScrollRange();
    }

    public interface OnBottomCallback {

        /****
         * 滚动到底部的回调
         * **/
        void onBottom();
    }

    public interface OnScrollCallback {

        /****
         * 滚动的回调
         * **/
        void OnScroll();
    }
}
