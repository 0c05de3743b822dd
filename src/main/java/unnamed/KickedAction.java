package unnamed;

/** After "Bạn bị đuổi." (kicked from a table, S2C 11): leave the table and ask for the room list again (C2S 6). */
final class KickedAction implements Action2 {
    KickedAction(ServerMessageHandler owner) {
    }

    public final void execute() {
        main.display.showWaiting("Xin chờ");
        PacketSender.getInstance().sendReady();
    }
}
