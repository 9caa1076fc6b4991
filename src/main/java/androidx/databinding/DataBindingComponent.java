package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an
 * empty component type, which the runtime's ViewDataBinding and the generated bindings name.
 */
public interface DataBindingComponent {
}
