// Stand-in for the Zoom client's internal markdown processor of chat messages; the messages are kept as given.
package com.belrozo.videobox.markdown;

import com.belrozo.videobox.json.ExtractedMessage;

import java.util.List;

public final class MarkdownUtils {
    public static void process(List<ExtractedMessage> messages) {
    }

    public static void processMessages(List<ExtractedMessage> messages) {
        process(messages);
    }
}
