/*
 * Pairs a byte array with an int salt as a value key. Two keys are equal only when their salts
 * match and ByteArrays.areEqual accepts their data. hashCode XORs the salt with
 * ByteArrays.hashCode of the data, so equal keys give equal hashes.
 */
package app.keys;

import app.util.ByteArrays;

public class ByteArrayKey {

  private byte[] data;
  private int salt;

  public ByteArrayKey(final byte[] data, final int salt) { this.data = ByteArrays.copy(data); this.salt= salt; }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof ByteArrayKey)) { return false; }
    final ByteArrayKey bakOther = (ByteArrayKey) other;
    if(bakOther.salt != this.salt) { return false; }
    return ByteArrays.areEqual(this.data, bakOther.data);
  }

  @Override
  public int hashCode() { return this.salt ^ (ByteArrays.hashCode(this.data)); }
}
