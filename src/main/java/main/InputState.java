package main;

import unnamed.TextField2;

/**
 * How the player is giving input (mode 0 keys, 1 touch; getMode ≡ pollKey) and the text field of the family's
 * input dialog (input.field). reset() forgets the mode until the next key or tap. `locked` mirrors an open menu.
 */
public class InputState {
    public TextField2 field;
    public int mode;
    public boolean locked;

    public int getMode() {
        return mode;
    }

    public int pollKey() {
        return mode;
    }

    public void reset() {
        mode = CanvasState.touchEnabled ? 1 : 0;
    }
}
