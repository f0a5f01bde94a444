package com.cyvevel.panto_cqqg.utils;

import java.io.UnsupportedEncodingException;

/**
 * @Description 汉字拼音首字母, from the GB2312 code of each character: the first-level characters
 * of GB2312 are ordered by pinyin, so the code says which initial a character has.
 */
public class CharacterUtils {

    private static final String CHARSET = "GB2312";
    /**
     * The first character of each initial's range, in GB2312 order, and the last first-level one.
     */
    private static final char[] FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝".toCharArray();
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final char LAST_CHAR = '座';
    private static final int[] FIRST_CODES = new int[FIRST_CHARS.length];
    private static final int LAST_CODE;

    static {
        for (int i = 0; i < FIRST_CHARS.length; i++) {
            FIRST_CODES[i] = getCnAscii(FIRST_CHARS[i]);
        }
        LAST_CODE = getCnAscii(LAST_CHAR);
    }

    /**
     * 字符的编码: the ASCII code of an ASCII character, the (negative) GB2312 code of a Chinese
     * one, 0 when GB2312 does not hold it.
     */
    public static int getCnAscii(char c) {
        if (c < 128) {
            return c;
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes(CHARSET);
            if (bytes.length != 2) {
                return 0;
            }
            return (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff) - 65536;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }

    /**
     * 由编码得到拼音: the character itself for ASCII, the pinyin initial for a first-level Chinese
     * character, null for anything else.
     */
    public static String getSpellByAscii(int ascii) {
        if (ascii > 0 && ascii < 128) {
            return String.valueOf((char) ascii);
        }
        if (ascii < FIRST_CODES[0] || ascii > LAST_CODE) {
            return null;
        }
        for (int i = FIRST_CODES.length - 1; i >= 0; i--) {
            if (ascii >= FIRST_CODES[i]) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return null;
    }

    /**
     * 拼音首字母串: 李华 -> LH; a character without an initial is kept as it is.
     */
    public static String getFirstSpell(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String spell = getSpellByAscii(getCnAscii(c));
            sb.append(spell == null ? String.valueOf(c) : spell.substring(0, 1));
        }
        return sb.toString();
    }
}
