package com.microsoft.clarity.ug0;

import java.nio.ByteBuffer;

/**
 * Draws a textured quad with a shader program into an output link. The GL device is a stand-in (a
 * renderer, not rebuilt): it keeps what it is given and draws nothing.
 */
public class k {
    private final d queue;
    private final z program;
    private ByteBuffer uniforms;
    private b output;
    private h0 blend;
    private j0 texture;

    public k(d queue, z program) {
        this.queue = queue;
        this.program = program;
    }

    /** the uniform buffer */
    public void r(ByteBuffer uniforms) {
        this.uniforms = uniforms;
    }

    public void n(b output) {
        this.output = output;
    }

    public void o(h0 blend) {
        this.blend = blend;
    }

    /** the texture of a sampler unit */
    public void e(int unit, j0 texture) {
        this.texture = texture;
    }

    /** draws into the link's output */
    public void d(y link) {
    }
}
