package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Single chat screen shown over another screen. It keeps one ScrollableTextBox per conversation,
 * keyed by anchorX, with a tab in ListBox for each.
 */
public final class ChatScreen2 extends BaseScreen {

    public int selectedIndex;
    
    public static TextField2 inputField;
    
    public static ChatScreen2 instance;
    
    public static int originX;
    
    public static int originY;
    
    private boolean inputVisible = true;

    private Vector chats = new Vector();

    public BaseScreen screen;
    
    public ScrollableTextBox activeChat;
    
    /**
     * Lazily builds the one instance. The constructor also resets the static originX, originY and
     * inputField.
     */
    public static ChatScreen2 getInstance() {
        if(instance == null) {
            instance = new ChatScreen2();
        }
        return instance;
    }
    
    /**
     * Opens on the newest chat, at the last index. At least one chat must exist, because getChat
     * uses Vector.elementAt and that throws on a bad index.
     */
    public final void show(BaseScreen base) {
        screen = base;
        BaseScreen.alertCount = 0;
        getInstance().selectedIndex = getInstance().chats.size() - 1;
        layoutChats();
        ListBox.getInstance().selectedIndex = selectedIndex;
        getInstance().loadSelected();
        inputVisible = getChat(selectedIndex).closable;
        refreshLayout();
        ListBox.getInstance().setSelectedItem(getChat(selectedIndex).title, selectedIndex);
        super.showScreen();
    }

    /** GameController's name of show(previous screen). */
    public final void open(BaseScreen base) {
        show(base);
    }

    private void layoutChats() {
        // The tab row spans the screen minus originX on each side. Its height leaves screenPad
        // plus 20 px at the bottom.
        ListBox.getInstance().setup(getChat(selectedIndex).title, main.display.width - (originX << 1), main.display.height - main.display.screenPad - 20, chats.size());
        // originY follows the list box top, so it is valid only after setup has run.
        originY = ListBox.getInstance().top;
    }

    public ChatScreen2() {
        super();
        originY = Scale.margin;
        originX = originY;
        inputField = new TextField2();
        inputField.x = originX + 5;
        refreshLayout();
        inputField.setVisible(true);
        inputField.setWidth(40);
        // The first chat uses anchor -1, so findChat(-1) returns it. It gets 20 px of extra
        // height.
        activeChat = new ScrollableTextBox("Tin đến", -1, new MenuItem2("Chat", new ClearInputTask(this)), null, true);
        activeChat.height += 20;
        chats.addElement(activeChat);
        selectedIndex = 0;
        leftCommand = new MenuItem2("Menu", new TabMenuCommand(this));
        loadSelected();
    }

    /**
     * Relayout and scroll reset happen only while this screen is current. The input field is
     * placed on every call.
     */
    public final void refreshLayout() {
        if(main.display.current == this) {
            layoutChats();
            getChat(selectedIndex).resetScroll();
        }
        // Puts the input field 6 px above the list box's bottom edge.
        inputField.y = ListBox.getInstance().top + ListBox.getInstance().height - inputField.height - 6;
        inputField.width = main.display.width - (ListBox.getInstance().left << 1) - 10;
    }

    private void loadSelected() {
        getChat(selectedIndex).needsRedraw = false;
        centerCommand = getChat(selectedIndex).leftCommand;
        rightCommand = getChat(selectedIndex).rightCommand;
        // Restores the draft the user left in this chat. switchChat saves it into label before
        // leaving.
        inputField.setText(getChat(selectedIndex).label);
        inputVisible = getChat(selectedIndex).closable;
        getChat(selectedIndex).resetScroll();
        if(main.display.current == this) {
            ListBox.getInstance().setSelectedItem(getChat(selectedIndex).title, selectedIndex);
        }
    }

    public final void addChat(int anchorId, String title, String message) {
        ScrollableTextBox chat;
        if((chat = findChat(anchorId)) == null) {
            chat = new ScrollableTextBox(title, anchorId, new MenuItem2("Chat", new MenuDispatchTask(this)), inputField.inputCommand, true);
            appendChat(chat);
        } else {
            // An existing chat that receives a message is marked for its tab icon. The icons are
            // redrawn only if this screen is visible.
            chat.needsRedraw = true;
            if(main.display.current == this) {
                refreshIcons();
            }
        }
        chat.addLabeledLine(title, message);
    }

    protected final void sendMessage() {
        // Empty input sends nothing and adds no line.
        if(inputField.getText().equals("")) {
            return;
        }

        ScrollableTextBox senderChat;
        String msgText;
        String playerName;
        senderChat = getChat(selectedIndex);
        msgText = inputField.getText();
        CharacterService.getInstance().sendChat(senderChat.anchorX, msgText);
        // The input is cleared once sending has begun. The message is then echoed locally as
        // "name: text".
        inputField.setText("");
        playerName = main.session.profile.name;
        senderChat.addLine(new StringBuffer(String.valueOf(playerName)).append(": ").append(msgText).toString());
    }

    private ScrollableTextBox findChat(int anchorId) {
        for(int i = 0; i < chats.size(); ++i) {
            if(((ScrollableTextBox) chats.elementAt(i)).anchorX == anchorId) {
                return (ScrollableTextBox) chats.elementAt(i);
            }
        }
        return null;
    }

    public final ScrollableTextBox getChat(int index) {
        return (ScrollableTextBox) chats.elementAt(index);
    }

