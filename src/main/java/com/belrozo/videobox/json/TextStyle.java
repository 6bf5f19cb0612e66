/*
 * Holds bold, italic and color settings parsed from JSON and applies them to a TextView. fromJson
 * fills the fields, defaulting to false and null. applyTo maps the two flags to a typeface style
 * and parses the color string, passing it through DarkModeColor.adjust in dark mode.
 */
package com.belrozo.videobox.json;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.UiTheme.DarkModeColor;

import app.ui.res.R;
import us.zoom.androidlib.util.ZMLog;

public class TextStyle {
  private boolean bold;
  private String color;
  private boolean italic;

  @Nullable
  public static TextStyle fromJson(@Nullable JsonObject jsonObject) {
    if (jsonObject == null) {
      return null;
    }

    TextStyle textStyle = new TextStyle();
    if (jsonObject.has("bold")) {
      JsonElement element = jsonObject.get("bold");
      if (element.isJsonPrimitive()) {
        textStyle.bold = element.getAsBoolean();
      }
    }
    if (jsonObject.has("color")) {
      JsonElement element = jsonObject.get("color");
      if (element.isJsonPrimitive()) {
        textStyle.color = element.getAsString();
      }
    }
    if (jsonObject.has("italic")) {
      JsonElement element = jsonObject.get("italic");
      if (element.isJsonPrimitive()) {
        textStyle.italic = element.getAsBoolean();
      }
    }
    return textStyle;
  }

  public final void applyTo(@Nullable TextView textView) {
    if (textView == null) {
      return;
    }

    // The two flags pick one of four styles. With both false the view is reset to NORMAL, so a
    // reused view loses earlier bold or italic.
    if (bold && italic) {
      textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
    } else if (bold) {
      textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    } else if (italic) {
      textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
    } else {
      textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    // An empty or null color leaves the view's current text color untouched.
    if (!TextUtils.isEmpty(color)) {
      try {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a small set of color names, and throws
        // IllegalArgumentException for anything else, which the catch below handles.
        int textColor = Color.parseColor(color);
        if (DarkModeColor.isDarkMode()) {
          textView.setTextColor(DarkModeColor.adjust(textColor));
        } else {
          textView.setTextColor(textColor);
        }
      } catch (Exception e) {
        // When parsing fails, the name orange, in any letter case, falls back to the color_orange
        // resource. Any other unparsable value keeps the view's existing color, and the error is
        // logged in both cases.
        if ("orange".equalsIgnoreCase(color)) {
          textView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_orange));
        }
        ZMLog.error(TextStyle.class.getName(), e.getMessage());
      }
    }
  }
}
