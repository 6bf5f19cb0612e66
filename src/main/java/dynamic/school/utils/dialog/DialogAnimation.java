package dynamic.school.utils.dialog;

/**
 * How a {@link DialogBuilder} dialog enters the screen.
 */
public enum DialogAnimation {
    Shake, Fliph, Sidefill, Newspager
}
