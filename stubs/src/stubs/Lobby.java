// Stand-in for the game's server (not part of the client): game lobby, rooms, tables and table games.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Board;

/**
 * Rooms and tables of the four table games (S2C 61 types: 1 caro, 5 board game 9x10, 3 card game of 13 cards,
 * 7 card game of 9 cards). Answers the lobby commands C2S 6, 7, 8, 28 and the table commands
 * ([R][T] prefixed) 9, 11, 16, 18, 19, 20, 21, 22, 49, 53, 56 with the layouts ServerMessageHandler,
 * BattleMessageHandler and PacketHandler read.
 */
public final class Lobby {
    public static final int ROOMS = 6;
    public static final int TABLES = 12;
    /** Ids of the stand-in's plain opponents (one per table), far above the accounts' ids. */
    public static final int BOT_ID = 1500000000;
    /** The next card game's deck in dealing order (seat by seat, then the draws); a test may stack it. */
    public static byte[] nextDeck;

    /** One table. */
    public final class Table {
        final int type, room, no;
        int maxSeats;
        final Account[] seats = new Account[4];
        final boolean[] ready = new boolean[4];
        int ownerId = -1;
        public int stake = 100;
        public String password = "";
        boolean playing;
        int turn = -1; // seat index whose turn it is
        byte[][] hands = new byte[4][];
        /** The stand-in's own plain opponent while it sits here, else null. */
        Account bot;
        /** Board games: the chess position, the caro stones. */
        Board chess;
        boolean[][] stones;

        Table(int type, int room, int no) {
            this.type = type;
            this.room = room;
            this.no = no;
            this.maxSeats = (type == 1 || type == 5) ? 2 : 4;
        }

        int count() {
            int n = 0;
            for (int i = 0; i < maxSeats; i++) if (seats[i] != null) n++;
            return n;
        }

        int seatOf(Account a) {
            for (int i = 0; i < 4; i++) if (seats[i] == a) return i;
            return -1;
        }

        void toAll(Msg m) {
            for (int i = 0; i < 4; i++) if (seats[i] != null) world.sendTo(seats[i], m);
        }

        void toOthers(Account a, Msg m) {
            for (int i = 0; i < 4; i++) if (seats[i] != null && seats[i] != a) world.sendTo(seats[i], m);
        }

        Msg tableMsg(int cmd) {
            return new Msg(cmd).b(room).b(no);
        }

        int nextSeat(int from) {
            for (int k = 1; k <= maxSeats; k++) {
                int s = (from + k) % maxSeats;
                if (seats[s] != null) return s;
            }
            return from;
        }
    }

    private final World world;
    /** tables[type][room][table] */
    private final Table[][][] tables = new Table[8][ROOMS][TABLES];

    Lobby(World world) {
        this.world = world;
        int[] types = {1, 3, 5, 7};
        for (int t : types)
            for (int r = 0; r < ROOMS; r++)
                for (int k = 0; k < TABLES; k++) tables[t][r][k] = new Table(t, r + 1, k + 1); // room and table numbers start at 1
    }

    /** Enter the lobby of a game type: S2C 61 b type (the client then sends 6). */
    public synchronized void enter(Account a, int type) {
        if (type != 1 && type != 3 && type != 5 && type != 7) return;
        leaveTable(a);
        a.gameType = type;
        world.sendTo(a, new Msg(61).b(type));
    }

