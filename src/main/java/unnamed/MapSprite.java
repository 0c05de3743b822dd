package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public class MapSprite extends Sprite {
	public static final int SHOW_MARKERS_B = -7;
	public static final int OBJECT = -5;
	public static final int ALL_BUILDINGS = -3;
	public static final int CURRENT_ZOOM = -2;
	public short size;
	public static final int PERSONAL_USE = -6;
	public static final int SHOP = 0;

	public static final int SHOW_MARKERS_A = -8;

	public int type;

	public MapSprite() {
		this.kind = 1;
	}
	
	public MapSprite(int type, int x, int y, int size) {
		this.kind = 1;
		this.type = type;
		this.posX = x;
		this.posY = y;
		this.size = (short) size;
	}

	// Parks the sprite off the map; the given position is not used.
	public MapSprite(int x, int y) {
		this.kind = 1;
		this.posX = 10000;
		this.posY = 10000;
	}

	public void paint(Graphics graphics) {
		// Sprites with a negative type are not drawn while off screen.
		if (this.type >= 0 || this.posX * Sprite.scale + this.size / 2 >= Viewport
				.getInstance().viewX
				&& this.posX * Sprite.scale - this.size / 2 <= Viewport
						.getInstance().viewX + Display.width) {
			int drawX = this.posX * Sprite.scale;
			int drawY = this.posY * Sprite.scale;

			switch (this.type) {
			case SHOW_MARKERS_A:
				drawMarkers(graphics, drawX, drawY, GameUi.barnItems);
				break;
			case SHOW_MARKERS_B:
				drawMarkers(graphics, drawX, drawY, GameUi.animalSlots);
				break;
			case PERSONAL_USE:
				GameUi.toolSprite.draw(0, drawX, drawY, 0, 3, graphics);
				if (PlayerState.lastMapId != -1)
					GameUi.toolSprite.draw(1, drawX, drawY, 0, 3, graphics);
				break;
			case OBJECT:
				GameUi.manureSprite.draw(0, drawX, drawY, 0, 3, graphics);
				if (TeamState.selection != -1)
					GameUi.manureSprite.draw(2, drawX, drawY, 0, 3, graphics);
				break;
			case ALL_BUILDINGS:
				graphics.drawImage(GameUi.buyLandImage, drawX, drawY, 40);
				break;
			case CURRENT_ZOOM:
				if (GameUi.actionType != -1) {
					GameUi.cutSprite.draw(
							GameUi.frame,
							drawX,
							drawY,
							GameMidlet.game.mode == MovingSprite.activeMode ? 2
									: 0, 3, graphics);
				}
				break;
			case SHOP:
				ItemTable.drawItem(graphics, 243,
						drawX, drawY, 33);
				break;
			default:
				if (this.posX * Sprite.scale + this.size >= Viewport
						.getInstance().viewX
						&& this.posX * Sprite.scale <= Viewport
								.getInstance().viewX + Display.width) {
					graphics.drawImage(Navigator.icons[this.type], drawX,
							drawY + 2, 36);
					if (this.type == 12) {
						Display.textRenderer.drawText(
								graphics,
								new StringBuffer().append(Engine.areaSlot)
										.toString(), drawX
										+ 10 * Sprite.scale, drawY - 30
										* Sprite.scale, 2);
					} else if (Navigator.iconMode == 1 && this.type == 2) {
						graphics.drawImage(Navigator.icon,
								drawX + 11 * Sprite.scale, drawY - 30
										* Sprite.scale, 3);
					}
				}
				break;
			}
		}
	}

	private static void drawMarkers(Graphics graphics, int drawX, int drawY,
			Vector markerPositions) {
		int i = 0;
		while (true) {
			if (i < markerPositions.size()) {
				TilePos tilePos = (TilePos) markerPositions.elementAt(i);
				if (tilePos.column * Sprite.scale != drawX
						|| tilePos.row * Sprite.scale != drawY) {
					i++;
					continue;
				}

				ModelData model = ModelRegistry.find(tilePos.kind);
				if (model.endFrame != -1) {
					ItemTable.drawItem(graphics, model.endFrame,
							drawX, drawY, 3);
				}

				for (int j = 0; j < GameUi.plants.size(); j++) {
					WanderingSprite sprite = (WanderingSprite) GameUi.plants
							.elementAt(j);
					if (sprite.typeIndex == tilePos.kind && sprite.extra > 0) {
						ItemTable.drawItem(graphics,
								model.startFrame, drawX, drawY, 3);
						return;
					}
				}
				i++;
				continue;
			}
			break;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pc");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pc");
	}
}
