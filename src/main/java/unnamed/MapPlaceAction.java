/*
 * Places a FarmItem on the map at the owner screen's current tile. It builds a MapSprite2 whose
 * pixel position is the tile index times 24 at the item's level, sends it through Network, then
 * reports the placed name to GameScreen2.
 */
package unnamed;

import calrarel.CalraRel;

final class MapPlaceAction implements Action
{		
	private GameScreen2 owner;
	private final FarmItem item;
	private final String name;

	static {
		CalraRel.classLoaded("nf");
	}

	MapPlaceAction(GameScreen2 screen, final FarmItem it, final String str)
	{
		owner=screen;
		item = it;
		name = str;
	}
	public final void run() {
		MapSprite2 sprite = new MapSprite2(2, GameScreen2.getTileX(owner)*24, GameScreen2.getTileY(owner)*24, 1, item.level);
		Network.getInstance().sendSprite(sprite);
		GameScreen2.onItemPlaced(owner, name);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nf");
	}

	public static void staticSuperCleaningRoutine() {}
}
