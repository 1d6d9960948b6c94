/*
 * Computes the MD5 digest of a string's ISO-8859-1 bytes and returns it as 32 uppercase hex
 * characters, also kept in hexDigest. digest resets the state and feeds the bytes to update, which
 * buffers partial 64-byte blocks and runs transformBlock on each full one. It then appends padding
 * and the 64-bit bit count and encodes the four state words little-endian. All of this state lives
 * in the instance, so calls on one object overwrite each other's work, and doubleDigest hashes the
 * hex text of a first digest again.
 */
package com.zenbevio.secure.customize.tc58.image;

import java.io.UnsupportedEncodingException;

public final class Md5Signer
{
  /**
   * Overwritten by every successful digest call.
   */
  public String hexDigest;
  /**
   * The four running chaining words, held in longs; only their low 32 bits ever reach the output.
   */
  private long[] state = new long[4];
  /**
   * Message length in bits: the low 32 bits in count[0], with the carry kept in count[1].
   */
  private long[] count = new long[2];
  /**
   * Holds the bytes of a block that is not yet full between update calls.
   */
  private byte[] buffer = new byte[64];
  private byte[] digestBytes = new byte[16];
  /**
   * A single 0x80 byte followed by zeros; update reads only the prefix it needs.
   */
  static final byte[] PADDING;
  
  /**
   * Widens a byte to 0..255 so a negative byte does not smear sign bits over the other bytes of a
   * word; e.g. -16 gives 240.
   */
  private static long unsignedByte(byte value)
  {
    int i = value;
    if (value < 0) {
      i = value & 0xff;
    }
    return i;
  }
  
  /**
   * Round-one step: picks c where b is set and d elsewhere (0xFFFFFFFF is int -1, so the XOR
   * negates b), adds word and constant, rotates the low 32 bits left by s and adds b.
   */
  private static long transformF(long a, long b, long c, long d, long x, long s, long ac)
  {
    a = ((b & c | d & (0xFFFFFFFF ^ b)) + x + ac + a);
    return ((int)a << (int)s | (int)a >>> (int)(32L - s)) + b;
  }
  
  /**
   * Must run before each message, because digest reuses the same count and state arrays.
   */
  private void resetState()
  {
    this.count[0] = 0L;
    this.count[1] = 0L;
    this.state[0] = 1732584193L;
    this.state[1] = 4023233417L;
    this.state[2] = 2562383102L;
    this.state[3] = 271733878L;
  }
  
  static
  {
    byte[] arrayOfByte = new byte[64];
    arrayOfByte[0] = -128;
    PADDING = arrayOfByte;
  }
  
  public Md5Signer()
  {
    resetState();
  }
  
