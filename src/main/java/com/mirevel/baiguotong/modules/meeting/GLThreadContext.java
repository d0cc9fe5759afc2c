/*
 * Groups an EGL context, an EglCore and an OES texture program so that IExternalVideoInput
 * callbacks receive them together as one argument.
 */
package com.mirevel.baiguotong.modules.meeting;

import android.opengl.EGLContext;

import com.mirevel.baiguotong.modules.meeting.gles.component.gles.ProgramTextureOES;
import com.mirevel.baiguotong.modules.meeting.gles.component.gles.core.EglCore;

public class GLThreadContext {
    public EGLContext context;
    public EglCore eglCore;
    public ProgramTextureOES program;
}
