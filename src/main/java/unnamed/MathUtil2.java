package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

public final class MathUtil2 {
	public static Random random;
	private static short[] sinTable;
	private static short[] cosTable;
	private static int[] atanTable;
	static {
		CalraRel.classLoaded("pd");
		random = new Random();
		sinTable = new short[91];
		sinTable[1] = 18;
		sinTable[2] = 36;
		sinTable[3] = 54;
		sinTable[4] = 71;
		sinTable[5] = 89;
		sinTable[6] = 107;
		sinTable[7] = 125;
		sinTable[8] = 143;
		sinTable[9] = 160;
		sinTable[10] = 178;
		sinTable[11] = 195;
		sinTable[12] = 213;
		sinTable[13] = 230;
		sinTable[14] = 248;
		sinTable[15] = 265;
		sinTable[16] = 282;
		sinTable[17] = 299;
		sinTable[18] = 316;
		sinTable[19] = 333;
		sinTable[20] = 350;
		sinTable[21] = 367;
		sinTable[22] = 384;
		sinTable[23] = 400;
		sinTable[24] = 416;
		sinTable[25] = 433;
		sinTable[26] = 449;
		sinTable[27] = 465;
		sinTable[28] = 481;
		sinTable[29] = 496;
		sinTable[30] = 512;
		sinTable[31] = 527;
		sinTable[32] = 543;
		sinTable[33] = 558;
		sinTable[34] = 573;
		sinTable[35] = 587;
		sinTable[36] = 602;
		sinTable[37] = 616;
		sinTable[38] = 630;
		sinTable[39] = 644;
		sinTable[40] = 658;
		sinTable[41] = 672;
		sinTable[42] = 685;
		sinTable[43] = 698;
		sinTable[44] = 711;
		sinTable[45] = 724;
		sinTable[46] = 737;
		sinTable[47] = 749;
		sinTable[48] = 761;
		sinTable[49] = 773;
		sinTable[50] = 784;
		sinTable[51] = 796;
		sinTable[52] = 807;
		sinTable[53] = 818;
		sinTable[54] = 828;
		sinTable[55] = 839;
		sinTable[56] = 849;
		sinTable[57] = 859;
		sinTable[58] = 868;
		sinTable[59] = 878;
		sinTable[60] = 887;
		sinTable[61] = 896;
		sinTable[62] = 904;
		sinTable[63] = 912;
		sinTable[64] = 920;
		sinTable[65] = 928;
		sinTable[66] = 935;
		sinTable[67] = 943;
		sinTable[68] = 949;
		sinTable[69] = 956;
		sinTable[70] = 962;
		sinTable[71] = 968;
		sinTable[72] = 974;
		sinTable[73] = 979;
		sinTable[74] = 984;
		sinTable[75] = 989;
		sinTable[76] = 994;
		sinTable[77] = 998;
		sinTable[78] = 1002;
		sinTable[79] = 1005;
		sinTable[80] = 1008;
		sinTable[81] = 1011;
		sinTable[82] = 1014;
		sinTable[83] = 1016;
		sinTable[84] = 1018;
		sinTable[85] = 1020;
		sinTable[86] = 1022;
		sinTable[87] = 1023;
		sinTable[88] = 1023;
		sinTable[89] = 1024;
		sinTable[90] = 1024;
	}

	public static void initTables() {
		cosTable = new short[91];
		atanTable = new int[91];
		for (int i = 0; i <= 90; i++) {
			cosTable[i] = sinTable[90 - i];
			if (cosTable[i] == 0) {
				atanTable[i] = 2147483647;
			} else {
				atanTable[i] = (sinTable[i] << 10) / cosTable[i];
			}
		}
	}

	public static final int sin(int degrees) {
		int normalized = normalizeAngle(degrees);
		if (normalized >= 0 && normalized < 90) {
			return sinTable[normalized];
		}
		if (normalized >= 90 && normalized < 180) {
			return sinTable[180 - normalized];
		}
		if (normalized >= 180 && normalized < 270) {
			return -sinTable[normalized - 180];
		}
		return -sinTable[360 - normalized];
	}

	public static final int cos(int degrees) {
		int normalized = normalizeAngle(degrees);
		if (normalized >= 0 && normalized < 90) {
			return cosTable[normalized];
		}
		if (normalized >= 90 && normalized < 180) {
			return -cosTable[180 - normalized];
		}
		if (normalized >= 180 && normalized < 270) {
			return -cosTable[normalized - 180];
		}
		return cosTable[360 - normalized];
	}

	public static final int atan2(int x, int y) {
		int degrees;
		if (x != 0) {
			int ratio = (y << 10) / x;
			int ratioAbs = Math.abs(ratio);
			int index = 0;
			while (true) {
				if (index <= 90) {
					if (atanTable[index] < ratioAbs) {
						index++;
						continue;
					}
					degrees = index;
				} else {
					degrees = 0;
				}
				break;
			}
			if (y >= 0 && x < 0) {
				degrees = 180 - degrees;
			}
			if (y < 0 && x < 0) {
				degrees += 180;
			}
			if (y < 0 && x >= 0) {
				degrees = 360 - degrees;
			}
		} else {
			degrees = y > 0 ? 90 : 270;
		}
		return degrees;
	}

	public static final int normalizeAngle(int degrees) {
		if (degrees >= 360) {
			degrees -= 360;
		}
		if (degrees < 0) {
			degrees += 360;
		}
		return degrees;
	}

	public static int randomModulo(int mod) {
		return random.nextInt() % mod;
	}

	public static int randomBelow(int bound) {
		return random.nextInt(bound);
	}

	public static int randomPick(int a, int b) {
		return random.nextInt(2) == 0 ? a : b;
	}

