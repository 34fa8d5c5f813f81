// Stand-in for the androidx.databinding runtime, which no registry serves: the component type
// generated binding code passes around (this project defines no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
