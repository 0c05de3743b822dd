package unnamed;

import javax.microedition.lcdui.Image;

/** FarmScreen2's name of the catalogue {@link ItemRegistry}: get(id) is the image with that id. */
public class ImageRegistryHolder extends ItemRegistry {

    public static Image get(int id) {
        return getImage(id);
    }
}
