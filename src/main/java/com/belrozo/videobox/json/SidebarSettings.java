/*
 * Reads sidebar settings from JSON: whether the sidebar is split, and its default color string.
 * Each is left at its default, false or null, when the key is missing or its value is not a
 * primitive.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SidebarSettings {
  private boolean splitSidebar;
  private String sidebarColor;

  @Nullable
  public static SidebarSettings fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    SidebarSettings sidebarSettings = new SidebarSettings();
    if (jsonObject.has("is_split_sidebar")) {
      JsonElement element = jsonObject.get("is_split_sidebar");
      if (element.isJsonPrimitive()) {
        // For a non-boolean primitive, Gson parses the string form, so "true" gives true while 1
        // or "yes" gives false.
        sidebarSettings.splitSidebar = element.getAsBoolean();
      }
    }
    if (jsonObject.has("default_sidebar_color")) {
      JsonElement element = jsonObject.get("default_sidebar_color");
      if (element.isJsonPrimitive()) {
        // The color is kept as raw text, and no color parsing happens here.
        sidebarSettings.sidebarColor = element.getAsString();
      }
    }
    return sidebarSettings;
  }

  public final boolean isSplitSidebar() {
    return splitSidebar;
  }

  public final String getSidebarColor() {
    return sidebarColor;
  }
}
