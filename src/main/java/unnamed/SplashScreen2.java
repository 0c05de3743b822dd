package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public final class SplashScreen2 extends BaseCanvas {
	private static int frameCount;
	private static Image logoImage;

	public final void enterFullScreen() {
		super.enterFullScreen();
	}

	public static void releaseLogo() {
		logoImage = null;
	}

	public final void update() {
		if (frameCount > 51) {
			if (GameCanvas.deviceTier <= 1 || Display.width >= 320
					&& Display.height >= 320) {
				LoginScreen.getInstance().loadResources();
				LoginScreen.getInstance().showScreen();
			} else {
				Form form = new Form("AVATAR HD");
				form.addCommand(new Command("OK", 7, 0));
				form.append("AVATAR HD chi chay tren nhung may co man hinh lon, cam ung.");
				GameMidlet.display.setCurrent(form);
				form.setCommandListener(new ExitCommandListener2(this));
			}
		}

		frameCount++;
	}

	public final void paint(Graphics graphics) {
		MessageBox.fillArea(0, 0, Display.width, Display.height
				+ Display.bottomPad, 0, graphics);
		if (logoImage != null) {
			graphics.drawImage(logoImage, Display.width >> 1,
					Display.height >> 1, 3);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pf");
		try {
			logoImage = CalraRel.createImage(new StringBuffer()
					.append(Localization.getBasePath())
					.append("/lg.png").toString(), "pf");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void staticSuperCleaningRoutine() {
		frameCount = 0;
		logoImage = null;
	}

	static {
		CalraRel.classLoaded("pf");
		try {
			logoImage = CalraRel.createImage(new StringBuffer()
					.append(Localization.getBasePath())
					.append("/lg.png").toString(), "pf");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
