package compress;

/** What the image service's compress gives back: the compressed file, its size in pixels and bytes. */
public class CompressResult extends com.microsoft.clarity.ph.d {
    public String path;
    public int width;
    public int height;
    public long size;
}
