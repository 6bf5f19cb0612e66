/*
 * Base for template items such as button groups and files, holding the shared type, fallback text
 * and version. Subclasses call populate on a new instance before reading their own members.
 * isSupported later asks the message template service held by PTApp whether that type and version
 * can be shown.
 */
package com.belrozo.videobox.json;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;

public class TemplateItem {
    @Nullable
    private String fallBack = null;
    protected String type;
    private int version;

    @Nullable
    public static <T extends TemplateItem> T populate(@Nullable JsonObject jsonObject, @Nullable T t) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.has("type")) {
            JsonElement jsonElement = jsonObject.get("type");
            if (jsonElement.isJsonPrimitive()) {
                t.type = jsonElement.getAsString();
            }
        }
        if (jsonObject.has("fall_back")) {
            JsonElement jsonElement2 = jsonObject.get("fall_back");
            if (jsonElement2.isJsonPrimitive()) {
                ((TemplateItem) t).fallBack = jsonElement2.getAsString();
            }
        }
        // version stays 0 when the member is absent, and setVersionToOne can set it to 1
        // afterwards.
        if (jsonObject.has("version")) {
            JsonElement jsonElement3 = jsonObject.get("version");
            if (jsonElement3 != null) {
                ((TemplateItem) t).version = jsonElement3.getAsInt();
            }
        }
        return t;
    }

    public final void setType(String str) {
        this.type = str;
    }

    @Nullable
    public final String getFallBack() {
        return this.fallBack;
    }

    public final void setVersionToOne() {
        this.version = 1;
    }

    /**
     * Returns false while PTApp has no template service, so every item reports itself unsupported
     * until that service exists.
     */
    public final boolean isSupported() {
        ZoomMessageTemplate zoomMessageTemplate = PTApp.getInstance().getZoomMessageTemplate();
        return zoomMessageTemplate != null && zoomMessageTemplate.isSupportItem(this.type, this.version);
    }
}
