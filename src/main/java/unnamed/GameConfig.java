package unnamed;

/**
 * The client's text tables and resource root (BS name; BC calls it Localization, BS also TextTable and AreaList).
 * The original texts were not in the tree: each table is written from the screen that reads it and covers every
 * index the code reads.
 */
public class GameConfig {

    /** Login soft key: [0] long label (wide screens, also "back to login" in register mode), [1] short label. */
    public static String[] h = { "Đăng nhập", "Vào" };
    /** Register soft key: [0] long label, [1] short label (LoginScreen). */
    public static String[] i = { "Đăng ký", "Đ.Ký" };
    /** Register form checks (LoginScreen.validateRegister): empty name, empty password, empty retype, mismatch. */
    public static String[] t = {
        "Bạn chưa nhập tên đăng nhập.",
        "Bạn chưa nhập mật khẩu.",
        "Bạn chưa nhập lại mật khẩu.",
        "Mật khẩu nhập lại không đúng."
    };

    /** Info-line prefixes: [0] duration, [1] gender, [2] level (followed by ": "), [3] wins (followed by count). */
    public static String[] labels = { "Hạn dùng: ", "Giới tính: ", "Cấp", "Thắng: " };
    /** Player stat bars: [0] level (followed by the number), then health, energy, speed, strength, defence. */
    public static String[] statLabels = { "Cấp ", "Máu", "Năng lượng", "Tốc độ", "Sức mạnh", "Phòng thủ" };
    /** Chest bonus lines (followed by "value + percent%"). */
    public static String[] bonusLabels = { "Thưởng điểm: ", "Thưởng tiền: " };
    /** Change-password form checks: empty old, empty new, empty retype, mismatch, new equals old. */
    public static String[] passwordErrors = {
        "Bạn chưa nhập mật khẩu cũ.",
        "Bạn chưa nhập mật khẩu mới.",
        "Bạn chưa nhập lại mật khẩu mới.",
        "Mật khẩu nhập lại không đúng.",
        "Mật khẩu mới phải khác mật khẩu cũ."
    };
    /** Field labels of the change-password form (old, new, retype). */
    public static String[] passwordPrompt = { "Mật khẩu cũ", "Mật khẩu mới", "Nhập lại mật khẩu" };
    /** Same table as passwordPrompt (ChangePasswordAction). */
    public static String[] dialogIcon = passwordPrompt;
    /** The seven places of the city map, in node (scan) order: node 0 the own house, 1-5 area 9, 6 area 10. */
    public static String[] cityNames = {
        "Nhà riêng", "Khu mua sắm", "Quảng trường", "Khu phố", "Bãi biển", "Hồ câu cá", "Khu giải trí"
    };
    /** Room group headers of the lobby room list (group number from the server). */
    public static String[] categoryNames = {
        "Phòng sơ cấp", "Phòng trung cấp", "Phòng cao cấp", "Phòng đại gia", "Phòng VIP", "Phòng đặc biệt"
    };
    /** Character gender: [0] male (gender 1), [1] female. */
    public static String[] genderNames = { "Nam", "Nữ" };
    /** The two gift items of the gift shop (prices "10.000" and "2.000"). */
    public static String[] itemNames = { "Bó hoa hồng", "Hộp quà" };
    /** Currency prefixes: [0] coins, [1] gold. */
    public static String[] currencyNames = { "Giá: ", "Lượng: " };
    /** "Di chuyển" confirmations by inventory tab (OpenDialogAction): 0 "Bản thân" puts the item into the chest,
     *  1 "Rương đồ" takes it out (ItemUseAction4 -> applyToItem(id, tab)). */
    public static String[] confirmTexts = {
        "Bạn có muốn cất món đồ này vào rương không?",
        "Bạn có muốn lấy món đồ này ra không?"
    };
    /** The four "Hành động" actions. */
    public static String[] tabNames = { "Vẫy tay", "Nhảy múa", "Ngồi", "Nằm" };
    /** Table option "number of players" (2 + index). */
    public static String[] options = { "2 người", "3 người", "4 người" };
    /** Game names shown as the lobby room title: 0 card game (13 cards), 1 card game (9 cards), 2 chess, 3 caro. */
    public static String[] roomNames = { "Tiến lên", "Phỏm", "Cờ tướng", "Cờ caro" };
    public static String[] values = roomNames;
    public static String[] items = roomNames;
    /** Settings rows: [option][0] off, [option][1] on, [option][2] row label; option 2 is the sound level 0-100
     *  (the screen draws the number itself), option 3 is "show names". */
    public static String[][] optionLabels = {
        { "Tắt", "Bật", "Âm thanh" },
        { "Tắt", "Bật", "Rung" },
        { "", "", "Âm lượng" },
        { "Tắt", "Bật", "Hiện tên" }
    };

    /** The resource root: "" puts every resource at the jar root ("/main.av", "/l.png", "/citiMap"). */
    public static String getBasePath() {
        return "";
    }

    public static String basePath() {
        return getBasePath();
    }

    public static String getResourceDir() {
        return getBasePath();
    }

    public static String getFolder() {
        return getBasePath();
    }
}
