package org.gartevo.utils;

/**
 * Utility class for strings
 */
public class StringUtils {

    /**
     * Returns text with every occurrence of search replaced by replacement.
     */
    public static String replace(String text, String search, String replacement) {
		// Literal replacement, not a regex; any null argument throws NullPointerException.
		return text.replace(search, replacement);
    }

}
