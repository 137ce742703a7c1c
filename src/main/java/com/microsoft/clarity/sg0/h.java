package com.microsoft.clarity.sg0;

/** How a media engine player plays: the time range (µs), looping and sound. */
public class h {
    public final long startUs;
    public final long endUs;
    public final boolean loop;
    public final boolean audio;

    h(b builder) {
        startUs = builder.startUs;
        endUs = builder.endUs;
        loop = builder.loop;
        audio = builder.audio;
    }

    public static class b {
        long startUs;
        long endUs = -1;
        boolean loop;
        boolean audio = true;

        /** the time range to play, in µs */
        public b h(long startUs, long endUs) {
            this.startUs = startUs;
            this.endUs = endUs;
            return this;
        }

        /** looping */
        public b g(boolean loop) {
            this.loop = loop;
            return this;
        }

        /** sound on */
        public b i(boolean audio) {
            this.audio = audio;
            return this;
        }

        /** build */
        public h d() {
            return new h(this);
        }
    }
}
