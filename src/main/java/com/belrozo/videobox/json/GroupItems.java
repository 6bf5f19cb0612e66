/*
 * Parses a JSON object holding an items array into a GroupItems, whose list of TextValuePair
 * entries is read back through getItems.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class GroupItems {

  private List<TextValuePair> items;

  @Nullable
  public static GroupItems fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    GroupItems entry = new GroupItems();
    if (jsonObject.has("group")) {
      JsonElement groupEle = jsonObject.get("group");

      if (groupEle != null) {
        groupEle.getAsString();
      }
    }

    // Without an items key, items stays null rather than an empty list, so callers of getItems
    // must handle null. An empty array gives an empty list.
    if (jsonObject.has("items")) {
      List<TextValuePair> valuePairList = new ArrayList<>();
      JsonArray jsonArray = jsonObject.getAsJsonArray("items");
      JsonObject jsonObj;
      for (int i = 0; i < jsonArray.size(); i++) {
        jsonObj = jsonArray.get(i).getAsJsonObject();
        // Elements are added without filtering, so the list length always equals the array length.
        valuePairList.add(TextValuePair.fromJson(jsonObj));
      }
      entry.items = valuePairList;
    }

    return entry;
  }

  public final List<TextValuePair> getItems() {
    return items;
  }
}
