/*
 * This action holds a city map and calls its confirmExit when executed. Its static hooks only
 * repeat the class-load registration or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnAction
    implements Action2
{
    private CityMap owner;

    static {
        CalraRel.classLoaded("bay");
    }
    
    ReturnAction(CityMap owner) {
        super();
        this.owner = owner;
    }
    
    public final void execute() {
        owner.confirmExit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bay");
    }

    public static void staticSuperCleaningRoutine() {}
}
