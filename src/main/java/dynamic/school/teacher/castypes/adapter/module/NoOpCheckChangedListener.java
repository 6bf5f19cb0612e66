/*
 * An empty CheckChangedListener that CasModuleAdapter gives each row, so check changes notify
 * nobody.
 */
package dynamic.school.teacher.castypes.adapter.module;

public final class NoOpCheckChangedListener implements CasModuleAdapter.ModuleViewHolder.CheckChangedListener {
    @Override
    public void onCheckChanged(int position) {
    }

    NoOpCheckChangedListener() {
    }
}
