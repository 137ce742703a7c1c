package tracking;

/** Tracked page names. */
public class PageNames {

    public static final String PAGE_NAME = "Page_about";
}
