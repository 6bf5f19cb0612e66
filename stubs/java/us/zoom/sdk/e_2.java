// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** A type the in-meeting listener names (chat message, event handler, microphone error, ...). */
public class e_2 {
}
