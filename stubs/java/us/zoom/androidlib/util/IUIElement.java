// Stand-in for the Zoom client's us.zoom.androidlib UI element handed to an EventAction.
package us.zoom.androidlib.util;

public interface IUIElement {
}
