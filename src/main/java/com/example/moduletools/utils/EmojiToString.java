package com.example.moduletools.utils;

/**
 * 表情检测
 */
public class EmojiToString {

    /**
     * True when the text holds an emoji or another character outside the ranges a plain text
     * field of the backend stores (surrogate pairs, pictographs, dingbats, variation selectors).
     * Null or empty text gives false.
     */
    public static boolean containsEmoji(String source) {
        if (source == null || source.length() == 0) {
            return false;
        }
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            if (isEmojiCharacter(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char c) {
        if (Character.isSurrogate(c)) {
            return true;
        }
        return (c >= 0x2190 && c <= 0x21FF)      // arrows
                || (c >= 0x2300 && c <= 0x23FF)  // technical
                || (c >= 0x2460 && c <= 0x24FF)  // enclosed
                || (c >= 0x25A0 && c <= 0x27BF)  // shapes, symbols, dingbats
                || (c >= 0x2900 && c <= 0x297F)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0x3297 && c <= 0x3299)
                || (c >= 0xFE00 && c <= 0xFE0F)  // variation selectors
                || c == 0x200D                   // zero width joiner
                || c == 0x20E3                   // keycap
                || c == 0x00A9 || c == 0x00AE || c == 0x2122;
    }
}
