/*
 * Encodes bytes to standard Base64 text using the A–Z, a–z, 0–9, '+' and '/' alphabet with '='
 * padding, and decodes such text back. A static initializer fills the two lookup tables that both
 * directions share. ENCODE_TABLE maps a 6-bit value to its character, and DECODE_TABLE maps a
 * character below 128 to its 6-bit value, or to -1 if it is not in the alphabet. decode strips
 * whitespace, requires a multiple of four characters, and returns null on any invalid character or
 * malformed padding. encode returns null only for null input.
 */
package com.dordebex.hbpay.codec;

/**
 * Base64编码、解码工具类
 * 
 */
public final class Base64Codec {
   
    private static char PAD_CHAR = '=';

    /**
     * Indexed by character code 0–127. Entries outside the alphabet stay -1, including '=', so
     * isBase64Char rejects padding as well as foreign characters.
     */
    private static byte[] DECODE_TABLE = new byte[128]; /* Base64解码表 */

    private static char[] ENCODE_TABLE = new char[64]; /* Base64加密表 */

    static {
        int i = 0;
        int j;

        for (i = 0; i < 128; i++)
            DECODE_TABLE[i] = (byte) (-1);
        // Each range maps a letter or digit to its alphabet position, for example 'C' to 2, 'c' to
        // 28 and '3' to 55.
        for (i = 'Z'; i >= 'A'; i--)
            DECODE_TABLE[i] = (byte) (i - 'A');
        for (i = 'z'; i >= 'a'; i--)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (i = '9'; i >= '0'; i--)
            DECODE_TABLE[i] = (byte) (i - '0' + 52);

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);

        for (i = 26, j = 0; i <= 51; i++, j++)
            ENCODE_TABLE[i] = (char) ('a' + j);

        for (i = 52, j = 0; i <= 61; i++, j++)
            ENCODE_TABLE[i] = (char) ('0' + j);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 对字节数组进行Base64编码
     * 
     * @param pArray
     *            指定明文字节<code>byte[]</code>数组
     * @return 返回密文字符串
     */
    public static String encode(byte[] pArray) {
        if (pArray == null) {
            return null;
        }
        // lStrLen counts bits and lSrcLen turns it back into bytes. lDstLen rounds the byte count
        // up to whole groups of three and multiplies by four. For example, 5 bytes give 2 groups,
        // which is 8 characters.
        int lStrLen = pArray.length * 8;

        if (lStrLen == 0)
            return "";

        int lArrayIndex = 0;

        int lStringIndex = 0;

        int lBitsDone = 0;

        int lSrcLen = lStrLen / 8;

        int lTmpLen = lSrcLen * 8;

        int lDstLen = lSrcLen / 3;

        if ((lSrcLen % 3) != 0)
            lDstLen++;

        lDstLen *= 4;

        char[] lChars = new char[lDstLen];

        // 只处理完整的3字节分组，剩余字节在下面补齐
        while (lArrayIndex < lSrcLen - lSrcLen % 3) {
            byte lByte1 = pArray[lArrayIndex++];
            byte lByte2 = pArray[lArrayIndex++];
            byte lByte3 = pArray[lArrayIndex++];

            byte lLow2 = (byte) (lByte2 & 0x0f);
            byte lLow1 = (byte) (lByte1 & 0x03);
            // Java's >> sign-extends a negative byte, and the XOR clears those extra top bits. For
            // example, 0xF0 >> 2 gives 0xFC, and XOR 0xC0 leaves 0x3C, the top six bits of 0xF0.
            byte lHigh1 = ((lByte1 & (byte) 0x80) == 0) ? (byte) (lByte1 >> 2)
                    : (byte) ((lByte1 >> 2) ^ (byte) 0xc0);
            byte lHigh2 = ((lByte2 & (byte) 0x80) == 0) ? (byte) (lByte2 >> 4) : (byte) ((lByte2 >> 4) ^ (byte) 0xf0);
            byte lHigh3 = ((lByte3 & (byte) 0x80) == 0) ? (byte) (lByte3 >> 6) : (byte) ((lByte3 >> 6) ^ (byte) 0xfc);

            lChars[lStringIndex++] = ENCODE_TABLE[lHigh1];
            // The second character joins byte 1's low 2 bits with byte 2's top 4 bits. The third
            // joins byte 2's low 4 bits with byte 3's top 2 bits. The fourth is byte 3's low 6
            // bits.
            lChars[lStringIndex++] = ENCODE_TABLE[lHigh2 | (lLow1 << 4)];
            lChars[lStringIndex++] = ENCODE_TABLE[lHigh3 | (lLow2 << 2)];
            lChars[lStringIndex++] = ENCODE_TABLE[lByte3 & 0x3f];

            // Counts the bits consumed so the tail check below can tell whether 8 or 16 bits are
            // left over.
            lBitsDone += 24;
        }

        // One leftover byte yields two characters plus "=="; for example, the single byte 0x4D
        // encodes to "TQ==".
        if (lTmpLen - lBitsDone == 8) {
            byte lNextByte = pArray[lArrayIndex];

            byte lByte2 = (byte) (lNextByte & 0x03);

            byte lByte3 = ((lNextByte & (byte) 0x80) == 0) ? (byte) (lNextByte >> 2)
                    : (byte) ((lNextByte >> 2) ^ (byte) 0xc0);

            lChars[lStringIndex++] = ENCODE_TABLE[lByte3];
            lChars[lStringIndex++] = ENCODE_TABLE[(byte) ((lByte2 << 4))];
            lChars[lStringIndex++] = PAD_CHAR;
            // No increment here, because this write fills the last slot of lChars.
            lChars[lStringIndex] = PAD_CHAR;
        } else if (lTmpLen - lBitsDone == 16) {
            byte lNextByte = pArray[lArrayIndex++];

            byte lByte1 = pArray[lArrayIndex];

            byte lByte2 = (byte) (lByte1 & (byte)0x0f);

            byte lByte3 = (byte) (lNextByte & 0x03);

            byte lByte4 = ((lNextByte & (byte) 0x80) == 0) ? (byte) (lNextByte >> 2)
                    : (byte) ((lNextByte >> 2) ^ (byte) 0xc0);

            byte lByte5 = ((lByte1 & (byte) 0x80) == 0) ? (byte) (lByte1 >> 4)
                    : (byte) ((lByte1 >> 4) ^ (byte) (byte) 0xf0);

            lChars[lStringIndex++] = ENCODE_TABLE[lByte4];
            lChars[lStringIndex++] = ENCODE_TABLE[(byte) (lByte5 | (byte) (lByte3 << 4))];
            lChars[lStringIndex++] = ENCODE_TABLE[(byte) (lByte2 << 2)];
            lChars[lStringIndex++] = PAD_CHAR;
        }

        return new String(lChars);
    }

