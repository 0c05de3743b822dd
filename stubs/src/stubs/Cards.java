// Stand-in for the game's server (not part of the client): the two card games at a Lobby table.
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.HandRules;

/**
 * Card game 3 (13 cards, HandRules: each play beats the table or the player passes; first out wins) and card
 * game 7 (9 cards: 4 rounds of draw (C2S 49) or "Ăn" (C2S 64: the last discard with two cards of the hand, a group
 * of 3 of a rank or 3 in a row of a suit), then discard (C2S 21 b card; not a taken card); in the 4th round "Hạ"
 * (C2S 65) lays groups down and "Gửi" (C2S 67) adds cards to groups others laid; then the points of the cards left
 * in the hand count, fewest points wins). The stand-in's plain opponent plays the smallest hand that beats, else
 * passes (game 3), and lays its groups down in the 4th round and discards its highest loose card (game 7). The winner
 * takes the stake from each other player. Messages: the layouts PacketHandler and GameMessageHandler read.
 */
final class Cards {
    /** Per-table state of a card game. */
    private static final class State {
        byte[] table; // game 3: cards on the table
        int lastSeat = -1; // who played them (game 3), who discarded last (game 7)
        List<Byte> deck = new ArrayList<Byte>(); // game 7
        List<List<Byte>> discards = new ArrayList<List<Byte>>();
        List<List<Byte>> taken = new ArrayList<List<Byte>>(); // game 7: cards taken from the discards
        List<List<List<Byte>>> laid = new ArrayList<List<List<Byte>>>(); // game 7: groups laid down
        int firstSeat, phase, round;
    }

    private static final Map<Lobby.Table, State> STATES = new IdentityHashMap<Lobby.Table, State>();

    private Cards() {
    }

    /** Shuffles and deals; the owner (seat turn) plays first. */
    static void deal(World world, Lobby.Table t, Account owner) {
        State st = new State();
        STATES.put(t, st);
        List<Byte> deck = new ArrayList<Byte>();
        for (int c = 0; c < 52; c++) deck.add((byte) c);
        Collections.shuffle(deck);
        if (Lobby.nextDeck != null) { // a test's stacked deck, dealt from its start
            deck = list(Lobby.nextDeck);
            Collections.reverse(deck);
            Lobby.nextDeck = null;
        }
        int per = t.type == 3 ? 13 : 9;
        for (int i = 0; i < t.maxSeats; i++) {
            st.discards.add(new ArrayList<Byte>());
            st.taken.add(new ArrayList<Byte>());
            st.laid.add(new ArrayList<List<Byte>>());
            if (t.seats[i] == null) continue;
            byte[] hand = new byte[per];
            for (int j = 0; j < per; j++) hand[j] = deck.remove(deck.size() - 1);
            Arrays.sort(hand);
            t.hands[i] = hand;
        }
        st.deck = deck;
        st.firstSeat = t.turn;
        for (int i = 0; i < t.maxSeats; i++) {
            if (t.seats[i] == null) continue;
            Msg m = t.tableMsg(20).b(i).raw(t.hands[i]).i(owner.id);
            if (t.type == 7) m.i(deck.size());
            world.sendTo(t.seats[i], m);
        }
        if (t.type == 7) {
            st.round = 1;
            t.toAll(t.tableMsg(49).i(1).i(4));
            return;
        }
        for (int i = 0; i < t.maxSeats; i++) { // "Tới trắng": four "Heo" win at once
            if (t.seats[i] != null && t.hands[i][9] / 4 == 12) {
                t.toAll(t.tableMsg(53).i(t.seats[i].id).raw(t.hands[i]));
                finish(world, t, t.seats[i]);
                return;
            }
        }
    }

    /** C2S 21: game 3 [b n, n cards] plays cards; game 7 [b card] discards one. */
    static void play(World world, Lobby.Table t, int seat, Msg m) throws IOException {
        State st = STATES.get(t);
        if (st == null || !t.playing || seat != t.turn) return;
        if (t.type == 7) {
            discard(world, t, st, seat, m.rb());
            return;
        }
        byte[] body = m.rest();
        byte[] cards = body.length > 0 ? Arrays.copyOfRange(body, 1, Math.min(body.length, 1 + (body[0] & 0xFF))) : body;
        Arrays.sort(cards);
        if (!holds(t.hands[seat], cards) || !beatsTable(st, seat, cards)) { // refused: the turn stays
            world.sendTo(t.seats[seat], t.tableMsg(49).i(-1).i(t.seats[seat].id).z(false));
            return;
        }
        playCards(world, t, st, seat, cards);
    }

