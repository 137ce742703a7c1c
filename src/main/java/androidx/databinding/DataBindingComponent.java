package androidx.databinding;

/**
 * The binding adapters' component of the app, which the data-binding compiler generates. The
 * app's layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
