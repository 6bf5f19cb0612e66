/*
 * Holds a message template block that is filled through setters rather than JSON parsing: text,
 * event id, style and extracted messages. Extracted messages pass through MarkdownUtils.process on
 * the way in, so getExtractedMessages returns the list as it stands after that processing.
 */
package com.belrozo.videobox.json;

import com.belrozo.videobox.markdown.MarkdownUtils;

import java.util.List;

public final class MessageBlock extends TemplateItem {
  private String text;
  private String eventId;
  private TextStyle style;
  private List<ExtractedMessage> extractedMessages;

  public final String getText() {
    return text;
  }

  public final void setStyle(TextStyle style) {
    this.style = style;
  }

  /**
   * The list is processed before it is stored. The caller's list object itself is kept, so the
   * caller's later changes show through the getter.
   */
  public final void setExtractedMessages(List<ExtractedMessage> extractedMessages) {
    MarkdownUtils.process(extractedMessages);
    this.extractedMessages = extractedMessages;
  }

  // the flag is not stored
  public final void setFlag(boolean b) {

  }

  public final String getEventId() {
    return eventId;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final TextStyle getStyle() {
    return style;
  }

  public final void setEventId(String eventId) {
    this.eventId = eventId;
  }

  public final List<ExtractedMessage> getExtractedMessages() {
    return extractedMessages;
  }
}
