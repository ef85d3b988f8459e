/*
 * Static wrappers that forward mouse pointer fade and unfade requests to the platform InputManager
 * instance obtained once when the class loads.
 */
package com.android.hky;

import android.hardware.input.InputManager;

public class InputControl {
    private static final String TAG = "InputControl";
    private static InputManager inputManager = InputManager.getInstance();

    public static void dispatchMouseFade() {
        inputManager.dispatchMouseFade();
    }

    public static void dispatchMouseUnfade() {
        inputManager.dispatchMouseUnfade();
    }
}
