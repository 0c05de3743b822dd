// Stand-in for the game's server (not part of the client): the command ids chosen for the lost sender.
package stubs;

import unnamed.CharacterService;
import unnamed.ConnectionWorker;

/**
 * Command ids that were lost with the client's missing sender and dispatcher. The client side declares them in
 * unnamed.CharacterService; these copies take their values from there so both sides stay the same.
 */
final class Ids {
    private Ids() { }

    // client -> server
    static final byte REGISTER = CharacterService.REGISTER;
    static final byte LOGIN = CharacterService.LOGIN;
    static final byte CREATE_CHARACTER = CharacterService.CREATE_CHARACTER;
    static final byte ENTER_AREA = CharacterService.ENTER_AREA;
    static final byte NAVIGATE = CharacterService.NAVIGATE;
    static final byte SERVICE = CharacterService.SERVICE;
    static final byte PRIVATE_CHAT = CharacterService.PRIVATE_CHAT;
    static final byte PLAYER_INFO = CharacterService.PLAYER_INFO;
    static final byte NPC_TRADE = CharacterService.NPC_TRADE;
    static final byte ITEM_USE = CharacterService.ITEM_USE;
    static final byte ITEM_APPLY = CharacterService.ITEM_APPLY;
    static final byte ITEM_DROP = CharacterService.ITEM_DROP;
    static final byte ITEM_EQUIP = CharacterService.ITEM_EQUIP;
    static final byte BASKET = CharacterService.BASKET;
    static final byte ITEM_ACTION = CharacterService.ITEM_ACTION;
    static final byte MENU_SELECT = CharacterService.MENU_SELECT;
    static final byte ENTRY = CharacterService.ENTRY;
    static final byte CATEGORY = CharacterService.CATEGORY;
    static final byte LIST_ITEM = CharacterService.LIST_ITEM;
    static final byte TAB = CharacterService.TAB;
    static final byte SPIN = CharacterService.SPIN;
    static final byte CHEST_UPGRADE = CharacterService.CHEST_UPGRADE;
    static final byte SETTING = CharacterService.SETTING;
    static final byte ENABLE = CharacterService.ENABLE;
    static final byte PASSWORD = CharacterService.PASSWORD;
    static final byte GAME_MODE = CharacterService.GAME_MODE;
    static final byte ACTION = CharacterService.ACTION;
    static final byte ITEM_CHANGE = CharacterService.ITEM_CHANGE;
    static final byte EQUIPMENT = CharacterService.EQUIPMENT;
    static final byte HOUSE_MOVE = CharacterService.HOUSE_MOVE;
    static final byte HOUSE_ADD = CharacterService.HOUSE_ADD;
    static final byte HOUSE_REMOVE = CharacterService.HOUSE_REMOVE;
    static final byte HOUSE_LAYOUT = CharacterService.HOUSE_LAYOUT;
    static final byte HOUSE_USE = CharacterService.HOUSE_USE;
    static final byte HOUSE_EVENT = CharacterService.HOUSE_EVENT;
    static final byte HOUSE_EVENT_REMOVE = CharacterService.HOUSE_EVENT_REMOVE;
    static final byte SHOP_BUY = CharacterService.SHOP_BUY;
    static final byte HOUSE_PASSWORD = CharacterService.HOUSE_PASSWORD;

    // server -> client, handled by the client's dispatcher in any area
    static final byte KEY = ConnectionWorker.KEY;
    static final byte LOGIN_OK = CharacterService.LOGIN_OK;
    static final byte CHARACTER_OK = CharacterService.CHARACTER_OK;
    static final byte ALERT = CharacterService.ALERT;
    static final byte OPEN_PLACE = CharacterService.OPEN_PLACE;
    static final byte ENTER_AREA_OK = CharacterService.ENTER_AREA;
    static final byte PRIVATE_CHAT_IN = CharacterService.PRIVATE_CHAT;
    static final byte PLAYER_INFO_IN = CharacterService.PLAYER_INFO;
    static final byte SHOP = CharacterService.SHOP;
    static final byte CHEST_ITEMS = CharacterService.CHEST_ITEMS;
    static final byte FRIEND_LIST = CharacterService.FRIEND_LIST;
    static final byte OPTIONS = CharacterService.OPTIONS;
    static final byte SELECTION = CharacterService.SELECTION;
    static final byte ASK_FRIEND = CharacterService.ASK_FRIEND;
    static final byte SPIN_RESULT = CharacterService.SPIN_RESULT;
    static final byte PLAYER_ACTION = CharacterService.PLAYER_ACTION;
    static final byte ITEM_STATUS = CharacterService.ITEM_STATUS;
    static final byte ITEM_REMOVED = CharacterService.ITEM_REMOVED;
    static final byte GIFT = CharacterService.GIFT;
    static final byte FIGHT_CREATE = CharacterService.FIGHT_CREATE;
    static final byte FIGHT_STATE = CharacterService.FIGHT_STATE;
    static final byte CITY_LIST = CharacterService.CITY_LIST;
    static final byte HOTLINE = CharacterService.HOTLINE;
    static final byte ZONES = CharacterService.ZONES;
    static final byte LIST = CharacterService.LIST;

    // places of OPEN_PLACE / NAVIGATE
    static final int PLACE_CITY = CharacterService.PLACE_CITY_MAP;
    static final int PLACE_LOBBY = CharacterService.PLACE_LOBBY;
    static final int PLACE_PARK = CharacterService.PLACE_PARK;
    static final int PLACE_HOME = CharacterService.PLACE_HOME;
    static final int PLACE_FARM = CharacterService.PLACE_FARM;
    static final int PLACE_RANKING = CharacterService.PLACE_RANKING;
    static final byte PAGE = CharacterService.PAGE;
    static final byte MENU = CharacterService.MENU;
}
