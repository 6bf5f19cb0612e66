/*
 * Collects dialog settings through chained setters, then builds an AlertDialog from them in
 * show(), stacking an optional message and an optional text field in a vertical layout. After the
 * dialog is shown, show() installs its own click listeners on both buttons. A button without a
 * listener simply dismisses the dialog, while a supplied listener has to dismiss it itself. The
 * text field exists only after setInput(). isValid checks text the caller passes in, sets or
 * clears the field's error, and forwards the trimmed text to the input listener. The builder keeps
 * the shown dialog, so dismiss() can close it later.
 */
package dynamic.school.utils.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.eisJanNep.R;

/**
 * A message or input dialog with two buttons and an entrance animation.
 */
public class DialogBuilder {

    /**
     * Receives the trimmed text, and only once isValid has accepted it.
     */
    public interface DialogInputListener {
        void onInputSubmitted(String input);
    }

    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveClick;
    private View.OnClickListener negativeClick;
    /**
     * Null means the dialog appears with no entrance animation.
     */
    private DialogAnimation animation;
    /**
     * Created by setInput; null means the dialog has no text field.
     */
    private TextInputLayout inputLayout;
    private DialogInputListener inputListener;
    /**
     * Boxed, so null can mean no accent. When set, it colours both buttons and, if there is an
     * input, that input's outline and hint.
     */
    private Integer accentColor;
    /**
     * Set by show; dismiss acts on the dialog most recently shown by this builder.
     */
    private AlertDialog dialog;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    /**
     * Same as create: every call returns a new, empty builder.
     */
    public static DialogBuilder getInstance(Context context) {
        return create(context);
    }

