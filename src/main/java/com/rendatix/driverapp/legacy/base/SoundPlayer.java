package com.rendatix.driverapp.legacy.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one asset sound at a time through a single MediaPlayer.
 */
public class SoundPlayer {

    private static final String TAG = SoundPlayer.class.getSimpleName();

    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Each stage catches its own failure. A bad file name only logs, and the later prepare and
     * start then fail inside the player and are also only logged.
     */
    public void playSound(Context context, String soundFile, boolean isLooping) {
        //stop some sound already playing
        stopSound();

        try {
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(soundFile);
            // stopSound has just reset the player or swapped it for a new one, so it takes the file.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // Closing the descriptor is safe after setDataSource, which already took the file
            // data.
            assetFileDescriptor.close();

        } catch (Exception e) {
            Log.w(TAG, "Could not set sound file.");
        }
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.w(TAG, "Could not prepare MediaPlayer.");
        }
        try {
            // full volume, range is 0 to 1
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(isLooping);

            mediaPlayer.start();

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false; //not being handled here.
                }
            });
        } catch (IllegalStateException e) {
            Log.w(TAG, "Could not play sound.");
        }
    }

    /**
     * The player is swapped for a new one only if it is actually playing. A finished or failed
     * player is reset so it can take a new sound.
     */
    public void stopSound() {
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Log.w(TAG, "Could not check MediaPlayer state.");
        }

        if (isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // a released player cannot be reused, so the next sound needs a fresh one
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
    }

    /**
     * Asset file names for playSound.
     */
    public class Sounds {
        public static final String SOUND_ORDER_OFFERED = "order_offered.mp3";
        public static final String SOUND_ORDER_FINISHED = "order_finished.mp3";
        public static final String SOUND_ORDER_ALERT = "order_cancelled.mp3";
        public static final String SOUND_CHECKPOINT = "checkpoint.mp3";
    }
}
