/*
 * Plays one audio path or URL at a time through a MediaPlayer created on first use, and reports
 * events to a listener with the item's position and key. Playback is asynchronous: prepare resets
 * the player, sets the source and calls prepareAsync, and onPrepared starts it. Switching to
 * another path pauses the current sound and reports it as completed first. release frees the
 * player, and the next play creates a new one.
 */
package braberio.renvefen.com.framework.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public interface AudioPlayerListener {
        void onPlayCompleted(int postion,String tag);
        void onPlayError(int position,String tag);
        void onPlayPaused(int position,String tag);
    }

    private String dataPath = "";
    private MediaPlayer mediaPlayer;
    private AudioPlayerListener listener;
    /**
     * These start as -1 and "" and change only through the three-argument play, so events from the
     * one-argument play carry the last tags set or these defaults.
     */
    private int tagPosition = -1;
    private String tagKey = "";

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        //如果是播放同一个,未在播放时重新播放
        if (path.equals(dataPath)) {
            resumePlayback();
        } else {
            dataPath = path;
            //如果正在播放其他的,停止播放,启动播放path
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (listener != null) {
                    // The interrupted item is reported as completed, not paused.
                    listener.onPlayCompleted(tagPosition, tagKey);
                }
            }
            startPlayback();
        }
    }

    public void play(String path , int tagPosition,String tagKey) {
        //如果是播放同一个,未在播放时重新播放
        if (path.equals(dataPath)) {
            resumePlayback();
        } else {
            dataPath = path;
            //如果正在播放其他的,停止播放,启动播放path
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (listener != null) {
                    // Uses the old tags, since the new ones are stored only after this call.
                    listener.onPlayCompleted(this.tagPosition, this.tagKey);
                }
            }
            this.tagPosition = tagPosition;
            this.tagKey = tagKey;
            startPlayback();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            if (listener != null) {
                listener.onPlayPaused(tagPosition, tagKey);
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onPlayError(tagPosition, tagKey);
        }
        // Releasing after the report means the next play builds a fresh player. dataPath is kept,
        // so playing the same path again prepares it anew.
        release();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onPlayCompleted(tagPosition, tagKey);
        }
    }

    private void startPlayback() {
        initPlayer();

        // prepare resets the player anyway; this stop only runs first when it is still playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        prepare();
    }

    private void resumePlayback() {
        initPlayer();

        if (!mediaPlayer.isPlaying()) {
            prepare();
        }
    }

    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Must run after initPlayer because it uses mediaPlayer directly. A failure in reset,
     * setDataSource or prepareAsync, such as a bad path, is reported as onPlayError and leaves the
     * player unstarted.
     */
    private void prepare() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(dataPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onPlayError(tagPosition, tagKey);
            }
            e.printStackTrace();
        }
    }
}
