package mtopsdk.mtop.common;

/** Stand-in for the mtop SDK's base of every request listener. */
public interface MtopListener {
}
