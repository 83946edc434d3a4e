/*
 * Prepares one MediaPlayer for the scan sound when constructed and reuses it for every
 * playBeepSoundAndVibrate call, which also vibrates for 200 ms. If the sound cannot be loaded, the
 * player is dropped and only the vibration remains. close releases the player.
 */
package com.zb.garment.qrcode.scancode.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.zb.garment.qrcode.R;

import java.io.IOException;

/**
 * Plays a short sound (R.raw.beep unless another raw resource is given) and vibrates, after a scan.
 */
public class BeepManager {
    private static final float BEEP_VOLUME = 1.0f;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this(activity, R.raw.beep);
    }

    public BeepManager(Activity activity, int rawId) {
        this.activity = activity;
        // Lets the hardware volume keys change the music stream, which is the one the beep plays
        // on, while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Rewinds after each play so the next start begins from the top.
                player.seekTo(0);
            }
        });
        // A raw resource sits inside the app package, so the player gets the package file's
        // descriptor plus the resource's offset and length. The descriptor can be closed once
        // setDataSource returns.
        try (AssetFileDescriptor file = activity.getResources().openRawResourceFd(rawId)) {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // With no sound loaded, mediaPlayer stays null and playBeepSoundAndVibrate skips the
            // sound.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void playBeepSoundAndVibrate() {
        if (mediaPlayer != null)
            mediaPlayer.start();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(VIBRATE_DURATION);
    }
}
