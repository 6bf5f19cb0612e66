/*
 * A spinner that never opens its own dropdown: a tap opens a dialog of check boxes over items,
 * backed by selected, one flag per item. The single adapter row is rebuilt as the chosen items
 * joined by commas whenever the items or selection change or the dialog closes. On close the
 * listener gets the chosen indices first, then the chosen strings.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

// A spinner whose popup is a list of check boxes; the listener hears the chosen items when the list closes.
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface SelectionListener {
        void onIndicesSelected(List<Integer> indices);

        void onItemsSelected(List<String> items);
    }

    private List<String> items = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private final ArrayAdapter<String> adapter;
    private SelectionListener listener;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        // Copies the list and resets every flag, so earlier choices are dropped. For example, new
        // items [A, B] show an empty row until something is checked.
        this.items = new ArrayList<>(items);
        selected = new boolean[items.size()];
        showSelection();
    }

    @Override
    public void setSelection(int index) {
        // An index out of range leaves the choices as they are. A valid index clears every other
        // flag, so setSelection(1) on [A, B, C] shows just B.
        if (index >= 0 && index < selected.length) {
            selected = new boolean[items.size()];
            selected[index] = true;
        }
        showSelection();
    }

    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selected.length; i++)
            if (selected[i])
                indices.add(i);
        return indices;
    }

    private List<String> getSelectedItems() {
        List<String> chosen = new ArrayList<>();
        for (int i : getSelectedIndices())
            chosen.add(items.get(i));
        return chosen;
    }

    private void showSelection() {
        adapter.clear();
        // The adapter always holds exactly one row, so the closed spinner shows the whole joined
        // selection as its one entry.
        adapter.add(android.text.TextUtils.join(", ", getSelectedItems()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new String[0]), selected, this)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    showSelection();
                    if (listener != null) {
                        listener.onIndicesSelected(getSelectedIndices());
                        listener.onItemsSelected(getSelectedItems());
                    }
                })
                .show();
        // Returning true marks the click handled without calling the superclass, so the normal
        // spinner popup never opens.
        return true;
    }
}
