package unnamed;

import calrarel.CalraRel;

/**
 * Plain data holder. The fields are public, the arrays stay null until assigned, and the class has
 * no behaviour besides its load hooks.
 */
final public class SpriteData2 {

    public short originX,  //gốc toạ độ x của hình
            originY,  //gốc toạ độ y của hình
            width,  //độ rộng của vùng hình
            height,  //độ cao của vùng hình
            frameX,
            frameY,
            flags = 0,
            cropX,
            cropY;
    public int timer;
    public byte direction,  // hướng sprite  
            state;  // trạng thái sprite  
    public short[] xPoints,
            yPoints;

    static {
        calrarel.CalraRel.classLoaded("bgx");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bgx");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
