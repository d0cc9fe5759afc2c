/*
 * Builds a GLES 2 shader program that samples an external OES texture. The vertex shader passes
 * each position through and multiplies the texture coordinate by a matrix; the fragment shader
 * outputs the sampled color unchanged. The constructor compiles both shaders and links them into
 * one program, and release deletes it. Both must run on a thread whose GL context is current.
 */
package com.mirevel.baiguotong.modules.meeting.gles.component.gles;

import android.opengl.GLES20;

/**
 * The shader program that draws an external (OES) texture, such as a captured screen frame.
 */
public class ProgramTextureOES {
    /**
     * uTexMatrix is applied to every texture coordinate, so the caller's 4x4 texture transform
     * takes effect before sampling; only the resulting x and y are passed on.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    /**
     * The extension directive has to come first, and samplerExternalOES is needed because an
     * external texture cannot be read through an ordinary sampler2D.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    private int program;

    public ProgramTextureOES() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        // -1 marks the program as released, so the old handle is not kept.
        program = -1;
    }
}