    /**
     * 判断一个字节是否是Bas64加密中的Padding
     * 
     * @param c
     *            char
     * @return boolean
     */
    private static boolean isPad(char c) {
        return (c == PAD_CHAR);
    }

    /**
     * 对指定字符串进行解密
     * 
     * @param pStr
     *            String
     * @return 返回解密后字节<code>byte[]</code>数组
     */
    public static byte[] decode(String pStr) {

        if (pStr == null)
            return null;

        char[] lStr = pStr.toCharArray();

        int lSrcLen = 0;

        if (lStr != null) {
            int len = lStr.length;
            for (int j = 0; j < len; ++j) {
                char lTmp = lStr[j];

                // Whitespace is dropped by compacting characters forward in the same array.
                // lSrcLen ends as the count of kept characters, and anything past it in lStr is
                // stale.
                boolean qLTmp = (lTmp == ' ') || (lTmp == '\r') || (lTmp == '\n') || (lTmp == '\t');
                if (!qLTmp) {
                    lStr[lSrcLen++] = lStr[j];
                }
            }
        }

        // For example, "TQ=" has 3 characters after stripping, so decode returns null.
        if ((lSrcLen % 4) != 0)
            return null;

        int lDstLen = 0;

        int lSrcCnt = lSrcLen / 4;

        // An empty or all-whitespace input yields an empty array rather than null.
        if (lSrcCnt == 0)
            return (new byte[0]);

        // Sized as if every group gives three bytes; when the last group is padded, a shorter copy
        // is returned instead.
        lDstLen = lSrcCnt * 3;

        byte[] lArray = new byte[lDstLen];

        int lArrayIndex = 0;

        int lStringIndex = 0;

        // The last group is held out of the loop because only it may carry padding.
        lSrcCnt--;

        for (int i = 0; i < lSrcCnt; i++) {
            // In this method lArrayIndex walks the characters and lStringIndex walks the output
            // bytes.
            char lChar1 = lStr[lArrayIndex++];
            if (!isBase64Char(lChar1))
                return null;
            char lChar2 = lStr[lArrayIndex++];
            if (!isBase64Char(lChar2))
                return null;
            char lChar3 = lStr[lArrayIndex++];
            if (!isBase64Char(lChar3))
                return null;
            char lChar4 = lStr[lArrayIndex++];
            if (!isBase64Char(lChar4))
                return null;

            byte lByte1 = DECODE_TABLE[lChar1];
            byte lByte2 = DECODE_TABLE[lChar2];
            byte lByte3 = DECODE_TABLE[lChar3];
            byte lByte4 = DECODE_TABLE[lChar4];

            // Rebuilds three bytes from four 6-bit values, split 6+2, 4+4 and 2+6 bits. For
            // example, "TWFu" gives 19, 22, 5 and 46, which become 0x4D, 0x61 and 0x6E.
            lArray[lStringIndex++] = (byte)(((byte)(lByte1 << 2)) | (byte)(lByte2 >> 4));
            lArray[lStringIndex++] = (byte)((byte)((lByte2 & 0xf) << 4) | (byte) ((lByte3 >> 2) & 0xf));
            lArray[lStringIndex++] = (byte)((byte)(lByte3 << 6) | lByte4);
        }

        char lChar1 = 0;
        char lChar2 = 0;
        char lChar3 = 0;
        char lChar4 = 0;
        boolean lBoolean = false;

        // The first two characters of the last group must be alphabet characters. The third and
        // fourth decide between a full group, "==" and a single "=".
        lChar1 = lStr[lArrayIndex++];
        if (!isBase64Char(lChar1))
            return null;
        lChar2 = lStr[lArrayIndex++];
        if (!isBase64Char(lChar2))
            return null;

        lChar3 = lStr[lArrayIndex++];
        lChar4 = lStr[lArrayIndex++];

        lBoolean = (isBase64Char(lChar3)) && (isBase64Char(lChar4));

        if (lBoolean) {

            byte lByte1 = DECODE_TABLE[lChar1];

            byte lByte2 = DECODE_TABLE[lChar2];
            byte lByte3 = DECODE_TABLE[lChar3];
            byte lByte4 = DECODE_TABLE[lChar4];

            lArray[lStringIndex++] = (byte) ((lByte1 << 2) | (lByte2 >> 4));
            lArray[lStringIndex++] = (byte) (((lByte2 & 0xf) << 4) | ((lByte3 >> 2) & 0xf));
            lArray[lStringIndex++] = (byte) (lByte4 | (lByte3 << 6));
        } else if ((isPad(lChar3)) && isPad(lChar4)) {

            // For "xx==", the second character's low 4 bits would fall past the single decoded
            // byte, so they must be zero. For example, "TQ==" (Q is 16) passes, while "TR==" (R is
            // 17) returns null.
            if ((DECODE_TABLE[lChar2] & 0xf) != 0)
                return null;

            // The result is one byte longer than the full groups; for example, "TQ==" decodes to
            // the single byte 0x4D.
            byte[] lDecodedArray = new byte[lStringIndex + 1];

            System.arraycopy(lArray, 0, lDecodedArray, 0, lStringIndex);
            byte lByte1 = DECODE_TABLE[lChar1];
            byte lByte2 = DECODE_TABLE[lChar2];

            lDecodedArray[lStringIndex] = (byte) ((lByte1 << 2) | (lByte2 >> 4));
            return lDecodedArray;
        } else if ((!isPad(lChar3)) && isPad(lChar4)) {

            byte lByte1 = DECODE_TABLE[lChar1];

            byte lByte2 = DECODE_TABLE[lChar2];

            byte lByte3 = DECODE_TABLE[lChar3];

            // For "xxx=", the third character's low 2 bits must be zero; for example, "TWE=" (E is
            // 4) decodes to 0x4D 0x61.
            if ((lByte3 & 0x3) != 0)
                return null;

            byte[] lDecodedArray = new byte[lStringIndex + 2];

            System.arraycopy(lArray, 0, lDecodedArray, 0, lStringIndex);

            lDecodedArray[lStringIndex++] = (byte) ((lByte1 << 2) | (lByte2 >> 4));
            lDecodedArray[lStringIndex] = (byte)(((byte)(lByte2 & 0xf) << 4) | ((byte)(lByte3 >> 2) & (byte)0xf));

            return lDecodedArray;
        } else {
            return null;
        }

        // Reached only when the last group has no padding, so lArray is filled exactly.
        return lArray;
    }

    /**
     * 判断是否是Base64的字符
     * @param c字符
     */
    private static boolean isBase64Char(char c) {
        // Characters at or above 128 are rejected before indexing, so the 128-entry table is never
        // overrun.
        return ((c < 128) && (DECODE_TABLE[c] != -1));
    }
}
