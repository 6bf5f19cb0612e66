/*
 * An abstract Fragment subclass that adds no members, for other fragments to extend.
 */
package dynamic.school;

import androidx.fragment.app.Fragment;

public abstract class RootFragment extends Fragment {
}
