/*
 * Parses a text template block from JSON. populate handles the TemplateItem part, then each
 * optional key (text, link, style, editable, event_id, event, markdown, extracted_messages) is
 * copied only when its value has the expected JSON shape. Extracted messages become
 * ExtractedMessage objects and pass through MarkdownUtils.process before they are stored. Apart
 * from the parsed data, the block carries two runtime flags, consumed and hidden, which start
 * false and change only through consume and setHidden.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belrozo.videobox.markdown.MarkdownUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text, markdown or editable text block.
 */
public final class TextBlock extends TemplateItem {
  private String text;
  private String link;
  private TextStyle style;
  private boolean editable;
  private String eventId;
  private String event;
  private boolean markdown;

  private List<ExtractedMessage> extractedMessages;

  /**
   * Starts false. consume sets it to true, and nothing in this class sets it back.
   */
  private boolean consumed;
  private boolean hidden;

  @Nullable
  public static TextBlock fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    // If populate returns null, the whole block is dropped and none of the keys below are read.
    TextBlock textBlock = populate(jsonObject, new TextBlock());
    if (textBlock == null) {
      return null;
    }
    if (jsonObject.has("text")) {
      JsonElement element = jsonObject.get("text");
      if (element.isJsonPrimitive()) {
        textBlock.text = element.getAsString();
      }
    }
    if (jsonObject.has("link")) {
      JsonElement element = jsonObject.get("link");
      if (element.isJsonPrimitive()) {
        textBlock.link = element.getAsString();
      }
    }
    if (jsonObject.has("style")) {
      JsonElement element = jsonObject.get("style");
      // style must be a nested object. A string or array leaves style null, which callers of
      // getStyle must expect.
      if (element.isJsonObject()) {
        textBlock.style = TextStyle.fromJson(element.getAsJsonObject());
      }
    }
    if (jsonObject.has("editable")) {
      JsonElement element = jsonObject.get("editable");
      if (element.isJsonPrimitive()) {
        // As with other booleans here, a string primitive such as "true" is accepted, while a
        // number such as 1 reads as false.
        textBlock.editable = element.getAsBoolean();
      }
    }
    if (jsonObject.has("event_id")) {
      JsonElement element = jsonObject.get("event_id");
      if (element.isJsonPrimitive()) {
        textBlock.eventId = element.getAsString();
      }
    }
    if (jsonObject.has("event")) {
      JsonElement element = jsonObject.get("event");
      if (element.isJsonPrimitive()) {
        textBlock.event = element.getAsString();
      }
    }
    if (jsonObject.has("markdown")) {
      JsonElement element = jsonObject.get("markdown");
      if (element.isJsonPrimitive()) {
        textBlock.markdown = element.getAsBoolean();
      }
    }
    if (jsonObject.has("extracted_messages")) {
      JsonElement element = jsonObject.get("extracted_messages");
      if (element.isJsonArray()) {
        JsonArray jsonArray = element.getAsJsonArray();
        List<ExtractedMessage> extractedMessageList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
          JsonElement extractedMessageElement = jsonArray.get(i);
          if (extractedMessageElement.isJsonObject()) {
            ExtractedMessage extractedMessage =
                ExtractedMessage.fromJson(extractedMessageElement.getAsJsonObject());
            // Non-object elements, and entries for which ExtractedMessage.fromJson returns null,
            // are left out. For three objects of which one yields null, the list holds two.
            if (extractedMessage != null) {
              extractedMessageList.add(extractedMessage);
            }
          }
        }
        // Processing runs once, on the final filtered list. An empty array still produces an empty
        // list that is processed and stored.
        MarkdownUtils.process(extractedMessageList);
        textBlock.extractedMessages = extractedMessageList;
      }
    }
    return textBlock;
  }

  public final String getText() {
    return text;
  }

  public final void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public final String getLink() {
    return link;
  }

  public final TextStyle getStyle() {
    return style;
  }

  public final boolean isEditable() {
    return editable;
  }

  public final String getEventId() {
    return eventId;
  }

  public final List<ExtractedMessage> getExtractedMessages() {
    return extractedMessages;
  }

  public final boolean isConsumed() {
    return consumed;
  }

  /**
   * This is a one-way switch, and no method clears consumed.
   */
  public final void consume() {
    this.consumed = true;
  }

  public final boolean isHidden() {
    return hidden;
  }
}
