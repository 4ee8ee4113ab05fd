package androidx.databinding;

/**
 * The app's binding component: no binding adapter instances are needed, so it declares no getters.
 */
public interface DataBindingComponent {
}
