package unnamed;

import calrarel.CalraRel;

public final class TilePos {
	
	public int kind;
	public int column;
	public int row;

	public TilePos() {
		this.column = 0;
		this.row = 0;
	}


	public TilePos(int column, int row, int kind) {
		this.column = column;
		this.row = row;
		this.kind = kind;
	}

	
	public TilePos(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("po");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("po");
	}

}
