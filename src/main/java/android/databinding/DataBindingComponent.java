package android.databinding;

/**
 * The component interface the bindings take. The app's @BindingAdapter methods are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
