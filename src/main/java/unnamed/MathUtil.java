package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * Fixed-point trigonometry, RNG and persistence helpers.
 *
 * <p>Integer quarter-wave sin/cos tables (indices 0..90, scaled to {@code 1024};
 * the cos table mirrors sin via {@code cosTable[i] = sinTable[90 - i]}); a tangent
 * table in fixed point; {@code atan2} via table search; an angle wrap to
 * {@code [0..360)}; byte-inverting record-store persistence; and image helpers.</p>
 */
final public class MathUtil {

    /**
     * Replaced by staticClinitSuperClone and cleared by staticSuperCleaningRoutine.
     */
    public static Random random = new Random();

    /**
     * Integer quarter-wave sine table used as the base of the fixed-point trig
     * lookups. 91 entries (indices 0..90), scaled to {@code 1024}; index 0 is zero.
     */
    private static short[] sinTable = {
        0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265,
        282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527,
        543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724,
        737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
        887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984,
        989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024
    };

    /**
     * Cosine table derived from {@link #sinTable}: {@code cosTable[i] = sinTable[90 - i]}.
     */
    private static short[] cosTable;
    /**
     * Tangent table in fixed point: {@code tanTable[i] = (sinTable[i] << 10) / cosTable[i]}.
     */
    private static int[] tanTable;

    /**
     * Builds the cosine and tangent tables from the sine table.
     */
    public static void initTables() {
        // cos and atan2 read these tables, so this must run before either of them, and again after
        // staticClinitSuperClone.
        cosTable = new short[91];
        tanTable = new int[91];
        for (int i = 0; i <= 90; i++) {
            cosTable[i] = sinTable[90 - i];
            // Only i = 90 has a zero cosine. For example, at i = 45 both entries are 724, which
            // gives 1024, or 1.0.
            if (cosTable[i] == 0) {
                // tan undefined at 90 deg; saturate
                tanTable[i] = Integer.MAX_VALUE;
            } else {
                tanTable[i] = (sinTable[i] << 10) / cosTable[i];
            }
        }
    }

    /**
     * Fixed-point sine via table lookup: wraps {@code angle} into
     * {@code [0..360)}, then indexes the quarter-wave {@link #sinTable}
     * with sign-flip reflections for the other quadrants.
     */
    public static final int sin(int angle) {
        int table_index;
        // normalizeAngle wraps only once, so angle must lie in [-360, 720). For example, sin(150)
        // returns sinTable[30] = 512, or 0.5, and sin(210) returns -512.
        if ((table_index = normalizeAngle(angle)) >= 0 && table_index < 90) {
            return sinTable[table_index];
        } else if (table_index >= 90 && table_index < 180) {
            return sinTable[180 - table_index];
        } else if (table_index >= 180 && table_index < 270) {
            return -sinTable[table_index - 180];
        } else {
            return -sinTable[360 - table_index];
        }
    }

    /**
     * Fixed-point cosine, same scheme as {@link #sin}: indexes
     * {@link #cosTable} with sign-flip reflections.
     */
    public static final int cos(int angle) {
        int angle2;
        if ((angle2 = normalizeAngle(angle)) >= 0 && angle2 < 90) {
            // For example, cos(120) returns -cosTable[60] = -sinTable[30] = -512.
            return MathUtil.cosTable[angle2];
        } else if (angle2 >= 90 && angle2 < 180) {
            return -MathUtil.cosTable[180 - angle2];
        } else if (angle2 >= 180 && angle2 < 270) {
            return -MathUtil.cosTable[angle2 - 180];
        } else {
            return MathUtil.cosTable[360 - angle2];
        }
    }

