package main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.Action;
import unnamed.BaseCanvas;
import unnamed.BaseScreen;
import unnamed.CameraController;
import unnamed.CameraScroller;
import unnamed.FormManager;
import unnamed.GameRenderer;
import unnamed.ListMenu;
import unnamed.ListMenu2;
import unnamed.Menu;
import unnamed.MessageDialog;
import unnamed.Scale;
import unnamed.ScrollController;
import unnamed.MenuItemBase;

/**
 * The canvas state (original main.m, BS; BC's main.BaseCanvasState extends it): screen metrics, input of this frame, the
 * current screen, menus, popups, fonts and painters, and the static services the screens call (messages,
 * confirmations, the wait box, floating texts, money formatting, pointer tests). The files reach it under many
 * qualifiers (main.canvas, main.game, main.gui, Display, MainCanvas ...; each is a one-line subclass) and many
 * names per value; values written by the game under one name and read under another are joined each frame
 * by {@link #sync()}.
 */
public class CanvasState {
    // ---- geometry (set by layout) ----
    /** Screen width. */
    public static int m, width, screenWidth, canvasWidth;
    /** Height above the soft-key bar. */
    public static int n, height, screenHeight, screenTop, bottomY, canvasHeight;
    /** Centre x. */
    public static int o, centerX, anchorX, touchOffsetX, offsetX, halfWidth, viewCenter, visibleHeight;
    /** Centre y. */
    public static int p, centerY, anchorY, touchOffsetY, offsetY, halfHeight;
    /** Height of the soft-key bar. */
    public static int P, softKeyHeight, bottomBarHeight, bottomPad, commandBarHeight, screenPad, bottomHeight, padding,
            footerHeight, extraHeight, bottomMargin, bottomInset, bottomBar;
    /** Size level: 0 small, 1 medium (width >= 200), 2 large (a side >= 320). */
    public static int R, screenSize, sizeLevel, zoomLevel, layoutMode, scaleLevel, sizeMode, cellScale, scale, screenScale;
    public static boolean largeScreen, highRes, useCustomFont, hasExtra, nameOptionAvailable = true;
    /** Touch screen present (keypadMode is its negation). */
    public static boolean touchEnabled, touchMode, keypadMode;
    public static boolean needsRefresh, pendingRefresh, scrolling, shiftMode;
    public static int scrollOffset, shiftY, loadingState, cameraOffset;
    public static Rect versionPos;
    public static Rect[] commandBars, softKeys, bars;

    // ---- input of this frame ----
    public static final int KEY_COUNT = 20;
    /** Key pressed this frame by index (2 up, 8 down, 4 left, 6 right, 5 fire, 0-9 digits, 10 '*', 11 '#'). */
    public static boolean[] b, keys, keyDown, keyStates, keyFlags;
    public static boolean[] keyHeld;
    public static boolean[] keyReleased, keyTapped;
    public static int pressedKey, menuState;
    /** Current pointer position. */
    public static int h, pointerX, touchX, lastPointerX;
    public static int i, pointerY, touchY, currentY;
    /** Where the pointer went down. */
    public static int pressX, pointerDownX, pointerStartX, startX, touchStartX;
    public static int pressY, pointerDownY, pointerStartY, startY, touchStartY;
    /** Tapped this frame (each consumer may clear its own spelling). */
    public static boolean f, f_2, pointerPressed, pressed, tapped, touchPending, pressPending, topTapped, pointerFlag;
    /** Pointer held down. */
    public static boolean pointerDown, pointerDragged, pointerHeld, touchHeld, dragging, fireHeld, touchDown, held, touching,
            touchActive;
    /** Pointer released this frame. */
    public static boolean pointerReleased, released, fireTapped, touchReleased, touchUp;
    public static InputState input;

    // ---- screens and overlays ----
    public static BaseScreen r, currentScreen, screen, current, previousScreen;
    public static ListMenu t, menu, popupMenu, listMenu;
    public static ListMenu2 transitionState;
    /** Other names of the BS / BC input dialog (playerInfo.profile, playerItem.item: the typed value). */
    public static MessageDialog playerInfo;
    public static Menu playerItem;
    /** The open popup (input dialog, panel ...), drawn over the screen and given the input. */
    public static Scale v, activeDialog, activeMenu, popup, activeInput, panel, dragTarget;
    /** BS input dialog. */
    public static MessageDialog inputDialog, messageDialog, textInput;
    /** BC input dialog. */
    public static Menu u, inputMenu, inputForm, currentMenu;
    /** The open form (FormManager; BC DialogManager). */
    public static FormManager A, dialog, dialogs, currentDialog, formManager, sessionView;
    public static CameraScroller scroller, camera;
    public static ScrollController scroll, listView, y, gameView;
    /** Receives the scrollers' cursor index (BC list; BS main.engine.scroller). */
    public static ScrollTarget list;
    public static SceneView x, background, scene, map, mapView, hud, lobby, lobbyPanel, ui;
    public static GameCanvasImpl canvas;
    public static Settings session, settings;
    public static Feedback effects, feedback, sound;
    public static NotifyIcon notifyIcon, alertIcon;
    public static Vector widgets, elements;
    public static MenuItemBase cancelCommand;
    public static Object imageCache;
    /** The canvas's own message box (topmost) and wait box. */
    public static AlertBox alert;
    public static boolean waiting;
    public static String waitText = "";
    public static int frameCount, frameCounter, tick, iconX;
    public static int gameMode, mode;

