// Stand-in for the Zoom client's obfuscated chat fragment `b` (outer class of databinding/d); only the members d calls.
package dynamic.school.databinding;

import androidx.fragment.app.Fragment;

public class b extends Fragment {
    /** Synthetic accessor of the original: refreshes the fragment after the toast; nothing to refresh here. */
    static void access$7800(b fragment) {
    }
}
