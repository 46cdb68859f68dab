// Stand-in for the phone's GL thread: Robolectric makes no surface, so nothing calls the renderer.
// This thread does the device's part: surface created and sized 1080x1920 once (the game's create
// runs here), then a frame about 60 times a second until stopped.
package net.galtavan.sonic.milker.gpu;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class GpuThread extends Thread {
    private final AndroidGraphics graphics;
    private volatile boolean stopped;
    /** What stopped the thread, if the game threw. */
    public volatile Throwable failure;

    /** Answers glGetString with "OpenGL ES 2.0", does nothing else. */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString")
                    ? "OpenGL ES 2.0" : method.getReturnType() == int.class ? 0 : null);

    public GpuThread(final AndroidApplication application) {
        super("GLThread stand-in");
        setDaemon(true);
        this.graphics = (AndroidGraphics) application.getGraphics();
    }

    @Override
    public void run() {
        try {
            // The config is null here, where the device passes the EGLConfig it chose.
            graphics.onSurfaceCreated(GL, null);
            graphics.onSurfaceChanged(GL, 1080, 1920);
            // Unlike the device's GL thread, which stops while the activity is paused, this loop
            // keeps drawing through pause.
            while (!stopped) {
                graphics.onDrawFrame(GL);
                Thread.sleep(16);
            }
        } catch (Throwable t) {
            // Any throw ends the loop and is stored for Phone.until to report.
            failure = t;
            t.printStackTrace();
        }
    }

    public void finish() throws InterruptedException {
        stopped = true;
        join();
    }
}
