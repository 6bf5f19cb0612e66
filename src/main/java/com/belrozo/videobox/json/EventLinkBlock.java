/*
 * Builds an EventLinkBlock from a JSON object. populate handles the shared TemplateItem part
 * first, then the event_id and url strings are read. Each field stays null when its key is missing
 * or holds an array, object or JSON null.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class EventLinkBlock extends TemplateItem {
  private String eventId;
  private String url;

  @Nullable
  public static EventLinkBlock fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    EventLinkBlock eventLinkBlock = populate(jsonObject, new EventLinkBlock());
    if (eventLinkBlock == null) {
      return null;
    }
    if (jsonObject.has("event_id")) {
      JsonElement element = jsonObject.get("event_id");
      if (element.isJsonPrimitive()) {
        // A numeric event_id is kept as its text, so 42 becomes "42".
        eventLinkBlock.eventId = element.getAsString();
      }
    }

    if (jsonObject.has("url")) {
      JsonElement element = jsonObject.get("url");
      if (element.isJsonPrimitive()) {
        eventLinkBlock.url = element.getAsString();
      }
    }
    return eventLinkBlock;
  }
}
