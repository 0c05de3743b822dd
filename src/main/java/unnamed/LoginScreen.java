/*
 * Login and registration screen, kept as a lazily created singleton. loadResources loads the logo
 * and restores saved settings, layout places the panel and fields, update and handleInput react to
 * time and keys, and drawExtra paints the panel. Settings persist in the "avlogin" record:
 * saveCredentials writes it and loadResources reads it back in the same order, with a version
 * string first that decides whether stored records are kept. focusIndex picks the active text
 * field, and confirmMode switches between the login form and the three-field register form.
 * showScreen, loadResources and validateRegister reset lastActiveTime, and update ends the
 * application more than 300 seconds after it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class LoginScreen extends BaseScreen {
    /**
     * Shared screen; getInstance fills it on first use and staticSuperCleaningRoutine clears it.
     */
    public static LoginScreen instance;

    public TextField2 usernameField;
    public TextField2 passwordField;
    public TextField2 confirmField;

    /**
     * 0 is username, 1 is password, 2 is the remember toggle (the confirm field in confirm mode);
     * handleInput wraps it inside 0..2.
     */
    private int focusIndex;
    
    /**
     * Current y of the logo; update moves it halfway toward targetScrollY on each call.
     */
    private int scrollY;
    
    /**
     * Resting y of the logo; layout ends by setting it to half of areaY.
     */
    private int targetScrollY;

    private MenuItem2 rememberToggle;
    private MenuItem2 loginItem;
    private MenuItem2 logoutItem;
    private MenuItem2 toggleItem;

    /**
     * When true, saveCredentials also stores username and password, and loadResources restores
     * them.
     */
    private boolean rememberPassword = true;
    private MenuItem2 menuItem;
    /**
     * Register mode: the confirm field is updated and painted, and the first options-menu entry
     * changes.
     */
    private boolean confirmMode = false;
    
    public String hotline = "19000000";
    
    public int areaX;

    
    public int areaY;

    
    public int areaWidth;

    
    public int areaHeight;

    
    /**
     * hotlineX and hotlineY are passed with rememberPassword to the toggle drawing call in
     * drawExtra and are the origin of its touch rectangle in handleInput.
     */
    public int hotlineX;

    
    public int hotlineY;

    
    /**
     * Set by layout: clamped to 70..99, or fixed at 80 on screens 128 wide or less.
     */
    public int fieldWidth;

    
    public int fieldX;

    
    public long lastActiveTime = 0L;
    
    /**
     * Static; the last int of the avlogin record. staticSuperCleaningRoutine resets it to 0.
     */
    public static int savedUserId;

    static {
        CalraRel.classLoaded("wl");
        savedUserId = 0;
    }

    /**
     * Builds the singleton as a LoginMenu on the first call; later calls return the same object.
     */
    public static LoginScreen getInstance() {
        if (instance == null) {
            instance = new LoginMenu();
        }
        return instance;
    }

    public final void showScreen() {
        super.showScreen();
        this.lastActiveTime = System.currentTimeMillis(); // the idle limit (update) counts from here, also after a kick
    }

    public final void loadResources() {
        this.lastActiveTime = System.currentTimeMillis();
        SplashScreen.releaseLogo();

        ResourceLoader.openArchive("/main.av");

        try {
            // A fixed logo path is used when main.GlobalData.f is 6, otherwise a path under the
            // configured resource directory. On IOException, tileImage keeps its previous value.
            if (main.GlobalData.f == 6) {
                BaseScreen.tileImage = CalraRel.createImage("/logoy1.png", "wl");
            }
            else {
                BaseScreen.tileImage = CalraRel.createImage(GameConfig.getResourceDir() + "/l.png", "wl");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        
        // Each archive is released before the next one opens, so only one is open here at a time.
        ResourceLoader.releaseArchive();
        ResourceLoader.openArchive("/ongame.av");
        
        spareImage = ResourceLoader.loadImage("msg0");
        ResourceLoader.releaseArchive();
        LoginScreen screen = this;
        screen.scrollY = -50;
        
        DataInputStream stream;
        // Read order must match saveCredentials: version, mode, hotline, remember flag, then
        // username and password only if the flag is set, then savedUserId.
        if ((stream = ItemRegistry.openRecord("avlogin")) != null) {
            String s = "";
            try {
                s = stream.readUTF();
                screen.mode = stream.readByte();
                screen.hotline = stream.readUTF();
                screen.rememberPassword = stream.readBoolean();

                if (screen.rememberPassword) {
                    screen.usernameField.setText(stream.readUTF());
                    screen.passwordField.setText(stream.readUTF());
                }
                
                savedUserId = stream.readInt();
                stream.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Any version other than the one saveCredentials writes wipes the stored records. This
            // includes a failed first read, which leaves s at its initial value.
            if (!"1.8.9".equals(s)) {
                ItemRegistry.clearRecords();
            }
        }

        main.CanvasState.x.b(26);
        // y and lastY get the same value; e.g. screenHeight 10 gives 10*24/2+30 = 150.
        main.GlobalData.h.y = (main.GlobalData.h.lastY = GameState.screenHeight * 24 / 2 + 30);

        CameraController camera = CameraController.getInstance();
        CameraController.getInstance().targetX = 200;
        camera.viewX = 200;

        // Focus always restarts on the username field when resources load.
        usernameField.setActive(true);
        passwordField.setActive(false);

        focusIndex = 0;
        usernameField.setActive(true);
        return;
    }

    /**
     * The text fields are created before layout() runs. The menu items built here hold this
     * screen, so their tasks act on it.
     */
    public LoginScreen() {
        menuItem = new MenuItem2("Menu", new StartTask(this));
        toggleItem = new MenuItem2(GameConfig.i[0], new UpdateTask(this));
        usernameField = new TextField2();
        passwordField = new TextField2();
        confirmField = new TextField2();
        layout();
        usernameField.setActive(true);
        usernameField.setMaxLength(3);
        passwordField.setMaxLength(2);
        confirmField.setMaxLength(2);
        focusIndex = 0;
        // Screens wider than 200 get the GameConfig.h[0] label; narrower ones get h[1].
        loginItem = new MenuItem2(main.CanvasState.m > 200 ? GameConfig.h[0] : GameConfig.h[1], new ClearTask(this));
        rememberToggle = new MenuItem2("Nh\u1edb", new RefreshTask(this));
        defaultItem = menuItem;
    }

    public final void layout() {
        if (main.CanvasState.n > 200) {
            targetScrollY = main.CanvasState.p - 80;
        }
        else {
            targetScrollY = main.CanvasState.p - 65;
        }

        LoginScreen screen = this;
        screen.scrollY = -50;
        
        // Width is the screen width minus 30, clamped to 70..99. E.g. width 176 gives 146, clamped
        // to 99, and fieldX = ((176-99)>>1)+29 = 38+29 = 67. The shift applies to the whole
        // difference.
        fieldWidth = main.CanvasState.m - 30;
        if (fieldWidth < 70) {
            fieldWidth = 70;
        }
        if (fieldWidth > 99) {
            fieldWidth = 99;
        }
        fieldX = (main.CanvasState.m - fieldWidth >> 1) + 29;

        // On screens 128 wide or less the width is fixed at 80; e.g. width 128 gives fieldX =
        // 24+20 = 44.
        if (main.CanvasState.m <= 128) {
            fieldWidth = 80;
            fieldX = (main.CanvasState.m - fieldWidth >> 1) + 20;
        }

        // Each scale step above 1 shifts the fields 40 px left: factor 2 moves them 40 px, factor
        // 1 leaves them.
        fieldX -= (Scale.factor - 1) * 40;

        // areaY is read right after main.CanvasState.O.a(this). scrollY is set equal to the
        // target, so the logo starts at rest with no easing.
        main.CanvasState.O.a(this);
        targetScrollY = areaY / 2;
        scrollY = targetScrollY;

        CameraController.getInstance().followPlayer();
    }

    /**
     * The menu is rebuilt on every call. The first entry is logout, or in confirm mode the
     * GameConfig.h[0] entry that runs ToggleFlagTask. Exit is always last, and the list goes to
     * main.CanvasState.t.a with 0.
     */
    protected final void buildOptionsMenu() {
        Vector vector = new Vector<MenuItem2>();
        logoutItem = new MenuItem2(main.CanvasState.m > 200 ? GameConfig.i[0] : GameConfig.i[1], new ReloadTask(this));
        if (!confirmMode) {
            vector.addElement(logoutItem);
        }
        else {
            vector.addElement(new MenuItem2(GameConfig.h[0], new ToggleFlagTask(this)));
        }
        MenuItem2 exitItem = new MenuItem2("Tho\u00e1t", new ConfirmExitTask(this));
        vector.addElement(new MenuItem2("Qu\u00ean m\u1eadt kh\u1ea9u", new ShowAccountNameTask(this)));
        vector.addElement(new MenuItem2("C\u00e0i \u0111\u1eb7t", new RestartCommand(this)));
        vector.addElement(new MenuItem2("C\u00e2u h\u1ecfi th\u01b0\u1eddng g\u1eb7p", new OpenFaqCommand(this)));
        vector.addElement(new MenuItem2("C\u1eadp nh\u1eadt game", new CheckUpdateCommand(this)));
        vector.addElement(new MenuItem2("H\u1ed7 tr\u1ee3", new CallCommand(this)));
        vector.addElement(new MenuItem2("X\u00f3a b\u1ed9 nh\u1edb t\u1ea1m", new ClearCacheCommand(this)));
        vector.addElement(exitItem);
        main.CanvasState.t.a(vector, 0);
        return;
    }

    /**
     * Two-choice dialog: the first option sends the given credentials through SendLoginCommand,
     * the second runs ShowPasswordHintCommand.
     */
    protected final void askUsePhone(String credentials) {
        Vector vector;
        (vector = new Vector<MenuItem2>()).addElement(new MenuItem2("C\u00f3", new SendLoginCommand(this, credentials)));
        vector.addElement(new MenuItem2("Kh\u00f4ng", new ShowPasswordHintCommand(this)));
        main.CanvasState.a("C\u00f3 ph\u1ea3i b\u1ea1n d\u00f9ng s\u1ed1 \u0111i\u1ec7n tho\u1ea1i \u0111\u0103ng k\u00fd kh\u00f4ng?", vector);
        return;
    }

    /**
     * Flips the flag and relabels rememberToggle. The change reaches storage only on the next
     * saveCredentials.
     */
    protected final void toggleRemember() {
        if (!rememberPassword) {
            rememberPassword = true;
            rememberToggle.label = "B\u1ecf";
        }
        else {
            rememberPassword = false;
            rememberToggle.label = "Nh\u1edb";
        }
    }

    protected final void setConfirmMode() {
        confirmMode = true;
        return;
    }

    /**
     * Checks run in order: username, password and confirm are each tested for emptiness, then
     * password is compared with confirm. The first failure shows GameConfig.t[0..3] and stops.
     * Text is not trimmed, so spaces count as filled; e.g. password "ab" and confirm "ac" show
     * t[3].
     */
    protected final void validateRegister() {
        if (usernameField.getText().equals("")) {
            main.CanvasState.b(GameConfig.t[0]);
            return;
        }
        if (passwordField.getText().equals("")) {
            main.CanvasState.b(GameConfig.t[1]);
            return;
        }
        if (confirmField.getText().equals("")) {
            main.CanvasState.b(GameConfig.t[2]);
            return;
        }
        if (!passwordField.getText().equals(confirmField.getText())) {
            main.CanvasState.b(GameConfig.t[3]);
            return;
        }
        // Reached only when every check passes. It resets the idle timer and opens the
        // three-option agreement dialog; registering is left to RegisterCommand.
        main.CanvasState.g();
        this.lastActiveTime = System.currentTimeMillis();
        LoginScreen screen = this;
        Vector vector;
        (vector = new Vector<MenuItem2>()).addElement(new MenuItem2("\u0110\u1ed3ng \u00fd", new RegisterCommand(screen)));
        vector.addElement(new MenuItem2("Kh\u00f4ng \u0111\u1ed3ng \u00fd", new NoopCommand2(screen)));
        vector.addElement(new MenuItem2("Xem \u0111i\u1ec1u kho\u1ea3n", new OpenTermsLinkTask(screen)));
        main.CanvasState.a("B\u1ea1n ph\u1ea3i ch\u1ea5p nh\u1eadn \u0111i\u1ec1u kho\u1ea3n.", vector);
    }

    /**
     * The username is lowercased and trimmed only for this check, so a blank or all-space name
     * does nothing. An empty password moves focus. Otherwise the method only opens
     * ServerListScreen; credentials are sent by submitLogin.
     */
    protected final void login() {
        final String username = usernameField.getText().toLowerCase().trim();
        final String password = passwordField.getText();

        if (username.equals("")) return;

        else if (password.equals("")) {
        	// Move focus to the password field
            focusIndex = 1;
            usernameField.setActive(false);
            passwordField.setActive(true);
		}
        else {
            ServerListScreen.getInstance().showScreen();
        }
    }

    public final void update() {
    	// 300s = 5m
        if ((System.currentTimeMillis() - lastActiveTime) / 1000L > 300L) {
            main.GlobalData.g.notifyDestroyed();
        }
        
        // Text fields take input only while this screen is main.CanvasState.r and
        // main.CanvasState.t is not active.
        if (this == main.CanvasState.r && !main.CanvasState.t.isActive) {
            usernameField.update();
            passwordField.update();
            if (confirmMode) {
                confirmField.update();
            }
            // The first focused field, in the order username, password, confirm, supplies
            // focusedItem.
            if (usernameField.hasFocus()) {
                focusedItem = usernameField.menuItem;
            }
            else if (passwordField.hasFocus()) {
                focusedItem = passwordField.menuItem;
            }
            else if (confirmField.hasFocus()) {
                focusedItem = confirmField.menuItem;
            }
        }

        LoginScreen screen = this;
        if (targetScrollY != screen.scrollY) {
            // Halves the gap each call; e.g. from -50 toward 40: -50 becomes -5, then 17, then 28,
            // and so on.
            screen.scrollY += screen.targetScrollY - screen.scrollY >> 1;
        }

        // Confirm mode picks toggleItem, focus index 2 points focusedItem at rememberToggle, and
        // every other case selects the login item.
        if (confirmMode) {
            currentItem = toggleItem;
        }
        else if (focusIndex == 2) {
            focusedItem = rememberToggle;
        }
        // Default item (login button)
        else {
            currentItem = loginItem;
        }
        main.CanvasState.x.b();
    }

    /**
     * The key goes to the first focused field in that order, and the base class always handles it
     * afterwards.
     */
    public final void onSelect(int i) {
        if (usernameField.hasFocus()) {
            usernameField.handleKey(i);
        }
        else if (passwordField.hasFocus()) {
            passwordField.handleKey(i);
        }
        else if (confirmField.hasFocus()) {
            confirmField.handleKey(i);
        }
        super.onSelect(i);
    }

    public final void paint(Graphics graphics) {
        // The screen content is painted first so the base class draws over it.
        drawExtra(graphics);
        super.paint(graphics);
    }

    public final void drawExtra(Graphics graphics) {
        main.CanvasState.x.b(graphics);
        main.CanvasState.x.d(graphics);
        main.CanvasState.a(graphics);

        // The panel and fields are drawn only when main.CanvasState.v is null and this is
        // main.CanvasState.r. The logo below is drawn in every case.
        if (main.CanvasState.v == null && this == main.CanvasState.r) {
            LoginScreen screen = this;

            // Panel
            main.CanvasState.O.a(graphics, screen.areaX, screen.areaY, screen.areaWidth, screen.areaHeight, 0);
            // The clip is inset 4 px on each side, so drawing stays inside the panel border.
            graphics.setClip(screen.areaX + 4, screen.areaY + 4, screen.areaWidth - 8, screen.areaHeight - 8);

            if (!screen.hotline.equals("")) {
                // Skipped for an empty hotline. Its reference point is 8 px inside the right edge,
                // one font height plus 4 px above the bottom.
                main.CanvasState.O.a(graphics, "Hotline: " + screen.hotline, screen.areaX + screen.areaWidth - 8, screen.areaY + screen.areaHeight - Scale.fontHeight - 4, 1);
            }

            screen.usernameField.paint(graphics);

            // The clip is set again after the username field paints, so the labels stay inside the
            // panel whatever clip that call leaves.
            graphics.setClip(screen.areaX + 4, screen.areaY + 4, screen.areaWidth - 8, screen.areaHeight - 8);

            // All labels use the width of the password label, so they share one left edge.
            int labelWidth = main.CanvasState.H.a("M\u1eadt kh\u1ea9u:");
            // Labels end 7 px per scale step left of the field and are centred on it; e.g. field x
            // 100, label width 50, factor 1 gives x 43.
            main.CanvasState.O.a(graphics, "T\u00e0i kho\u1ea3n:", screen.usernameField.x - labelWidth - 7 * Scale.factor, (screen.usernameField.y + screen.usernameField.height / 2) - Scale.fontHeight / 2, 0);
            main.CanvasState.O.a(graphics, "M\u1eadt kh\u1ea9u:", screen.passwordField.x - labelWidth - 7 * Scale.factor, (screen.passwordField.y + screen.usernameField.height / 2) - Scale.fontHeight / 2, 0);

            if (!screen.confirmMode) {
                // The remember toggle is drawn at hotlineX/hotlineY with focusIndex and the flag.
                main.CanvasState.O.a(graphics, screen.hotlineX, screen.hotlineY, screen.focusIndex, screen.rememberPassword);
            }
            else {
                // The confirm label takes two lines: the first ends at the field's middle, and the
                // second starts there.
                main.CanvasState.O.a(graphics, "Nh\u1eadp l\u1ea1i", screen.confirmField.x - labelWidth - 7 * Scale.factor, (screen.confirmField.y + screen.usernameField.height / 2) - Scale.fontHeight, 0);
                main.CanvasState.O.a(graphics, "M\u1eadt kh\u1ea9u:", screen.confirmField.x - labelWidth - 7 * Scale.factor, screen.confirmField.y + screen.usernameField.height / 2, 0);
                screen.confirmField.paint(graphics);
            }
            screen.passwordField.paint(graphics);
        }
        main.CanvasState.a(graphics);

        // Logo
        graphics.drawImage(BaseScreen.tileImage, main.CanvasState.o, scrollY, 3);
    }

    public final void handleInput() {
        // A touch inside a box 70 px wide whose left edge is 10 px left of hotlineX toggles
        // remember.
        if (main.CanvasState.f && main.CanvasState.a(0, 0, main.CanvasState.m, main.CanvasState.n)) {
            if (main.CanvasState.a(hotlineX - 10, hotlineY, 70, BaseScreen.lineHeight * Scale.factor + 10)) {
                toggleRemember();
            }
        }

        // UP
        if (main.CanvasState.b[2]) {
            // Up from 0 wraps to 2. If up and down are both pressed in one pass, they cancel: 0
            // goes to 2, then back to 0.
            if (focusIndex > 0) {
                focusIndex--;
            }
            else {
                focusIndex = 2;
            }
        }
        // DOWN
        if (main.CanvasState.b[8]) {
            if (focusIndex < 2) {
                focusIndex++;
            }
            else {
                focusIndex = 0;
            }
        }

        // UP or DOWN
        if (main.CanvasState.b[2] || main.CanvasState.b[8]) {
            // Focus changes are applied only when up or down was pressed, keeping one text field
            // active.
            main.CanvasState.d();
            if (focusIndex == 0) {
                usernameField.setActive(true);
                passwordField.setActive(false);
                confirmField.setActive(false);
            }
            else if (focusIndex == 1) {
                usernameField.setActive(false);
                passwordField.setActive(true);
                confirmField.setActive(false);
            }
            else {
                usernameField.setActive(false);
                passwordField.setActive(false);
                // At index 2 no text field is focused; the confirm field becomes active only in
                // confirm mode.
                focusedItem = null;
                if (confirmMode) {
                    confirmField.setActive(true);
                }
            }
        }

        super.handleInput();
    }

    /**
     * The layout must stay in step with the read in loadResources. Values come from the
     * getInstance() singleton, but the rememberPassword flag comes from this object.
     */
    public final void saveCredentials() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            dataOutputStream.writeUTF("1.8.9");
            dataOutputStream.writeByte(mode);
            dataOutputStream.writeUTF(this.hotline);
            dataOutputStream.writeBoolean(rememberPassword);
            // Without the flag, username and password are left out and the next load leaves both
            // fields unchanged.
            if (rememberPassword) {
                dataOutputStream.writeUTF(getInstance().usernameField.getText());
                dataOutputStream.writeUTF(getInstance().passwordField.getText());
            }
            dataOutputStream.writeInt(savedUserId);
            MathUtil.saveRecord("avlogin", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new hotline is saved to storage at once.
     */
    public final void setHotline(String hotline) {
        this.hotline = hotline;
        saveCredentials();
    }
    
    /**
     * Saves the settings first, then logs in with the lowercased username (not trimmed, unlike the
     * check in login()). The account id is the hotline's String hashCode.
     */
    public final void submitLogin() {
        getInstance().saveCredentials();
        main.CanvasState.b();
        CharacterService.getInstance().setAccountId(getInstance().hotline.hashCode());
        CharacterService.getInstance().login(
        	usernameField.getText().toLowerCase(), 
        	passwordField.getText(), 
        	"1.8.9"
    	);
    }

	/**
	 * Static way to turn confirmMode off on a given screen from outside the instance.
	 */
	static void clearConfirm(LoginScreen screen, boolean confirm) {
        screen.confirmMode = false;
    }
	
	/**
	 * Repeats the static initializer: reports the class tag and zeroes savedUserId.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wl");
		savedUserId = 0;
	}

    /**
     * Drops the singleton and the saved id, so the next getInstance builds a fresh LoginMenu.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        savedUserId = 0;
    }
}
