/*
 * Computes a table-driven, bit-reflected 64-bit CRC one byte at a time; the table is filled once
 * from a fixed polynomial, and crc is inverted around each byte, so it starts and resets at zero.
 */
package checksum;

import java.util.zip.Checksum;

/**
 * Java implementation of the CRC64 algorithm
 */
public class Crc64 implements Checksum {
    public static final long[] crcTable = new long[256];

    static {
        long CRC64_POLY = 0xc96c5795d7870f42L;
        for (int n = 0; n < 256; n++) {
            long crc = n;
            for (int k = 0; k < 8; k++) {
                // Bits are handled low bit first: when the shifted-out bit is set, the polynomial
                // is folded in.
                if ((crc & 1L) ==
                        1L) {
                    crc = (crc >>> 1) ^
                            CRC64_POLY;

                } else {
                    crc >>>= 1;
                }
            }
            crcTable[n] = crc;
        }
    }

    public long crc;

    public Crc64() {
        crc = 0;
    }

    public void updateByte(byte b) {
        crc = ~crc;
        // The 0xff mask keeps only the low byte as the index, dropping sign extension.
        crc = crcTable[(int) (b ^ crc) &
                0xff] ^
                (crc >>> 8);
        crc = ~crc;
    }

    @Override public long getValue() {
        return crc;
    }

    @Override public void reset() {
        crc = 0;
    }

    @Override public void update(int b) {
        updateByte((byte) (b & 0xff));
    }

    @Override public void update(byte[] b, int off, int len) {
        // A len of zero or less leaves crc unchanged.
        while (len > 0) {
            updateByte(b[off]);
            len--;
            off++;
        }
    }
}
