/*
 * Keeps three flags saying whether a class, a section and a subject are available, exposed to
 * layouts through data binding. Each setter stores its flag and notifies its own field id (2, 4 or
 * 6) so bound views update.
 */
package dynamic.school.data.local;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public final class ZcaBindUi extends BaseObservable {
    private boolean isClassAvailable;
    private boolean isSectionAvailable;
    private boolean isSubjectAvailable;

    @Bindable
    public final boolean isClassAvailable() {
        return this.isClassAvailable;
    }

    @Bindable
    public final boolean isSectionAvailable() {
        return this.isSectionAvailable;
    }

    @Bindable
    public final boolean isSubjectAvailable() {
        return this.isSubjectAvailable;
    }

    /**
     * Clears subject and section but leaves the class flag as it is, sending two change
     * notifications, one per cleared flag.
     */
    public final void resetToClass() {
        this.setSubjectAvailable(false);
        this.setSectionAvailable(false);
    }

    @Bindable
    public final void setClassAvailable(boolean value) {
        this.isClassAvailable = value;
        this.notifyPropertyChanged(2);
    }

    @Bindable
    public final void setSectionAvailable(boolean value) {
        this.isSectionAvailable = value;
        this.notifyPropertyChanged(4);
    }

    @Bindable
    public final void setSubjectAvailable(boolean value) {
        this.isSubjectAvailable = value;
        this.notifyPropertyChanged(6);
    }
}
