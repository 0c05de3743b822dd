/*
 * Runs a tabbed chat screen drawn over the previous screen. Each conversation is a ChatBox2 kept
 * in the tabs Vector, and currentTab indexes it. The constructor creates the inbox tab at index 0,
 * and addMessage and openTab add one tab per id. A single static ChatBox input line is shared by
 * all tabs: switchTab saves its draft into the tab being left, and loadCurrentTab restores the new
 * tab's text and commands. The MessageBox singleton draws the tab bar and is kept in step with
 * currentTab and the tab count. processInput hit-tests touches on that bar to switch tabs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;
import main.GameMidlet;

public final class ChatScreen4 extends BaseCanvas
{
	/**
	 * Open conversations; index 0 is the inbox tab built in the constructor.
	 */
	private Vector tabs;
	public BaseCanvas previousScreen;
	public ChatBox2 inboxTab;
	public int currentTab;
	/**
	 * One input line shared by every tab; its text moves in and out of the tabs as they are
	 * switched.
	 */
	public static ChatBox input;
	public static ChatScreen4 instance;
	private boolean inputVisible;
	/**
	 * Left margin of the chat panel, taken from GameCanvas.marginX; offsetY is later replaced by
	 * the tab bar's top edge in layoutTabBar.
	 */
	public static int offsetX;
	public static int offsetY;


	/**
	 * Lazily creates the singleton; staticSuperCleaningRoutine clears it so the next call builds a
	 * new screen.
	 */
	public static ChatScreen4 getInstance()
	{
		if (instance == null)
		{
			instance = new ChatScreen4();
		}
		return instance;
	}


	public final void show(BaseCanvas screen)
	{
		previousScreen = screen;
		pendingCount = 0;
		// Always opens on the most recently added tab.
		getInstance().currentTab = (getInstance().tabs.size() - 1);
		layoutTabBar();
		MessageBox.getInstance().selectedIndex = currentTab;
		getInstance().loadCurrentTab();
		inputVisible = getTab(currentTab).scrollable;
		updateInputLayout();
		MessageBox.getInstance().setText(getTab(currentTab).title, currentTab);
		super.enterFullScreen();
	}


	private void layoutTabBar()
	{
		// The bar spans the screen minus offsetX on each side and sits Display.padding plus 20
		// pixels above the bottom, so a 240 wide screen with offsetX 8 gives a 224 wide bar.
		MessageBox.getInstance().setBounds(getTab(currentTab).title, Display.width - (offsetX << 1), Display.height - Display.padding - 20, tabs.size());
		offsetY = MessageBox.getInstance().boxY;
	}


	public ChatScreen4()
	{
		tabs = new Vector();
		offsetY = offsetX = GameCanvas.marginX;
		(input = new ChatBox()).x = offsetX + 5;
		inputVisible = true;
		// Display.currentScreen cannot be this object yet, so updateInputLayout skips getTab,
		// which would fail while the tab list is still empty.
		updateInputLayout();
		input.setActive(true);
		input.setMaxLength(40);
		inboxTab = new ChatBox2("Tin đến", -1, new MenuItem("Chat", new ClearChatAction(this)), null, true);
		inboxTab.viewHeight += 20;
		tabs.addElement(inboxTab);
		currentTab = 0;
		leftCommand = new MenuItem("Menu", new GameScreen3(this));
		loadCurrentTab();
	}


	public final void updateInputLayout()
	{
		if (Display.currentScreen == this)
		{
			layoutTabBar();
			getTab(currentTab).reset();
		}
		// Pins the input 6 pixels above the bottom of the tab bar box, and its width leaves boxX
		// on each side plus 10, so boxX 10 on a 240 wide screen gives 210.
		input.y = (MessageBox.getInstance().boxY + MessageBox.getInstance().boxHeight - input.height - 6);
		input.width = Display.width - (MessageBox.getInstance().boxX << 1) - 10;
	}


	private void loadCurrentTab()
	{
		// Clears the flag that addMessage sets on new activity, so refreshTabIcons gives the
		// opened tab flag 0.
		getTab(currentTab).visible = false;
		centerCommand = getTab(currentTab).okItem;
		cancelItem = getTab(currentTab).cancelItem;
		input.setText(getTab(currentTab).text);
		inputVisible = getTab(currentTab).scrollable;
		getTab(currentTab).reset();
		if (Display.currentScreen == this)
		{
			MessageBox.getInstance().setText(getTab(currentTab).title, currentTab);
		}
	}


	public final void addMessage(int id, String name, String message)
	{
		ChatBox2 tab;
		// Tabs are matched on their lineCount field, the same value sendMessage uses as the
		// recipient id.
		if ((tab = findTabById(id)) == null)
		{
			tab = new ChatBox2(name, id, new MenuItem("Chat", new PanelHideAction(this)), input.cancelItem, true);
			addTab(tab);
		}
		else
		{
			tab.visible = true;
			// Icons are refreshed only while this screen is the one on display.
			if (Display.currentScreen == this)
			{
				refreshTabIcons();
			}
		}
		tab.addNamedLine(name, message);
	}


	protected final void sendMessage()
	{
		// Empty input sends nothing and adds no line.
		if (input.getText().equals(""))
		{
			return;
		}
		ChatBox2 tab = getTab(currentTab);
		String text = input.getText();
		Client.getInstance().sendChatMessage(tab.lineCount, text);
		input.setText("");
		// Echoes the sent text into the tab, prefixed with the session user name.
		tab.addLine(GameMidlet.session.userName + ": " + text);
	}


	private ChatBox2 findTabById(int id)
	{
		int i = 0;
		while (i < tabs.size())
		{
			if (((ChatBox2)tabs.elementAt(i)).lineCount == id)
			{
				return (ChatBox2)tabs.elementAt(i);
			}
			++i;
		}
		return null;
	}


	public final ChatBox2 getTab(int index)
	{
		return (ChatBox2)tabs.elementAt(index);
	}


	public final void paint(Graphics graphics)
	{
		previousScreen.paintOverlay(graphics);
		Display.paint(graphics);
		MessageBox.getInstance().paint(graphics);
		// Moves the origin below the tab bar so the tab paints in its own local coordinates.
		graphics.translate(offsetX, offsetY + MessageBox.rowHeight + GameCanvas.marginY);
		getTab(currentTab).paint(graphics);
		if (inputVisible)
		{
			// Input coordinates are absolute screen positions, so the translation is undone first.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			input.paint(graphics);
		}
		super.paint(graphics);
	}


	private void switchTab(int offset)
	{
		// Keeps the unsent draft with the tab being left.
		getTab(currentTab).text = input.getText();
		currentTab += offset;
		// Wraps once at either end, e.g. with 3 tabs, offset -1 from tab 0 gives -1 and then 2.
		if (currentTab < 0)
		{
			currentTab = tabs.size() - 1;
		}
		if (currentTab >= tabs.size())
		{
			currentTab = 0;
		}
		loadCurrentTab();
		getTab(currentTab).layout();
	}


	public final void onSelect(int keyCode)
	{
		// Key code -3 selects the previous tab and -4 the next one, and the key still goes on to
		// the input line and the base class afterwards.
		if (keyCode == -3)
		{
			switchTab(-1);
		}
		if (keyCode == -4)
		{
			switchTab(1);
		}
		if (inputVisible)
		{
			input.handleKey(keyCode);
		}
		super.onSelect(keyCode);
	}


	public final void processInput()
	{
		if (Display.touchPending)
		{
			MessageBox messageBox = MessageBox.getInstance();
			int offset = 0;
			// Tabs left of the selected one are hit-tested first, then those to its right
			search:
			if (Display.touchPending)
			{
				// Each tab left of the selection is hit-tested as a lineHeight wide cell, starting
				// 3 pixels into the box.
				for (int j = messageBox.selectedIndex - 1; j >= messageBox.firstVisibleIndex; --j)
				{
					int k = j - messageBox.firstVisibleIndex;
					if (Display.contains(messageBox.boxX + 3 + k * messageBox.lineHeight, messageBox.boxY + 3, messageBox.lineHeight, MessageBox.rowHeight))
					{
						offset = j - messageBox.selectedIndex;
						break search;
					}
				}
				int end;
				// The scan stops at the last tab or at the last visible slot, whichever comes
				// first.
				if ((end = messageBox.itemCount) >= messageBox.visibleRows)
				{
					end = messageBox.visibleRows + messageBox.firstVisibleIndex;
				}
				for (int j = messageBox.selectedIndex + 1; j < end; ++j)
				{
					int k = j - messageBox.firstVisibleIndex;
					// Cells right of the selection are shifted by textWidth minus lineHeight, e.g.
					// firstVisibleIndex 0, lineHeight 20 and textWidth 60 put tab 3 at boxX + 103.
					if (Display.contains(messageBox.boxX + 3 + k * messageBox.lineHeight + (messageBox.textWidth - messageBox.lineHeight), messageBox.boxY + 3, messageBox.lineHeight, MessageBox.rowHeight))
					{
						offset = j - messageBox.selectedIndex;
						break search;
					}
				}
			}
			// The touch is consumed only when it hit another tab; otherwise it stays pending for
			// the base class.
			if (offset != 0)
			{
				switchTab(offset);
				Display.touchPending = false;
			}
		}
		getTab(currentTab).scroll();
		super.processInput();
	}


	public final void update()
	{
		if (inputVisible)
		{
			input.update();
		}
		// Keeps the screen underneath updating while chat is open.
		previousScreen.update();
	}


	public final void removeTab(ChatBox2 tab)
	{
		tabs.removeElement(tab);
		// Clamps the selection to the new last index after removal.
		if (currentTab >= tabs.size())
		{
			currentTab = tabs.size() - 1;
		}
		MessageBox.getInstance().selectedIndex = currentTab;
		MessageBox.getInstance().setItemCount(tabs.size());
		refreshTabIcons();
		loadCurrentTab();
	}


	public final void openTab(int id, String name)
	{
		ChatBox2 tab;
		if ((tab = findTabById(id)) == null)
		{
			tab = new ChatBox2(name, id, new MenuItem("Chat", new PanelCloseAction(this)), input.cancelItem, true);
			addTab(tab);
			tab.addLine("Bắt đầu chat với " + name);
		}
		// Selects the tab by identity, whether it was just created or was already open.
		int i = 0;
		while (i < tabs.size())
		{
			if (tabs.elementAt(i) == tab)
			{
				currentTab = i;
			}
			++i;
		}
		loadCurrentTab();
	}


	public final void addTab(ChatBox2 tab)
	{
		tabs.addElement(tab);
		// The tab bar count is pushed only while this screen is shown; show lays out the bar again
		// from tabs.size().
		if (Display.currentScreen == this)
		{
			MessageBox.getInstance().setItemCount(tabs.size());
			refreshTabIcons();
		}
	}


	private void refreshTabIcons()
	{
		int i = 0;
		while (i < tabs.size())
		{
			ChatBox2 tab = getTab(i);
			// Flag 4 marks tabs whose visible flag was set by addMessage; all others get 0.
			if (tab.visible)
			{
				MessageBox.getInstance().setItemFlag(4, i);
			}
			else
			{
				MessageBox.getInstance().setItemFlag(0, i);
			}
			++i;
		}
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lq");
	}


	public static void staticSuperCleaningRoutine()
	{
		// Dropping the singleton and the shared input lets getInstance build a fresh screen.
		input = null;
		instance = null;
		offsetY = offsetX = 0;
	}


	static
	{
		calrarel.CalraRel.classLoaded("lq");
	}
}