	public static int absValue(int value) {
		return value >= 0 ? value : -value;
	}

	public static int distance(int x1, int y1, int x2, int y2) {
		int dx = x1 - x2;
		int dy = y1 - y2;
		int sq = dx * dx + dy * dy;
		if (sq <= 0) {
			return 0;
		}
		int guess = (sq + 1) / 2;
		while (true) {
			int prev = guess;
			guess = guess / 2 + sq / (guess * 2);
			if (Math.abs(prev - guess) <= 1) {
				return guess;
			}
		}
	}

	// Inverts every byte in place; applied both when saving and when loading.
	private static byte[] xorBytes(byte[] data) {
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) (0xffffffff ^ data[i]);
			}

			return data;
		} else {
			return data;
		}
	}

	public static void saveRecord(String name, byte[] data) throws RecordStoreException {
		data = xorBytes(data);
		RecordStore rs = CalraRel.openRecordStore(
				new StringBuffer().append("1.8.9").append(name).toString(),
				true, "pd");
		if (rs.getNumRecords() > 0) {
			rs.setRecord(1, data, 0, data.length);
		} else {
			rs.addRecord(data, 0, data.length);
		}

		rs.closeRecordStore();
	}

	public static byte[] loadRecord(String name) {
		byte[] data;
		try {
			RecordStore store = CalraRel.openRecordStore(new StringBuffer()
					.append("1.8.9").append(name).toString(), false, "pd");
			data = store.getRecord(1);
			store.closeRecordStore();
		} catch (Exception e) {
			return null;
		}
		return xorBytes(data);
	}

	public static void saveString(String name, String value) {
		try {
			saveRecord(name, value.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String loadString(String name) {
		byte[] data = loadRecord(name);
		if (data == null) {
			return null;
		}
		try {
			return new String(data, "UTF-8");
		} catch (Exception e) {
			return new String(data);
		}
	}

	public static Image cropImage(int x, int y, int width, int height,
			Image image) {
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, x, y, width, height);
		return Image.createRGBImage(pixels, width, height, true);
	}

	public static Image createImage(byte[] data) {
		return Image.createImage(data, 0, data.length);
	}

	public static void refreshChecksum() {
		LoginScreen.savedUserId = 1;
		for (int i = 0; i < GameUi.getInstance().menuItems.size(); i++) {
			MenuItem item = (MenuItem) GameUi.getInstance().menuItems
					.elementAt(i);
			LoginScreen.savedUserId = LoginScreen.savedUserId + item.label.hashCode();
		}
		LoginScreen.getInstance().saveCredentials();
	}

	public static Image concatImage(byte[] ba0, byte[] ba1) {
		byte[] ba = new byte[ba0.length + ba1.length];
		System.arraycopy(ba0, 0, ba, 0, ba0.length);
		System.arraycopy(ba1, 0, ba, ba0.length, ba1.length);
		return Image.createImage(ba, 0, ba.length);
	}

	public static Image replaceColor(Image image, int color) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			CalraRel.out.println(new StringBuffer().append(i).append(" aaa: ")
					.append(pixels[i]).toString());
			if (pixels[i] == color) {
				pixels[i] = 16777215;
			}
		}

		return Image.createRGBImage(pixels, width, height, true);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pd");
		random = new Random();
		short[] table = new short[91];
		table[1] = 18;
		table[2] = 36;
		table[3] = 54;
		table[4] = 71;
		table[5] = 89;
		table[6] = 107;
		table[7] = 125;
		table[8] = 143;
		table[9] = 160;
		table[10] = 178;
		table[11] = 195;
		table[12] = 213;
		table[13] = 230;
		table[14] = 248;
		table[15] = 265;
		table[16] = 282;
		table[17] = 299;
		table[18] = 316;
		table[19] = 333;
		table[20] = 350;
		table[21] = 367;
		table[22] = 384;
		table[23] = 400;
		table[24] = 416;
		table[25] = 433;
		table[26] = 449;
		table[27] = 465;
		table[28] = 481;
		table[29] = 496;
		table[30] = 512;
		table[31] = 527;
		table[32] = 543;
		table[33] = 558;
		table[34] = 573;
		table[35] = 587;
		table[36] = 602;
		table[37] = 616;
		table[38] = 630;
		table[39] = 644;
		table[40] = 658;
		table[41] = 672;
		table[42] = 685;
		table[43] = 698;
		table[44] = 711;
		table[45] = 724;
		table[46] = 737;
		table[47] = 749;
		table[48] = 761;
		table[49] = 773;
		table[50] = 784;
		table[51] = 796;
		table[52] = 807;
		table[53] = 818;
		table[54] = 828;
		table[55] = 839;
		table[56] = 849;
		table[57] = 859;
		table[58] = 868;
		table[59] = 878;
		table[60] = 887;
		table[61] = 896;
		table[62] = 904;
		table[63] = 912;
		table[64] = 920;
		table[65] = 928;
		table[66] = 935;
		table[67] = 943;
		table[68] = 949;
		table[69] = 956;
		table[70] = 962;
		table[71] = 968;
		table[72] = 974;
		table[73] = 979;
		table[74] = 984;
		table[75] = 989;
		table[76] = 994;
		table[77] = 998;
		table[78] = 1002;
		table[79] = 1005;
		table[80] = 1008;
		table[81] = 1011;
		table[82] = 1014;
		table[83] = 1016;
		table[84] = 1018;
		table[85] = 1020;
		table[86] = 1022;
		table[87] = 1023;
		table[88] = 1023;
		table[89] = 1024;
		table[90] = 1024;
		sinTable = table;
	}

	public static void staticSuperCleaningRoutine() {
		random = null;
		sinTable = null;
		cosTable = null;
		atanTable = null;
	}
}
