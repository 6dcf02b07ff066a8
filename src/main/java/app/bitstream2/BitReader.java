/*
 * Decodes a bit stream one bit at a time while keeping a lookahead byte and a character trace of
 * the bits consumed. The multi-bit and named reads all go through readBit, and the named ones
 * finish in logValue, which resets the trace for the next value. totalBits is static, so the bit
 * offsets logValue computes count reads from every instance together.
 */
package app.bitstream2;

import java.io.IOException;
import java.io.InputStream;

import app.buffers.ApiResponse;

// Reads bits most significant first and records each consumed bit as '0' or '1'.
public final class BitReader {
   public static int totalBits;
   public InputStream input;
   public int currentByte;
   public int nextByte;
   public int bitIndex;
   public ApiResponse output;

   public final int readBit() throws IOException {
      // Once all 8 bits are used, the lookahead byte becomes current and one more byte is read
      // ahead; so if bitIndex starts at 8, nextByte must already hold the first byte. A current
      // byte of -1 marks end of stream.
      if (this.bitIndex == 8) {
         this.currentByte = this.nextByte;
         this.nextByte = this.input.read();
         this.bitIndex = 0;
         if (this.currentByte == -1) {
            return -1;
         }
      }

      // Example: currentByte 160 (10100000) at bitIndex 2 is shifted right by 5 and masked, giving
      // 1.
      int bit = this.currentByte >> 7 - this.bitIndex & 1;
      ++this.bitIndex;
      ApiResponse trace = this.output;
      char ch = bit == 0 ? '0' : '1';
      char[] chars = (char[]) trace.buffer;
      // One buffer slot is always left unused; bits past capacity still count in totalBits but are
      // not recorded.
      if (trace.position < chars.length - 1) {
         chars[trace.position++] = ch;
      }

      ++totalBits;
      return bit;
   }

   public final boolean readFlag(String description) throws IOException {
      boolean flag = this.readBit() != 0;
      this.logValue(description, flag ? "1" : "0");
      return flag;
   }

   public final long readBits(int count) throws IOException {
      if (count > 64) {
         throw new IllegalArgumentException("Can not readByte more then 64 bit");
      } else {
         long value = 0L;

         for(int i = 0; i < count; ++i) {
            value = value << 1 | (long)this.readBit();
         }

         return value;
      }
   }

   public final long readNamedBits(int count, String description) throws IOException {
      long value = this.readBits(count);
      this.logValue(description, String.valueOf(value));
      return value;
   }

   public final int readExpGolomb(String description) throws IOException {
      int leadingZeros;
      // n zeros before the first 1, then n more bits are added to 2^n - 1: bits 00101 give n = 2
      // and suffix 01, so 3 + 1 = 4, and a lone 1 gives 0.
      for(leadingZeros = 0; this.readBit() == 0; ++leadingZeros) {
      }

      int value = 0;
      if (leadingZeros > 0) {
         value = (int)((long)((1 << leadingZeros) - 1) + this.readBits(leadingZeros));
      }

      this.logValue(description, String.valueOf(value));
      return value;
   }

   // Builds the trace line for the bits read so far and clears the recorded bits.
   public final void logValue(String description, String value) {
      StringBuilder sb = new StringBuilder();
      // Bit offset where this value's recorded bits began, since position bits were recorded after
      // the last reset.
      String prefix = String.valueOf(totalBits - this.output.position);
      int spacing = 8 - prefix.length();
      sb.append("@".concat(prefix));

      for(int i = 0; i < spacing; ++i) {
         sb.append(' ');
      }

      sb.append(description);
      // Padding leaves one column per recorded bit before column 100.
      int padding = 100 - sb.length() - this.output.position;

      for(int i = 0; i < padding; ++i) {
         sb.append(' ');
      }

      sb.append(this.output).append(" (" + value + ")");
      // Resetting position starts the next value's trace empty and keeps its offset right.
      this.output.position = 0;
   }
}
