/*
 * Mutable holder for a title's text and TextStyle, filled through its setters by CardInfo.fromJson
 * while it parses a card.
 */
package com.belrozo.videobox.json;

public final class TitleText {
    private TextStyle style;
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final TextStyle getStyle() {
        return this.style;
    }

    public final void setStyle(TextStyle textStyle) {
        this.style = textStyle;
    }
}
