/*
 * RC4 keystream generator. The constructor runs the key schedule over a 256-entry permutation, and
 * nextInt returns four keystream bytes packed little-endian into an int.
 */
package unnamed;

import calrarel.CalraRel;

public final class Rc4Cipher {
    /**
     * Permutation of 0..255 that the key schedule and every output step reshuffle by swapping.
     */
    private int[] state;
    private int i;
    private int j;

    private void swap(int first, int second) {
        int temp = this.state[first];
        this.state[first] = this.state[second];
        this.state[second] = temp;
    }

    /**
     * An empty key makes index % key.length throw ArithmeticException. Key bytes are signed, but &
     * 0xff keeps mixed within 0..255.
     */
    public Rc4Cipher(byte[] key) {
        this.state = new int[256];
        this.i = 0;
        this.j = 0;

        for(int index = 0; index < 256; ++index) {
            this.state[index] = index;
        }

        int mixed = 0;

        for(int index = 0; index < 256; ++index) {
            mixed = (mixed + this.state[index] + key[index % key.length]) & 0xff;
            this.swap(index, mixed);
        }

    }

    private int nextByte() {
        this.i = (this.i + 1) & 0xff;
        this.j = (this.j + this.state[this.i]) & 0xff;
        this.swap(this.i, this.j);
        int index = (this.state[this.i] + this.state[this.j]) & 0xff;
        return this.state[index];
    }

    public final int nextInt() {
        // The first byte lands in the low 8 bits and the fourth fills bits 24..31, so the result
        // can be negative.
        return this.nextByte() + (this.nextByte() << 8) + (this.nextByte() << 16) + (this.nextByte() << 24);
    }

    static {
        CalraRel.classLoaded("xz");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xz");
    }

    public static void staticSuperCleaningRoutine() {}
}
