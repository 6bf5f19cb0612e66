// Stand-in for the Zoom client's internal extracted message (template text part); it holds its "type" and "value".
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ExtractedMessage {
    private String type;
    private String value;

    @Nullable
    public static ExtractedMessage fromJson(@Nullable JsonObject json) {
        if (json == null) return null;
        ExtractedMessage m = new ExtractedMessage();
        JsonElement type = json.get("type"), value = json.get("value");
        if (type != null && type.isJsonPrimitive()) m.type = type.getAsString();
        if (value != null && value.isJsonPrimitive()) m.value = value.getAsString();
        return m;
    }

    public String getType() { return type; }

    public String getValue() { return value; }
}