    /** Handles a lobby/table command; false if it is not one. */
    public synchronized boolean handle(Account a, Msg m) throws IOException {
        if (a.gameType < 0) return false;
        switch (m.cmd) {
            case 6: leaveTable(a); sendRooms(a); return true;
            case 7: { leaveTable(a); sendTables(a, m.rb()); return true; }
            case 8: { int r = m.rb(), t = m.rb(); join(a, r, t, m.available() > 0 ? m.rutf() : ""); return true; }
            case 28: autoJoin(a); return true;
            default: break;
        }
        Table t = a.table;
        if (t == null) return false;
        switch (m.cmd) {
            case 9: case 11: case 16: case 18: case 19: case 20: case 21: case 22: case 49: case 53: case 56:
            case 64: case 65: case 67: case 68:
                break;
            default: return false;
        }
        int r = m.rb(), no = m.rb();
        if (r != t.room || no != t.no) return true;
        int seat = t.seatOf(a);
        switch (m.cmd) {
            case 9: t.toAll(t.tableMsg(9).i(a.id).utf(m.rutf())); break;
            case 16: {
                boolean rd = m.rz();
                t.ready[seat] = rd;
                t.toAll(new Msg(16).i(a.id).z(rd));
                break;
            }
            case 19: {
                int v = m.ri();
                if (a.id == t.ownerId && !t.playing && v >= 0) {
                    t.stake = v;
                    t.toAll(t.tableMsg(19).i(v));
                }
                break;
            }
            case 18: if (a.id == t.ownerId) t.password = m.rutf(); break;
            case 11: {
                int victim = m.ri();
                if (a.id == t.ownerId && victim != a.id && !t.playing) {
                    Account v = t.bot != null && t.bot.id == victim ? t.bot : world.account(victim);
                    if (v != null && v.table == t) {
                        t.toAll(t.tableMsg(11).i(victim));
                        removeFromTable(v, false);
                    }
                }
                break;
            }
            case 56: {
                int n = m.rb();
                if (a.id == t.ownerId && !t.playing && n >= 2 && n <= 4 && t.type != 1 && t.type != 5
                        && t.count() <= n) {
                    t.maxSeats = n;
                    for (int i = 0; i < 4; i++) if (t.seats[i] != null) sendSnapshot(t.seats[i], t);
                }
                break;
            }
            case 20: start(a, t); break;
            case 21: play(a, t, seat, m); break;
            case 22: {
                if (!t.playing || (t.type != 1 && t.type != 5)) break;
                int x = m.rb(), y = m.rb(); // the winning move; then the line (caro) or 6, 10, 1, 0 (chess)
                t.toAll(t.tableMsg(21).i(a.id).b(x).b(y).i(-1));
                t.toAll(t.tableMsg(22).i(a.id).b(x).b(y));
                finish(t, a);
                break;
            }
            case 49: Cards.pass(world, t, seat); break; // pass the turn (13 cards), draw a card (9 cards)
            case 64: case 65: case 67: Cards.meld(world, t, seat, m); break; // 9 cards: "Ăn", "Hạ", "Gửi"
            default: break; // 53 (deal seen) and 68 need no answer
        }
        return true;
    }

    private void sendRooms(Account a) {
        Msg m = new Msg(6);
        for (int r = 0; r < ROOMS; r++) {
            int players = 0;
            for (Table t : tables[a.gameType][r]) players += t.count();
            int fill = players * 3 / (TABLES * 2 + 1);
            m.b(r + 1).b(Math.min(2, fill)).b(0).b(r < ROOMS / 2 ? 0 : 1);
        }
        world.sendTo(a, m);
    }

    private void sendTables(Account a, int roomNo) {
        int r = roomNo - 1;
        if (r < 0 || r >= ROOMS) return;
        Msg m = new Msg(7).b(roomNo);
        for (Table t : tables[a.gameType][r]) {
            int n = t.count();
            int flags = (t.password.length() > 0 ? 1 : 0) | (t.playing ? 2 : 0);
            m.b(t.no).b(n + 16 * t.maxSeats).b(flags).i(n > 0 ? t.stake : 0);
        }
        world.sendTo(a, m);
    }

    private Table table(Account a, int roomNo, int tableNo) {
        int r = roomNo - 1, k = tableNo - 1;
        if (r < 0 || r >= ROOMS || k < 0 || k >= TABLES) return null;
        return tables[a.gameType][r][k];
    }

    private void autoJoin(Account a) {
        for (int r = 0; r < ROOMS; r++)
            for (Table t : tables[a.gameType][r])
                if (!t.playing && t.password.length() == 0 && t.count() > 0 && t.count() < t.maxSeats) {
                    join(a, t.room, t.no, "");
                    return;
                }
        for (int r = 0; r < ROOMS; r++)
            for (Table t : tables[a.gameType][r])
                if (t.count() == 0) { join(a, t.room, t.no, ""); return; }
    }

