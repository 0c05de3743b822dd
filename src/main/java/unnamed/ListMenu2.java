/*
 * Popup menu with two layouts chosen by isOpen. show(items, x, y, width, height) opens a
 * horizontal strip that scrolls sideways, while showSimple and its aliases open a vertical list
 * with at most five visible rows. update reads keys and pointer input and sets scroll targets,
 * animate eases positions and the slide-in offset toward those targets, and paint draws from the
 * eased values. Both layouts share selectedIndex, and both close the menu before running the
 * chosen MenuItem's action.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ListMenu2 extends GameCanvas 
{
	public boolean active;
	private Vector items;
	private int selectedIndex;
	private int topIndex;
	public int left;
	public int top;
	public int itemWidth;
	public int itemHeight;
	private int baseY;
	/**
	 * Distance from left back to the strip's drawing origin in horizontal mode. It is set in show
	 * so that x marks the strip's centre whenever the strip fits on screen.
	 */
	private int thumbOffset;
	public static SpriteSheet host;
	public boolean isOpen = false;
	/**
	 * Horizontal scroll in pixels. update sets scrollTarget, animate moves scrollPos toward it,
	 * scrollAccel carries the sub-pixel remainder, and maxScroll is the largest scroll that still
	 * shows the last cell.
	 */
	private int scrollTarget;
	private int scrollPos;
	private int scrollAccel;
	private int scrollVelocity;
	private int maxScroll;
	/**
	 * Vertical counterparts of the horizontal scroll fields, used by the list layout.
	 */
	private int scrollTargetY;
	private int scrollPosY;
	private int accelY;
	private int velocityY;
	private int maxScrollY;
	/**
	 * Slide-in offset applied in paint. Each show sets it to the screen height, and animate halves
	 * it down to 0.
	 */
	private int offsetY;
	private int itemCount = 0;
	private static MenuItem hoverItem;
	public static Action pendingAction;
	private static short[] itemIcons;
	private int touchStartScroll = 0;
	private boolean dragging = false;
	/**
	 * Press time in hundredths of a second (currentTimeMillis / 10), so 20 units are 200 ms.
	 */
	private long touchStartTime;

	static {
		CalraRel.classLoaded("ne");
	}

	public ListMenu2()
	{
		// Fills the two inherited soft-key commands, each wrapping a task bound to this menu.
		selectCommand=new MenuItem("Chọn",new ReleaseTask(this));
		closeCommand=new MenuItem("Đóng",new StopTask(this));		
	}
	public final void showSimple(Vector items, int align) 
	{
		// An empty list returns before any state changes, so a menu that is already showing stays
		// as it was.
		if(items.size()==0)
			return;
		itemIcons=null;
		offsetY=main.display.screenHeight;
		topIndex=0;
		this.items = items;
		itemCount = this.items.size();	
		itemHeight = 0;
		itemWidth = 0;
		// Width becomes the widest label plus 20 px of padding, and height grows by one row per
		// item.
		for (int i = 0; i < itemCount; ++i) {
			MenuItem item = (MenuItem)this.items.elementAt(i);
			int tmp = main.display.font.stringWidth(item.label) + 20;
			if(tmp > itemWidth) {
				itemWidth = tmp;
			}
			itemHeight += BaseCanvas.rowHeight;
		}
		// Clamps the width between a third of the screen and the screen width minus 4. The upper
		// clamp runs last, so it wins if both apply.
		if(itemWidth < main.display.screenWidth/3) {
			itemWidth = main.display.screenWidth/3;
		}
		if(itemWidth > main.display.screenWidth - 4) {
			itemWidth = main.display.screenWidth - 4;
		}
		itemHeight += 4;
		
		if(align==0)	//left
		{
			// Left margin is 2 px, doubled when layoutMode is nonzero.
			left=2*(main.display.layoutMode!=0?2:1);
		}
		else if(align==1) //right
		{
			left=main.display.screenWidth-itemWidth-2;
		}
		else //center
		{
			left=(main.display.screenWidth>>1)-(itemWidth>>1);
		}
		// Past five items the box shows five rows and the rest scroll. For example, 8 items with
		// rowHeight 20 give height 104 and maxScrollY (8-5)*20 = 60; with five or fewer items that
		// difference is negative, hence the clamp to 0 below.
		if(itemCount>5)
			itemHeight=BaseCanvas.rowHeight*5+4;
		// Places the box above the bottom edge by margin and screenPad. On screens shorter than
		// 200 px it sits 10 px lower.
		top=main.display.screenHeight-itemHeight-GameCanvas.margin-main.display.screenPad;
		
		if(main.display.screenHeight<200)
			top+=10;
		baseY=main.display.screenHeight-BaseCanvas.rowHeight;
		
		active=true;
		// isOpen false selects the vertical layout in update and paint, and the selection restarts
		// at the first item.
		isOpen=false;
		selectedIndex=0;
		
		maxScrollY=(itemCount-5)*BaseCanvas.rowHeight;
		if(maxScrollY<0)
			maxScrollY=0;
		scrollTargetY=0;
		scrollPosY=0;
		hoverItem = null;
		if(main.display.needsRefresh)
			main.display.refresh();
		ListMenu2.pendingAction=null;
	}
	/**
	 * Opens the horizontal strip with fixed cell sizes. Unlike showSimple, it keeps the previous
	 * selectedIndex if that index is still in range.
	 */
	public final void show(Vector items, int x, int y, int itemWidth, int itemHeight) {
		if(items.size()==0)
			return;
		offsetY=main.display.screenHeight;
		isOpen = true;
		active = true;
		left = x;
		top = y - BaseCanvas.screenPad - GameCanvas.margin-main.display.screenPad/2;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.items = items;
		itemCount = items.size();
		clampIndex();
		// Example: 10 cells of width 40 on a 240 px screen give 400 - 220 = 180.
		maxScroll = itemCount * this.itemWidth - (main.display.screenWidth-20);
		if(maxScroll < 0) {
			maxScroll = 0;
		}
		hoverItem = null;
		// Opens scrolled so the selected cell sits near the centre, clamped to [0, maxScroll].
		// Setting scrollPos as well skips easing on open.
		scrollTarget = scrollPos = selectedIndex * this.itemWidth - main.display.centerX;
		if(scrollTarget > maxScroll) {
			scrollTarget = scrollPos = maxScroll;
		}
		if(scrollTarget < 0) {
			scrollPos = 0;	
			scrollTarget = 0;	
		}
		pendingAction = null;
		if(this.itemWidth * itemCount+20 > main.display.screenWidth) {
			thumbOffset = (main.display.centerX - 10);
		} else {
			thumbOffset = (this.itemWidth * itemCount ) / 2;
		}		
		itemIcons=null;
	}
	/**
	 * Lays the items out as a left-aligned list. When icons are given, it widens the box by one
	 * rowHeight for the icon column; icons[i] belongs to item i, and -1 means no icon.
	 */
	public final void showWithIcons(Vector items,  int align, short[] icons)
	{
		showSimple(items, 0);
		itemIcons=icons;
		if(itemIcons==null)
			return;
		itemWidth+=BaseCanvas.rowHeight;
	}
	/**
	 * Any out-of-range index, whether negative or at or past itemCount, falls back to 0 rather
	 * than to the nearest end.
	 */
	private void clampIndex() {
		if(selectedIndex < 0) {
			selectedIndex = 0;
		}
		if(selectedIndex >= itemCount) {
			selectedIndex = 0;
		}
	}
	/**
	 * Clears both flags before running the action, so an action that opens another menu keeps its
	 * new flags instead of having them cleared afterwards.
	 */
	private void activateSelected() 
	{
		isOpen = false;
		active = false;
		((MenuItem)items.elementAt(selectedIndex)).action.run();
	}
	/**
	 * Static access to the private activation for other classes.
	 */
	static void activateFrom(ListMenu2 menu) {
		menu.activateSelected();
	}
	// other names of showSimple / showWithIcons at the call sites (twin ListMenu: openHorizontal, openWithIcons)
	public final void show(Vector items, int align) {
		showSimple(items, align);
	}
	public final void setItems(Vector items, int align) {
		showSimple(items, align);
	}
	/** Raw name (OptionsMenuAction main.BaseCanvasState.t.a(items, 0)). */
	public final void a(Vector items, int align) {
		showSimple(items, align);
	}
	public final void setItems(Vector items, int align, short[] icons) {
		showWithIcons(items, align, icons);
	}

	public final void update() 
	{
		if(isOpen) 
		{
			boolean up = false;
			// Key codes 4 and 6 step back and forward with wrap-around. up marks a key move so the
			// scroll target is recomputed below.
			if(main.display.isKeyPressed(4))
			{  
				selectedIndex--;
				if(selectedIndex<0) {  selectedIndex = itemCount-1;  }
				up=true;
				suppressHover=false;
			} 
			else if(main.display.isKeyPressed(6))		
			{
				selectedIndex++;  
				if(selectedIndex>=itemCount) {  selectedIndex= 0;  } 
				up=true;
				suppressHover=false;
			}
			// A press inside the strip starts a drag. Clearing pointerPressed means the press is
			// handled only once.
			if(main.display.pointerPressed && main.display.isPointerInRect(left - thumbOffset, top, main.display.screenWidth, itemWidth)) {
				touchStartScroll=scrollPos;
				dragging=true;
				touchStartTime = (System.currentTimeMillis()/10);
				main.display.pointerPressed = false;
			}
			if(dragging) {
				int dx = main.display.pointerX - main.display.pointerDownX;
				if(main.display.pointerHeld) {
					// Maps the press point to a cell index. For example, scrollTarget 80, a press
					// 50 px right of the origin and itemWidth 40 give (80+50)/40 = 3. The
					// selection follows the press only during the first 200 ms.
					int tmpSel = ((scrollTarget + main.display.pointerDownX - (left - thumbOffset))/itemWidth);
					if((System.currentTimeMillis()/10) - touchStartTime < 20) {
						selectedIndex = tmpSel;
						clampIndex();
					}
					
					//if drag, suppress hover
					if(MathUtil2.absValue(dx) > 10*GameCanvas.dragThreshold) {
						suppressHover = true;
					} else if((System.currentTimeMillis()/10 - touchStartTime > 10) && (System.currentTimeMillis()/10 - touchStartTime < 20)) {
						suppressHover = false;
					}
					// The strip follows the finger directly and allows 30 px of overscroll at each
					// end; animate pulls it back later.
					scrollTarget = touchStartScroll + dx;
					if(scrollTarget < -30) {
						scrollTarget = -30;
					}
					if(scrollTarget > maxScroll + 30) {
						scrollTarget = maxScroll	 + 30;
					}
					scrollPos=scrollTarget;
				}
			
				if(main.display.pointerReleased) {
					dragging = false;
					
					// A short move counts as a tap. A tap released within 100 ms always restores
					// the highlight.
					if(Math.abs(dx) < 10*GameCanvas.dragThreshold) {
						if((System.currentTimeMillis()/10 - touchStartTime <= 10)) {
							suppressHover = false;
						}
						if(!suppressHover) {
							int tmpSel = ((scrollTarget + main.display.pointerDownX - (left - thumbOffset))/itemWidth);
							// Runs the action only if the cell under the press is already
							// selected. An early press selects that cell, so a quick tap selects
							// and runs it.
							if(tmpSel == selectedIndex) {
								isOpen = false;
								active = false;
								((MenuItem)items.elementAt(selectedIndex)).action.run();
							}
						}
					}
				}
			}
			// Releasing anywhere ends the drag, even outside the strip.
			if(main.display.pointerReleased) {
				dragging = false;
			}
		
			// Recentres only when the strip is wider than the screen. For example, itemWidth 40,
			// selection 10 and centerX 120 give 280, which is then clamped to maxScroll.
			if(up && (itemCount * itemWidth > main.display.screenWidth)) {
			//change selection
				scrollTarget = (selectedIndex * itemWidth  - main.display.centerX) ;
				if(scrollTarget > maxScroll) {
					scrollTarget = maxScroll;
				}
				if(scrollTarget < 0) {
					scrollTarget = 0;
				}
			}
			
		} 
		else 
		{
		boolean up = false;
		// Keys 2 or 4 move back and keys 8 or 6 move forward, wrapping at both ends.
		if(main.display.isKeyPressed(2)|| main.display.isKeyPressed(4)) 
		{			
				selectedIndex--;
				if(selectedIndex<0) {  selectedIndex = itemCount-1;  }
				up=true;
				suppressHover=false;
		} 
		else	
		if(main.display.isKeyPressed(8)|| main.display.isKeyPressed(6)) 		
		{  
			up=true;
			selectedIndex++;  
			if(selectedIndex>itemCount-1) {  selectedIndex= 0;  } 
			suppressHover=false;
		}
		// The hit box matches the frame that paint draws around the list.
		if(main.display.pointerPressed && main.display.isPointerInBox(left - 2, baseY - 7, itemWidth + 4, itemHeight + 15)){
				main.display.pointerPressed = false;
				touchStartScroll = scrollPosY;
				this.dragging = true;
				touchStartTime = (System.currentTimeMillis()/10);
			}
			if(this.dragging) {
				int dy = main.display.pointerY - main.display.pointerDownY;
				if(main.display.pointerHeld) {
					int tmpSel;
					// For small moves, the selection follows the row under the press. For example,
					// scrollTargetY 40, a press 50 px below baseY and rowHeight 20 give row
					// (40+50)/20 = 4.
					if(Math.abs(dy) < 20*GameCanvas.dragThreshold) {
						tmpSel = ((scrollTargetY + main.display.pointerDownY - baseY)/BaseCanvas.rowHeight);
						selectedIndex = tmpSel;
						clampIndex();
					}
					
					//if drag, suppress hover
					if(MathUtil2.absValue(dy) >= 20*GameCanvas.dragThreshold) {
						suppressHover = true;
					} else if((System.currentTimeMillis()/10 - touchStartTime > 10) && (System.currentTimeMillis()/10 - touchStartTime < 20)) {
						suppressHover = false;
					}
					// Overscroll is limited to 15 px. scrollPosY copies the target except when the
					// bottom limit clamps it; then animate eases toward maxScrollY + 15.
					scrollTargetY = touchStartScroll + dy;
					if(scrollTargetY < -15) {
						scrollTargetY = -15;
					}
					if(scrollTargetY > maxScrollY + 15) {
						scrollTargetY = maxScrollY + 15;
					} else {
						scrollPosY = scrollTargetY;
					}
				}
			
				// Only a release inside the box can activate. A release outside it just ends the
				// drag below.
				if(main.display.pointerReleased && main.display.isPointerInBox(left - 2, baseY - 7, itemWidth + 4, itemHeight + 15)) {
					if(Math.abs(dy) < 20*GameCanvas.dragThreshold) {
						if((System.currentTimeMillis()/10 - touchStartTime <= 10)) {
							suppressHover = false;
						}
						if(!suppressHover) {
							int tmpSel = ((scrollTargetY + main.display.pointerDownY - baseY)/BaseCanvas.rowHeight);				
							selectedIndex = tmpSel;

							clampIndex();
							activateSelected();
						}
					}
				}
			}
		if(main.display.pointerReleased) {
				dragging = false;
			}
			if(up) {
			//change selection
				scrollTargetY = (selectedIndex * BaseCanvas.rowHeight  - 2*(BaseCanvas.rowHeight)) ;
				if(scrollTargetY > maxScrollY) {
					scrollTargetY = maxScrollY;
				}
				if(scrollTargetY < 0) {
					scrollTargetY = 0;
				}
			//select bound items to prevent odd bounce
				if(selectedIndex == itemCount - 1 || selectedIndex == 0) {
					scrollPosY = scrollTargetY;
				}
			}
		}
		// Command handling runs in both layouts.
		super.updateCommands();
	}
	public final void animate() {
		// Halves offsetY each call. The arithmetic shift rounds toward minus infinity, so 1 steps
		// to 0; -1 would stay at -1 forever, so it is snapped to 0.
		if(offsetY!=0)
			offsetY+= -offsetY>>1;
		if(offsetY==-1)
			offsetY=0;
		if(scrollPos!=scrollTarget)
		{
			// Moves about a quarter of the remaining distance per call, in 1/16 px fixed point.
			// For example, 100 px left with remainder 0 adds 400, moves 25 px and leaves remainder
			// 0; the next 75 px adds 300, moves 18 px and keeps 12.
			scrollVelocity = scrollTarget - scrollPos << 2;
			scrollAccel += scrollVelocity;
			scrollPos+= scrollAccel >> 4;
			scrollAccel &= 16 - 1;
		}	
		if(scrollPosY!=scrollTargetY)
		{
			velocityY = scrollTargetY - scrollPosY << 2;
			accelY += velocityY;
			scrollPosY+= accelY >> 4;
			accelY &= 16 - 1;
		}	
		if(isOpen) 
		{	//bounce when scroll
			// When the horizontal strip has nearly settled in overscroll, the target snaps back to
			// the nearer end, which gives a bounce.
			if(Math.abs(scrollTarget-scrollPos)<15 && scrollPos < 0)
			{
				scrollTarget = 0;
			}
			if(Math.abs(scrollTarget-scrollPos)<10 && scrollPos > maxScroll) 
			{
				scrollTarget = maxScroll;
			}
		} 
		// Eases baseY upward by a quarter of the gap, at least 1 px. The assignment after it still
		// pins baseY to top on every call.
		if(baseY>top)
		{
			int dy;
			if((dy=(baseY-top)>>2)<1) {
				dy=1;
			} 
			baseY-=dy;
		}
		baseY=top;
		// The vertical bounce back runs in both layouts, not only the list.
		if(Math.abs(scrollTargetY-scrollPosY)<15 && scrollPosY < 0)
		{
			scrollTargetY = 0;
		}
		if(Math.abs(scrollTargetY-scrollPosY)<10 && scrollPosY > maxScrollY) 
		{
			scrollTargetY = maxScrollY;
		}
	}
	public final void paint(Graphics g) {
		// Applies the slide-in offset.
		g.translate(0,offsetY);
		if(isOpen) {
	
			main.display.resetClip(g);
			//bubble 9 slices
			g.translate(left - thumbOffset, top);
			boolean enableClip = false;
			// A strip wider than the screen gets a screen-wide frame and clip; a narrower one is
			// framed to its own width.
			if(itemWidth * itemCount+20 > main.display.screenWidth) {
				main.display.renderer.drawFrame(g, -9, 0, main.display.screenWidth-2, itemHeight+9);
				g.setClip(-4, -30, main.display.screenWidth-11, itemHeight + 40);
				enableClip = true;
			} else {
				main.display.renderer.drawFrame(g, -GameCanvas.margin-2, 0, itemWidth * itemCount + (GameCanvas.margin<<1) + 4, itemHeight+9);
				g.setClip(-GameCanvas.margin + 2, -50, itemWidth * itemCount + (GameCanvas.margin<<1) - 4, itemHeight+9+100);
			}
			//select bar
			g.translate(-scrollPos, 0);
			int startPos, endPos;
			// Draws only the cells that can be visible. For example, scrollPos 100, itemWidth 40
			// and a 240 px screen draw cells 2 to 9.
			startPos = scrollPos / itemWidth;
			endPos = startPos + (main.display.screenWidth)/itemWidth + 2;
			if(endPos > itemCount) {
				endPos = itemCount;
			}
			// The highlight is hidden while a drag suppresses hover.
			if(!suppressHover)
				MessageBox.paintFrame(g, selectedIndex * itemWidth, 4, itemWidth, itemHeight);
			
			for(int i = startPos; i < endPos; i++) {
				((MenuItem)items.elementAt(i)).paint(g, i * itemWidth + itemWidth/2, 4 + itemHeight/2);
			}
			// Draws the selected label above the strip, kept on screen only in the clipped wide
			// case. The clip is widened by 50 px so the label is not cut.
			if(selectedIndex >= 0 && selectedIndex < items.size()) {
				MenuItem item = (MenuItem)items.elementAt(selectedIndex);
				int hoverLeft = selectedIndex * itemWidth + itemWidth / 2;
				int scrw = main.display.labelFont.stringWidth(item.label) / 2;
				if(enableClip) {
					if(hoverLeft - scrw < 0) {
						hoverLeft = scrw;
					} else if(hoverLeft + scrw > main.display.screenWidth) {
						hoverLeft = main.display.screenWidth - scrw;
					}
				}
				g.setClip(-GameCanvas.margin + 2 + scrollPos - 50, -50, itemWidth * itemCount + (GameCanvas.margin<<1) - 4 + 100, itemHeight+9+100);
				main.display.labelFont.drawString(g, item.label, hoverLeft, -GameCanvas.iconSize - 10, 2);
			}
			main.display.resetClip(g);
			
		} 
		else 
		{
		if(itemCount!=0)
		{
		// Resets translation to the absolute origin, so offsetY does not move the vertical list.
		g.translate(-g.getTranslateX(),-g.getTranslateY());
		
		main.display.resetClip(g);
		main.display.renderer.drawFrame( g,left-2,baseY-7,itemWidth + 4,itemHeight+15);
		// Clips to the box so rows scrolled out of view are hidden.
		g.setClip(left, baseY, itemWidth, itemHeight);
		g.translate(left+3,baseY+1);
		
		g.translate(0,-scrollPosY);	//scroll
		// Centres text in each row. For example, rowHeight 20 and fontHeight 14 give 3.
		int stringHeight=(BaseCanvas.rowHeight-GameCanvas.fontHeight)/2;
		int beginX=0;
		final int ICON_MARGIN=1;
		for(int i=0;i<itemCount;++i)
		{
			g.setColor(0);
			if(!suppressHover)
				if(i==selectedIndex)
				main.display.renderer.drawHighlight(g,0,i*BaseCanvas.rowHeight,itemWidth-6,BaseCanvas.rowHeight );
			beginX=0;
			// An icon is drawn only when its index is in range, not -1, and has an image; the
			// label then shifts right by the icon's width.
			if(itemIcons!=null)
				if(i < itemIcons.length && itemIcons[i] != -1 && ItemTable.getIcon(itemIcons[i]) != null)	{
				beginX = ItemTable.getIcon(itemIcons[i]).getWidth();
				ItemTable.drawIcon(g,itemIcons[i],3,i*BaseCanvas.rowHeight+stringHeight+ICON_MARGIN,0);
				}
			main.display.renderer.drawString(g,((MenuItem)items.elementAt(i)).label,beginX+5,i*BaseCanvas.rowHeight+stringHeight,0);
			
		}
		}
	}	
	// Soft-key commands are painted in both layouts.
	super.paintCommands(g);
	}

	static void triggerSelected(ListMenu2 menu) {
		menu.activateSelected();
	}

	/**
	 * Repeats the static initializer's call so it can run again on demand.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ne");
	}

	/**
	 * Drops every static reference the menu holds.
	 */
	public static void staticSuperCleaningRoutine() {
		host = null;
		hoverItem = null;
		pendingAction = null;
		itemIcons = null;
	}
}