    /** C2S 49: game 3 passes; game 7 draws a card. */
    static void pass(World world, Lobby.Table t, int seat) {
        State st = STATES.get(t);
        if (st == null || !t.playing || seat != t.turn) return;
        if (t.type == 7) {
            if (st.phase != 0 || st.deck.isEmpty()) return;
            byte card = st.deck.remove(st.deck.size() - 1);
            byte[] h = Arrays.copyOf(t.hands[seat], t.hands[seat].length + 1);
            h[h.length - 1] = card;
            Arrays.sort(h);
            t.hands[seat] = h;
            for (int i = 0; i < 4; i++) {
                if (t.seats[i] == null) continue;
                Msg d = t.tableMsg(64).i(st.deck.size()).z(i == seat); // the cards left in the deck
                world.sendTo(t.seats[i], i == seat ? d.b(seat).b(card) : d.b(-1));
            }
            st.phase = 1;
            t.toAll(t.tableMsg(63).b(1));
            return;
        }
        if (st.table == null || st.lastSeat == seat) return;
        Account a = t.seats[seat];
        t.turn = t.nextSeat(seat);
        boolean newRound = t.turn == st.lastSeat;
        if (newRound) st.table = null;
        t.toAll(t.tableMsg(49).i(a.id).i(t.seats[t.turn].id).z(newRound));
        botTurn(world, t);
    }

    private static boolean holds(byte[] hand, byte[] cards) {
        List<Byte> left = list(hand);
        for (byte c : cards) if (!left.remove(Byte.valueOf(c))) return false;
        return cards.length > 0;
    }

    private static boolean beatsTable(State st, int seat, byte[] cards) {
        byte type = HandRules.classifyHand(cards);
        if (type == -1) return false;
        if (st.table == null || st.lastSeat == seat) return true;
        return HandRules.beats(cards, type, st.table, HandRules.classifyHand(st.table));
    }

    private static void playCards(World world, Lobby.Table t, State st, int seat, byte[] cards) {
        Account a = t.seats[seat];
        List<Byte> left = list(t.hands[seat]);
        for (byte c : cards) left.remove(Byte.valueOf(c));
        t.hands[seat] = bytes(left);
        st.table = cards;
        st.lastSeat = seat;
        t.turn = t.nextSeat(seat);
        t.toAll(t.tableMsg(21).i(a.id).b(cards.length).raw(cards).i(t.seats[t.turn].id));
        if (t.hands[seat].length == 0) {
            finish(world, t, a);
        } else {
            botTurn(world, t);
        }
    }

    /** S2C 62: per seat the cards taken (up to 3, -1 ends fewer), then the discards (rows separated by -1). */
    private static void board(Lobby.Table t, State st, int seat) {
        Msg m = t.tableMsg(62).b(seat).i(0).i(0).i(0);
        for (int i = 0; i < 4; i++) {
            for (byte c : st.taken.get(i)) m.b(c);
            if (st.taken.get(i).size() < 3) m.b(-1);
        }
        for (int i = 0; i < 4; i++) {
            if (i > 0) m.b(-1);
            for (byte c : st.discards.get(i)) m.b(c);
        }
        t.toAll(m);
    }

    /** A group: 3+ cards of a rank, or 3+ in a row of one suit. */
    private static boolean group(List<Byte> cards) {
        List<Byte> sorted = byValue(cards);
        for (List<Byte> g : groupsWith(sorted.get(0), sorted)) if (g.size() == cards.size()) return true;
        return false;
    }

