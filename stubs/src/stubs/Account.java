// Stand-in for the game's server (not part of the client): one account and its character, kept in memory.
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One account with its character, money, items, friends and where it stands in the world. */
public final class Account {
    public final int id;
    public final String user;
    public String password;
    /** Character name; null until the character is created. */
    public String name;
    public int money = 5000;        // xu
    public int gold = 10;           // luong (balance 2)
    public int level = 0;
    /** 1 male, 2 female (0 before the character is made). */
    public int gender;
    /** Worn items (item ids), as sent in the player records. */
    public final List<Short> worn = new ArrayList<Short>();
    /** Items in the bag. */
    public final List<Short> bag = new ArrayList<Short>();
    /** Places in the chest ("Nâng cấp rương" adds 5). */
    public int chestSize = 10;
    public final Set<Integer> friends = new LinkedHashSet<Integer>();
    /** Pending friend requests from these account ids. */
    public final Set<Integer> friendRequests = new LinkedHashSet<Integer>();

    // place in the world (-1 = none)
    public int area = -1;
    public int zone = -1;
    public int x = 100, y = 100, dir = 0;
    public int action = 0;
    /** The table the player sits at, or null. */
    public Lobby.Table table;
    public int gameType = -1;
    public boolean fishing;
    public int fishCaught;
    /** The arrow keys (C2S 84 codes) the fish on the hook wants, null when nothing bites. */
    public volatile byte[] fishKeys;
    /** The event present of the event page was taken. */
    public boolean eventTaken;
    public final Farm farm = new Farm();
    /** The house this player was invited to (account id), or -1. */
    public int homeOf = -1;

    Account(int id, String user, String password) {
        this.id = id;
        this.user = user;
        this.password = password;
    }

    public String displayName() {
        return name != null ? name : user;
    }

    /** Player record of S2C 51: i id, utf name, b n, n x s item, s x, s y, b dir, b (100 - health), s score. */
    public void writePlayer(Msg m) {
        m.i(id).utf(displayName());
        writeItems(m);
        m.s(x).s(y).b(dir).b(0).s(level);
    }

    /** b n, n x s itemId (worn items). */
    public void writeItems(Msg m) {
        m.b(worn.size());
        for (Short s : worn) m.s(s);
    }
}
