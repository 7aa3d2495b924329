/*
 * Keeps a 256-byte buffer of fixed length whatever the size, a position starting at zero, and a
 * size that must lie in 1–256.
 */
package app.crypto;

abstract class KeyStreamState
{
  final byte[] buffer;
  final int size;
  
  int position;
  
  
  
  KeyStreamState(final int size)
  { this.buffer = new byte[256];
    this.position = 0;
    if (size < 1 || size > 256)
    { throw new IllegalArgumentException(); }
    this.size = size; }}
