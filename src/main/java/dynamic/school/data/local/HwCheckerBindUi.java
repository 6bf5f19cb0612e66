/*
 * Holds drawing settings for a homework checker as an observable object for data binding: the two
 * colours start at 0, pencil size at 8 and size at 16.
 */
package dynamic.school.data.local;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public final class HwCheckerBindUi extends BaseObservable {
    private int highlighterColor;
    private int pencilColor;
    private int pencilSize = 8;
    private int size = 16;
    public final int getHighlighterColor() {
        return this.highlighterColor;
    }

    public final int getPencilColor() {
        return this.pencilColor;
    }

    public final int getPencilSize() {
        return this.pencilSize;
    }

    @Bindable
    public final int getSize() {
        return this.size;
    }

    public final void setHighlighterColor(int value) {
        this.highlighterColor = value;
    }

    public final void setPencilColor(int value) {
        this.pencilColor = value;
    }

    public final void setPencilSize(int value) {
        this.pencilSize = value;
    }

    /**
     * Only size notifies observers, passing field id 5. The colour and pencil setters just store
     * the value, so views bound to them do not refresh until something else rebinds.
     */
    @Bindable
    public final void setSize(int value) {
        this.size = value;
        this.notifyPropertyChanged(5);
    }
}
