// Stand-in for the Zoom client's internal chat message; it holds the values set on its fields, only those com.belrozo.videobox reads.
package com.belrozo.videobox.view.mm;

import java.util.ArrayList;
import java.util.List;

public class MMMessageItem {
    public String messageId;
    public String sourceId;
    public long messageTime;
    public int messageType;
    public List<LinkPreviewItem> linkPreviewMetas = new ArrayList<>();
}
