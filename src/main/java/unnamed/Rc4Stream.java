/*
 * An RC4 keystream generator. The constructor runs the key schedule over a 256-entry permutation,
 * and nextInt packs four successive keystream bytes, least significant first.
 */
package unnamed;

import calrarel.CalraRel;

public final class Rc4Stream {
  private int[] state = new int[256];
  
  private int indexI = 0;
  
  private int indexJ = 0;
  
  static {
    CalraRel.classLoaded("gm");
  }
  
  private void swapState(int i, int j) {
    int k = this.state[i];
    this.state[i] = this.state[j];
    this.state[j] = k;
  }
  
  /**
   * The key must not be empty, because each step indexes it modulo its length.
   */
  public Rc4Stream(byte[] key) {
    for (int count = 0; count < 256; count++)
      this.state[count] = count; 
    int sum = 0;
    for (int i = 0; i < 256; i++) {
      // Masking keeps sum within 0..255 so it can index state.
      sum = sum + this.state[i] + key[i % key.length] & 0xFF;
      swapState(i, sum);
    } 
  }
  
  private int nextByte() {
    this.indexI = this.indexI + 1 & 0xFF;
    this.indexJ = this.indexJ + this.state[this.indexI] & 0xFF;
    swapState(this.indexI, this.indexJ);
    int sum = this.state[this.indexI] + this.state[this.indexJ] & 0xFF;
    return this.state[sum];
  }
  
  public final int nextInt() {
    // Keystream bytes 1, 2, 3 and 4 give 0x04030201.
    return nextByte() + (nextByte() << 8) + (nextByte() << 16) + (nextByte() << 24);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gm");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