    private void join(Account a, int roomNo, int tableNo, String pw) {
        Table t = table(a, roomNo, tableNo);
        if (t == null) return;
        if (a.table == t) { sendSnapshot(a, t); return; }
        if (t.count() >= t.maxSeats && t.bot != null && !t.playing) removeFromTable(t.bot, true);
        if (t.count() >= t.maxSeats) { world.notice(a, "Bàn đã đầy."); return; }
        if (t.password.length() > 0 && !t.password.equals(pw)) { world.notice(a, "Sai mật khẩu."); return; }
        if (a.money < t.stake && t.count() > 0) { world.notice(a, "Bạn không đủ tiền."); return; }
        leaveTable(a);
        int seat = 0;
        while (t.seats[seat] != null) seat++;
        t.seats[seat] = a;
        t.ready[seat] = false;
        a.table = t;
        if (t.count() == 1) { t.ownerId = a.id; t.stake = Math.max(0, Math.min(t.stake, a.money)); }
        sendSnapshot(a, t);
        Msg m = new Msg(12).b(seat).i(a.id).utf(a.displayName()).i(a.money);
        a.writeItems(m);
        m.i(a.level).s(-1); // s iconId: -1 none
        t.toOthers(a, m);
        if (t.count() == 1) seatBot(t);
    }

    /** Seats the stand-in's plain opponent beside a player who sits alone; it is ready at once. */
    private void seatBot(Table t) {
        Account bot = new Account(BOT_ID + t.type * 1000 + t.room * 100 + t.no, "may", "");
        bot.name = "Máy";
        bot.money = 1000000;
        bot.worn.addAll(Catalog.starter(1)); // the plain parts a new character wears
        int seat = 0;
        while (t.seats[seat] != null) seat++;
        t.seats[seat] = bot;
        t.ready[seat] = true;
        t.bot = bot;
        bot.table = t;
        Msg m = new Msg(12).b(seat).i(bot.id).utf(bot.displayName()).i(bot.money);
        bot.writeItems(m);
        t.toAll(m.i(bot.level).s(-1));
        t.toAll(new Msg(16).i(bot.id).z(true));
    }

    /** The plain opponent's move when it is its turn: caro on every other cell from the top left, chess the first legal move. */
    private void botMove(Table t) {
        if (!t.playing || t.bot == null || t.seats[t.turn] != t.bot) return;
        int seat = t.turn;
        if (t.type == 1) {
            for (int step = 2; step > 0; step--) // then any free cell
                for (int y = 0; y < 20; y += step)
                    for (int x = 0; x < 20; x += step)
                        if (!t.stones[x][y]) { botPlays(t, seat, x, y); return; }
        } else if (t.type == 5) {
            for (int from = 0; from < 256; from++)
                for (int to = 0; to < 256; to++) {
                    int mv = Board.moveCode(from, to);
                    if (t.chess.isLegal(mv) && applyChess(t, mv)) { botPlays(t, seat, from, to); return; }
                }
        }
    }

    private void botPlays(Table t, int seat, int x, int y) {
        if (t.type == 1) t.stones[x][y] = true;
        t.turn = t.nextSeat(seat);
        t.toAll(t.tableMsg(21).i(t.bot.id).b(x).b(y).i(t.seats[t.turn].id));
        drawn(t);
    }

    /** Caro: a full board without a five is a draw: S2C 25, then the results (0 each: nothing changes hands). */
    private boolean drawn(Table t) {
        if (t.type != 1) return false;
        for (int i = 0; i < 400; i++) if (!t.stones[i % 20][i / 20]) return false;
        t.playing = false;
        t.toAll(t.tableMsg(25));
        Msg res = new Msg(37);
        for (int i = 0; i < 4; i++) {
            t.ready[i] = t.seats[i] != null && t.seats[i] == t.bot;
            if (t.seats[i] != null) res.b(0).i(t.seats[i].id).i(0).i(0);
        }
        t.toAll(res);
        if (t.bot != null) t.toAll(new Msg(16).i(t.bot.id).z(true));
        return true;
    }

    private static boolean applyChess(Table t, int mv) {
        boolean capture = t.chess.cells[Board.toOf(mv)] != 0;
        if (!t.chess.applyMove(mv)) return false;
        if (capture) t.chess.removeCaptured();
        return true;
    }

