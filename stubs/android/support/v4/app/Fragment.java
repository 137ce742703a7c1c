package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment that arouter-api 1.5.2 checks a fragment route
 * against (a Jetifier build would point it at AndroidX's Fragment).
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
