package com.microsoft.clarity.ah0;

/** The compositor's input from the camera. */
public class t0 {
    /** the target the camera draws its frames into */
    public Object j() {
        return this;
    }
}
