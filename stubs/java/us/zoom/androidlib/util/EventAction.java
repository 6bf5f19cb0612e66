// Stand-in for the Zoom client's us.zoom.androidlib queued UI event; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.util;

public abstract class EventAction {
    private final String name;
    public EventAction(String name) { this.name = name; }
    public abstract void run(IUIElement element);
}
