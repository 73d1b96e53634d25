// Stand-in for Zendesk's java-common StringUtils (com.zendesk:java-common), which no registry
// serves.
package com.zendesk.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True when the text is not null and not empty. */
    public static boolean hasLength(String text) {
        return text != null && text.length() > 0;
    }
}
