package compress;

/** What the image service's compress gives back. */
public class CompressResult extends com.microsoft.clarity.ph.d {
}
