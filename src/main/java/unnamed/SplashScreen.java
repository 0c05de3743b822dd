package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Logo splash screen.
 *
 * <p>After about 50 frames {@link #update()} moves on to the login screen, or,
 * on a high-density device with a screen smaller than 320 pixels, shows a
 * warning form instead.</p>
 */
public final class SplashScreen extends BaseScreen {

    /**
     * Static and never reset by update. Only staticSuperCleaningRoutine sets it back to 0.
     */
    private static int frameCounter;
    private static Image logoImage;

    @Override
    public final void showScreen() {
        super.showScreen();
    }

    /** Releases the logo image. */
    public static void releaseLogo() {
        logoImage = null;
    }

    /** Counts frames; past 51 it shows the warning form or loads and shows the login screen. */
    @Override
    public final void update() {
        // The branch first runs on the 53rd call, when the counter is 52. The counter keeps
        // growing, so the branch repeats on every later call.
        if (frameCounter > 51) {
            // The warning needs both a density above 1 and either dimension under 320.
            if (Scale.density > 1 && (main.display.width < 320 || main.display.height < 320)) {
                // HD build on a small screen: show a warning.
                Form form = new Form("AVATAR HD");
                form.addCommand(new Command("OK", Command.EXIT, 0));
                form.append("AVATAR HD chi chay tren nhung may co man hinh lon, cam ung.");
                main.midlet.display.setCurrent(form);
                form.setCommandListener(new ExitCommandListener(this));
            } else {
                LoginScreen.getInstance().loadResources();
                LoginScreen.getInstance().showScreen();
            }
        }
        frameCounter++;
    }

    /** Clears the screen, then draws the logo centered. */
    @Override
    public final void paint(Graphics g) {
        // Covers height plus extraHeight so the area below the main height is cleared too.
        ListBox.fillRect(0, 0, main.display.width, main.display.height + main.display.extraHeight, 0, g);
        // The logo is null after releaseLogo or a failed load, and then only the cleared screen
        // shows.
        if (logoImage != null) {
            g.drawImage(logoImage, main.display.width >> 1, main.display.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /** Loads the logo image. */
    static {
        calrarel.CalraRel.classLoaded("bhb");
        try {
            // A failed load is only printed, so the splash still advances on frame count alone.
            logoImage = CalraRel.createImage(GameConfig.getBasePath() + "/lg.png", "bhb");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bhb");
        try {
            logoImage = CalraRel.createImage(GameConfig.getBasePath() + "/lg.png", "bhb");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resetting the counter makes a rerun of the splash wait the full frame count again.
     */
    public static void staticSuperCleaningRoutine() {
        frameCounter = 0;
        logoImage = null;
    }

}
