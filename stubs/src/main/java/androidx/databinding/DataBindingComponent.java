// The interface the data-binding compiler generates per app; no artifact holds it, and the
// app's binding classes (DataBinderMapperImpl) name it. The app defines no binding adapters,
// so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
