package com.mirevel.baiguotong.modules.meeting.gles.component.gles.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A shape to draw: its vertices (x, y pairs) in a native-order buffer for glVertexAttribPointer.
 */
public class Drawable2d {
    private static final int COORDS_PER_VERTEX = 2;
    private FloatBuffer vertexArray;
    private int vertexCount;

    protected void updateVertexArray(float[] coords) {
        vertexArray = ByteBuffer.allocateDirect(coords.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexArray.put(coords).position(0);
        vertexCount = coords.length / COORDS_PER_VERTEX;
    }
}
