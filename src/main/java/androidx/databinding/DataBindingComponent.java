package androidx.databinding;

/** What the Android build's data-binding compiler would generate: the app declares no binding adapters. */
public interface DataBindingComponent {
}
