package routes;

/** Tracking names of the general-information page. */
public class PageNames {
    public static final String GENERAL_INFO = "Page_generalinformation";
}
