/*
 * Wraps one Android MediaPlayer to play audio from a path with pause, resume, seek and speed
 * control. setTarget resets the player, loads the path and prepares it asynchronously. start then
 * does one of three things: it plays at once if the player is prepared, defers playback to the
 * prepared callback if it is not, or rebuilds a released player from the stored path. The path,
 * seek and duration fields outlive the player, so a seek made while no player exists is applied on
 * the next prepare. Both stop and completion release the player.
 */
package com.mirevel.baiguotong.modules.meeting;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;

import java.io.IOException;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * Null after stop, completion or a failed load; setTarget and start create a new player when
     * they find it null.
     */
    private MediaPlayer mMediaPlayer = null;

    private Consumer<AudioPlayer> mOnPreparedListener;
    private Consumer<AudioPlayer> mOnCompletionListener;
    private String path;
    private int duration;
    /**
     * Position in milliseconds that the next prepare seeks to. It changes only through seekTo or
     * setCurrentPosition, never through playback progress.
     */
    private int seek;
    private boolean hasPrepared;
    /**
     * Records what the caller asked for, not the player's real state. start sets it to true while
     * preparation may still be pending.
     */
    private boolean isPlaying = false;

    public AudioPlayer() {
        mMediaPlayer = new MediaPlayer();
    }

    public void setTarget(String path, Consumer<AudioPlayer> onPreparedListener) {
        this.path = path;
        mOnPreparedListener = onPreparedListener;
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // reset() returns a player that already has a source to the idle state, so a new
            // source can be set.
            hasPrepared = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(this::onCompletion);
            mMediaPlayer.setOnPreparedListener(player -> {
                duration = mMediaPlayer.getDuration();
                if (seek > 0) {
                    mMediaPlayer.seekTo(seek);
                }
                // The flag is raised before the caller's callback runs, so a start() made inside
                // that callback takes the prepared branch.
                hasPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.accept(AudioPlayer.this);
                }
                Log.d("音频的状态", "setTarget setOnPreparedListener----seek==" + seek);
                Log.d(TAG, "setTarget: " + mMediaPlayer.getDuration());
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (hasPrepared) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            hasPrepared = false;
        }
    }

    public boolean start() {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        try {
            // The player was released by stop, completion or an error. Rebuild it from path, then
            // seek and start playing in the prepared callback.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                hasPrepared = false;
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnCompletionListener(this::onCompletion);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer player) {
                        Log.d("音频的状态", "AA setOnPreparedListener----seek==" + seek);
                        if (seek > 0) {
                            mMediaPlayer.seekTo(seek);
                        }
                        hasPrepared = true;
                        mMediaPlayer.start();
                        duration = mMediaPlayer.getDuration();
                    }
                });
            } else if (hasPrepared) {
                mMediaPlayer.start();
            } else {
                // The player is still preparing, so this listener replaces the one from setTarget.
                // That drops the onPreparedListener callback; hasPrepared is raised once prepared.
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer player) {
                        if (seek > 0) {
                            mMediaPlayer.seekTo(seek);
                        }
                        hasPrepared = true;
                        mMediaPlayer.start();
                        duration = mMediaPlayer.getDuration();
                        Log.d("音频的状态", "BB setOnPreparedListener----seek==" + seek);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (hasPrepared) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            hasPrepared = false;
        }
        // True whenever a player exists, even one still preparing. For example, start called right
        // after setTarget returns true before any sound plays.
        isPlaying = (mMediaPlayer != null);
        return isPlaying;
    }

    /**
     * Releases the player and sets duration to 0 but keeps path and seek. A later start therefore
     * replays from the last explicit seek, not from where playback stopped.
     */
    public void stop() {
        isPlaying = false;
        duration = 0;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * With no player, this does nothing and isPlaying keeps its old value.
     */
    public void resume() {
        if (mMediaPlayer != null) {
            isPlaying = true;
            mMediaPlayer.start();
        }
    }

    public void pause() {
        isPlaying = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int seek) {
        this.seek = seek;
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(seek);
        }
    }

    /**
     * While the player is playing, this asks it directly; otherwise it returns the value cached at
     * prepare time, which stop resets to 0.
     */
    public int getDuration() {
        if (mMediaPlayer == null) {
            return duration;
        } else if (mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        } else {
            return duration;
        }
    }

    /**
     * With no player, reports the last stored seek position instead of 0.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer == null) {
            return seek;
        } else {
            return mMediaPlayer.getCurrentPosition();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.seek = currentPosition;
        if (mMediaPlayer == null) {
            return;
        }
        Log.d("音频的状态", "BB setCurrentPosition----seek==" + seek);
        mMediaPlayer.seekTo(currentPosition);
    }

    /**
     * stop runs before the listener, so the listener sees isRunning() as false and can call start
     * to replay from seek.
     */
    void onCompletion(MediaPlayer mp) {
        stop();
        if (mOnCompletionListener != null) {
            mOnCompletionListener.accept(this);
        }
    }

    /**
     * With no player, the requested speed is dropped and not remembered; errors from
     * setPlaybackParams are printed and ignored.
     */
    public void setSpeed(float speed) {
        try {
            if (mMediaPlayer != null) {
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(playbackParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isRunning() {
        return mMediaPlayer != null;
    }

    public void setOnCompletionListener(Consumer<AudioPlayer> onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }
}