    public final void paint(Graphics g) {
        screen.drawExtra(g);
        main.display.paint(g);
        ListBox.getInstance().paint(g);
        // Moves the origin below the tab row for painting the chat lines.
        g.translate(originX, originY + ListBox.lineHeight + Scale.spacing);
        getChat(selectedIndex).paintLines(g);
        if(inputVisible) {
            // Translation is cumulative, so subtracting the current translation returns to the
            // screen origin.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            main.display.resetClip(g); // the lines' clip would hide the typed text
            inputField.paint(g);
        }
        super.paint(g);
    }

    private void switchChat(int direction) {
        // Saves the current draft before the index moves.
        getChat(selectedIndex).label = inputField.getText();
        selectedIndex += direction;
        // Wraps at both ends. With three chats, -1 from index 0 selects 2, and +1 from index 2
        // selects 0.
        if(selectedIndex < 0) {
            selectedIndex = chats.size() - 1;
        }
        if(selectedIndex >= chats.size()) {
            selectedIndex = 0;
        }
        loadSelected();
        getChat(selectedIndex).layoutLines();
    }

    /**
     * -3 selects the previous chat and -4 the next one. The key still goes on to the input field
     * and the base screen afterwards.
     */
    public final void onSelect(int key) {
        if(key == -3) {
            switchChat(-1);
        }
        if(key == -4) {
            switchChat(1);
        }
        if(inputVisible) {
            inputField.keyPressed(key);
        }
        super.onSelect(key);
    }

    /**
     * A tap on a tab switches by its offset from the selected tab. The tap is then consumed so no
     * other handler sees it.
     */
    public final void processInput() {
        int result = 0;
        if(main.display.pressed) {
            ListBox listBox;
            listBox = ListBox.getInstance();
            if(main.display.pressed) {
                // Only tabs between scrollOffset and the selected one are tested on the left side.
                for(int i = listBox.selectedIndex - 1; i >= listBox.scrollOffset; --i) {
                    int renderIdx = i - listBox.scrollOffset;
                    if(main.display.contains(listBox.left + 3 + renderIdx * listBox.rowHeight, listBox.top + 3, listBox.rowHeight, ListBox.lineHeight)) {
                        result = i - listBox.selectedIndex;
                        break;
                    }
                }
                // tabs to the right are checked only when no tab to the left was hit
                if(result == 0) {
                    int limit;
                    // Only visible tabs are tested. With 8 chats, 5 visible rows and offset 2,
                    // indices stop before 7.
                    if((limit = listBox.itemCount) >= listBox.maxVisibleRows) {
                        limit = listBox.maxVisibleRows + listBox.scrollOffset;
                    }
                    for(int i = listBox.selectedIndex + 1; i < limit; ++i) {
                        int renderIdx = i - listBox.scrollOffset;
                        // Tabs right of the selected one sit labelWidth - rowHeight further right
                        // than tabs on the left.
                        if(main.display.contains(listBox.left + 3 + renderIdx * listBox.rowHeight + listBox.labelWidth - listBox.rowHeight, listBox.top + 3, listBox.rowHeight, ListBox.lineHeight)) {
                            result = i - listBox.selectedIndex;
                            break;
                        }
                    }
                }
            }
        }
        int direction = result;
        if(result != 0) {
            switchChat(direction);
            main.display.pressed = false;
        }
        getChat(selectedIndex).handleInput();
        super.processInput();
    }

    /**
     * Updates the screen underneath as well, so it keeps running while chat is open.
     */
    public final void update() {
        if(inputVisible) {
            inputField.update();
        }
        screen.update();
    }

    /**
     * When the removed chat was last, selection moves to the new last one. If no chats remain,
     * selectedIndex becomes -1 and getChat throws.
     */
    public final void removeChat(ScrollableTextBox chat) {
        chats.removeElement(chat);
        if(selectedIndex >= chats.size()) {
            selectedIndex = chats.size() - 1;
        }
        ListBox.getInstance().selectedIndex = selectedIndex;
        ListBox.getInstance().setItemCount(chats.size());
        refreshIcons();
        loadSelected();
    }

    /**
     * Reuses the chat for anchorId if one exists. Only a newly created chat gets the opening line.
     * Either way it becomes the selected one.
     */
    public final void openChat(int anchorId, String title) {
        ScrollableTextBox chat;
        if((chat = findChat(anchorId)) == null) {
            chat = new ScrollableTextBox(title, anchorId, new MenuItem2("Chat", new MenuRefreshTask(this)), inputField.inputCommand, true);
            appendChat(chat);
            chat.addLine(new StringBuffer("Bắt đầu chat với ").append(title).toString());
        }
        for(int i = 0; i < chats.size(); ++i) {
            if(chats.elementAt(i) == chat) {
                selectedIndex = i;
            }
        }
        loadSelected();
    }

    /**
     * While hidden, the tab count is not touched, because show() sets up the list box again from
     * chats.size().
     */
    public final void appendChat(ScrollableTextBox chat) {
        chats.addElement(chat);
        if(main.display.current == this) {
            ListBox.getInstance().setItemCount(chats.size());
            refreshIcons();
        }
    }

    /**
     * Rewrites every tab's value so indices stay aligned after an add or a removal.
     */
    private void refreshIcons() {
        for(int i = 0; i < chats.size(); ++i) {
            ScrollableTextBox chat;
            if((chat = getChat(i)).needsRedraw) {
                ListBox.getInstance().setItemValue(4, i);
            } else {
                ListBox.getInstance().setItemValue(0, i);
            }
        }
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdi");
	}
	
	/**
	 * Clears the statics so the next getInstance builds a fresh screen.
	 */
	public static void staticSuperCleaningRoutine() {
		inputField = null;
        instance = null;
        originX = 0;
        originY = 0;
	}
	
	static {
		CalraRel.classLoaded("bdi");
	}
	
}
