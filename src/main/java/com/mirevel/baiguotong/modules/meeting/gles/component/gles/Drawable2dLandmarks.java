/*
 * A Drawable2d whose vertex array is a fixed 150-float buffer, all zeros at construction, passed
 * to updateVertexArray by the constructor.
 */
package com.mirevel.baiguotong.modules.meeting.gles.component.gles;

import com.mirevel.baiguotong.modules.meeting.gles.component.gles.core.Drawable2d;

public class Drawable2dLandmarks extends Drawable2d {
    private final float[] pointsCoords = new float[150];

    public Drawable2dLandmarks() {
        updateVertexArray(pointsCoords);
    }
}