    public static DialogBuilder newInstance(Context context) {
        return create(context);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setAnimation(DialogAnimation animation) {
        this.animation = animation;
        return this;
    }

    public DialogBuilder setPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeButton(String text) {
        this.negativeText = text;
        return this;
    }

    public DialogBuilder setPositiveClick(View.OnClickListener listener) {
        this.positiveClick = listener;
        return this;
    }

    public DialogBuilder setNegativeClick(View.OnClickListener listener) {
        this.negativeClick = listener;
        return this;
    }

    /**
     * Calling it again replaces the field with a new empty one. Nothing here reads the typed text:
     * callers fetch the layout through getEditText and pass its text to isValid.
     */
    public DialogBuilder setInput() {
        inputLayout = new TextInputLayout(context);
        inputLayout.addView(new TextInputEditText(inputLayout.getContext()));
        return this;
    }

    public DialogBuilder setAccentColor(int color) {
        this.accentColor = color;
        return this;
    }

    public DialogBuilder setInputListener(DialogInputListener listener) {
        this.inputListener = listener;
        return this;
    }

    public TextInputLayout getEditText() {
        return inputLayout;
    }

    /** Accepts a non-blank input and hands it to the input listener; else shows an error on the field. */
    public boolean isValid(String input) {
        // Null, empty or whitespace-only text fails. For example, "  " trims to empty, so the
        // field shows Required, the listener is not called, and false is returned.
        if (input == null || TextUtils.isEmpty(input.trim())) {
            if (inputLayout != null) inputLayout.setError("Required");
            return false;
        }
        if (inputLayout != null) inputLayout.setError(null);
        // The listener gets the trimmed text, so " 42 " arrives as "42".
        if (inputListener != null) inputListener.onInputSubmitted(input.trim());
        return true;
    }

    // Other names the callers use for the same settings.
    public DialogBuilder withTitle(String title) { return setTitle(title); }
    public DialogBuilder setDialogTitle(String title) { return setTitle(title); }
    public DialogBuilder withMessage(String message) { return setMessage(message); }
    public DialogBuilder setDialogMessage(String message) { return setMessage(message); }
    public DialogBuilder setMsg(String message) { return setMessage(message); }
    public DialogBuilder withEffect(DialogAnimation animation) { return setAnimation(animation); }
    public DialogBuilder withAnimation(DialogAnimation animation) { return setAnimation(animation); }
    public DialogBuilder setDialogAnim(DialogAnimation animation) { return setAnimation(animation); }
    public DialogBuilder withButtonText(String text) { return setPositiveButton(text); }
    public DialogBuilder withPositiveText(String text) { return setPositiveButton(text); }
    public DialogBuilder setPositiveText(String text) { return setPositiveButton(text); }
    public DialogBuilder setPos(String text) { return setPositiveButton(text); }
    public DialogBuilder withNegativeText(String text) { return setNegativeButton(text); }
    public DialogBuilder setNegativeText(String text) { return setNegativeButton(text); }
    public DialogBuilder setNeg(String text) { return setNegativeButton(text); }
    public DialogBuilder setButtonClick(View.OnClickListener l) { return setPositiveClick(l); }
    public DialogBuilder onPositiveClick(View.OnClickListener l) { return setPositiveClick(l); }
    public DialogBuilder setPositiveClickListener(View.OnClickListener l) { return setPositiveClick(l); }
    public DialogBuilder setPosListener(View.OnClickListener l) { return setPositiveClick(l); }
    public DialogBuilder onNegativeClick(View.OnClickListener l) { return setNegativeClick(l); }
    public DialogBuilder setNegativeClickListener(View.OnClickListener l) { return setNegativeClick(l); }
    public DialogBuilder setNegListener(View.OnClickListener l) { return setNegativeClick(l); }

    /**
     * Builds a new AlertDialog on every call. Calling it twice shows two dialogs, and only the
     * last one is kept in dialog.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setTitle(title);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp converted to pixels. On a density-2.0 screen that is 40 px at the sides, 20 px at
        // the top and none at the bottom.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            content.addView(messageView);
        }
        if (inputLayout != null) {
            content.addView(inputLayout);
        }
        builder.setView(content);
        // The builder-level listeners are null because show replaces them below. With no text set,
        // the positive button falls back to the platform's OK string.
        builder.setPositiveButton(positiveText == null ? context.getString(android.R.string.ok) : positiveText, null);
        // With no negative text, no negative button is added.
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
        dialog = builder.create();
        dialog.show();
        // Buttons can only be fetched once the dialog is shown, so the listeners are bound here.
        // Setting the button's own click listener replaces the dialog's built-in handler, so a
        // click does not dismiss the dialog by itself.
        bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveClick);
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeClick);
        // Only the input's outline and hint take the accent here; the buttons get it in
        // bindButton.
        if (accentColor != null && inputLayout != null) {
            inputLayout.setBoxStrokeColor(accentColor);
            inputLayout.setHintTextColor(ColorStateList.valueOf(accentColor));
        }
        // The window's decor view is animated, so the title, content and buttons move together.
        if (dialog.getWindow() != null) animate(dialog.getWindow().getDecorView());
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void bindButton(Button button, View.OnClickListener listener) {
        if (button == null) return;
        if (accentColor != null) button.setTextColor(accentColor);
        // A null listener defaults to dismissing this builder's dialog. Any supplied listener
        // replaces that default and must close the dialog itself if it should close.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    private void animate(View view) {
        // Without an animation setting, the dialog appears without one.
        if (animation == null) return;
        AnimatorSet set = new AnimatorSet();
        switch (animation) {
            case Shake:
                // Shake swings sideways by 25, 15 and 6 px, shrinking each time, and ends at rest
                // at 0.
                set.play(ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
                break;
            case Fliph:
                // Fliph turns from 90 degrees, edge-on, to flat around the view's default pivot.
                set.play(ObjectAnimator.ofFloat(view, "rotationY", 90, 0));
                break;
            case Sidefill:
                // Sidefill differs from Fliph only in its pivot at the left edge, so the dialog
                // swings in from that side.
                view.setPivotX(0);
                set.play(ObjectAnimator.ofFloat(view, "rotationY", 90, 0));
                break;
            case Newspager:
                // Newspager makes three full turns (1080 degrees) back to 0 while scaling from 10%
                // to full size on both axes.
                set.playTogether(ObjectAnimator.ofFloat(view, "rotation", 1080, 0),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f));
                break;
        }
        // Every animation runs for 700 ms.
        set.setDuration(700).start();
    }
}
