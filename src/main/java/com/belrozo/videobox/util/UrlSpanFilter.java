/*
 * Strips URLSpan links from a TextView whose link text starts with, or directly follows, one of
 * the given strings, ignoring case. removeUnwantedLinks passes ignoredTexts down to
 * removeMatchingSpans, which asks isSpanMatching about each span. Matching spans are removed in
 * place from the TextView's own SpannableString.
 */
package com.belrozo.videobox.util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UrlSpanFilter {

    @NonNull
    private static String[] ignoredTexts = new String[0];

    private static void removeMatchingSpans(@Nullable SpannableString spannable, @Nullable String[] exceptPrefixes) {
        if (TextUtils.isEmpty(spannable) ||
                exceptPrefixes == null ||
                exceptPrefixes.length <= 0)
            return;

        // getSpans returns an array, so spans can be removed inside the loop without disturbing
        // the iteration.
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        if (urlSpans != null && urlSpans.length > 0) {
            for (URLSpan urlSpan : urlSpans) {
                if (isSpanMatching(spannable, urlSpan, exceptPrefixes))
                    spannable.removeSpan(urlSpan);
            }
        }
    }

    public static void removeUnwantedLinks(TextView linkTextView) {
        String[] exceptPrefixes = ignoredTexts;
        removeLinksMatching(linkTextView, exceptPrefixes);
    }

    private static void removeLinksMatching(@Nullable TextView textView, @Nullable String[] exceptPrefixes) {
        if (textView == null ||
                exceptPrefixes == null ||
                TextUtils.isEmpty(textView.getText()) ||
                exceptPrefixes.length <= 0)
            return;

        CharSequence text = textView.getText();
        // Only a SpannableString is edited; any other CharSequence type is left as it is.
        if (!(text instanceof SpannableString))
            return;

        SpannableString spannable = (SpannableString) text;


        removeMatchingSpans(spannable, exceptPrefixes);
    }

    private static boolean isSpanMatching(@Nullable SpannableString text, @Nullable URLSpan urlSpan, @Nullable String[] exceptPrefixes) {
        if (TextUtils.isEmpty(text) ||
                urlSpan == null ||
                exceptPrefixes == null ||
                exceptPrefixes.length <= 0)
            return false;

        int spanStart = text.getSpanStart(urlSpan);
        int spanEnd = text.getSpanEnd(urlSpan);
        // An empty or reversed span never matches.
        if (spanEnd <= spanStart ||
                spanStart - spanEnd > text.length())
            return false;

        for (String prefix : exceptPrefixes) {
            if (TextUtils.isEmpty(prefix))
                continue;

            String matchingPrefixCandidate = text.subSequence(spanStart, spanEnd).toString();

            if ((!TextUtils.isEmpty(matchingPrefixCandidate) &&
                    matchingPrefixCandidate.length() >= prefix.length() &&
                    prefix.equalsIgnoreCase(matchingPrefixCandidate.substring(0, prefix.length())))) {
                return true;
            }

            // The second check needs prefix.length() characters before the span; skipping here
            // keeps subSequence from getting a negative start.
            if (spanStart < prefix.length())
                continue;

            // Takes the characters just before the span. Example: in "see x.com" with the span
            // from 4 to 9 and prefix "see ", this gives "see ", so the span matches.
            matchingPrefixCandidate = text.subSequence(spanStart - prefix.length(), spanStart).toString();

            if (TextUtils.isEmpty(matchingPrefixCandidate) ||
                    !prefix.equalsIgnoreCase(matchingPrefixCandidate))
                continue;

            return true;
        }

        return false;
    }
}
