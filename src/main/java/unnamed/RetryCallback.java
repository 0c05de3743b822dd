package unnamed;

import main.Display;

/** BaseCanvas twin of KickedAction (ch, S2C 11): leave the table and ask for the room list again (C2S 6). */
final class RetryCallback implements Action {
    RetryCallback(LobbyMessageHandler owner) {
    }

    public final void run() {
        Display.showWaiting("Xin chờ");
        NetworkSender.getInstance().sendPing();
    }
}