    // ---- fonts and painters ----
    public static TextFont font, smallFont, textFont, normalFont, text, textRenderer, labelFont, boldFont, textPainter,
            customFont, K, H, titleFont, fontName, infoFont, chatFont, fontMoney, fontLabel, fontTimer, subtitleFont;
    public static Painter O, frame, renderer, cardRenderer, skin, selectionBox, highlight, popupFrame, menuPainter,
            frameRenderer, panelFrame, listBox;

    /** Floating texts/images: {String or Image, int[]{x, y, vy, color, delay, life, world}}. */
    static Vector floats = new Vector();

    static {
        CalraRel.classLoaded("main.m");
    }

    // =====================================================================================================
    // setup

    /** Creates the objects of the canvas state once (fonts, painters, menus, dialogs, scrollers, scene). */
    public static void init(GameCanvasImpl c) {
        canvas = c;
        b = keys = keyDown = keyStates = keyFlags = new boolean[KEY_COUNT];
        keyHeld = new boolean[KEY_COUNT];
        keyReleased = keyTapped = new boolean[KEY_COUNT];
        touchEnabled = touchMode = c.hasPointerEvents();
        keypadMode = !touchEnabled;
        font = text = textRenderer = textPainter = H = K = fontName = infoFont = chatFont = subtitleFont =
                new TextFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000, -1);
        smallFont = labelFont = fontTimer = new TextFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x3D2410, -1);
        textFont = normalFont = new TextFont(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000, -1);
        boldFont = titleFont = fontLabel = new TextFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF, 0x000000);
        fontMoney = new TextFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFE000, 0x000000);
        customFont = null;
        O = frame = renderer = cardRenderer = skin = selectionBox = highlight = popupFrame = menuPainter = frameRenderer =
                panelFrame = listBox = new Painter();
        display.panel = null;
        instance.panel = O;
        session = settings = new Settings();
        effects = feedback = sound = new Feedback();
        notifyIcon = alertIcon = new NotifyIcon();
        widgets = elements = new Vector();
        x = background = scene = map = mapView = hud = lobby = lobbyPanel = ui = new SceneView();
        layout(c.getWidth(), c.getHeight());
        input = new InputState();
        input.reset();
        main.BaseCanvasState.input = new InputState();
        main.BaseCanvasState.input.reset();
        t = menu = popupMenu = listMenu = new ListMenu();
        main.BaseCanvasState.t = main.BaseCanvasState.menu = transitionState = new ListMenu2();
        game.renderer = new GameRenderer();
        inputDialog = messageDialog = textInput = playerInfo = new MessageDialog();
        input.field = inputDialog.panel;
        main.BaseCanvasState.inputDialog = u = inputMenu = inputForm = currentMenu = playerItem = new Menu();
        main.BaseCanvasState.input.field = main.BaseCanvasState.inputDialog.panel;
        scroller = camera = new CameraScroller();
        main.BaseCanvasState.scroller = scroll = listView = y = gameView = new ScrollController();
        list = engine.scroller = new ScrollTarget();
        loadSheets();
        cancelCommand = new MenuItemBase("Hủy", new Action() {
            public void run() {
                closeMenu();
            }
        });
    }

    /**
     * The sprite sheets of the list boxes and menus whose loading code is lost (nothing in the tree assigns them and
     * no archive entry is named for them): the arrows of the list boxes (ListBox.bitmapA/B ≡ MessageBox.frameSprite /
     * arrow; frame 0 plain, frame 1 selected, turned by the callers' transforms) and the menu icon sheets
     * (ListMenu.renderer ≡ ListMenu2.host, ChoicePopup.icons), which are blank placeholders like the missing art.
     */
    static void loadSheets() {
        int s = 7 * Scale.factor;
        int[] argb = new int[s * s * 2];
        for (int f = 0; f < 2; f++) {
            int color = f == 0 ? 0xFF7A4A1C : 0xFFFFC440;
            for (int yy = 0; yy < s; yy++) {
                int half = Math.min(yy, s - 1 - yy);
                for (int xx = 0; xx <= half; xx++) {
                    argb[(f * s + yy) * s + xx] = color;
                }
            }
        }
        Image arrows = Image.createRGBImage(argb, s, s * 2, true);
        unnamed.ListBox.bitmapA = unnamed.ListBox.bitmapB = new unnamed.SpriteSheet3(arrows, s, s);
        unnamed.MessageBox.frameSprite = unnamed.MessageBox.arrow = unnamed.ShopPanel.icons = new unnamed.SpriteSheet(arrows, s, s);
        int icon = 16 * Scale.factor;
        Image blank = Image.createRGBImage(new int[icon * icon * 32], icon, icon * 32, true);
        ListMenu.renderer = new unnamed.SpriteSheet3(blank, icon, icon);
        ListMenu2.host = unnamed.ChoicePopup.icons = new unnamed.SpriteSheet(blank, icon, icon);
    }

    /** Recomputes every metric from the canvas size (also on a size change). */
    public static void layout(int w, int fullHeight) {
        Scale.init(w, fullHeight);
        int bar = Scale.barHeight;
        m = width = screenWidth = canvasWidth = w;
        n = height = screenHeight = screenTop = bottomY = canvasHeight = fullHeight - bar;
        o = centerX = anchorX = touchOffsetX = offsetX = halfWidth = viewCenter = visibleHeight = w / 2;
        p = centerY = anchorY = touchOffsetY = offsetY = halfHeight = n / 2;
        P = softKeyHeight = bottomBarHeight = bottomPad = commandBarHeight = screenPad = bottomHeight = padding =
                footerHeight = extraHeight = bottomMargin = bottomInset = bottomBar = bar;
        int level = Scale.factor > 1 ? 2 : w >= 200 ? 1 : 0;
        R = screenSize = sizeLevel = zoomLevel = layoutMode = scaleLevel = sizeMode = level;
        cellScale = scale = screenScale = Scale.factor;
        largeScreen = highRes = hasExtra = w >= 200;
        Rect barRect = new Rect(0, n, w, bar, 0);
        commandBars = softKeys = bars = new Rect[] {barRect};
        versionPos = new Rect(w - 2, 2, 0, 0, 1);
        if (inputDialog != null) {
            inputDialog.layout();
            main.BaseCanvasState.inputDialog.layoutPanel();
        }
    }

    // =====================================================================================================
    // one frame

    /** Joins the spellings that game files write separately: the last written value wins. */
    static BaseScreen lastScreen;
    static BaseCanvas lastBc;
    static Scale lastPopup;
    static FormManager lastForm;
    static int lastFrame;

    static void sync() {
        BaseScreen s = currentScreen;
        if (s == lastScreen) {
            s = r != lastScreen ? r : screen != lastScreen ? screen : current != lastScreen ? current : s;
        }
        if (main.BaseCanvasState.currentScreen != lastBc || main.BaseCanvasState.screen != lastBc) {
            s = main.BaseCanvasState.currentScreen != lastBc ? main.BaseCanvasState.currentScreen : main.BaseCanvasState.screen;
        }
        lastScreen = r = currentScreen = screen = current = previousScreen = s;
        lastBc = main.BaseCanvasState.currentScreen = main.BaseCanvasState.screen = s instanceof BaseCanvas ? (BaseCanvas) s : null;
        Scale pp = activeDialog;
        if (pp == lastPopup) {
            pp = v != lastPopup ? v : activeMenu != lastPopup ? activeMenu : popup != lastPopup ? popup
                    : activeInput != lastPopup ? activeInput : display.panel != lastPopup ? display.panel
                    : dragTarget != lastPopup ? dragTarget : pp;
        }
        lastPopup = v = activeDialog = activeMenu = popup = activeInput = display.panel = dragTarget = pp;
        FormManager fm = dialog;
        if (fm == lastForm) {
            fm = A != lastForm ? A : dialogs != lastForm ? dialogs : formManager != lastForm ? formManager
                    : sessionView != lastForm ? sessionView : currentDialog != lastForm ? currentDialog : fm;
        }
        lastForm = A = dialog = dialogs = currentDialog = formManager = sessionView = fm;
        int fc = frameCount;
        if (iconX != lastFrame) {
            fc = iconX;
        } else if (display.frame != lastFrame) {
            fc = display.frame;
        } else if (tick != lastFrame) {
            fc = tick;
        } else if (frameCounter != lastFrame) {
            fc = frameCounter;
        }
        lastFrame = frameCount = frameCounter = tick = iconX = display.frame = fc;
        boolean tap = f && f_2 && pointerPressed && pressed && tapped && touchPending && pressPending && topTapped && pointerFlag;
        f = f_2 = pointerPressed = pressed = tapped = touchPending = pressPending = topTapped = pointerFlag = tap;
        input.locked = main.BaseCanvasState.input.locked = menu.isActive || main.BaseCanvasState.menu.active;
        GameMidlet.sync();
    }

    /** The frame: input to the topmost open thing, the screen's update, counters; the canvas then repaints. */
    public static void step() {
        boolean screenInput = false;
        applyEvents();
        sync();
        if (alert != null) {
            alert.update();
        } else if (v != null) {
            v.update();
        } else if (menu.isActive) {
            menu.update();
        } else if (main.BaseCanvasState.menu.active) {
            main.BaseCanvasState.menu.update();
        } else if (dialog != null) {
            dialog.handleInput();
            sync();
            if (dialog != null) {
                dialog.update();
            }
        } else if (unnamed.ChatScreen.inputActive) {
            unnamed.ChatScreen.getInstance().update(); // its soft keys "Đóng", "Chat", "Xóa"
        } else if (screenInput = currentScreen != null) {
            polledKeys = 0;
            currentScreen.handleInput();
            updateScrollers();
        }
        sync();
        if (!screenInput) {
            for (int k = 0; k < KEY_COUNT; k++) {
                keys[k] = false; // an open menu or dialog took this frame's keys and taps; the screen's update sees none
            }
            consumePointer();
        }
        if (currentScreen != null) {
            currentScreen.update();
        }
        sync();
        if (menu.isActive) {
            menu.animate();
        }
        if (main.BaseCanvasState.menu.active) {
            main.BaseCanvasState.menu.animate();
        }
        for (int k = floats.size() - 1; k >= 0; k--) {
            int[] st = (int[]) ((Object[]) floats.elementAt(k))[1];
            if (st[4] > 0) {
                st[4]--;
            } else {
                st[1] += st[2];
                if (++st[5] > 25) {
                    floats.removeElementAt(k);
                }
            }
        }
        frameCount++;
        sync();
        endFrame();
    }

    /** Keys the current screen tested this frame (isKeyPressed and its other names). */
    static int polledKeys;

    /**
     * After the screen's own input: a list or grid screen configured a scroller (CameraScroller dirty / ScrollController
     * initialized until a close action clears it); it moves the cursor with the arrows and drags, and reports to the
     * screen (ScrollTarget). Keys the screen tested itself (ItemGridScreen, ShopPanel move their own cursor) are hidden
     * from it for the call, so nothing moves twice.
     */
    static void updateScrollers() {
        if (!scroller.dirty && !main.BaseCanvasState.scroller.initialized) {
            return;
        }
        boolean[] saved = new boolean[KEY_COUNT];
        for (int k = 0; k < KEY_COUNT; k++) {
            saved[k] = keys[k];
            if ((polledKeys & (1 << k)) != 0) {
                keys[k] = false;
            }
        }
        if (scroller.dirty) {
            scroller.update();
        }
        if (main.BaseCanvasState.scroller.initialized) {
            main.BaseCanvasState.scroller.update();
        }
        for (int k = 0; k < KEY_COUNT; k++) {
            if ((polledKeys & (1 << k)) != 0) {
                keys[k] = saved[k];
            }
        }
    }

    /** Clears what lasts one frame: pressed and released keys, taps and releases. */
    static void endFrame() {
        for (int k = 0; k < KEY_COUNT; k++) {
            keys[k] = false;
            keyReleased[k] = false;
        }
        f = f_2 = pointerPressed = pressed = tapped = touchPending = pressPending = topTapped = pointerFlag = false;
        pointerReleased = released = fireTapped = touchReleased = touchUp = false;
        Scale.clearSoftKeys();
    }

    /** Draws the frame: screen, form, menus, popup, floating texts, wait box, message box. */
    public static void render(Graphics g) {
        resetClip(g);
        if (currentScreen != null) {
            currentScreen.paint(g);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, m, n + P);
        }
        if (unnamed.ChatScreen.inputActive) {
            resetClip(g);
            unnamed.ChatScreen.getInstance().paint(g);
        }
        if (dialog != null) {
            resetClip(g);
            dialog.paint(g);
        }
        if (menu.isActive) {
            resetClip(g);
            menu.paintMenu(g);
        }
        if (main.BaseCanvasState.menu.active) {
            resetClip(g);
            main.BaseCanvasState.menu.paint(g);
        }
        if (v != null) {
            resetClip(g);
            v.paint(g);
        }
        resetClip(g);
        paintFloats(g);
        if (waiting) {
            paintWait(g);
        }
        if (alert != null) {
            alert.paint(g);
        }
    }

    static void paintFloats(Graphics g) {
        CameraController cam = CameraController.getInstance();
        for (int k = 0; k < floats.size(); k++) {
            Object[] e = (Object[]) floats.elementAt(k);
            int[] st = (int[]) e[1];
            if (st[4] > 0) {
                continue;
            }
            int sx = st[0] - (st[6] != 0 ? cam.viewX : 0);
            int sy = st[1] - (st[6] != 0 ? cam.viewY : 0);
            if (e[0] instanceof Image) {
                g.drawImage((Image) e[0], sx, sy, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                TextFont tf = st[3] == 1 ? fontMoney : boldFont;
                tf.drawString(g, (String) e[0], sx, sy, 2);
            }
        }
    }

    static void paintWait(Graphics g) {
        String s = waitText == null ? "" : waitText;
        StringBuffer dots = new StringBuffer(s);
        for (int k = 0; k < frameCount / 4 % 4; k++) {
            dots.append('.');
        }
        int w = font.stringWidth(s) + 40, hh = font.getHeight() + 16;
        O.draw(g, o - w / 2, p - hh / 2, w, hh, 0);
        font.drawString(g, dots.toString(), o - font.stringWidth(s) / 2, p - font.getHeight() / 2, 0);
    }

    // =====================================================================================================
    // input from the lcdui canvas

    /** Index of a key code: game actions 2/8/4/6/5, digits 0-9, 10 '*', 11 '#', 12/13 soft keys; -1 none. */
    static int keyIndex(int code) {
        if (code >= '0' && code <= '9') {
            return code - '0';
        }
        if (code == '*') return 10;
        if (code == '#') return 11;
        if (code == Scale.KEY_LEFT_SOFT) return 12;
        if (code == Scale.KEY_RIGHT_SOFT) return 13;
        int action = 0;
        try {
            action = canvas.getGameAction(code);
        } catch (Exception e) {
            return -1;
        }
        switch (action) {
            case javax.microedition.lcdui.Canvas.UP: return 2;
            case javax.microedition.lcdui.Canvas.DOWN: return 8;
            case javax.microedition.lcdui.Canvas.LEFT: return 4;
            case javax.microedition.lcdui.Canvas.RIGHT: return 6;
            case javax.microedition.lcdui.Canvas.FIRE: return 5;
            default: return -1;
        }
    }

    /** Key and pointer events from the host's event thread and server messages, applied at the start of the next frame. */
    static final java.util.Vector events = new java.util.Vector();

    static void keyEvent(int code, boolean down) {
        events.addElement(new int[] {0, code, down ? 1 : 0});
    }

    /** The display's repeat of a held key: applied as a press, but no new press for the one-a-frame rule. */
    static void keyRepeat(int code) {
        events.addElement(new int[] {0, code, 2});
    }

    static void pointerEvent(int px, int py, int kind) {
        events.addElement(new int[] {1, px, py, kind});
    }

    /** A server message (or the connection's end) from the reader thread, handled here in arrival order. */
    public static void post(Runnable task) {
        events.addElement(task);
    }

    static void applyEvents() {
        for (int presses = 0; !events.isEmpty(); ) {
            Object o = events.elementAt(0);
            if (o instanceof int[] && ((int[]) o)[0] == 0 && ((int[]) o)[2] == 1 && presses++ > 0) {
                return; // one key press a frame: a later one, queued while a frame was busy, waits (keys are one flag each)
            }
            events.removeElementAt(0);
            if (o instanceof Runnable) {
                try {
                    ((Runnable) o).run();
                } catch (RuntimeException x) {
                    x.printStackTrace();
                }
                continue;
            }
            int[] e = (int[]) o;
            if (e[0] == 0) {
                applyKey(e[1], e[2] != 0);
            } else {
                applyPointer(e[1], e[2], e[3]);
            }
        }
    }

    static void applyKey(int code, boolean down) {
        int k = keyIndex(code);
        input.mode = main.BaseCanvasState.input.mode = 0;
        if (down) {
            if (k >= 0) {
                keys[k] = true;
                keyHeld[k] = true;
            }
            Scale.pressSoftKey(code);
            Scale target = alert != null ? (Scale) alert : v != null ? v : dialog != null ? (Scale) dialog : currentScreen;
            unnamed.TextField2.took = false;
            if (unnamed.ChatScreen.inputActive && target == currentScreen) {
                unnamed.ChatScreen.getInstance().updateInput(code); // the open chat line takes the keys
            } else if (target != null) {
                target.onSelect(code);
            }
            if (k >= 0 && unnamed.TextField2.took) { // a digit typed into a text field is no direction ('2' up, '8' down)
                keys[k] = keyHeld[k] = false;
            }
        } else if (k >= 0) {
            keyHeld[k] = false;
            keyReleased[k] = true;
        }
    }

    static void applyPointer(int px, int py, int kind) {
        input.mode = main.BaseCanvasState.input.mode = 1;
        h = pointerX = touchX = lastPointerX = px;
        i = pointerY = touchY = currentY = py;
        if (kind == 0) {
            pressX = pointerDownX = pointerStartX = startX = touchStartX = px;
            pressY = pointerDownY = pointerStartY = startY = touchStartY = py;
            if (!Scale.tapSoftKey(px, py)) {
                f = f_2 = pointerPressed = pressed = tapped = touchPending = pressPending = topTapped = pointerFlag = true;
            }
            pointerDown = pointerHeld = touchHeld = fireHeld = touchDown = held = touching = touchActive = true;
            pointerDragged = dragging = false;
        } else if (kind == 1) {
            pointerDragged = dragging = true;
        } else {
            pointerDown = pointerHeld = touchHeld = fireHeld = touchDown = held = touching = touchActive = false;
            pointerDragged = dragging = false;
            pointerReleased = released = fireTapped = touchReleased = touchUp = true;
        }
    }

    // =====================================================================================================
    // key and pointer tests

    public static boolean isKeyPressed(int k) {
        if (k >= 0 && k < KEY_COUNT) {
            polledKeys |= 1 << k;
        }
        return k >= 0 && k < KEY_COUNT && keys[k];
    }

    public static boolean isKeyDown(int k) {
        return isKeyPressed(k);
    }

    public static boolean keyPressed(int k) {
        return isKeyPressed(k);
    }

    /** True once for a key pressed this frame. */
    public static boolean consumeKey(int k) {
        if (!isKeyPressed(k)) {
            return false;
        }
        keys[k] = false;
        return true;
    }

    /** Forgets all keys and pointer flags (raw d). */
    public static void clearKeys() {
        for (int k = 0; k < KEY_COUNT; k++) {
            keys[k] = keyHeld[k] = keyReleased[k] = false;
        }
        consumePointer();
        pointerDown = pointerHeld = touchHeld = fireHeld = touchDown = held = touching = touchActive = false;
        pointerDragged = dragging = false;
        pointerReleased = released = fireTapped = touchReleased = touchUp = false;
    }

    public static void resetInput() {
        clearKeys();
    }

    public static void d() {
        clearKeys();
    }

    public static void consumePointer() {
        f = f_2 = pointerPressed = pressed = tapped = touchPending = pressPending = topTapped = pointerFlag = false;
    }

    /** The pointer lies in the box (raw a). */
    public static boolean a(int bx, int by, int bw, int bh) {
        return pointerX >= bx && pointerX <= bx + bw && pointerY >= by && pointerY <= by + bh;
    }

    public static boolean isInside(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean hitTest(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean isPointerIn(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean isPointerInside(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean isPointerInRect(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean isPointerInBox(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean contains(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean pointerIn(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }
    public static boolean pointerInRect(int bx, int by, int bw, int bh) { return a(bx, by, bw, bh); }

    /** Tapped this frame inside the box. */
    public static boolean tappedIn(int bx, int by, int bw, int bh) {
        return pointerPressed && a(bx, by, bw, bh);
    }

    public static boolean isTapInside(int bx, int by, int bw, int bh) {
        return a(bx, by, bw, bh);
    }

    // =====================================================================================================
    // closing

    /** Closes the message box, the wait box and the popup (raw g). */
    public static void closeDialog() {
        alert = null;
        waiting = false;
        v = activeDialog = activeMenu = popup = activeInput = display.panel = dragTarget = lastPopup = null;
    }

    public static void g() { closeDialog(); }
    public static void clearTouch() { closeDialog(); }
    public static void hideDialog() { closeDialog(); }
    public static void closeScreen() { closeDialog(); }
    public static void closePopup() { closeDialog(); }
    public static void hideInput() { closeDialog(); }
    public static void clear() { closeDialog(); }
    public static void close() { closeDialog(); }
    public static void dismiss() { closeDialog(); }
    public static void clearPanel() { closeDialog(); }
    public static void rebuild() { closeDialog(); }
    public static void reset() { closeDialog(); }
    /** Network answers close the dialog they waited on. */
    public static void refresh() { closeDialog(); }

    /** Closes the dialogs and the open form. */
    public static void clearDialogs() {
        closeDialog();
        A = dialog = dialogs = currentDialog = formManager = sessionView = lastForm = null;
    }

    public static void closePopups() { clearDialogs(); }

    /** Hides both families' popup menus. */
    public static void closeMenu() {
        menu.isActive = false;
        main.BaseCanvasState.menu.active = false;
    }

    public static void hideMenu() { closeMenu(); }
    public static void closeMenus() { closeMenu(); }
    public static void clearMenus() { closeMenu(); }

    /** Back to the bare current screen: menus, dialogs and forms closed. */
    public static void goBack() {
        closeMenu();
        clearDialogs();
        clearKeys();
    }

    public static void showHome() { goBack(); }
    public static void restart() { goBack(); }
    public static void showMainMenu() { goBack(); }

    public static void invalidate() { scene.dirty = true; }
    public static void reloadScene() { scene.build(null, scene.level); } // the house floor changed: keep its furniture and avatars
    public static void refreshScreen() { scene.dirty = true; clearKeys(); }
    public static void prepareTransition() { clearKeys(); }
    public static void refreshCommands() { clearKeys(); }
    public static void applySettings() { layout(canvas.getWidth(), canvas.getHeight()); }

    public static void resetView() {
        cameraOffset = 0;
        scene.load(0);
    }

    // =====================================================================================================
    // messages

    /** A message with an OK key (raw b(String)). */
    public static void showMessage(String text) {
        showMessage(text, null);
    }

    /** A message whose OK key runs the action. */
    public static void showMessage(String text, Action then) {
        waiting = false;
        AlertBox box = new AlertBox(text);
        box.centerCommand = box.item("OK", then);
        alert = box;
    }

    public static void b(String s) { showMessage(s); }
    public static void showAlert(String s) { showMessage(s); }
    public static void showAlert(String s, Action a) { showMessage(s, a); }
    public static void showError(String s) { showMessage(s); }
    public static void showText(String s) { showMessage(s); }
    public static void showNotice(String s) { showMessage(s); }
    public static void showNotice(String s, Action a) { showMessage(s, a); }
    public static void showToast(String s) { showMessage(s); }
    public static void showDialog(String s, Action a) { showMessage(s, a); }

    /** A yes/no question; Có runs the action. */
    public static void showConfirm(String text, Action yes) {
        waiting = false;
        AlertBox box = new AlertBox(text);
        box.leftCommand = box.item("Có", yes);
        box.rightCommand = box.item("Không", null);
        alert = box;
    }

    public static void confirm(String s, Action a) { showConfirm(s, a); }

    /** A titled question with OK / cancel actions. */
    public static void showDialog(String title, String text, Action ok, Action cancel) {
        waiting = false;
        AlertBox box = new AlertBox(title == null || title.length() == 0 ? text : title + ": " + text);
        box.leftCommand = box.item("OK", ok);
        box.rightCommand = box.item("Hủy", cancel);
        alert = box;
    }

    /** An item offer (GameController.openPurchase): title and text, buy with xu (left), with lượng (centre), cancel. */
    public static void showDialog(String title, String text, Action first, Action second, Action cancel) {
        waiting = false;
        AlertBox box = new AlertBox(title == null || title.length() == 0 ? text : title + ": " + text);
        box.leftCommand = box.item("Xu", first);
        box.centerCommand = box.item("Lượng", second);
        box.rightCommand = box.item("Hủy", cancel);
        alert = box;
    }

    /** A question whose soft keys are the caller's items (left, right, centre) (raw a(String, Vector)). */
    public static void a(String text, Vector items) {
        waiting = false;
        AlertBox box = new AlertBox(text);
        MenuItemBase[] keys = new MenuItemBase[3];
        for (int k = 0; k < items.size() && k < 3; k++) {
            MenuItemBase it = (MenuItemBase) items.elementAt(k);
            keys[k] = box.item(it.label, it.action);
        }
        box.leftCommand = keys[0];
        box.rightCommand = keys[1];
        box.centerCommand = keys[2];
        alert = box;
    }

    public static void showMenu(String title, Vector items) {
        a(title, items);
    }

    /** Pay in money or in gold: left pays `money`$ (first action), right pays `gold` lượng (second). */
    public static void showPriceDialog(int money, int gold, Action payMoney, Action payGold, Action cancel) {
        waiting = false;
        AlertBox box = new AlertBox("Giá: " + formatPrice(money, gold, false));
        box.leftCommand = money > 0 ? box.item(formatMoney(money) + "$", payMoney) : null;
        box.centerCommand = gold > 0 ? box.item(formatMoney(gold) + " lượng", payGold) : null;
        box.rightCommand = box.item("Hủy", cancel);
        alert = box;
    }

    /** The BS input dialog with a title; its OK closes it. */
    public static void showInput(String title) {
        inputDialog.show(title, new unnamed.Action2() {
            public void run() {
                closeDialog();
            }
        }, 0);
        activeDialog = inputDialog;
    }

    public static void alert(String title) {
        showInput(title);
    }

    // ---- wait box ----
    public static void showLoading(String text) {
        waitText = text == null ? "" : text;
        waiting = true;
    }

    public static void showLoading() { showLoading("Xin chờ"); }
    public static void b() { showLoading(); }
    public static void showWaiting() { showLoading(); }
    public static void showWaiting(String s) { showLoading(s); }
    public static void showWait() { showLoading(); }
    public static void showWait(String s) { showLoading(s); }
    public static void showStatus(String s) { showLoading(s); }
    public static void showWaitDialog() { waiting = true; }
    public static void showWaitDialog(String s) { showLoading(s); }
    public static void showBusy() { waiting = true; }
    public static void waitForResponse() { showLoading(); }
    public static void showWaitMessage(String s) { showLoading(s); }
    public static void setWaitText(String s) { waitText = s; }
    public static void setWaitMessage(String s) { waitText = s; }

    public static void hideLoading() {
        waiting = false;
    }

    public static void hideWaiting() { hideLoading(); }

    // ---- floating texts and images (world coordinates, drift up) ----
    static void addFloat(Object what, int fx, int fy, int vy, int color, int delay, boolean world) {
        floats.addElement(new Object[] {what, new int[] {fx, fy, vy, color, delay < 0 ? 0 : delay, 0, world ? 1 : 0}});
    }

    public static void addFloatingText(String s, int fx, int fy, int vy, int color, int delay) {
        addFloat(s, fx, fy, vy, color, delay, true);
    }

    public static void showFloatingText(String s, int fx, int fy, int vy, int color, int delay) {
        addFloatingText(s, fx, fy, vy, color, delay);
    }

    public static void addFloatingImage(int kind, int fx, int fy, int vy, Image img, int delay) {
        if (img != null) {
            addFloat(img, fx, fy, vy, kind, delay, true);
        }
    }

    /** BC names: LuckyWheelScreen's floating image and text. */
    public static void drawImage(int kind, int fx, int fy, int vy, Image img, int delay) { addFloatingImage(kind, fx, fy, vy, img, delay); }
    public static void drawString(String s, int fx, int fy, int vy, int color, int delay) { addFloatingText(s, fx, fy, vy, color, delay); }

    /** Asks the canvas to paint the next frame now. */
    public static void repaint() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    public static void showFloatingImage(int kind, int fx, int fy, int vy, Image img, int delay) { addFloatingImage(kind, fx, fy, vy, img, delay); }
    public static void showFloatingIcon(int kind, int fx, int fy, int vy, Image img, int delay) { addFloatingImage(kind, fx, fy, vy, img, delay); }
    public static void addEffect(int kind, int fx, int fy, int vy, Image img, int delay) { addFloatingImage(kind, fx, fy, vy, img, delay); }

    /** A marker (id) over a seat of the table, in screen coordinates. */
    public static void showMarker(int id, int mx, int my, int vy, int delay) {
        addFloat("!", mx, my, vy, 0, delay, false);
    }

    // ---- painting helpers ----
    /** Full-screen clip, no translation (raw a(Graphics)). */
    public static void resetClip(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, m, n + P);
    }

    public static void a(Graphics g) { resetClip(g); }
    public static void paintFrame(Graphics g) { resetClip(g); }
    public static void resetGraphics(Graphics g) { resetClip(g); }
    public static void prepareGraphics(Graphics g) { resetClip(g); }

    /** Darkens what is drawn so far (behind a popup). */
    public static void paintDim(Graphics g) {
        resetClip(g);
        if (dimImage == null || dimImage.getWidth() != m) {
            int[] row = new int[m * 8];
            for (int k = 0; k < row.length; k++) {
                row[k] = 0x80000000;
            }
            dimImage = javax.microedition.lcdui.Image.createRGBImage(row, m, 8, true);
        }
        for (int yy = 0; yy < n + P; yy += 8) {
            g.drawImage(dimImage, 0, yy, 20);
        }
    }

    static javax.microedition.lcdui.Image dimImage;

    public static void paintOverlay(Graphics g) { resetClip(g); } // back to the whole screen (ListMenu, FarmScreen2 after the map)
    public static void drawOverlay(Graphics g) { paintDim(g); }
    public static void drawBackground(Graphics g) { paintDim(g); }
    public static void paintBackdrop(Graphics g) { paintDim(g); }

    /** The scene backdrop over the whole screen. */
    public static void paintBackground(Graphics g) {
        resetClip(g);
        scene.paint(g);
    }

    public static void paint(Graphics g) { paintBackground(g); }

    /** A title band at the top of the screen. */
    public static void paintHeader(Graphics g) {
        resetClip(g);
        g.setColor(0x7A4A1C);
        g.fillRect(0, 0, m, font.getHeight() + 6);
    }

    /** The current screen's soft keys. */
    public static void paintButtons(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paintSoftKeys(g);
        }
    }

    // ---- money ----
    /** 1234567 -> "1.234.567". */
    public static String formatMoney(int value) {
        String s = String.valueOf(value < 0 ? -value : value);
        StringBuffer out = new StringBuffer();
        for (int k = 0; k < s.length(); k++) {
            if (k > 0 && (s.length() - k) % 3 == 0) {
                out.append('.');
            }
            out.append(s.charAt(k));
        }
        return value < 0 ? "-" + out : out.toString();
    }

    public static String formatNumber(int value) {
        return formatMoney(value);
    }

    /** A price in money ($) and/or gold (lượng); both = " + " when `both`, else " hoặc ". */
    public static String formatPrice(int money, int gold, boolean both) {
        if (gold <= 0) {
            return formatMoney(money) + "$";
        }
        if (money <= 0) {
            return formatMoney(gold) + " lượng";
        }
        return formatMoney(money) + "$" + (both ? " + " : " hoặc ") + formatMoney(gold) + " lượng";
    }

    public static String formatValues(int a, int b, boolean both) { return formatPrice(a, b, both); }
    public static String format(int a, int b, boolean both) { return formatPrice(a, b, both); }
    public static String formatPosition(int a, int b, boolean both) { return formatPrice(a, b, both); }
    public static String positionText(int a, int b, boolean both) { return formatPrice(a, b, both); }

    /** The local player has `amount` of currency 0 (money), 1 (farm money) or 2 (gold); else a message. */
    public static boolean canAfford(int currency, int amount) {
        if (GlobalData.player != null && currency >= 0 && currency < GlobalData.player.balances.length && GlobalData.player.balances[currency] >= amount) {
            return true;
        }
        showMessage("Bạn không đủ tiền");
        return false;
    }

    public static boolean hasEnough(int currency, int amount) {
        return canAfford(currency, amount);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("main.m");
    }

    public static void staticSuperCleaningRoutine() {
        floats.removeAllElements();
        alert = null;
        waiting = false;
        currentScreen = r = screen = current = previousScreen = lastScreen = null;
        main.BaseCanvasState.currentScreen = main.BaseCanvasState.screen = lastBc = null;
    }
}
