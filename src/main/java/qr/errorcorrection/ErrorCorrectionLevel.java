/*
 * Maps QR error correction levels to their two-bit codes and back, going in reverse through a
 * table indexed by code.
 */
package qr.errorcorrection;

public enum ErrorCorrectionLevel {
  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  // Indexed by the bits of each level
  private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

  private final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  public static ErrorCorrectionLevel forBits(int bits) {
    // Only codes 0 to 3 exist; forBits(3) returns Q.
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }

  public int getBits() {
    return bits;
  }
}
