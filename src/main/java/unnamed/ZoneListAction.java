package unnamed;

/** "Khu vực" in the park's "Menu": asks for the zones of the current map (C2S 60); the answer opens the zone picker. */
final class ZoneListAction implements Action2 {
    public final void run() {
        main.ui.showWaiting();
        PacketSender3.getInstance().sendByte(FarmScreen.areaId);
    }
}