    /**
     * Angle of the vector ({@code x}, {@code y}) in degrees, found by searching
     * {@link #tanTable} for the fixed-point ratio {@code |y / x|}.
     */
    public static final int atan2(int x, int y) {
        int angle;
        if (x != 0) {
            // The result is |y/x| in the same 1024 units as tanTable. y << 10 overflows once |y|
            // exceeds about 2^21.
            int temp = Math.abs((y << 10) / x);
            int i = 0;
            // Finds the first index whose tangent reaches the ratio. tanTable[90] is
            // Integer.MAX_VALUE, so the search stops by 90. For example, x = y = 10 gives 1024,
            // which stops at 45.
            do {
                if (i <= 90) {
                    if (tanTable[i] < temp) {
                        i++;
                        continue;
                    }
                    angle = i;
                } else {
                    angle = 0;
                }
                break;
            } while (true);
            // Maps the first-quadrant angle to the real quadrant. For example, (-10, -10) gives
            // 225, and (10, -10) gives 315 through the final return.
            if (y >= 0 && x < 0) {
                angle = 180 - angle;
            }
            if (y < 0 && x < 0) {
                angle += 180;
            }
            if (y >= 0 || x < 0) {
                return angle;
            }

            return 360 - angle;
        }
        // When x is 0, y = 0 also returns 270.
        return y > 0 ? 90 : 270;
    }

    /**
     * Wraps an angle once into the {@code [0..360)} range.
     */
    public static final int normalizeAngle(int angle) {
        // Only one correction is made each way. For example, 725 returns 365 and -400 returns -40.
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    public static int randomSigned(int bound) {
        // The remainder keeps the sign of nextInt(), so the result lies in (-bound, bound). A
        // bound of 0 throws ArithmeticException.
        return random.nextInt() % bound;
    }

    public static int randomInt(int bound) {
        // Random.nextInt throws IllegalArgumentException when bound <= 0.
        return random.nextInt(bound);
    }

    /** Picks one of two values at random. */
    public static int pickOne(int a, int b) {
        int choice;
        if ((choice = random.nextInt(2)) == 0) {
            return a;
        } else {
            return b;
        }
    }

    /** Integer absolute value. */
    public static int abs(int val) {
        if (val >= 0) {
            return val;
        }

        // Integer.MIN_VALUE comes back unchanged and negative.
        return -val;
    }

    /** Approximate Euclidean distance between two points, using an integer Newton's method square-root iteration. */
    public static int distance(int x1, int y1, int x2, int y2) {
        // squared distance
        int d = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);

        // sqrt(d);
        if (d <= 0) {
            // A negative d can only come from the squared sum overflowing int.
            return 0;
        }

        // Iterates until successive estimates differ by at most 1. For example, points (0,0) and
        // (3,4) give d = 25, then t goes 13, 6, 5 and returns 5.
        int t = (d + 1) / 2;
        int pt;
        do {
            pt = t;
            t = t / 2 + d / (t * 2);
        } while (Math.abs(pt - t) > 1);

        return t;
    }

    /** Bitwise-NOT each byte in place as save-data masking; returns the same array. */
    private static byte[] xorBytes(byte[] dat) {
        if (dat != null) {
            for (int i = 0; i < dat.length; i++) {
                // XOR with all ones flips every bit, so applying it twice restores the data. Save
                // and load each apply it once.
                dat[i] ^= 0xFFFFFFFF;
            }
        }
        return dat;
    }

    /** Persist a byte array to the named RMS record store (creating it if needed), updating the existing record in place or appending it. */
    public static void saveRecord(String record, byte[] dat) throws javax.microedition.rms.RecordStoreException {
        // Inverts the caller's array in place, so after saving the caller holds masked bytes. dat
        // must be non-null.
        dat = xorBytes(dat);

        // loadRecord must build the store name with the same prefix.
        RecordStore rs = CalraRel.openRecordStore("1.8.9" + record, true, "bgz");
        // Each store holds one record. RMS numbers the first added record 1.
        if (rs.getNumRecords() > 0) {
            rs.setRecord(1, dat, 0, dat.length);
        } else {
            rs.addRecord(dat, 0, dat.length);
        }
        rs.closeRecordStore();
    }

    /** Read a byte array back from the named RMS record store, returning null if it can't be read. */
    public static byte[] loadRecord(String record) {
        byte[] s;
        try {
            // With create set to false, a missing store throws, and the catch below turns that
            // into null.
            RecordStore rs = CalraRel.openRecordStore("1.8.9" + record, false, "bgz");
            s = rs.getRecord(1);
            rs.closeRecordStore();
        } catch (Exception ex) {
            return null;
        }
        return xorBytes(s);
    }

