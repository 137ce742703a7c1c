package com.microsoft.clarity.ef;

/**
 * An action of the app's title bar (a QUI title bar action).
 */
public abstract class a extends com.microsoft.clarity.yd0.a {
}
