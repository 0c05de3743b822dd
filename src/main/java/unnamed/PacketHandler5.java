/*
 * Decodes incoming packets by kind byte and hands the fields to the farm screen, the effect lookup
 * or the network manager. register creates one shared instance and installs it as the network
 * manager's handler. Each case reads its fields in wire order and calls its target only after
 * every read has succeeded, so a short or malformed packet produces no call.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/** Handles farm visit and related server packets. */
public final class PacketHandler5 extends PacketWriter2 implements MessageHandler
{
    /**
     * Created lazily by register and cleared by staticSuperCleaningRoutine.
     */
    private static PacketHandler5 instance;

    static
    {
        CalraRel.classLoaded("rj");
    }

    public static void register()
    {
        if (instance == null)
        {
            instance = new PacketHandler5();
        }
        // Runs on every call, so it replaces whatever handler the manager held before.
        NetworkManager.getInstance().handler = instance;
    }

    public final void handle(BinaryPacket packet)
    {
        try
        {
            switch (packet.kind)
            {
                // Has no body to read; the dialog gets a RequestListAction bound to this handler.
                case (byte) 0xBB:
                    main.canvas.showDialog("Bạn bị chủ nhà đuổi.", new RequestListAction(this));
                    break;
                case (byte) 0xBC:
                    byte playerId = packet.getInput().readByte();
                    int inviteValue = packet.getInput().readInt();
                    FarmScreen.getInstance().handleInvite(playerId, inviteValue);
                    break;
                // The cost int follows only when the id is not -1; for id -1 cost stays 0, giving
                // buyFromShop(-1, 0).
                case (byte) 0xDA:
                    short buyItemId = packet.getInput().readShort();
                    int cost = 0;
                    if (buyItemId != -1)
                    {
                        cost = packet.getInput().readInt();
                    }
                    FarmScreen.getInstance();
                    FarmScreen.buyFromShop(buyItemId, cost);
                    break;
                case (byte) 0x33:
                    // Parsing of this kind is in handleUpdateData below.
                    handleUpdateData(packet);
                    break;
                case (byte) 0x35:
                    int clearedId = packet.getInput().readInt();
                    FarmScreen.getInstance();
                    FarmScreen.clearPlayer(clearedId);
                    break;
                case (byte) 0x36:
                    // These two kinds are parsed by NetworkManager from the same packet.
                    NetworkManager.readStatus(packet);
                    break;
                case (byte) 0x37:
                    NetworkManager.readEvent(packet);
                    break;
                case (byte) 0x39:
                    int statusId = packet.getInput().readInt();
                    byte status = packet.getInput().readByte();
                    FarmScreen.getInstance();
                    FarmScreen.applyStatus(statusId, status);
                    break;
                case (byte) 0x3A:
                    int targetId = packet.getInput().readInt();
                    int effectId = packet.getInput().readInt();
                    short itemType = packet.getInput().readShort();
                    String itemName = "";
                    // The name is on the wire only for type -1; amount and giftType always follow
                    // it.
                    if (itemType == -1)
                    {
                        itemName = packet.getInput().readUTF();
                    }
                    int amount = packet.getInput().readInt();
                    byte giftType = packet.getInput().readByte();
                    FarmScreen.getInstance().applyItem(targetId, effectId, itemType, itemName, amount, giftType);
                    break;
                case (byte) 0x3B:
                    int mailId = packet.getInput().readInt();
                    int senderId = packet.getInput().readInt();
                    short mailItemId = packet.getInput().readShort();
                    String mailItemName = "";
                    short mailCount = 0;
                    // A -1 id carries a UTF name and any other id carries a short count, so the
                    // field that is absent stays "" or 0.
                    if (mailItemId == -1)
                    {
                        mailItemName = packet.getInput().readUTF();
                    }
                    else
                    {
                        mailCount = packet.getInput().readShort();
                    }
                    FarmScreen.getInstance().confirmItem(mailId, senderId, mailItemId, mailItemName, mailCount);
                    break;
                case (byte) 0x3C:
                    // The count is a signed byte, so at most 127; a negative count throws when the
                    // array is made, and setStats and close are skipped.
                    byte statCount = packet.getInput().readByte();
                    int[] stats = new int[statCount];
                    for (int i = 0; i < statCount; i++)
                    {
                        // Each byte is sign-extended, so 0xFF becomes -1.
                        stats[i] = packet.getInput().readByte();
                    }
                    FarmScreen.getInstance().setStats(stats);
                    main.canvas.close();
                    break;
                case (byte) 0x4E:
                    // Accepted with no action, and any body is left unread.
                    break;
                case (byte) 0x52:
                    int fishAppearId = packet.getInput().readInt();
                    EffectLookup.getInstance().onFishAppear(fishAppearId);
                    break;
                case (byte) 0x54:
                    int fishUpdateId = packet.getInput().readInt();
                    short fishUpdateValue = packet.getInput().readShort();
                    EffectLookup.getInstance().onFishUpdate(fishUpdateId, fishUpdateValue);
                    break;
                case (byte) 0x55:
                    int fishLeaveId = packet.getInput().readInt();
                    EffectLookup.getInstance().onFishLeave(fishLeaveId);
                    break;
                case (byte) 0x56:
                    boolean success = packet.getInput().readBoolean();
                    String message = "";
                    // The message is read only on failure; on success an empty string is passed.
                    if (!success)
                    {
                        message = packet.getInput().readUTF();
                    }
                    EffectLookup.getInstance().onFinish(success, message);
                    break;
                case (byte) 0x57:
                    int fishSpawnId = packet.getInput().readInt();
                    byte fishType = packet.getInput().readByte();
                    EffectLookup.getInstance();
                    EffectLookup.spawnFish(fishSpawnId, fishType);
                    break;
                case (byte) 0x58:
                    int infoId = packet.getInput().readInt();
                    byte infoDirection = packet.getInput().readByte();
                    byte infoKind = packet.getInput().readByte();
                    int infoValue = packet.getInput().readInt();
                    short infoItem = packet.getInput().readShort();
                    EffectLookup.getInstance().showInfo(infoId, infoDirection, infoKind, infoValue, infoItem);
                    break;
                case (byte) 0x5B:
                    int framesOwnerId = packet.getInput().readInt();
                    short posX = packet.getInput().readShort();
                    short posY = packet.getInput().readShort();
                    byte animationCount = packet.getInput().readByte();
                    // Each image is a short length followed by that many bytes, read one image
                    // after another.
                    byte[][] images = new byte[animationCount][];
                    for (int i = 0; i < animationCount; i++)
                    {
                        images[i] = new byte[packet.getInput().readShort()];
                        packet.getInput().read(images[i]);
                    }
                    EffectLookup.getInstance().startFrames(framesOwnerId, posX, posY, images);
                    break;
                default:
                    // Unknown kinds are ignored.
                    break;
            }
        }
        catch (Exception ex)
        {
            // Any exception, including an IOException from a short packet, is printed and the rest
            // of that packet is dropped.
            ex.printStackTrace();
        }
    }

    /**
     * Reads one friend record in fixed wire order; an IOException goes to the caller, and handle
     * catches it.
     */
    public static void handleUpdateData(BinaryPacket packet) throws IOException
    {
        TargetInfo friend = new TargetInfo();
        friend.id = packet.getInput().readInt();
        friend.setName(packet.getInput().readUTF());
        // The item count is a signed byte, so a negative value adds no items.
        byte k = packet.getInput().readByte();
        for (byte b = 0; b < k; b++)
        {
            friend.addItem(new Record(packet.getInput().readShort()));
        }
        friend.x = packet.getInput().readShort();
        friend.y = packet.getInput().readShort();
        friend.direction = packet.getInput().readByte();
        // The wire carries 100 minus health; reading 30 sets health to 70.
        friend.health = (byte) (100 - packet.getInput().readByte());
        friend.score = packet.getInput().readShort();
        // The friend is handed over only after every field has been read.
        FarmScreen.getInstance().acceptFriend(friend);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine()
    {
        // Clearing the instance makes the next register build a new handler.
        instance = null;
    }
}