    /**
     * C2S 64 [b, b, b card] "Ăn": the player in turn, before drawing, takes the previous player's last discard into a
     * group with two cards of the hand (no other taken card in it). C2S 65 [groups separated by -1] "Hạ": in the 4th
     * round, after taking a card, lays the cards down; they must all fall into groups. C2S 67 [cards] "Gửi": after
     * laying down, adds each card to a group laid by another player. S2C 62, 64, 63 / 65 (the laid groups of a seat).
     */
    static void meld(World world, Lobby.Table t, int seat, Msg m) throws IOException {
        State st = STATES.get(t);
        if (st == null || !t.playing || t.type != 7 || seat != t.turn) return;
        List<Byte> cards = new ArrayList<Byte>();
        for (byte c : m.rest()) if (c != -1 && !cards.contains(c)) cards.add(c);
        List<Byte> hand = list(t.hands[seat]);
        if (m.cmd == 64) {
            List<Byte> d = st.lastSeat < 0 ? new ArrayList<Byte>() : st.discards.get(st.lastSeat);
            if (st.phase != 0 || cards.size() != 3 || d.isEmpty() || !d.get(d.size() - 1).equals(cards.get(2))
                    || !hand.containsAll(cards.subList(0, 2)) || !group(cards)
                    || !Collections.disjoint(cards, st.taken.get(seat))) {
                world.notice(t.seats[seat], "Không ăn được: hai lá đã chọn và lá vừa đánh phải thành phỏm.");
                return;
            }
            byte card = d.remove(d.size() - 1);
            st.taken.get(seat).add(card);
            hand.add(card);
            t.hands[seat] = bytes(hand);
            Arrays.sort(t.hands[seat]);
            board(t, st, seat);
            t.toAll(t.tableMsg(64).i(st.deck.size()).z(true).b(seat).b(card));
            st.phase = 1;
            t.toAll(t.tableMsg(63).b(1));
            return;
        }
        if (st.phase != 1 || cards.isEmpty() || !hand.containsAll(cards)) return;
        if (m.cmd == 65) {
            List<List<Byte>> groups = new ArrayList<List<Byte>>();
            if (st.round != 4 || !st.laid.get(seat).isEmpty() || points(cards, new ArrayList<Byte>(), groups) != 0) {
                world.notice(t.seats[seat], "Chỉ hạ được ở vòng 4, khi các lá đã chọn thành phỏm.");
                return;
            }
            lay(t, st, seat, groups);
            return;
        }
        if (m.cmd != 67 || st.laid.get(seat).isEmpty()) return;
        for (byte c : cards) { // each card onto the first group of another seat it extends
            for (int o = 0; o < 4; o++) {
                List<Byte> into = null;
                for (List<Byte> g : st.laid.get(o)) {
                    List<Byte> more = new ArrayList<Byte>(g);
                    more.add(c);
                    if (o != seat && into == null && group(more) && laidBytes(st, o) < 12) into = g;
                }
                if (into != null) {
                    into.add(c);
                    hand.remove(Byte.valueOf(c));
                    t.hands[seat] = bytes(hand);
                    sendLaid(t, st, o);
                    break;
                }
            }
        }
    }

    private static int laidBytes(State st, int seat) {
        int n = -1;
        for (List<Byte> g : st.laid.get(seat)) n += g.size() + 1;
        return n;
    }

    /** Lays the groups down: they leave the hand; S2C 65 i seat, z true, z false, 4 x i ids, the groups (-1 between). */
    private static void lay(Lobby.Table t, State st, int seat, List<List<Byte>> groups) {
        List<Byte> hand = list(t.hands[seat]);
        for (List<Byte> g : groups) hand.removeAll(g);
        t.hands[seat] = bytes(hand);
        st.laid.get(seat).addAll(groups);
        sendLaid(t, st, seat);
    }

    private static void sendLaid(Lobby.Table t, State st, int seat) {
        Msg m = t.tableMsg(65).i(seat).z(true).z(false);
        for (int i = 0; i < 4; i++) m.i(t.seats[i] == null ? -1 : t.seats[i].id);
        for (List<Byte> g : st.laid.get(seat)) {
            if (g != st.laid.get(seat).get(0)) m.b(-1);
            for (byte c : g) m.b(c);
        }
        t.toAll(m);
    }

