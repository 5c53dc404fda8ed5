package androidx.databinding;

/**
 * The app's binding component type, which the data-binding compiler would generate. The app has
 * no binding adapters, so it declares no getters; bindings pass it through (mostly as null).
 */
public interface DataBindingComponent {
}
