/*
 * Builds a button description from a JSON object and paints it onto a TextView. fromJson copies
 * the string members text, value and style. applyTo then reads style to pick a background drawable
 * and text colour list, or to disable the view. isDisabled also reads style, so if it is called
 * after applyTo it sees "default" in place of an empty style.
 */
package com.belrozo.videobox.json;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;

public final class ActionButton {
    private String text;
    private String value;
    private String style;

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Each member is read only when it is present and is a JSON primitive, so a member holding
     * JSON null, an object or an array leaves the field null. A number or boolean is stored
     * through getAsString, so 5 becomes "5".
     */
    @Nullable
    public static ActionButton fromJson(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ActionButton actionButton = new ActionButton();
        if (jsonObject.has("text")) {
            JsonElement jsonElement = jsonObject.get("text");
            if (jsonElement.isJsonPrimitive()) {
                actionButton.text = jsonElement.getAsString();
            }
        }
        if (jsonObject.has("value")) {
            JsonElement jsonElement2 = jsonObject.get("value");
            if (jsonElement2.isJsonPrimitive()) {
                actionButton.value = jsonElement2.getAsString();
            }
        }
        if (jsonObject.has("style")) {
            JsonElement jsonElement5 = jsonObject.get("style");
            if (jsonElement5.isJsonPrimitive()) {
                actionButton.style = jsonElement5.getAsString();
            }
        }
        return actionButton;
    }

    /**
     * Matching ignores case, so "Primary" picks the primary drawable. The view is enabled first so
     * that a view reused after a disabled button becomes clickable again.
     */
    public final void applyTo(@Nullable TextView textView) {
        if (textView == null) {
            return;
        }
        // A null or empty style is written back as "default", so the field changes on the first
        // call and every later call uses the default look.
        if (TextUtils.isEmpty(this.style)) {
            this.style = "default";
        }
        textView.setEnabled(true);
        if ("danger".equalsIgnoreCase(this.style)) {
            textView.setBackgroundResource(DrawableIds.message_template_btn_danger_bg);
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), ColorIds.template_btn_txt_danger));
        } else if ("primary".equalsIgnoreCase(this.style)) {
            textView.setBackgroundResource(DrawableIds.message_template_btn_primary_bg);
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), ColorIds.template_btn_txt_primary));
        } else if ("default".equalsIgnoreCase(this.style)) {
            textView.setBackgroundResource(DrawableIds.message_template_btn_normal_bg);
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), ColorIds.template_btn_txt_default));
        } else {
            // Any other style, including "disabled", leaves the button inactive
            textView.setEnabled(false);
        }
    }

    /**
     * Only "disabled", in any case, counts here. Other unknown styles such as "ghost" still
     * disable the view in applyTo, but this method returns false for them.
     */
    public final boolean isDisabled() {
        return "disabled".equalsIgnoreCase(this.style);
    }
}
