/*
 * Parses a card's title and description from JSON. The title is built inline into a TitleText from
 * its text and from a nested style parsed by TextStyle.fromJson. The description is passed to
 * StyledText.fromJson, which reads the same two members into a StyledText.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CardInfo {
    private StyledText description;
    private TitleText title;

    public final TitleText getTitle() {
        return this.title;
    }

    public final StyledText getDescription() {
        return this.description;
    }

    @Nullable
    public static CardInfo fromJson(@Nullable JsonObject jsonObject) {
        TitleText titleText;
        if (jsonObject == null) {
            return null;
        }
        CardInfo cardInfo = new CardInfo();
        if (jsonObject.has("title")) {
            JsonElement jsonElement = jsonObject.get("title");
            if (jsonElement.isJsonObject()) {
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject != null) {
                    TitleText titleText2 = new TitleText();
                    // As with the description, text is read only from a primitive and style only
                    // from an object. A string style such as "bold" is therefore ignored and
                    // leaves the title's style null.
                    if (asJsonObject.has("text")) {
                        JsonElement jsonElement2 = asJsonObject.get("text");
                        if (jsonElement2.isJsonPrimitive()) {
                            titleText2.setText(jsonElement2.getAsString());
                        }
                    }
                    if (asJsonObject.has("style")) {
                        JsonElement jsonElement3 = asJsonObject.get("style");
                        if (jsonElement3.isJsonObject()) {
                            titleText2.setStyle(TextStyle.fromJson(jsonElement3.getAsJsonObject()));
                        }
                    }
                    titleText = titleText2;
                } else {
                    titleText = null;
                }
                cardInfo.title = titleText;
            }
        }
        if (jsonObject.has("description")) {
            JsonElement jsonElement4 = jsonObject.get("description");
            if (jsonElement4.isJsonObject()) {
                cardInfo.description = StyledText.fromJson(jsonElement4.getAsJsonObject());
            }
        }
        // Either field may be null when its member is missing or has the wrong JSON type; an empty
        // object still yields a card with both fields null.
        return cardInfo;
    }
}
