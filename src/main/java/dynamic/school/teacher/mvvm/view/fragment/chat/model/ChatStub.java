/*
 * Its one getter throws a NullPointerException on every call.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat.model;

public final class ChatStub {
    public final String getText() {
        throw null;  // stub
    }
}
