/*
 * A server picker kept as a singleton. It downloads the server list, parses it into main.data's
 * parallel name, host and port arrays, and shows the groups in a ListBox, where the selected group
 * can expand into its servers. When a group is expanded, mode holds the server index within it.
 * Key and pointer input set selected, mode and a static scrollTarget; update eases the static
 * scrollPos toward that target. Paint draws the rows shifted by scrollPos, in the same row order
 * that handleInput uses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ServerListScreen extends BaseScreen {
    public int selected;
    public static ServerListScreen instance;
    private Image icon;

    static {
        CalraRel.classLoaded("ti");
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, until
     * staticSuperCleaningRoutine clears it.
     */
    public static ServerListScreen getInstance() {
        if (instance == null) {
            return instance = new ServerListScreen();
        }
        return instance;
    }

    private boolean expanded = false;

    /**
     * The scroll fields are static, so they outlive any one instance; input sets scrollTarget, and
     * paint draws at scrollPos.
     */
    private static int scrollTarget = 0;

    private static int scrollPos = 0;

    private static int scrollVelocity = 0;

    private static int scrollDelta = 0;

    private static int maxScroll = 0;

    private static int viewHeight = 0;

    private static int viewX = 0;

    private static int viewY = 0;

    private int connectAttempt = 0;

    private long dragStartTime;

    private boolean dragging;

    private int dragStartScroll;

    public final void showScreen() {
        super.showScreen();
        resetScroll();
        connectAttempt = 0;
    }

    public ServerListScreen() {
        ResourceLoader.open("/effect.av");
        icon = ResourceLoader.loadImage("tp");
        ResourceLoader.close();

        chooseItem = new MenuItem2("Chọn", new LoginAction(this));
        updateItem = new MenuItem2("Cập nhật", new BoardRefreshAction(this));
        closeItem = new MenuItem2("Đóng", new ClearBoardAction(this));
    }

    /**
     * Tries the serverUrls entries in order by recursion: a null download advances connectAttempt
     * and retries. Once every URL has failed, an error message is shown and the counter goes back
     * to 0.
     */
    public final void connectServers() {
        main.canvas.showWaiting("Xin chờ");
        if (connectAttempt >= main.data.serverUrls.length) {
            main.canvas.showMessage("Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.");
            connectAttempt = 0;
            return;
        }

        String url = main.data.download(main.data.serverUrls[connectAttempt]);
        if (url == null) {
            connectAttempt++;
            connectServers();
            return;
        }

        // Sections are separated by "*"; each holds a title line followed by "name:address:port" lines.
        String[] sections = main.canvas.textFont.split(url, "*");
        // Text before the first "*" is skipped, so n sections give n-1 groups. Within a group,
        // lines[0] is the title at names index 0 and the last line is left out. For example, lines
        // title, A:h:p, B:h:p and a tail give names of length 3 and hosts and ports of length 2,
        // with server j's host at index j-1.
        main.data.serverPorts = new int[sections.length - 1][];
        main.data.serverHosts = new String[sections.length - 1][];
        main.data.serverNames = new String[sections.length - 1][];
        for (int i = 1; i < sections.length; i++) {
            String[] lines = main.canvas.textFont.split(sections[i], "\n");
            main.data.serverNames[i - 1] = new String[lines.length - 1];
            main.data.serverHosts[i - 1] = new String[lines.length - 2];
            main.data.serverPorts[i - 1] = new int[lines.length - 2];
            for (int j = 0; j < 1; j++) {
                main.data.serverNames[i - 1][j] = lines[j];
            }
            for (int j = 1; j < lines.length - 1; j++) {
                String[] parts = main.canvas.textFont.split(lines[j], ":");
                main.data.serverNames[i - 1][j] = parts[0];
                main.data.serverHosts[i - 1][j - 1] = parts[1];
                // The last character of the port field is dropped before parsing, so 443 followed
                // by one trailing character becomes 443.
                parts[2] = parts[2].substring(0, parts[2].length() - 1);
                main.data.serverPorts[i - 1][j - 1] = Integer.parseInt(parts[2]);
            }
        }

        ItemRegistry.reset();
        main.canvas.hideWaiting();
        resetScroll();
    }

    public final void resetScroll() {
        int boxWidth = 176;
        if (boxWidth > main.canvas.screenWidth) {
            boxWidth = main.canvas.screenWidth;
        }
        ListBox.getInstance().setup("Chọn T. Phố", boxWidth * Scale.factor, rowHeight * 6, 1);
        viewX = ListBox.getInstance().left + 4;
        viewY = ListBox.getInstance().top + ListBox.lineHeight + Scale.padding;
        viewHeight = ListBox.getInstance().height - (ListBox.lineHeight + (Scale.padding << 1));
        // Content height is one row per group plus, when expanded, one row per name of the
        // selected group, title included. For example, 5 groups, 3 names, rowHeight 20 and
        // viewHeight 100 give maxScroll 60; a list that fits clamps to 0.
        maxScroll = main.data.serverNames.length * rowHeight + (expanded ? main.data.serverNames[selected].length * rowHeight : 0) - viewHeight;

        scrollTarget = 0;
        scrollPos = 0;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
    }

    public final void update() {
        // Eases scrollPos toward scrollTarget.
        if (scrollPos != scrollTarget) {
            // The shift applies to the difference: four times the distance is added to the
            // velocity, the position moves by velocity / 16, and the low four bits carry over. For
            // example, a distance of 10 moves the list 2 and leaves 8.
            scrollDelta = scrollTarget - scrollPos << 2;
            scrollVelocity += scrollDelta;
            scrollPos += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
        }
        main.canvas.background.update();
    }

    /**
     * Wraps the group index at both ends, so with 4 groups, -1 becomes 3 and 4 becomes 0.
     */
    private void setSelected(int index) {
        selected = index;
        if (selected >= main.data.serverNames.length) {
            selected = 0;
        }
        if (selected < 0) {
            selected = main.data.serverNames.length - 1;
        }
    }

    /**
     * Valid server indices run from 1 to the group's name count minus 1. Leaving that range resets
     * mode to 0 and, if scrollToFit is set, collapses the group and rebuilds scrolling.
     */
    public final void setMode(int newMode, boolean scrollToFit) {
        mode = newMode;
        if (mode >= main.data.serverNames[selected].length || mode <= 0) {
            mode = 0;
            if (scrollToFit) {
                expanded = false;
                resetScroll();
            }
        }
    }

    public final void handleInput() {
        boolean needScroll = false;
        if (main.canvas.isKeyPressed(8)) {
            needScroll = true;
            if (!expanded) {
                setSelected(selected + 1);
            } else {
                setMode(mode + 1, true);
            }
        } else if (main.canvas.isKeyPressed(2)) {
            needScroll = true;
            if (!expanded) {
                setSelected(selected - 1);
            } else {
                setMode(mode - 1, true);
            }
        }

        if (main.canvas.pointerPressed && main.canvas.isPointerInside(viewX, viewY, ListBox.getInstance().width, viewHeight)) {
            main.canvas.pointerPressed = false;
            dragStartScroll = scrollPos;
            dragging = true;
            dragStartTime = System.currentTimeMillis() / 10L;
        }

        if (dragging) {
            int dragDelta = main.canvas.pressY - main.canvas.pointerY;
            if (main.canvas.pointerDragged) {
                // The row under the pointer is scrollTarget plus the pointer's offset from the
                // list top, divided by rowHeight; while dragging, the selection follows the
                // finger.
                int itemIndex = (scrollTarget + main.canvas.pointerY - viewY) / rowHeight;
                if (expanded) {
                    if (itemIndex - selected > 0 && itemIndex - selected < main.data.serverNames[selected].length) {
                        mode = itemIndex - selected;
                    }
                } else if (itemIndex >= 0 && itemIndex < main.data.serverNames.length) {
                    selected = itemIndex;
                }

                // Times are in hundredths of a second. A drag of 20 * Scale.factor or more hides
                // the bar and blocks the tap; a shorter move between 100 and 200 ms after the
                // press allows the tap again.
                if (MathUtil.abs(dragDelta) >= 20 * Scale.factor) {
                    suppressTap = true;
                } else if (System.currentTimeMillis() / 10L - dragStartTime > 10L
                        && System.currentTimeMillis() / 10L - dragStartTime < 20L) {
                    suppressTap = false;
                }

                // The target may overshoot the content by 15 pixels at each end; past the bottom
                // limit, scrollPos is left for update to ease.
                scrollTarget = dragStartScroll + dragDelta;
                if (scrollTarget < -15) {
                    scrollTarget = -15;
                }
                if (scrollTarget > maxScroll + 15) {
                    scrollTarget = maxScroll + 15;
                } else {
                    scrollPos = scrollTarget;
                }
            }

            if (main.canvas.pointerReleased && main.canvas.isPointerInside(viewX, viewY, ListBox.getInstance().width, viewHeight)
                    && Math.abs(dragDelta) < 20 * Scale.factor) {
                if (System.currentTimeMillis() / 10L - dragStartTime <= 10L) {
                    suppressTap = false;
                }
                if (!suppressTap) {
                    int itemIndex = (scrollTarget + main.canvas.pointerY - viewY) / rowHeight;
                    // Tapping a server row picks it and runs the choose action. A row at or above
                    // the open group collapses it and selects that group. A row below its servers
                    // selects the row number minus the server count; for example, with group 1
                    // holding 3 names, row 5 gives group 3.
                    if (expanded) {
                        if (itemIndex - selected > 0 && itemIndex - selected < main.data.serverNames[selected].length) {
                            mode = itemIndex - selected;
                            chooseItem.action.execute();
                        } else {
                            if (itemIndex - selected <= 0) {
                                expanded = false;
                                mode = 0;
                                selected = itemIndex;
                                needScroll = true;
                            } else if (itemIndex >= main.data.serverNames[selected].length - selected
                                    && itemIndex < main.data.serverNames[selected].length - 1 + main.data.serverNames.length) {
                                expanded = false;
                                mode = 0;
                                selected = itemIndex - main.data.serverNames[selected].length + 1;
                                needScroll = true;
                            }
                        }
                    } else if (itemIndex >= 0 && itemIndex < main.data.serverNames.length) {
                        selected = itemIndex;
                        chooseItem.action.execute();
                    }
                }
            }
        }

        if (main.canvas.pointerReleased) {
            dragging = false;
        }

        if (needScroll) {
            clampScroll();
        }

        super.handleInput();
    }

    private void clampScroll() {
        // Centres the highlighted row: (selected, plus mode when expanded) * rowHeight, minus half
        // the view, clamped to 0..maxScroll. Row 7 at rowHeight 20 and viewHeight 100 gives 90.
        scrollTarget = (selected + (expanded ? mode : 0)) * rowHeight - viewHeight / 2;
        if (scrollTarget < 0) {
            scrollTarget = 0;
        }
        if (scrollTarget > maxScroll) {
            scrollTarget = maxScroll;
        }
    }

    public final void paint(Graphics g) {
        main.canvas.background.paint(g);
        main.canvas.background.paintOverlay(g);
        main.canvas.paintHeader(g);
        ListBox.getInstance().paint(g);

        g.translate(viewX, viewY);
        g.setClip(0, 0, ListBox.getInstance().width - 9,
                ListBox.getInstance().height - (ListBox.lineHeight + (Scale.padding << 1)));
        g.translate(0, -scrollPos);

        if (!suppressTap) {
            main.canvas.selectionBox.drawBar(g, 2 * Scale.factor,
                    selected * rowHeight + (expanded ? mode * rowHeight : 0),
                    ListBox.getInstance().width - 8 - 4 * Scale.factor, rowHeight);
        }

        // Group titles get a ListBox.bitmapA frame, and servers under the expanded group are
        // indented with the icon; each row is rowHeight tall with its text centred.
        int textY = (rowHeight - Scale.fontHeight) / 2;
        for (int i = 0; i < main.data.serverNames.length; i++) {
            main.canvas.textFont.drawString(g, main.data.serverNames[i][0], 24 * Scale.factor, textY, 0);
            ListBox.bitmapA.drawFrame(0, 14 * Scale.factor, textY + Scale.fontHeight / 2, 5, 3, g);
            textY += rowHeight;
            if (expanded && selected == i) {
                for (int j = 1; j < main.data.serverNames[i].length; j++) {
                    main.canvas.textFont.drawString(g, main.data.serverNames[i][j], 36 * Scale.factor, textY, 0);
                    g.drawImage(icon, 24 * Scale.factor, textY + Scale.fontHeight / 2, 3);
                    textY += rowHeight;
                }
            }
        }

        super.paint(g);
    }

    static boolean isExpanded(ServerListScreen s) {
        return s.expanded;
    }

    static void setExpanded(ServerListScreen s, boolean v) {
        s.expanded = v;
    }

    static void clampScrollOf(ServerListScreen s) {
        s.clampScroll();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ti");
    }

    /**
     * Drops the singleton and zeroes the scroll state, so the next getInstance starts fresh.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        scrollTarget = 0;
        scrollPos = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        viewHeight = 0;
        viewX = 0;
        viewY = 0;
    }
}
