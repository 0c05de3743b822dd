package unnamed;

import calrarel.CalraRel;

final class OwnerCloseAction
implements Action2 {
    private LoginScreen owner;

    OwnerCloseAction(LoginScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bal");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("bal");
    }
}
