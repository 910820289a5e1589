/*
 * Hex-string and little-endian integer helpers over byte arrays, each reading from a start index
 * that the caller gives.
 */
package com.bralador.dlcom.Utils;

public class Parse {
    final static char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Fills the hex pairs from the end backwards, so the last byte comes first: {0x12, 0xAB} gives
     * "ab12".
     */
    public static String byteArrayToStringReverse(byte[] bytes, int startIndex, int length) {
        char[] hexChars = new char[length * 2];
        for (int j = 0; j < length; j++) {
            int v = bytes[j + startIndex] & 0xFF;
            hexChars[hexChars.length - 2 - j * 2] = hexArray[v >>> 4];
            hexChars[hexChars.length - 1 - j * 2] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String byteArrayToString(byte[] bytes, int startIndex, int length) {
        try {
            char[] hexChars = new char[length * 2];
            for (int j = 0; j < length; j++) {
                int v = bytes[j + startIndex] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);

        } catch (Exception ex) {
            return "Parse exception: " + ex;
        }
    }

    /**
     * The first byte is the lowest: {0x78, 0x56, 0x34, 0x12} gives 0x12345678, and a last byte of
     * 0x80 or more makes the result negative.
     */
    public static int intFrom4BytesReverse(byte[] b, int startIndex) {
        return (b[0 + startIndex] & 0xFF)
                | ((b[1 + startIndex] & 0xFF) << 8)
                | ((b[2 + startIndex] & 0xFF) << 16)
                | ((b[3 + startIndex] & 0xFF) << 24);
    }

    /**
     * Bytes 3 to 5 are widened to long before shifting. An int shift by 24 can go negative and
     * sign-extend, and int shifts by 32 or 40 would wrap.
     */
    public static long longFrom6BytesReverse(byte[] b, int startIndex) {
        return (b[0 + startIndex] & 0xFF)
                | ((b[1 + startIndex] & 0xFF) << 8)
                | ((b[2 + startIndex] & 0xFF) << 16)
                | ((long) (b[3 + startIndex] & 0xFF) << 24)
                | ((long) (b[4 + startIndex] & 0xFF) << 32)
                | ((long) (b[5 + startIndex] & 0xFF) << 40);
    }

    /**
     * Here a is the low byte and b the high one: a=0x34 and b=0x12 give 0x1234. The 0xFF00 mask
     * drops the sign bits that b carries after the shift.
     */
    public static int intFrom2BytesReverse(byte a, byte b) {
        return ((a & 0xFF) + ((b << 8) & 0xFF00));
    }
}
