package unnamed;

/**
 * An entry of the server's choice list (BS CityListLoader.showList / BC CityMenu.showCityMenu): sends the choice
 * (list id, kind, index; CharacterService.sendItemRequest with no sub-menu) and closes the list. One class for both.
 */
final class CitySelectAction implements Action2 {
    private final int listId;
    private final byte kind;
    private final int index;

    CitySelectAction(final CityListLoader owner, final int listId, final byte kind, final int index) {
        this.listId = listId;
        this.kind = kind;
        this.index = index;
    }

    CitySelectAction(final CityMenu owner, final int listId, final byte kind, final int index) {
        this.listId = listId;
        this.kind = kind;
        this.index = index;
    }

    public final void run() {
        main.canvas.listMenu.verticalMode = false;
        CharacterService.getInstance().sendItemRequest(this.listId, this.kind, this.index, (byte) -1);
    }
}
