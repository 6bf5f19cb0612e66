/*
 * Parses a file attachment item: resource and preview image URLs, extension, size, event id and a
 * nested information card. fromJson runs TemplateItem.populate for type, fallback and version
 * first. It then reads its own members and passes "information" to CardInfo.fromJson.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FileItem extends TemplateItem {
    private CardInfo information;
    private String resourceUrl;
    private String imageUrl;
    private String extension;
    /**
     * -1 marks an unknown size, and it stays -1 unless "size" is a JSON primitive.
     */
    private long size = -1;
    private String eventId;

    public final String getResourceUrl() {
        return this.resourceUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final CardInfo getInformation() {
        return this.information;
    }

    public final long getSize() {
        return this.size;
    }

    @Nullable
    public static FileItem fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FileItem fileItem = populate(jsonObject, new FileItem());
        if (fileItem == null) {
            return null;
        }
        // Each string member is taken only from a primitive, so a missing member or JSON null
        // leaves the field null.
        if (jsonObject.has("resource_url")) {
            JsonElement jsonElement = jsonObject.get("resource_url");
            if (jsonElement.isJsonPrimitive()) {
                fileItem.resourceUrl = jsonElement.getAsString();
            }
        }
        if (jsonObject.has("img_url")) {
            JsonElement jsonElement2 = jsonObject.get("img_url");
            if (jsonElement2.isJsonPrimitive()) {
                fileItem.imageUrl = jsonElement2.getAsString();
            }
        }
        if (jsonObject.has("ext")) {
            JsonElement jsonElement3 = jsonObject.get("ext");
            if (jsonElement3.isJsonPrimitive()) {
                fileItem.extension = jsonElement3.getAsString();
            }
        }
        if (jsonObject.has("size")) {
            JsonElement jsonElement4 = jsonObject.get("size");
            if (jsonElement4.isJsonPrimitive()) {
                // getAsLong also parses string primitives, so "2048" gives 2048. A non-numeric
                // string or a boolean makes Gson throw NumberFormatException out of fromJson.
                fileItem.size = jsonElement4.getAsLong();
            }
        }
        if (jsonObject.has("event_id")) {
            JsonElement jsonElement5 = jsonObject.get("event_id");
            if (jsonElement5.isJsonPrimitive()) {
                fileItem.eventId = jsonElement5.getAsString();
            }
        }
        if (jsonObject.has("information")) {
            JsonElement jsonElement6 = jsonObject.get("information");
            if (jsonElement6.isJsonObject()) {
                fileItem.information = CardInfo.fromJson(jsonElement6.getAsJsonObject());
            }
        }
        return fileItem;
    }
}
