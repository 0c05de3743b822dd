/*
 * Plain holder of three public bytes: the no-argument constructor leaves them all 0, and the
 * four-argument one fills state, mode and flags from its first, second and fourth arguments.
 */
package unnamed;

import calrarel.CalraRel;

public final class StateBytes
{
    public byte state;
    public byte mode;
    public byte flags;
    
    static {
        CalraRel.classLoaded("za");
    }
    public StateBytes(final byte stateValue, final byte modeValue, final byte extraValue, final byte flags) {
        this.state = stateValue;
        this.mode = modeValue;
        this.flags = flags;
    }
    
    public StateBytes() {
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("za");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
