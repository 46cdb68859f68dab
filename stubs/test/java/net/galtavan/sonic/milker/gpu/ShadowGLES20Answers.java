// Stand-in for the phone's GPU: Robolectric's GLES20 shadow answers only the int[] queries, while
// libGDX asks with IntBuffers and reads the extension string. Shaders compile and programs link.
package net.galtavan.sonic.milker.gpu;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Answers extends ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Compile status and link status always succeed, while every other query gets 0, including
        // log lengths.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        // Every name gets an empty string, so no extensions are reported.
        return "";
    }
}