    /** S2C 8: b room, b table, i owner, i stake, per seat: i id (-1 empty) [utf, i money, items, i level, z, s]. */
    private void sendSnapshot(Account to, Table t) {
        Msg m = new Msg(8).b(t.room).b(t.no).i(t.ownerId).i(t.stake);
        for (int i = 0; i < (t.type == 1 || t.type == 5 ? 2 : 4); i++) { // every seat the client draws; closed ones empty
            Account s = t.seats[i];
            if (s == null) { m.i(-1); continue; }
            m.i(s.id).utf(s.displayName()).i(s.money);
            s.writeItems(m);
            m.i(s.level).z(t.ready[i]).s(-1);
        }
        world.sendTo(to, m);
    }

    /** Leaves the current table (someone who leaves a running game loses it). */
    public synchronized void leaveTable(Account a) {
        if (a.table != null) removeFromTable(a, true);
    }

    private void removeFromTable(Account a, boolean notify) {
        Table t = a.table;
        int seat = t.seatOf(a);
        if (t.playing) {
            Account winner = null;
            for (int i = 0; i < 4; i++) if (t.seats[i] != null && t.seats[i] != a) { winner = t.seats[i]; break; }
            if (t.count() == 2 && winner != null) finish(t, winner);
            else t.playing = false;
        }
        t.seats[seat] = null;
        t.ready[seat] = false;
        a.table = null;
        if (t.ownerId == a.id) {
            t.ownerId = -1;
            for (int i = 0; i < 4; i++) if (t.seats[i] != null) { t.ownerId = t.seats[i].id; break; }
        }
        if (t.bot != null && t.bot != a && t.count() == 1) removeFromTable(t.bot, false);
        if (a == t.bot) t.bot = null;
        if (t.count() == 0) { t.password = ""; t.stake = 100; t.maxSeats = (t.type == 1 || t.type == 5) ? 2 : 4; }
        if (notify) t.toAll(new Msg(14).i(a.id).i(t.ownerId));
    }

    private void start(Account a, Table t) {
        if (a.id != t.ownerId || t.playing || t.count() < 2) return;
        for (int i = 0; i < t.maxSeats; i++)
            if (t.seats[i] != null && t.seats[i] != a && !t.ready[i]) return;
        t.playing = true;
        t.turn = t.seatOf(a);
        if (t.type == 1 || t.type == 5) {
            t.stones = new boolean[20][20];
            t.chess = new Board();
            t.chess.setup(Board.sides[0]);
            t.toAll(t.tableMsg(20).b(60).i(a.id));
            return;
        }
        Cards.deal(world, t, a);
    }

    private void play(Account a, Table t, int seat, Msg m) throws IOException {
        if (!t.playing || seat != t.turn) return;
        if (t.type == 1 || t.type == 5) { // board move: b x, b y
            int x = m.rb(), y = m.rb();
            if (t.type == 1 && x >= 0 && x < 20 && y >= 0 && y < 20) t.stones[x][y] = true;
            if (t.type == 5) applyChess(t, Board.moveCode(x & 255, y & 255));
            t.turn = t.nextSeat(seat);
            t.toAll(t.tableMsg(21).i(a.id).b(x).b(y).i(t.seats[t.turn].id));
            if (!drawn(t)) botMove(t);
            return;
        }
        Cards.play(world, t, seat, m); // card game: b n, n cards (13 cards) or b card (9 cards)
    }

    /** Ends the game: the winner takes the stake from every other player; S2C 37 with the results. */
    private void finish(Table t, Account winner) {
        if (t.type == 3 || t.type == 7) { Cards.finish(world, t, winner); return; }
        t.playing = false;
        Msg res = new Msg(37);
        int won = 0;
        for (int i = 0; i < 4; i++) {
            Account s = t.seats[i];
            t.ready[i] = false;
            if (s == null || s == winner) continue;
            int lose = Math.min(t.stake, s.money);
            s.money -= lose;
            won += lose;
            res.b(-1).i(s.id).i(0).i(-lose);
            t.toAll(t.tableMsg(52).i(s.id).i(-lose).utf("Thua")); // each seat's money change
        }
        winner.money += won;
        winner.level += 1;
        res.b(1).i(winner.id).i(1).i(won);
        t.toAll(t.tableMsg(52).i(winner.id).i(won).utf("Thắng"));
        t.toAll(res);
        if (t.bot != null) { // the plain opponent is ready for the next game at once
            t.ready[t.seatOf(t.bot)] = true;
            t.toAll(new Msg(16).i(t.bot.id).z(true));
        }
    }
}