  // Runs the four MD5 rounds over one 64-byte block and adds the result to the state.
  private void transformBlock(byte[] block)
    {
    // Works on copies, so the state changes only when the sums are added back at the end.
    long l2 = this.state[0];
    long l3 = this.state[1];
    long l4 = this.state[2];
    long l5 = this.state[3];
    long[] words = new long[16];
    int i1 = 0;
    int i = 0;
    // Packs each four bytes little-endian into a word; e.g. bytes 01 02 03 04 give 0x04030201.
    while (i < 64)
    {
      words[i1] = (unsignedByte(block[i]) | unsignedByte(block[(i + 1)]) << 8 | unsignedByte(block[(i + 2)]) << 16 | unsignedByte(block[(i + 3)]) << 24);
      i += 4;
      i1 += 1;
    }
    // The variable roles rotate from step to step, and the first argument is always the word being
    // replaced; after the last four steps l4, l7, l6 and l5 hold the final a, b, c and d.
    long l1 = transformF(l2, l3, l4, l5, words[0], 7L, 3614090360L);
    long l6 = transformF(l5, l1, l3, l4, words[1], 12L, 3905402710L);
    long l7 = transformF(l4, l6, l1, l3, words[2], 17L, 606105819L);
    l2 = transformF(l3, l7, l6, l1, words[3], 22L, 3250441966L);
    l3 = transformF(l1, l2, l7, l6, words[4], 7L, 4118548399L);
    l1 = transformF(l6, l3, l2, l7, words[5], 12L, 1200080426L);
    l6 = transformF(l7, l1, l3, l2, words[6], 17L, 2821735955L);
    l7 = transformF(l2, l6, l1, l3, words[7], 22L, 4249261313L);
    l2 = transformF(l3, l7, l6, l1, words[8], 7L, 1770035416L);
    l3 = transformF(l1, l2, l7, l6, words[9], 12L, 2336552879L);
    l1 = transformF(l6, l3, l2, l7, words[10], 17L, 4294925233L);
    l6 = transformF(l7, l1, l3, l2, words[11], 22L, 2304563134L);
    l7 = transformF(l2, l6, l1, l3, words[12], 7L, 1804603682L);
    l2 = transformF(l3, l7, l6, l1, words[13], 12L, 4254626195L);
    l3 = transformF(l1, l2, l7, l6, words[14], 17L, 2792965006L);
    l1 = transformF(l6, l3, l2, l7, words[15], 22L, 1236535329L);
    // Round two uses G and takes message words in steps of 5, starting at 1.
    l6 = transformG(l7, l1, l3, l2, words[1], 5L, 4129170786L);
    l7 = transformG(l2, l6, l1, l3, words[6], 9L, 3225465664L);
    l2 = transformG(l3, l7, l6, l1, words[11], 14L, 643717713L);
    l3 = transformG(l1, l2, l7, l6, words[0], 20L, 3921069994L);
    l1 = transformG(l6, l3, l2, l7, words[5], 5L, 3593408605L);
    l6 = transformG(l7, l1, l3, l2, words[10], 9L, 38016083L);
    l7 = transformG(l2, l6, l1, l3, words[15], 14L, 3634488961L);
    l2 = transformG(l3, l7, l6, l1, words[4], 20L, 3889429448L);
    l3 = transformG(l1, l2, l7, l6, words[9], 5L, 568446438L);
    l1 = transformG(l6, l3, l2, l7, words[14], 9L, 3275163606L);
    l6 = transformG(l7, l1, l3, l2, words[3], 14L, 4107603335L);
    l7 = transformG(l2, l6, l1, l3, words[8], 20L, 1163531501L);
    l2 = transformG(l3, l7, l6, l1, words[13], 5L, 2850285829L);
    l3 = transformG(l1, l2, l7, l6, words[2], 9L, 4243563512L);
    l1 = transformG(l6, l3, l2, l7, words[7], 14L, 1735328473L);
    l6 = transformG(l7, l1, l3, l2, words[12], 20L, 2368359562L);
    // Round three uses H and takes words in steps of 3, starting at 5.
    l7 = transformH(l2, l6, l1, l3, words[5], 4L, 4294588738L);
    l2 = transformH(l3, l7, l6, l1, words[8], 11L, 2272392833L);
    l3 = transformH(l1, l2, l7, l6, words[11], 16L, 1839030562L);
    l1 = transformH(l6, l3, l2, l7, words[14], 23L, 4259657740L);
    l6 = transformH(l7, l1, l3, l2, words[1], 4L, 2763975236L);
    l7 = transformH(l2, l6, l1, l3, words[4], 11L, 1272893353L);
    l2 = transformH(l3, l7, l6, l1, words[7], 16L, 4139469664L);
    l3 = transformH(l1, l2, l7, l6, words[10], 23L, 3200236656L);
    l1 = transformH(l6, l3, l2, l7, words[13], 4L, 681279174L);
    l6 = transformH(l7, l1, l3, l2, words[0], 11L, 3936430074L);
    l7 = transformH(l2, l6, l1, l3, words[3], 16L, 3572445317L);
    l2 = transformH(l3, l7, l6, l1, words[6], 23L, 76029189L);
    l3 = transformH(l1, l2, l7, l6, words[9], 4L, 3654602809L);
    l1 = transformH(l6, l3, l2, l7, words[12], 11L, 3873151461L);
    l6 = transformH(l7, l1, l3, l2, words[15], 16L, 530742520L);
    l7 = transformH(l2, l6, l1, l3, words[2], 23L, 3299628645L);
    l2 = transformI(l3, l7, l6, l1, words[0], 6L, 4096336452L);
    l3 = transformI(l1, l2, l7, l6, words[7], 10L, 1126891415L);
    l1 = transformI(l6, l3, l2, l7, words[14], 15L, 2878612391L);
    l6 = transformI(l7, l1, l3, l2, words[5], 21L, 4237533241L);
    l7 = transformI(l2, l6, l1, l3, words[12], 6L, 1700485571L);
    l2 = transformI(l3, l7, l6, l1, words[3], 10L, 2399980690L);
    l3 = transformI(l1, l2, l7, l6, words[10], 15L, 4293915773L);
    l1 = transformI(l6, l3, l2, l7, words[1], 21L, 2240044497L);
    l6 = transformI(l7, l1, l3, l2, words[8], 6L, 1873313359L);
    l7 = transformI(l2, l6, l1, l3, words[15], 10L, 4264355552L);
    l2 = transformI(l3, l7, l6, l1, words[6], 15L, 2734768916L);
    l3 = transformI(l1, l2, l7, l6, words[13], 21L, 1309151649L);
    l4 = transformI(l6, l3, l2, l7, words[4], 6L, 4149444226L);
    l5 = transformI(l7, l4, l3, l2, words[11], 10L, 3174756917L);
    l6 = transformI(l2, l5, l4, l3, words[2], 15L, 718787259L);
    l7 = transformI(l3, l6, l5, l4, words[9], 21L, 3951481745L);
    // These sums can grow past 32 bits, but the steps cast to int and encodeState masks each byte,
    // so only the low 32 bits matter.
    long[] stateRef = this.state;
    stateRef[0] += l4;
    stateRef = this.state;
    stateRef[1] += l7;
    stateRef = this.state;
    stateRef[2] += l6;
    stateRef = this.state;
    stateRef[3] += l5;
  }
  
