package androidx.databinding;

/** The app's binding component: no binding adapters, so no getters. */
public interface DataBindingComponent {
}
