package androidx.databinding;

/**
 * The component that the data-binding runtime hands to every binding. The app's bindings call no
 * instance binding adapter, so it asks for nothing.
 */
public interface DataBindingComponent {
}
