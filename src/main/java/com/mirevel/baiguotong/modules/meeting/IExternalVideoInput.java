package com.mirevel.baiguotong.modules.meeting;

import android.util.Size;
import android.view.Surface;

/**
 * Callbacks for a frame source that draws into a host-supplied Surface and texture.
 */
public interface IExternalVideoInput {
    public void onVideoInitialized(Surface surface);
    public Size onGetFrameSize();
    /**
     * Called by the host to check if the external video is running
     * @return true if the external video is running
     */
    public boolean isRunning();

    public void onVideoStopped(GLThreadContext ctx);

    /**
     * Draw the external video frame to the texture and give the host opportunity to do any actions
     * before the frame is encoded
     */
    public void onFrameAvailable(GLThreadContext ctx, int targetTexture, float[] texMatrix);
    /**
     * Get the time to wait before the next frame is available
     */
    public int timeToWait();
}
