package android.databinding;

/**
 * The component handed to bindings; empty because the app declares no binding adapters.
 */
public interface DataBindingComponent {
}
