/*
 * Holds a piece of text with an optional TextStyle, parsed from a JSON object's "text" primitive
 * and "style" object. CardInfo uses it for card descriptions.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class StyledText {
    private String text;
    private TextStyle style;

    public final String getText() {
        return this.text;
    }

    public final TextStyle getStyle() {
        return this.style;
    }

    @Nullable
    public static StyledText fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // A non-null input always yields an object; if both members are missing, text and style
        // are both null.
        StyledText styledText = new StyledText();
        if (jsonObject.has("text")) {
            JsonElement jsonElement = jsonObject.get("text");
            if (jsonElement.isJsonPrimitive()) {
                styledText.text = jsonElement.getAsString();
            }
        }
        if (jsonObject.has("style")) {
            JsonElement jsonElement2 = jsonObject.get("style");
            if (jsonElement2.isJsonObject()) {
                styledText.style = TextStyle.fromJson(jsonElement2.getAsJsonObject());
            }
        }
        return styledText;
    }
}
