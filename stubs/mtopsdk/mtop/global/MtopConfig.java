package mtopsdk.mtop.global;

/** Stand-in for the mtop SDK's settings of one instance: {@code d_4} is the app key the gateway was set up with. */
public class MtopConfig {

    /** The app key; none is set in this stand-in unless a caller sets it. */
    public String d_4;
}
