/*
 * Represents a text and value string pair, read from JSON by fromJson and written back by write.
 * Equality looks only at the value field, so two pairs with different text but the same value are
 * equal.
 */
package com.belrozo.videobox.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TextValuePair {
  private String text;
  private String value;

  @Nullable
  public static TextValuePair fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    TextValuePair textValuePair = new TextValuePair();
    if (jsonObject.has("text")) {
      JsonElement element = jsonObject.get("text");
      if (element.isJsonPrimitive()) {
        textValuePair.text = element.getAsString();
      }
    }
    if (jsonObject.has("value")) {
      JsonElement element = jsonObject.get("value");
      if (element.isJsonPrimitive()) {
        textValuePair.value = element.getAsString();
      }
    }
    return textValuePair;
  }

  public final String getText() {
    return text;
  }

  /**
   * Null fields are left out rather than written as JSON null, so a pair with only value set
   * writes {"value":"..."}. The writer must be at a position where an object is allowed.
   */
  public final void write(@NonNull JsonWriter writer) throws IOException {
    writer.beginObject();
    if (text != null) {
      writer.name("text").value(text);
    }
    if (value != null) {
      writer.name("value").value(value);
    }
    writer.endObject();
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final String getValue() {
    return value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof TextValuePair) {
      // TextUtils.equals treats two nulls as equal, so two pairs that both lack a value compare
      // equal whatever their text.
      return TextUtils.equals(((TextValuePair) obj).value, value);
    }
    return false;
  }

  public final void setValue(String value) {
    this.value = value;
  }
}
