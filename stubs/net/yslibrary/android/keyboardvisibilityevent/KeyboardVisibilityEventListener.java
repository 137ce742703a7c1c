package net.yslibrary.android.keyboardvisibilityevent;

/**
 * Stand-in for the keyboard-visibility library's listener: told when the soft keyboard opens or
 * closes.
 */
public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
