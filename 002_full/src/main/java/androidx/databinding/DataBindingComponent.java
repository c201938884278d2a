package androidx.databinding;

/**
 * The component that the data-binding compiler generates for instance binding adapters; the program's adapters are
 * all static, so it has no members.
 */
public interface DataBindingComponent {
}
