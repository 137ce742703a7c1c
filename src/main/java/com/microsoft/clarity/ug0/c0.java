package com.microsoft.clarity.ug0;

/**
 * Builds a shader program from its shader files, vertex attributes, samplers and uniforms. The GL
 * device is a stand-in that compiles nothing, so only the shader files are kept.
 */
public class c0 {
    private String vertexShader;
    private String fragmentShader;

    /** the vertex shader's file */
    public c0 g(String file) {
        vertexShader = file;
        return this;
    }

    /** the fragment shader's file */
    public c0 b(String file) {
        fragmentShader = file;
        return this;
    }

    /** a vertex attribute */
    public c0 a(String name, int location, int size, int type, int stride, int offset) {
        return this;
    }

    /** a texture sampler */
    public c0 c(int unit, int target, String name) {
        return this;
    }

    /** a uniform at its offset in the uniform buffer */
    public c0 f(String name, int type, int count, int offset) {
        return this;
    }

    public z h(d queue, g0 loader) {
        return new z(vertexShader, fragmentShader);
    }
}
