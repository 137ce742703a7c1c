package com.microsoft.clarity.ug0;

/** A shader program of the GL device: its shader files. */
public class z {
    public final String vertexShader;
    public final String fragmentShader;

    z(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
