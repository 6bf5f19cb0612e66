// Stand-in for the Zoom client's us.zoom.androidlib action run on the front activity; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.app;

public abstract class ActivityAction {
    private final String name;
    public ActivityAction(String name) { this.name = name; }
    public abstract boolean isOtherProcessSupported();
    public abstract boolean isValidActivity(String className);
    public abstract void run(ZMActivity activity);
}
