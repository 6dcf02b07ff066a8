/*
 * Static helpers for int values. They wrap arrays as lists, pack four bytes into an int, search
 * part of an array, narrow longs by clamping or by checking, turn collections back into arrays,
 * and parse decimal text leniently. tryParse builds its value as a negative long, so it can detect
 * overflow without an exception.
 */
package app.proxy2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.primitives.IntArrayView;
import app.primitives.DigitTable;

public abstract class IntUtils {
  /**
   * Empty input returns the shared immutable empty list. Any other array is wrapped as a view
   * covering indexes 0 to its length.
   */
  public static List asList(int... value) {
    if (value.length == 0) {
      return Collections.EMPTY_LIST;
    }
    return new IntArrayView(0, value.length, value);
  }

  public static int fromBytes(byte b1, byte b2, byte b3, byte b4) {
    // b1 needs no mask, because shifting it by 24 pushes its sign-extension bits out of the int.
    // For example, 0x12, 0x34, 0x56, 0x78 gives 0x12345678, and 0xFF, 0, 0, 1 gives -16777215.
    return (b1 << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
  }

  /**
   * Searches the half-open range from j up to but not including k, and returns the first matching
   * index. If j is already at or past k, it returns -1 at once.
   */
  public static int indexOf(int i, int j, int k, int[] array) {
    while (j < k) {
      if (array[j] == i) {
        return j;
      }
      j++;
    }
    return -1;
  }

  /**
   * Clamps instead of truncating: 3000000000L becomes 2147483647, where a plain cast would give a
   * negative number.
   */
  public static int saturatedCast(long value) {
    if (value > Integer.MAX_VALUE) {
      return Integer.MAX_VALUE;
    }
    if (value < Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    }
    return (int) value;
  }

  public static int[] toIntArray(Collection collection) {
    // Fast path: copies only the range of the backing array, from start up to end, that the view
    // covers.
    if (collection instanceof IntArrayView) {
      IntArrayView view = (IntArrayView) collection;
      return Arrays.copyOfRange(view.array, view.start, view.end);
    }

    Object[] objectArray = collection.toArray();
    int[] intArray = new int[objectArray.length];
    for (int i = 0; i < intArray.length; i++) {
      // Every element must be a Number. A null element throws NullPointerException, and a Long
      // outside int range is truncated by intValue.
      intArray[i] = ((Number) objectArray[i]).intValue();
    }
    return intArray;
  }

  public static Integer tryParse(String input) {
    // Throws NullPointerException when input is null.
    input.getClass();
    Long longValue = null;

    boolean isNegative = !input.isEmpty() && input.charAt(0) == '-';
    if (input.isEmpty() || (isNegative && input.length() == 1)) {
      return null;
    }

    int currentIndex = isNegative ? 1 : 0;

    // Parse the first digit
    char firstChar = input.charAt(currentIndex++);
    // Characters outside ASCII are rejected without a table lookup, and any table entry outside 0
    // to 9 also rejects the character.
    byte firstDigit = firstChar < 128 ? DigitTable.digits[firstChar] : -1;
    if (firstDigit < 0 || firstDigit >= 10) {
      return null;
    }

    // Digits are subtracted, not added, because a negative long reaches one step further than a
    // positive one. This lets Long.MIN_VALUE itself be held.
    long accumulator = -firstDigit;

    // Once the accumulator is below this limit, multiplying by 10 would overflow, so the next
    // digit ends parsing with no result.
    long minLimit = Long.MIN_VALUE / 10; // -922337203685477580

    // Parse remaining digits
    while (true) {
      if (currentIndex >= input.length()) {
        // At the end of the text, a negative number is kept as it is and a positive one is
        // negated. A positive value of Long.MIN_VALUE cannot be negated, so it leaves the result
        // null.
        if (isNegative) {
          longValue = accumulator;
        } else if (accumulator == Long.MIN_VALUE) {
          // Accumulated value overflows when negated
          break;
        } else {
          longValue = -accumulator;
        }
        break;
      }

      char digitChar = input.charAt(currentIndex++);
      byte digit = digitChar < 128 ? DigitTable.digits[digitChar] : -1;
      // An invalid character or a pending overflow breaks out with longValue still null, and the
      // method then returns null.
      if (digit < 0 || digit >= 10 || accumulator < minLimit) {
        break;
      }

      long nextAccumulator = accumulator * 10;
      // Checking before the subtraction guarantees that nextAccumulator minus digit stays at or
      // above Long.MIN_VALUE.
      if (nextAccumulator < Long.MIN_VALUE + digit) {
        break;
      }

      // Trace for "-12": the first digit makes the accumulator -1, then -1 times 10 minus 2 gives
      // -12. At the end the sign is negative, so -12 is kept.
      accumulator = nextAccumulator - digit;
    }

    // A long that does not survive the round trip through int gives null. For example,
    // "2147483648" parses as a long, but its intValue differs.
    return longValue != null && longValue == longValue.intValue() ? longValue.intValue() : null;
  }

  public static int checkedCast(long value) {
    int result = (int) value;
    // The condition is false exactly when narrowing changed the value, as when 2147483648L becomes
    // -2147483648.
    ArgChecks.checkArgument(value, "Out of range: %s", result == value);
    return result;
  }
}