    private static void discard(World world, Lobby.Table t, State st, int seat, byte card) {
        List<Byte> left = list(t.hands[seat]);
        if (st.phase != 1 || st.taken.get(seat).contains(card) || !left.remove(Byte.valueOf(card))) return;
        Account a = t.seats[seat];
        t.hands[seat] = bytes(left);
        st.discards.get(seat).add(card);
        st.lastSeat = seat;
        board(t, st, seat);
        t.turn = t.nextSeat(seat);
        st.phase = 0;
        t.toAll(t.tableMsg(21).i(a.id).i(t.seats[t.turn].id).b(-1));
        t.toAll(t.tableMsg(63).b(0));
        if (t.turn == st.firstSeat) {
            if (st.round == 4) {
                finish(world, t, null);
                return;
            }
            st.round++;
            t.toAll(t.tableMsg(49).i(st.round).i(4));
        }
        botTurn(world, t);
    }

    /** The plain opponent's turn(s). */
    private static void botTurn(World world, Lobby.Table t) {
        State st = STATES.get(t);
        while (t.playing && t.bot != null && t.seats[t.turn] == t.bot) {
            int seat = t.turn;
            if (t.type == 7) {
                if (st.phase == 0 && st.deck.isEmpty()) return;
                pass(world, t, seat);
                List<Byte> loose = new ArrayList<Byte>();
                List<List<Byte>> groups = new ArrayList<List<Byte>>();
                points(list(t.hands[seat]), loose, groups);
                if (st.round == 4 && !groups.isEmpty() && !loose.isEmpty()) lay(t, st, seat, groups);
                byte[] hand = t.hands[seat];
                byte worst = hand[hand.length - 1];
                for (byte c : loose) if (!loose.contains(worst) || value(c) > value(worst)) worst = c;
                discard(world, t, st, seat, worst);
                continue;
            }
            byte[] best = null;
            byte[] hand = t.hands[seat];
            for (int mask = 1; mask < (1 << hand.length); mask++) {
                byte[] c = new byte[Integer.bitCount(mask)];
                for (int i = 0, k = 0; i < hand.length; i++) if ((mask & (1 << i)) != 0) c[k++] = hand[i];
                if (beatsTable(st, seat, c) && (best == null || c.length < best.length
                        || (c.length == best.length && c[c.length - 1] < best[best.length - 1]))) best = c;
            }
            if (best != null) {
                playCards(world, t, st, seat, best);
            } else {
                pass(world, t, seat);
            }
        }
    }

    /** Points of a card in game 7: A 1, 2 2, 3..10, J 11, Q 12, K 13 (rank index 0 is "3", 11 "A", 12 "2"). */
    static int value(byte c) {
        int r = c / 4;
        return r == 11 ? 1 : r == 12 ? 2 : r + 3;
    }

    /**
     * Fewest points of the cards left outside groups (3+ of a rank, or 3+ in a row of one suit); fills loose with
     * those cards and groups with the groups of that best split.
     */
    static int points(List<Byte> cards, List<Byte> loose, List<List<Byte>> groups) {
        if (cards.isEmpty()) return 0;
        cards = byValue(cards); // runs are found upward from the lowest card (A 2 3 ... K; a hand is sorted 3 .. K A 2)
        byte first = cards.get(0);
        List<Byte> rest = new ArrayList<Byte>(cards.subList(1, cards.size()));
        List<Byte> bestLoose = new ArrayList<Byte>();
        List<List<Byte>> bestGroups = new ArrayList<List<Byte>>();
        int best = value(first) + points(rest, bestLoose, bestGroups);
        bestLoose.add(0, first);
        for (List<Byte> g : groupsWith(first, cards)) {
            List<Byte> others = new ArrayList<Byte>(cards);
            others.removeAll(g);
            List<Byte> l = new ArrayList<Byte>();
            List<List<Byte>> gs = new ArrayList<List<Byte>>();
            int p = points(others, l, gs);
            if (p < best) {
                best = p;
                bestLoose = l;
                gs.add(0, g);
                bestGroups = gs;
            }
        }
        loose.addAll(bestLoose);
        groups.addAll(bestGroups);
        return best;
    }

    private static List<Byte> byValue(List<Byte> cards) {
        List<Byte> sorted = new ArrayList<Byte>(cards);
        sorted.sort((x, y) -> value(x) - value(y));
        return sorted;
    }

