// Stand-in for the data-binding runtime (not served by any registry): the component handed to bindings; the app's adapters are static, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
