package com.fenvilio.extend.ui.im;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.youth.xframe.utils.log.XLog;

/**
 * The one player for voice messages. playSound prepares a clip on the stream in streamtype
 * (speaker by default, earpiece after the user switches); the caller starts it.
 */
public class myMediaManager {
    public static MediaPlayer mMediaPlayer = new MediaPlayer();
    public static boolean playingVoice;
    public static int streamtype = AudioManager.STREAM_MUSIC;

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(streamtype);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            XLog.e("playSound:" + e.getMessage());
        }
    }
}
