/*
 * Gathers three untyped values. build checks that each is present, casts them to Integer, Integer
 * and w6.d_2, and constructs a w6.e_2 from them; a missing value raises GeneralSecurityException
 * naming it. The accessor methods instead cast variant to v0.b_2 and read or write fields of its
 * k() result, so they work only when variant holds that type.
 */
package params;

import P3.g_2;

import androidx.compose.ui.unit.LayoutDirection;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import t0.q;

import z3.l_2;
import z3.p_2;

/**
 * The three fields are shared by several roles: key size, tag size and variant for build(),
 * while the other accessors treat variant as a drawing scope.
 */
public final class AesGcmParamsBuilder {
  public Object variant;
  public Object tagSize;
  public Object keySize;

  public AesGcmParamsBuilder() {
    this.variant = null;
    this.tagSize = null;
    this.keySize = null;
  }

  public void setKeySizeInBytes(int keySizeInBytes)
      throws InvalidAlgorithmParameterException {
    // Only 16 or 32 bytes pass, and the message reports bits, so 24 is rejected as a 192-bit size.
    if (keySizeInBytes != 16 && keySizeInBytes != 32) {
      throw new InvalidAlgorithmParameterException(
          String.format(
              "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
              keySizeInBytes * 8));
    }
    this.keySize = keySizeInBytes;
  }

  public q getExtraInfo() {
    return ((v0.b_2) variant).k().b();
  }

  public void setExtraInfoItem(q value) {
    ((v0.b_2) variant).k().c(value);
  }

  public void dispatchReadyForReceiveChanged(androidx.compose.ui.unit.Density value) {
    ((v0.b_2) variant).k().a = value;
  }

  public void restoreUnusedByteBuffer(LayoutDirection value) {
      ((v0.b_2) variant).k().b = value;
  }

  public long getTotalHits() {
      return ((v0.b_2) variant).k().c;
  }

  public void restoreWithByteBuffer(long value) {
      ((v0.b_2) variant).k().c = value;
  }

  /**
   * The argument order is key size, tag size, variant; tagSize is set only through these
   * constructors.
   */
  public AesGcmParamsBuilder(Object keySize, Object tagSize, Object variant) {
    this.keySize = keySize;
    this.tagSize = tagSize;
    this.variant = variant;
  }

  public AesGcmParamsBuilder(l_2 variant, g_2 tagSize, p_2 keySize) {
    this.variant = variant;
    this.tagSize = tagSize;
    this.keySize = keySize;
  }

  public w6.e_2 build() throws GeneralSecurityException {
    // The casts run before the null checks and succeed on null, so only a non-null value of
    // another type throws ClassCastException here.
    Integer keySizeInBytes = (Integer) keySize;
    if (keySizeInBytes == null) {
      throw new GeneralSecurityException("key size not set");
    }

    Integer tagSizeInBytes = (Integer) tagSize;
    if (tagSizeInBytes == null) {
      throw new GeneralSecurityException("tag size not set");
    }

    w6.d_2 crypt = (w6.d_2) variant;
    if (crypt == null) {
      throw new GeneralSecurityException("variant not set");
    }

    return new w6.e_2(keySizeInBytes, tagSizeInBytes, crypt);
  }
}
