/*
 * Turns hex text into bytes or text by reading two characters at a time as base-16 numbers.
 */
package com.quarobex.fp3.structures;

import java.nio.charset.StandardCharsets;

/**
 * Conversions of hex text, two characters a byte ("4650" is 0x46 0x50); a last odd character is
 * ignored.
 */
public class ConvertData {

    /**
     * Each byte becomes the char of that value: "41420A" gives "AB\n".
     */
    public static String HexToAscii(String hex) {
        StringBuilder text = new StringBuilder();
        // Each byte is widened to a char as it stands, not decoded, so a multi-byte UTF-8 sequence
        // gives one char per byte.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return text.toString();
    }

    /**
     * The bytes decoded as UTF-8: "C3A9" gives "é".
     */
    public static String HexToUTF8(String hex) {
        return new String(hexStringToByteArray(hex), StandardCharsets.UTF_8);
    }

    public static byte[] hexStringToByteArray(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Integer.parseInt throws NumberFormatException on a pair that is not hex, and values
            // above 7F wrap to negative bytes: "FF" gives -1.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
