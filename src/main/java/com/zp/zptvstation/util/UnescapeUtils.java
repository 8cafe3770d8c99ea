/*
 * Decodes HTML character entities with one regex scan. A helper decodes each match, and anything
 * it cannot decode is put back unchanged.
 */
package com.zp.zptvstation.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnescapeUtils {

    /**
     * Group 1 is the entity body without the & and ;, for example "#39", "#x27" or "amp"; names
     * must be letters only.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    /**
     * Turns the HTML entities the server sends back into characters: the named lt, gt, amp, quot,
     * apos and nbsp, and numeric ones in decimal or hex (the apostrophe as #39). One pass, so an
     * escaped entity comes out as that entity's text. Unknown entities stay as they are; null stays
     * null.
     */
    public static String unescape(String text) {
        // Text without any & can hold no entity, so it is returned without scanning.
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String replacement = decode(matcher.group(1));
            // quoteReplacement keeps a decoded $ or \ (for example from &#36;) literal; otherwise
            // appendReplacement would read it as a group reference.
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(replacement == null ? matcher.group() : replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String decode(String entity) {
        if (entity.charAt(0) == '#') {
            try {
                // Example: "#x41" parses 41 as hex to 65, and "#65" parses as decimal to 65; both
                // give "A".
                int codePoint = entity.charAt(1) == 'x' || entity.charAt(1) == 'X'
                        ? Integer.parseInt(entity.substring(2), 16)
                        : Integer.parseInt(entity.substring(1));
                return new String(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        switch (entity) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            default:
                return null;
        }
    }
}