    private static List<List<Byte>> groupsWith(byte first, List<Byte> cards) {
        List<List<Byte>> out = new ArrayList<List<Byte>>();
        List<Byte> same = new ArrayList<Byte>();
        for (byte c : cards) if (c / 4 == first / 4) same.add(c);
        if (same.size() >= 3) out.add(same);
        if (same.size() == 4) for (byte c : same) if (c != first) { List<Byte> g = new ArrayList<Byte>(same); g.remove(Byte.valueOf(c)); out.add(g); }
        List<Byte> run = new ArrayList<Byte>();
        run.add(first);
        for (int v = value(first) + 1; ; v++) { // the run upward from the first card, same suit
            byte next = -1;
            for (byte c : cards) if (c % 4 == first % 4 && value(c) == v) next = c;
            if (next == -1) break;
            run.add(next);
            if (run.size() >= 3) out.add(new ArrayList<Byte>(run));
        }
        return out;
    }

    /** Ends the game: the winner (game 7: fewest points) takes the stake from each other player. */
    static void finish(World world, Lobby.Table t, Account winner) {
        State st = STATES.remove(t);
        int[] pts = new int[4];
        List<List<Byte>> shown = new ArrayList<List<Byte>>();
        boolean byPoints = winner == null;
        if (t.type == 7) {
            for (int i = 0; i < 4; i++) {
                List<List<Byte>> groups = new ArrayList<List<Byte>>();
                List<Byte> row = new ArrayList<Byte>();
                if (t.seats[i] != null && t.hands[i] != null) {
                    for (byte c : t.hands[i]) pts[i] += value(c); // the cards not laid down
                    if (st != null) groups = st.laid.get(i);
                    if (byPoints && (winner == null || pts[i] < pts[t.seatOf(winner)])) winner = t.seats[i];
                }
                for (List<Byte> g : groups) row.addAll(g);
                shown.add(row);
            }
        }
        t.playing = false;
        int won = 0;
        int[] change = new int[4];
        for (int i = 0; i < 4; i++) {
            Account s = t.seats[i];
            t.ready[i] = false;
            if (s == null || s == winner) continue;
            change[i] = -Math.min(t.stake, s.money);
            s.money += change[i];
            won -= change[i];
        }
        winner.money += won;
        winner.level += 1;
        change[t.seatOf(winner)] = won;
        if (t.type == 3) {
            for (int i = 0; i < 4; i++) { // the cards left in a loser's hand
                if (t.seats[i] != null && t.seats[i] != winner && t.hands[i] != null) {
                    t.toAll(t.tableMsg(50).i(t.seats[i].id).b(t.hands[i].length).raw(t.hands[i]));
                    break;
                }
            }
            for (int i = 0; i < 4; i++) {
                if (t.seats[i] != null) t.toAll(t.tableMsg(51).i(t.seats[i].id).b(i).i(change[i]).i(t.seats[i].money));
            }
        } else {
            Msg board = t.tableMsg(51);
            for (int i = 0; i < 4; i++) board.i(t.seats[i] == null ? -1 : t.seats[i].id);
            for (int i = 0; i < 4; i++) board.i(pts[i]);
            for (int i = 0; i < 4; i++) {
                if (i > 0) board.b(-1);
                for (byte c : shown.get(i)) board.b(c);
            }
            t.toAll(board);
            for (int i = 0; i < 4; i++) {
                if (t.seats[i] != null) t.toAll(t.tableMsg(52).i(t.seats[i].id).i(change[i])
                        .utf((t.seats[i] == winner ? "Nhất: " : "Thua: ") + pts[i] + " điểm"));
            }
            t.toAll(t.tableMsg(70).i(winner.id));
        }
        Arrays.fill(t.hands, null);
        if (t.bot != null) { // the plain opponent is ready for the next game at once
            t.ready[t.seatOf(t.bot)] = true;
            t.toAll(new Msg(16).i(t.bot.id).z(true));
        }
    }

    private static List<Byte> list(byte[] a) {
        List<Byte> l = new ArrayList<Byte>();
        for (byte c : a) l.add(c);
        return l;
    }

    private static byte[] bytes(List<Byte> l) {
        byte[] a = new byte[l.size()];
        for (int i = 0; i < a.length; i++) a[i] = l.get(i);
        return a;
    }
}
