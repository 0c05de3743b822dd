package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The server's event page (S2C PAGE) shown in the BaseCanvas page dialog TextDialog, for both families: the page
 * is the popup over the current screen ("Đóng" closes it); its "Chọn" sends the page's action id (ByteEventAction,
 * Client.handleEvent -> TAB), and the server answers with the next page or a message.
 */
public final class EventPage {
    private EventPage() {
    }

    /** PAGE: utf title, utf text, b actionId (-1 none), b n, n x (s imageId, us len, len bytes PNG). */
    public static void show(DataInputStream in) throws IOException {
        String title = in.readUTF();
        String text = in.readUTF();
        byte actionId = in.readByte();
        Hashtable images = new Hashtable();
        int n = in.readUnsignedByte();
        for (int i = 0; i < n; i++) {
            short id = in.readShort();
            byte[] png = new byte[in.readUnsignedShort()];
            in.readFully(png);
            images.put(String.valueOf(id), Image.createImage(png, 0, png.length));
        }
        TextDialog.instance = null; // a page that follows "Chọn" replaces the open one
        TextDialog page = TextDialog.getInstance();
        page.setContent(images, title, text, actionId);
        main.canvas.hideWaiting();
        main.canvas.popup = page;
    }
}