    /** UTF-8 string convenience wrapper over {@link #saveRecord(String, byte[])}. */
    public static void saveString(String name, String val) {
        try {
            // A null val or a store failure is caught here and only printed. The caller is not
            // told.
            saveRecord(name, val.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** UTF-8 string convenience wrapper over {@link #loadRecord(String)}, with a default-charset fallback if UTF-8 decoding fails. */
    public static String loadString(String name) {
        byte[] data = loadRecord(name);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (Exception ex) {
            // If UTF-8 fails, use the platform default charset
            return new String(data);
        }
    }

    /**
     * Extracts a {@code w}x{@code h} sub-image at ({@code x},{@code y}) from
     * {@code im} by copying its ARGB pixels into a new image. The sub-rect is the
     * caller's responsibility — this helper does no bounds checking.
     */
    public static Image cropImage(int x, int y, int w, int h,
            Image im) {
        // A scanlength of w packs the rows contiguously, so the array is exactly w*h.
        int[] rgba = new int[w * h];
        im.getRGB(rgba, 0, w, x, y, w, h);
        return Image.createRGBImage(rgba, w, h, true);
    }

    /** Decodes {@code png} bytes into a new image spanning the whole array. */
    public static Image createImage(byte[] png) {
        return Image.createImage(png, 0, png.length);
    }

    /** Sums the hash codes of all menu item labels into {@code LoginScreen.savedUserId}, then calls {@code saveCredentials}. */
    public static void refreshHash() {
        // The sum starts at 1 and wraps on int overflow. Item order does not change the result.
        LoginScreen.savedUserId = 0x01;
        for (int i = 0; i < FarmScreen2.getInstance().menuItems.size(); i++) {
            MenuItem2 mi = (MenuItem2) FarmScreen2.getInstance().menuItems.elementAt(i);
            LoginScreen.savedUserId += mi.label.hashCode();
        }
        LoginScreen.getInstance().saveCredentials();
    }

    /** Concatenate two byte arrays into one and decode the result as an image. */
    public static Image concatImage(byte[] png1, byte[] png2) {
        // Both arrays must be non-null, and together they must form one decodable image.
        byte[] newPng = new byte[png1.length + png2.length];
        System.arraycopy(png1, 0, newPng, 0, png1.length);
        System.arraycopy(png2, 0, newPng, png1.length, png2.length);
        return Image.createImage(newPng, 0, newPng.length);
    }

    /** Replace every pixel equal to {@code color} with {@code 0xFFFFFF} (zero alpha) and return the result, logging each pixel. */
    public static Image replaceColor(Image image, int color) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] imgRgb = new int[w * h];
        image.getRGB(imgRgb, 0, w, 0, 0, w, h);

        for (int i = 0; i < imgRgb.length; i++) {
            CalraRel.out.println(i + " aaa: " + imgRgb[i]);
            // getRGB returns ARGB, so color must include its alpha byte. For example, opaque red
            // is 0xFFFF0000.
            if (imgRgb[i] == color) {
                imgRgb[i] = 0xFFFFFF;
            }
        }

        return Image.createRGBImage(imgRgb, w, h, true);
    }

    static {
        calrarel.CalraRel.classLoaded("bgz");
    }

    /** Names FarmScreen2 uses for randomInt and cropImage. */
    public static int random(int bound) {
        return randomInt(bound);
    }

    public static Image crop(int x, int y, int w, int h, Image image) {
        return cropImage(x, y, w, h, image);
    }

    /**
     * Restores random and sinTable after the cleaning routine. The cos and tan tables stay null
     * until initTables runs.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bgz");
        random = new Random();
        sinTable = new short[] {
            0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265,
            282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527,
            543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724,
            737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
            887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984,
            989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024
        };
    }

    /**
     * After this, every trig or random call fails until staticClinitSuperClone and initTables run
     * again.
     */
    public static void staticSuperCleaningRoutine() {
        random = null;
        sinTable = null;
        cosTable = null;
        tanTable = null;
    }

}
