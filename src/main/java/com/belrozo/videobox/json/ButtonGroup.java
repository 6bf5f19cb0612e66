/*
 * Parses a group of action buttons that share an event id and a limit. fromJson first lets
 * TemplateItem.populate fill in type, fallback and version. It then adds limit, event_id and an
 * items list built by calling ActionButton.fromJson on each array entry.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ButtonGroup extends TemplateItem {
    private String eventId;
    private List<ActionButton> items;
    /**
     * Stays 0 when the JSON has no primitive "limit".
     */
    private int limit;

    public final String getEventId() {
        return this.eventId;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final List<ActionButton> getItems() {
        return this.items;
    }

    @Nullable
    public static ButtonGroup fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // populate gives back its second argument unless the JSON object is null, and that case
        // was already returned above.
        ButtonGroup buttonGroup = populate(jsonObject, new ButtonGroup());
        if (buttonGroup == null) {
            return null;
        }
        if (jsonObject.has("limit")) {
            JsonElement jsonElement = jsonObject.get("limit");
            if (jsonElement.isJsonPrimitive()) {
                buttonGroup.limit = jsonElement.getAsInt();
            }
        }
        if (jsonObject.has("event_id")) {
            JsonElement jsonElement3 = jsonObject.get("event_id");
            if (jsonElement3.isJsonPrimitive()) {
                buttonGroup.eventId = jsonElement3.getAsString();
            }
        }
        if (jsonObject.has("items")) {
            JsonElement jsonElement2 = jsonObject.get("items");
            if (jsonElement2.isJsonArray()) {
                ArrayList<ActionButton> arrayList = new ArrayList<>();
                JsonArray asJsonArray = jsonElement2.getAsJsonArray();
                // Each entry goes through getAsJsonObject, which Gson throws on for entries that
                // are not objects, such as strings or JSON null. Entries keep their array order,
                // and items stays null when the "items" member is missing or is not an array.
                for (int i = 0; i < asJsonArray.size(); i++) {
                    arrayList.add(ActionButton.fromJson(asJsonArray.get(i).getAsJsonObject()));
                }
                buttonGroup.items = arrayList;
            }
        }
        return buttonGroup;
    }
}
