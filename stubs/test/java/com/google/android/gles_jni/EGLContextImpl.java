// Stand-in for the phone's EGL (the real class needs the device's native GL): a context handle
// without a GL behind it. EGL10's constants build one of these.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    final long handle;

    public EGLContextImpl(final long handle) {
        this.handle = handle;
    }

    @Override
    public GL getGL() {
        // Null here; a device's context returns its GL interface.
        return null;
    }
}
