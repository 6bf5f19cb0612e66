/*
 * Parses one key–value row of a template: the key and value text, a TextStyle, a link, the name,
 * editable and short flags, and a list of extracted messages. fromJson fills these from JSON. The
 * enabled and flagged fields are never read from JSON; they are set later through setEnabled and
 * markFlagged. Extracted messages go through MarkdownUtils.processMessages after parsing and
 * before the list is stored.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belrozo.videobox.markdown.MarkdownUtils;

import java.util.ArrayList;
import java.util.List;

public final class KeyValueEntry {
    private List<ExtractedMessage> extractedMessages;
    private boolean editable;
    private String key;
    private String link;
    private boolean nameFlag;
    private boolean shortFlag;
    private TextStyle style;
    private String value;

    /**
     * Both fields start false. Only setEnabled and markFlagged change them, and markFlagged can
     * only set flagged to true; nothing shown clears it.
     */
    private boolean enabled;
    private boolean flagged;

    public final String getKey() {
        return this.key;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getValue() {
        return this.value;
    }

    public final TextStyle getStyle() {
        return this.style;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean isName() {
        return this.nameFlag;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final boolean isShort() {
        return this.shortFlag;
    }

    public final List<ExtractedMessage> getExtractedMessages() {
        return this.extractedMessages;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void markFlagged() {
        this.flagged = true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Nullable
    public static KeyValueEntry fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        KeyValueEntry keyValueEntry = new KeyValueEntry();
        // Strings are read only from primitives, so a missing member or JSON null leaves key,
        // value or link null.
        if (jsonObject.has("key")) {
            JsonElement jsonElement = jsonObject.get("key");
            if (jsonElement.isJsonPrimitive()) {
                keyValueEntry.key = jsonElement.getAsString();
            }
        }
        if (jsonObject.has("value")) {
            JsonElement jsonElement2 = jsonObject.get("value");
            if (jsonElement2.isJsonPrimitive()) {
                keyValueEntry.value = jsonElement2.getAsString();
            }
        }
        if (jsonObject.has("style")) {
            JsonElement jsonElement3 = jsonObject.get("style");
            if (jsonElement3.isJsonObject()) {
                keyValueEntry.style = TextStyle.fromJson(jsonElement3.getAsJsonObject());
            }
        }
        if (jsonObject.has("link")) {
            JsonElement jsonElement4 = jsonObject.get("link");
            if (jsonElement4.isJsonPrimitive()) {
                keyValueEntry.link = jsonElement4.getAsString();
            }
        }
        // The boolean flags use getAsBoolean. On a string or number primitive this is true only
        // for the text "true" in any case, so "yes" or 1 gives false.
        if (jsonObject.has("isName")) {
            JsonElement jsonElement5 = jsonObject.get("isName");
            if (jsonElement5.isJsonPrimitive()) {
                keyValueEntry.nameFlag = jsonElement5.getAsBoolean();
            }
        }
        if (jsonObject.has("editable")) {
            JsonElement jsonElement6 = jsonObject.get("editable");
            if (jsonElement6.isJsonPrimitive()) {
                keyValueEntry.editable = jsonElement6.getAsBoolean();
            }
        }
        if (jsonObject.has("event")) {
            JsonElement jsonElement7 = jsonObject.get("event");
            if (jsonElement7.isJsonPrimitive()) {
                jsonElement7.getAsString();
            }
        }
        if (jsonObject.has("short")) {
            JsonElement jsonElement8 = jsonObject.get("short");
            if (jsonElement8.isJsonPrimitive()) {
                keyValueEntry.shortFlag = jsonElement8.getAsBoolean();
            }
        }
        if (jsonObject.has("markdown")) {
            JsonElement jsonElement12 = jsonObject.get("markdown");
            if (jsonElement12.isJsonPrimitive()) {
                jsonElement12.getAsBoolean();
            }
        }
        // Entries that are not JSON objects, or for which ExtractedMessage.fromJson returns null,
        // are skipped. The list can therefore be shorter than the array, while the remaining
        // entries keep their order.
        if (jsonObject.has("extracted_messages")) {
            JsonElement jsonElement13 = jsonObject.get("extracted_messages");
            if (jsonElement13.isJsonArray()) {
                JsonArray asJsonArray = jsonElement13.getAsJsonArray();
                ArrayList<ExtractedMessage> arrayList = new ArrayList<>();
                for (int i = 0; i < asJsonArray.size(); i++) {
                    JsonElement jsonElement14 = asJsonArray.get(i);
                    if (jsonElement14.isJsonObject()) {
                        ExtractedMessage message = ExtractedMessage.fromJson(jsonElement14.getAsJsonObject());
                        if (message != null) {
                            arrayList.add(message);
                        }
                    }
                }
                // The field is assigned only after processMessages returns, so
                // getExtractedMessages only ever sees the processed list.
                MarkdownUtils.processMessages(arrayList);
                keyValueEntry.extractedMessages = arrayList;
            }
        }
        // extractedMessages stays null when the member is missing or is not an array. An empty
        // array instead gives an empty list, so callers must handle both.
        return keyValueEntry;
    }
}
