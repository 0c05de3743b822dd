/*
 * This action forwards execute to onExit on the avatar options screen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegateAction
    implements Action2
{
    private AvatarOptionsScreen target;

    static {
        CalraRel.classLoaded("bba");
    }
    
    DelegateAction(final AvatarOptionsScreen target) {
        super();
        this.target = target;
    }
    
    public final void execute() {
        target.onExit();
    }

    /**
     * Repeats the class-load registration that the static initializer performs.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bba");
    }

    public static void staticSuperCleaningRoutine() {}
}
