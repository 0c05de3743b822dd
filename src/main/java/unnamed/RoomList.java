/*
 * Full-screen room chooser shared through a lazily created instance. setRooms sorts incoming
 * ByteRecords by group code and inserts a header record with state -1 before each group. It also
 * keeps rooms within a group in ascending state order. refresh sizes the shared list view to those
 * records, and paintOverlay draws only the rows in view. Choosing a room sends its state through
 * NetworkSender and closes the menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomList extends BaseCanvas
{
    static
    {
        CalraRel.classLoaded("ia");
        ImageLoader.preload("/ongame.av");
        RoomList.roomImage = ImageLoader.loadImage("room");
        // The stat icon frame size follows screenSize: 21 for 2, 10 for 1, otherwise 7;
        // main.instance must exist before this class loads.
        int fSize = 7;
        if (main.instance.screenSize == 2) {
            fSize = 21;
        }
        else if (main.instance.screenSize == 1) {
            fSize = 10;
        }
        RoomList.statIcons = SpriteSheet.load("stat", fSize, fSize);
        ImageLoader.release();
    }
    
    public static RoomList instance;
    private static Image roomImage;
    public static SpriteSheet statIcons;
    /**
     * Header and room records in display order, replaced on each setRooms call.
     */
    private Vector rooms;
    public static String roomName;
    /**
     * Index into rooms; 1 is the first room whenever a header sits at index 0.
     */
    private int selectedIndex;
    private int rowHeight;
    private MenuItem chooseItem;
    private MenuItem menuItem;
    private MenuItem closeItem;
    
    public static RoomList getInstance() {
        if (RoomList.instance == null) {
            RoomList.instance = new RoomList();
        }
        return RoomList.instance;
    }
    
    public final void enterFullScreen() {
        main.instance.menuState = 0;
        main.instance.input.reset();
        super.enterFullScreen();
        this.selectedIndex = 1;
        this.leftCommand = this.chooseItem;
        this.rightCommand = this.menuItem;
        this.centerCommand = this.closeItem;
        // setRooms must have run before this, because refresh reads rooms.size() once this is the
        // current screen.
        this.refresh();
    }
    
    public RoomList() {
        this.menuItem = new MenuItem("Menu", new MainMenuAction(this));
        this.chooseItem = new MenuItem("Ch\u1ecdn", new RefreshAction3(this));
        this.closeItem = new MenuItem("\u0110\u00f3ng", new CloseAndOpenAction(this));
        this.leftCommand = this.chooseItem;
        // This is not yet the current screen, so refresh only sets rowHeight and returns before
        // reading rooms, which is still null.
        this.refresh();
    }
    
    public final void refresh() {
        this.rowHeight = BaseCanvas.fontHeight;
        if (main.instance.currentScreen != this) {
            return;
        }
        MessageBox.getInstance().drawText(new StringBuffer("Ph\u00f2ng  ").append(RoomList.roomName).toString(), main.instance.screenWidth - 40, main.instance.bottomY - main.instance.bottomPad - 20, 1);
        // Content height is one rowHeight per record; the viewport is the box height minus the
        // border, 6 pixels and padding on both sides.
        main.instance.listView.setLayout(MessageBox.getInstance().boxX, MessageBox.getInstance().boxY + MessageBox.borderWidth + Config.padding, MessageBox.getInstance().boxWidth, this.rowHeight, MessageBox.getInstance().boxWidth, this.rooms.size() * this.rowHeight, MessageBox.getInstance().boxWidth, MessageBox.getInstance().boxHeight - MessageBox.borderWidth - 6 - 2 * Config.padding, this.rooms.size());
        main.instance.listView.setIndex(this.selectedIndex);
    }
    
    protected final void activate() {
        final byte b;
        // header rows carry state -1 and cannot be selected
        if ((b = ((ByteRecord)this.rooms.elementAt(this.selectedIndex)).state) == -1) {
            return;
        }
        NetworkSender.getInstance().sendSelect(b);
        main.instance.closeMenu();
    }
    
    public final void paint(final Graphics graphics) {
        this.paintOverlay(graphics);
        super.paint(graphics);
    }
    
    public final void paintOverlay(final Graphics graphics) {
        main.instance.ui.paintUi(graphics);
        main.instance.paintFrame(graphics);
        if (main.instance.currentDialog == null) {
            final Graphics g = graphics;
            final RoomList list = this;
            MessageBox.getInstance().paint(graphics);
            main.instance.paintFrame(g);
            // Rows are drawn in box coordinates, clipped to the box and shifted up by the scroll
            // offset in ListScroll.clampedX.
            g.translate(MessageBox.getInstance().boxX, main.instance.listView.originY);
            g.setClip(0, 1, MessageBox.getInstance().boxWidth, MessageBox.getInstance().boxHeight - (MessageBox.borderWidth + 2 * Config.padding));
            g.translate(0, -ListScroll.clampedX);
            final int n = 0;
            final int textY = (list.rowHeight - Config.baseline) / 2;
            int n2;
            // Only rows in view are drawn; with rowHeight 20, scroll 45 and screenHeight 320, rows
            // 2 to 16 are painted starting at y 44.
            if ((n2 = ListScroll.clampedX / list.rowHeight) < 0) {
                n2 = 0;
            }
            int n3;
            if ((n3 = n2 + (main.instance.screenHeight - 40) / list.rowHeight + 1) > list.rooms.size()) {
                n3 = list.rooms.size();
            }
            int n4 = 4 + n2 * list.rowHeight;
            for (int n5 = n2; n5 < n3; ++n5, n4 += list.rowHeight) {
                final ByteRecord byteRecord = (ByteRecord)list.rooms.elementAt(n5);
                // The highlight appears only on the selected row, never on a header, and not while
                // hideCursor is set.
                if (!list.hideCursor && n5 == list.selectedIndex && byteRecord.state != -1) {
                    main.instance.highlight.paintHighlight(g, 7 * Config.scale, n4, main.instance.screenWidth - 40 - 14 * Config.scale, list.rowHeight);
                }
                if (byteRecord.state == -1) {
                    // Header rows show the group name indexed by code and a one-pixel separator
                    // line.
                    main.instance.font.drawString(g, Localization.stateNames[byteRecord.code], 15, n4 + list.rowHeight / 2 + 7 - Config.baseline - 2, 0);
                    MessageBox.fillArea(4, n4 + list.rowHeight / 2 + 7, main.instance.screenWidth - 48, 1, 6728277, g);
                }
                else {
                    g.drawImage(RoomList.roomImage, 13 * Config.scale, n4 + list.rowHeight / 2, 3);
                    main.instance.font.drawString(g, new StringBuffer("Ph\u00f2ng ").append(byteRecord.state).toString(), 18 * Config.scale + 16, n4 + textY, n);
                    if (byteRecord.flag >= 0 && byteRecord.flag <= 2) {
                        RoomList.statIcons.drawFrame(byteRecord.flag, MessageBox.getInstance().boxWidth - 25, n4 + list.rowHeight / 2, 0, 3, g);
                    }
                }
            }
        }
        main.instance.paintFrame(graphics);
    }
    
    public final void onShow() {
        super.onLeave();
    }
    
    public final void update() {
    }
    
    public final void setRooms(final Vector vector) {
        this.rooms = new Vector();
        byte b = -1;
        // Sorts the caller's vector in place; the header step below needs codes in ascending order
        // because b only increases.
        quickSort(vector, 0, vector.size() - 1);
        for (int i = 0; i < vector.size(); ++i) {
            final ByteRecord byteRecord = (ByteRecord)vector.elementAt(i);
            final byte code;
            // a header row (state -1) starts every new group code
            if (b < (code = byteRecord.code)) {
                this.rooms.addElement(new ByteRecord((byte)(-1), (byte)0, (byte)0, code));
                b = code;
            }
            final int size = this.rooms.size();
            int j;
            ByteRecord byteRecord2;
            // Walks back past rooms of the same group with a larger state and inserts after the
            // header or the first smaller state; codes and states (0,3), (1,5), (1,2) become H0,
            // 3, H1, 2, 5.
            for (j = size - 1; j > 0 && (byteRecord2 = (ByteRecord)this.rooms.elementAt(j)).state != -1 && byteRecord2.state > byteRecord.state; --j) {}
            this.rooms.insertElementAt(byteRecord, j + 1);
        }
        this.selectedIndex = 1;
        this.refresh();
    }
    
    public final void setMode(final int n, final boolean b) {
        // Picking the already selected index with b set runs the left command; an out-of-range
        // index leaves the selection unchanged.
        if (b && this.selectedIndex == n && this.leftCommand != null) {
            this.leftCommand.action.execute();
        }
        if (n >= 0 && n < this.rooms.size()) {
            this.selectedIndex = n;
        }
    }
    
    /**
     * Sorts records n..p4 by ascending code with the last element as pivot. a skips smaller codes
     * and n4 skips larger ones, and out-of-order pairs are swapped until the scans cross. The
     * pivot then moves to a and each side is sorted. Equal codes keep no set order. Codes [2,0,1]
     * become [0,2,1] after the first swap and [0,1,2] once the pivot lands.
     */
    private static void quickSort(final Vector vector, final int n, final int p4) {
        if (p4 - n <= 0) {
            return;
        }
        final byte code = ((ByteRecord)vector.elementAt(p4)).code;
        final int n2 = p4;
        final int n3 = n;
        final Vector vector2 = vector;
        int a = n3 - 1;
        int n4 = n2;
        int n5;
        while (true) {
            while (((ByteRecord)vector2.elementAt(++a)).code >= code) {
                while (n4 > 0 && ((ByteRecord)vector2.elementAt(--n4)).code > code) {}
                if ((n5 = a) >= n4) {
                    swap(vector2, a, n2);
                    quickSort(vector, n, n5 - 1);
                    quickSort(vector, n5 + 1, p4);
                    return;
                }
                swap(vector2, a, n4);
            }
            continue;
        }
    }
    
    private static void swap(final Vector vector, final int n, final int p3) {
        final Object element = vector.elementAt(p3);
        vector.setElementAt(vector.elementAt(n), p3);
        vector.setElementAt(element, n);
    }
    
    /**
     * Repeats the static initializer; the instance itself is recreated lazily by getInstance.
     */
    public static void initStatics() {
        CalraRel.classLoaded("ia");
        ImageLoader.preload("/ongame.av");
        RoomList.roomImage = ImageLoader.loadImage("room");
        int fSize = 7;
        if (main.instance.screenSize == 2) {
            fSize = 21;
        }
        else if (main.instance.screenSize == 1) {
            fSize = 10;
        }
        RoomList.statIcons = SpriteSheet.load("stat", fSize, fSize);
        ImageLoader.release();
    }
    
    /**
     * roomName stays null until MessageHandler2.initGameState sets it again.
     */
    public static void clearStatics() {
        RoomList.instance = null;
        RoomList.roomImage = null;
        RoomList.statIcons = null;
        RoomList.roomName = null;
    }
}
