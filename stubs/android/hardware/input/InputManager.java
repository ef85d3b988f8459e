// Stand-in for the device's framework: its InputManager adds the mouse pointer fade to AOSP's.
// Only the members that this library calls, for compiling and for plain JVM tests; never in the jar.
package android.hardware.input;

public class InputManager {
    /**
     * Built without the input service that AOSP's getInstance connects to.
     */
    private static final InputManager sInstance = new InputManager();
    private boolean mouseFaded;

    public static InputManager getInstance() {
        return sInstance;
    }

    public void dispatchMouseFade() {
        mouseFaded = true;
    }

    public void dispatchMouseUnfade() {
        mouseFaded = false;
    }

    public boolean isMouseFaded() {
        return mouseFaded;
    }
}
