/*
 * Converts between byte arrays and numbers, strings and hex text for packed binary messages, with
 * every multi-byte value in big-endian order, most significant byte first. Strings are written as
 * fixed-size, zero-padded UTF-8 fields and read back up to the first zero byte. The writers
 * (intToBytes, shortToBytes, writeString) and readers (bytesToInt, bytesToShort, readString)
 * mirror each other, so fields written with one side can be parsed with the other at the same
 * offsets. The class also has hex formatters, a truncated MD5 string, a random short and a fixed
 * code-to-value table.
 */
package com.zalnovex.toole;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

public class UDPTooles {
    /**
     * Reads the first four bytes as a big-endian int; for example {0, 0, 1, 2} gives 258. Each
     * byte is masked with 255 so a negative byte does not sign-extend into the higher bits.
     */
    public static int byteArrayToInt(byte[] b) {
        return b[3] & 255 | (b[2] & 255) << 8 | (b[1] & 255) << 16 | (b[0] & 255) << 24;
    }

    /**
     * Emits the c lowest bits of n starting with bit 0, so the string reads least significant bit
     * first; for example n=6, c=4 gives "0110".
     */
    public static String getBinaryByDecimal(int n, int c) {
        String tempStr = "";
        for (int i = 0; i < c; i++) {
            tempStr = tempStr + ((n >> i) & 1);
        }
        return tempStr;
    }

    /**
     * Produces exactly maxSize bytes: blank input gives all zeros, short text is zero-padded, and
     * long text is cut. For example "abc" with maxSize 5 gives 61 62 63 00 00.
     */
    public static byte[] writeString(String s, int maxSize) {
        byte[] arr;
        if (s == null || s.trim().length() == 0) {
            return new byte[maxSize];
        }
        try {
            arr = s.getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }
        // When the text fills the field, its last kept byte is overwritten with 0 so the field
        // always ends in a terminator that readString can find; "abcdef" with maxSize 4 becomes a
        // b c 00.
        if (arr.length >= maxSize) {
            arr[maxSize - 1] = 0;
        }
        return Arrays.copyOf(arr, maxSize);
    }

    public static int bytesToInt(byte[] b, int pos) {
        return (b[pos + 3] & 255) | ((b[pos] & 255) << 24) | ((b[pos + 1] & 255) << 16) | ((b[pos + 2] & 255) << 8);
    }

    /**
     * Unsigned 16-bit read: FF FF gives 65535.
     */
    public static int bytesToShort(byte[] b, int pos) {
        return (b[pos + 1] & 255) | ((b[pos] & 255) << 8);
    }

    /**
     * Signed 16-bit read: the high byte is not masked and the result is cast to short, so FF FF
     * gives -1 rather than 65535.
     */
    public static int bytesToShort1(byte[] b, int pos) {
        return (short) ((b[pos + 1] & 255) | (b[pos] << 8));
    }

    /**
     * Returns a value in the inclusive range start..end. The end must not be below start, because
     * nextInt rejects a bound of zero or less. Results outside the short range wrap when cast.
     */
    public static short getRandomNumber(int start, int end) {
        return (short) (new Random().nextInt((end - start) + 1) + start);
    }

    /**
     * Decodes the UTF-8 bytes before the first zero byte. It returns null for an empty array, an
     * array starting with 0, or one with no zero byte at all, since the loop resets end to 0 when
     * it reaches the end without finding a terminator.
     */
    public static String readString(byte[] b) {
        int size = b.length;
        if (size == 0) {
            return null;
        }
        int end = 0;
        while (true) {
            if (end >= size) {
                end = 0;
                break;
            } else if (b[end] == 0) {
                break;
            } else {
                end++;
            }
        }
        if (end == 0 || end >= size || b[end] != 0) {
            return null;
        }
        try {
            return new String(Arrays.copyOf(b, end), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static long bytesToLong(byte[] b, int pos) {
        return (long) (b[pos + 7] & 255) | ((long) (b[pos] & 255) << 56) |
                ((long) (b[pos + 1] & 255) << 48) | ((long) (b[pos + 2] & 255) << 40) | ((long) (b[pos + 3] & 255) << 32) |
                ((long) (b[pos + 4] & 255) << 24) | ((long) (b[pos + 5] & 255) << 16) | ((long) (b[pos + 6] & 255) << 8);
    }

    /**
     * Two uppercase hex digits per byte with no separators; {0x0A, 0xFF} gives "0AFF".
     */
    public static String getMac(byte[] b) {
        String mac = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 255);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            mac = mac + hex;
        }
        return mac.toUpperCase();
    }

    public static byte[] int1ToBytes(int i) {
        byte[] targets = new byte[1];
        targets[0] = (byte) (i & 255);
        return targets;
    }

    /**
     * Inverse of bytesToInt: 258 becomes {0, 0, 1, 2}.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 255);
        src[1] = (byte) ((value >> 16) & 255);
        src[2] = (byte) ((value >> 8) & 255);
        src[3] = (byte) (value & 255);
        return src;
    }

    /**
     * Keeps only the low 16 bits of value, high byte first, matching bytesToShort.
     */
    public static byte[] shortToBytes(int value) {
        byte[] src = new byte[2];
        src[0] = (byte) ((value >> 8) & 255);
        src[1] = (byte) (value & 255);
        return src;
    }

    public static String bytesToHexFun(byte[] bytes) {
        char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[(bytes.length * 2)];
        int index = 0;
        for (byte b : bytes) {
            // A negative byte is lifted into 0..255 so it can index the table; -1 becomes 255 and
            // prints as "FF".
            int b1 = b;
            if (b1 < 0) {
                b1 += 256;
            }
            int index2 = index + 1;
            buf[index] = HEX_CHAR_TABLE[b1 / 16];
            buf[index2] = HEX_CHAR_TABLE[b1 % 16];
            index = index2 + 1;
        }
        return new String(buf);
    }

    /**
     * Null or empty input is returned as it is. Any other input gives 16 uppercase hex characters:
     * the 32-character MD5 hex string cut to positions 8 to 23.
     */
    public static String md5(String reason) {
        if (reason == null || reason.length() == 0) {
            return reason;
        }
        String reStr = "";
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(reason.getBytes("UTF-8"));
            for (int i = 0; i < b.length; i++) {
                String mHex = Integer.toHexString(b[i] & 255);
                if (mHex.length() == 1) {
                    mHex = "0" + mHex;
                }
                reStr = reStr + mHex;
            }
            reStr = reStr.toUpperCase();
            return reStr.length() > 24 ? reStr.substring(8, 24) : reStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the codes 129 to 145 onto a fixed ascending list of values, for example 129 to 10 and
     * 145 to 1600. Any other input is returned unchanged.
     */
    public static int toCurrentPower(int electri) {
        if (electri == 129) {
            return 10;
        }
        if (electri == 130) {
            return 16;
        }
        if (electri == 131) {
            return 20;
        }
        if (electri == 132) {
            return 25;
        }
        if (electri == 133) {
            return 32;
        }
        if (electri == 134) {
            return 40;
        }
        if (electri == 135) {
            return 63;
        }
        if (electri == 136) {
            return 80;
        }
        if (electri == 137) {
            return 100;
        }
        if (electri == 138) {
            return 125;
        }
        if (electri == 139) {
            return 250;
        }
        if (electri == 140) {
            return 400;
        }
        if (electri == 141) {
            return 630;
        }
        if (electri == 142) {
            return 800;
        }
        if (electri == 143) {
            return 1000;
        }
        if (electri == 144) {
            return 1250;
        }
        if (electri == 145) {
            return 1600;
        }
        return electri;
    }
}