  /**
   * Appends length bytes to the message. i is how much of buffer is already filled, which is the
   * byte count mod 64.
   */
  private void update(byte[] input, int length)
  {
    int k = 0;
    byte[] block = new byte[64];
    int i = (int)(this.count[0] >>> 3) & 0x3F;
    // length * 8 is added to the bit count. A wrap of the low word carries into count[1], and
    // length >>> 29 adds the high bits that the shift by 3 pushed out.
    this.count[0] += (length << 3);
    if (this.count[0] < (length << 3)) {
      this.count[1] += 1L;
    }
    this.count[1] += (length >>> 29);
    int j = 64 - i;
    int m;
    // E.g. i = 60 and length = 10: four bytes complete and hash buffer, no whole block follows,
    // and the last six bytes land at buffer[0..5].
    if (length >= j)
    {
      copyBytes(this.buffer, input, i, 0, j);
      transformBlock(this.buffer);
      m = j;
      while (64 + m - 1 < length)
      {
        copyBytes(block, input, 0, m, 64);
        transformBlock(block);
        m += 64;
      }
      k = 0;
    }
    else
    {
      m = 0;
      k = i;
    }
    // In both branches the leftover bytes stay in buffer for the next call.
    copyBytes(this.buffer, input, k, m, length - m);
  }
  
  private static void copyBytes(byte[] dest, byte[] src, int destPos, int srcPos, int length)
  {
    for (int i = 0; i < length; i++) {
      dest[(destPos + i)] = src[(srcPos + i)];
    }
  }
  
  // Writes the low 32 bits of each long as four little-endian bytes.
  private static void encodeState(byte[] output, long[] input, int length)
  {
    int j = 0;
    // length counts output bytes, so 8 writes both count words and 16 writes the four state words.
    for (int i = 0; i < length; i += 4)
    {
      output[i] = ((byte)(int)(input[j] & 0xFF));
      output[(i + 1)] = ((byte)(int)(input[j] >>> 8 & 0xFF));
      output[(i + 2)] = ((byte)(int)(input[j] >>> 16 & 0xFF));
      output[(i + 3)] = ((byte)(int)(input[j] >>> 24 & 0xFF));
      j += 1;
    }
  }
  
  private static long transformG(long a, long b, long c, long d, long x, long s, long ac)
  {
    a = ((b & d | c & (0xFFFFFFFF ^ d)) + x + ac + a);
    return ((int)a << (int)s | (int)a >>> (int)(32L - s)) + b;
  }
  
  private static long transformH(long a, long b, long c, long d, long x, long s, long ac)
  {
    a = (b ^ c ^ d) + x + ac + a;
    return ((int)a << (int)s | (int)a >>> (int)(32L - s)) + b;
  }
  
  private static long transformI(long a, long b, long c, long d, long x, long s, long ac)
  {
    a = (c ^ (0xFFFFFFFF ^ d | b)) + x + ac + a;
    return ((int)a << (int)s | (int)a >>> (int)(32L - s)) + b;
  }
  
  public final String digest(String pWord)
  {
    try
    {
      byte[] arrayOfByte = pWord.getBytes("iso8859-1");
      
      resetState();
      update(arrayOfByte, arrayOfByte.length);
      // The bit count is captured before padding, because the padding updates would also raise it.
      byte[] bits = new byte[8];
      encodeState(bits, this.count, 8);
      
      int index = (int)(this.count[0] >>> 3) & 0x3F;
      // Pads so the data ends 8 bytes short of a block boundary: 3 message bytes need 53 pad bytes
      // (3 + 53 + 8 = 64), and index 60 needs 60 (60 + 60 + 8 = 128).
      int padLen = index < 56 ? 56 - index : 120 - index;
      
      update(PADDING, padLen);
      update(bits, 8);
      
      encodeState(this.digestBytes, this.state, 16);
      
      this.hexDigest = "";
      for (int i = 0; i < 16; ++i) {
        // b >>> 4 sign-extends, but & 0xF keeps only the high nibble; e.g. -16 (0xF0) gives "F0".
        byte b = this.digestBytes[i];
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] pair = {hexChars[b >>> 4 & 0xF], hexChars[b & 0xF]};
        this.hexDigest += new String(pair);
      }
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      // The caller gets null, and hexDigest keeps the previous result because it was not yet
      // cleared.
      return null;
    }
    return this.hexDigest;
  }
  
  public final String doubleDigest(String input)
  {
    // The inner 32-character uppercase hex string is hashed again as text.
    return digest(digest(input));
  }
}
