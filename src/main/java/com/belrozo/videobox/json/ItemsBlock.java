/*
 * Parses an item-list template block. populate fills the TemplateItem part, then the items array
 * is turned into KeyValueEntry objects and an optional event_id string is read. The results are
 * exposed through getItems and getEventId.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * event item list block
 */
public final class ItemsBlock extends TemplateItem {

  private List<KeyValueEntry> items;
  private String eventId;

  @Nullable
  public static ItemsBlock fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    // A null from populate rejects the block, and no further keys are read.
    ItemsBlock itemsBlock = populate(jsonObject, new ItemsBlock());
    if (itemsBlock == null) {
      return null;
    }
    if (jsonObject.has("items")) {
      List<KeyValueEntry> items = new ArrayList<>();
      JsonElement itemsElement = jsonObject.get("items");
      // items is assigned only when the value is an array. A key holding anything else leaves it
      // null, whereas an empty array yields an empty list.
      if (itemsElement.isJsonArray()) {
        JsonArray jsonArray = itemsElement.getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
          JsonElement jsonElement = jsonArray.get(i);
          // Non-object elements are skipped, so for [{...}, 5, {...}] the list holds two entries.
          if (jsonElement.isJsonObject()) {
            items.add(KeyValueEntry.fromJson(jsonElement.getAsJsonObject()));
          }
        }
        itemsBlock.items = items;
      }
    }

    if (jsonObject.has("event_id")) {
      JsonElement eventIdEle = jsonObject.get("event_id");
      if (eventIdEle.isJsonPrimitive()) {
        itemsBlock.eventId = eventIdEle.getAsString();
      }
    }
    return itemsBlock;
  }

  public final List<KeyValueEntry> getItems() {
    return items;
  }

  public final String getEventId() {
    return eventId;
  }
}
