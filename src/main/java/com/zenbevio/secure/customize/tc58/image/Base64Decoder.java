/*
 * Decodes standard Base64 text into bytes. A static block fills a 128-entry table that maps each
 * alphabet character to its 6-bit value and every other ASCII code to -1. decode strips
 * whitespace, then turns each four-character group into three bytes. It treats the last group
 * separately so that it can end in one or two '=' pad characters. Malformed input yields null
 * rather than an exception.
 */
package com.zenbevio.secure.customize.tc58.image;

/**
 * Base64格式解码。
 * 
 */
public final class Base64Decoder {

    /**
     * This array is a lookup table that translates Unicode characters drawn
     * from the "Base64 Alphabet" (as specified in Table 1 of RFC 2045) into
     * their 6-bit positive integer equivalents. Characters that are not in the
     * Base64 alphabet but fall within the bounds of the array are translated to
     * -1.
     */
    private final static byte[] decodeTable = new byte[128];
    /**
     * Translates a Base64 valud in to the corresponding 6 bit Ascii
     * encoding.
     */
    private final static char[] encodeTable = new char[64];

    static {
        // 初始化码表
        int i;
        // Fill with -1 first so that only the characters set below count as valid in isBase64Char.
        for (i = 0; i < 128; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // 初始化码表
        i = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            encodeTable[i++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            encodeTable[i++] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            encodeTable[i++] = c;
        }
        encodeTable[i++] = '+';
        encodeTable[i++] = '/';
    }

    private static boolean isWhiteSpace(char octect) {
        return (octect == 0x20 || octect == 0xd
                || octect == 0xa || octect == 0x9);
    }

    private static boolean isPadChar(char padChar) {
        return padChar == '=';
    }

    /**
     * 判断字符是否属于Base64字母表。
     */
    private static boolean isBase64Char(char c) {
        // The c < 128 test keeps non-ASCII characters from indexing past the end of the table.
        return ((c < 128) && (decodeTable[c] != -1));
    }

    /**
     * Decodes Base64 data.
     *
     * @param encdStr Base64编码的字符串
     * @return 解码后的字节数组；数据格式错误时返回null
     */
    public static byte[] decode(String encdStr) {
        if (encdStr == null)
            return null;

        char[] encoded = encdStr.toCharArray();
        // Whitespace is squeezed out in place on the copy from toCharArray, so encLen, not
        // encoded.length, bounds all later reads.
        int encLen = removeWhiteSpace(encoded);
        // Checked after whitespace removal, so line-wrapped input of valid length passes; input
        // made only of whitespace gives encLen 0 and an empty array.
        if (encLen % 4 != 0) {
            return null; // 数据长度错误，Base64的数据长度一定是4的倍数
        }
        if (encLen == 0) {
            return new byte[0];
        }
        final int encLen4 = encLen / 4;
        // Sized for full groups; if padding is found, a shorter array is built at the end instead.
        final byte[] result = new byte[encLen4 * 3];
        int j = 0;
        int octect;
        int i = 0;
        // Loops over every group except the last. For 12 characters, for example, it decodes the
        // first 8 here and leaves 4 for the padding-aware tail.
        while (i < (encLen4 - 1) * 4) {
            char c = encoded[i++];
            byte k;
            if (isBase64Char(c)) {
                k = decodeTable[c];
            } else {
                return null;
            }
            // Packs four 6-bit values into 24 bits; the three casts below then keep its high,
            // middle and low bytes.
            octect = k << 18;
            c = encoded[i++];
            if (isBase64Char(c)) {
                k = decodeTable[c];
            } else {
                return null;
            }
            octect |= k << 12;
            c = encoded[i++];
            if (isBase64Char(c)) {
                k = decodeTable[c];
            } else {
                return null;
            }
            octect |= k << 6;
            c = encoded[i++];
            if (isBase64Char(c)) {
                k = decodeTable[c];
            } else {
                return null;
            }
            octect |= k;

            result[j++] = (byte) (octect >> 16);
            result[j++] = (byte) ((octect >> 8) & 0xff);
            result[j++] = (byte) (octect & 0xff);
        }

        char c1 = encoded[i++];
        if (!isBase64Char(c1)) {
            return null;
        }
        char c2 = encoded[i++];
        if (!isBase64Char(c2)) {
            return null;
        }
        byte k1 = decodeTable[c1];
        byte k2 = decodeTable[c2];

        char c3 = encoded[i++];
        char c4 = encoded[i];
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte k3 = decodeTable[c3];
            byte k4 = decodeTable[c4];

            result[j++] = (byte) ((k1 << 2) | (k2 >> 4));
            result[j++] = (byte) (((k2 & 0xf) << 4) | (k3 >> 2 & 0xf));
            result[j++] = (byte) ((k3 << 6) | k4);
        } else if (isPadChar(c3) && isPadChar(c4)) {
            // With two pads the group yields one byte, built from k1 and the top 2 bits of k2, so
            // the low 4 bits of k2 must be zero. For "QQ==", k1 = 16 and k2 = 16; 16 & 0xf = 0,
            // and the byte is (16 << 2) | (16 >> 4) = 65.
            if ((k2 & 0xf) != 0) {
                return null;
            }
            final byte[] tmp = new byte[j + 1];
            System.arraycopy(result, 0, tmp, 0, j);
            tmp[j++] = (byte) ((k1 << 2) | (k2 >> 4));
            return tmp;
        } else if (!isPadChar(c3) && isPadChar(c4)) {
            final byte k3 = decodeTable[c3];
            // With one pad the group yields two bytes and uses only the top 4 bits of k3, so its
            // low 2 bits must be zero.
            if ((k3 & 0x3) != 0) {
                return null;
            }
            final byte[] tmp = new byte[j + 2];
            System.arraycopy(result, 0, tmp, 0, j);
            tmp[j++] = (byte) ((k1 << 2) | (k2 >> 4));
            tmp[j++] = (byte) (((k2 & 0xf) << 4) | (k3 >> 2 & 0xf));
            return tmp;
        } else {
            // Reached when the fourth character is not '=' and the two are not both in the
            // alphabet, such as a pad in third place followed by data.
            return null;
        }

        return result;
    }

    /**
     * 去除字符数组中的回车、空格、换行等无效数据，有效字符前移到数组开头。
     *
     * @return 有效字符的个数
     */
    private static int removeWhiteSpace(final char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        final int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhiteSpace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }
}
