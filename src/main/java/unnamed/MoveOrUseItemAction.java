/*
 * Depending on actionType, either moves an item for a target or uses it, then closes any open
 * menus.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class MoveOrUseItemAction implements Action {
  private final int actionType;

  private final int targetId;
  private final ItemTemplate item;

  static {
    CalraRel.classLoaded("cn");
  }

  MoveOrUseItemAction(final ConfirmPurchaseAction this$0, final int actionType, final int targetId, final ItemTemplate item) {
    this.actionType = actionType;
    this.targetId = targetId;
    this.item = item;
  }

  public final void run() {
    // Type 2 calls moveItem with first argument 1 and type 3 with 0; every other type goes to
    // useItem cast to a byte, so 200 is sent as -56.
    if (this.actionType == 2) {
      Client.getInstance().moveItem(1, this.targetId, this.item.id);
    }
    else if (this.actionType == 3) {
      Client.getInstance().moveItem(0, this.targetId, this.item.id);
    }
    else {
    	Client.getInstance().useItem(this.item.id, (byte)this.actionType);
    }
    Display.closeMenus();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cn");
  }

  public static void staticSuperCleaningRoutine() {}
}
