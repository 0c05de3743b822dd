/*
 * Loads world and catalog data from server packets into ItemTable. The instance built at class
 * load is installed by register as the Dispatcher's listener. handlePacket applies no room check
 * and picks a case by message.type. Bulk types read the whole remaining body into one byte array
 * for an ItemTable loader. The other types decode a single ItemEntry or a list of entries plus
 * region geometry. Any exception is printed and the rest of that packet is dropped.
 */
package unnamed;

import java.util.Vector;

public final class WorldPacketHandler extends PacketWriter implements PacketListener
{
	private static WorldPacketHandler instance;


	static
	{
		calrarel.CalraRel.classLoaded("lm");
		WorldPacketHandler.instance = new WorldPacketHandler();
	}


	public static void register()
	{
		Dispatcher.getInstance().listener = WorldPacketHandler.instance;
	}


	public final void handlePacket(IncomingMessage message)
	{
		try
		{
			switch (message.type)
			{
				case -41:
				{
					// The whole remaining body is handed to ItemTable as one byte array.
					byte[] array = new byte[message.stream().available()];
					message.stream().read(array);
					ItemTable.loadItems(array);
					break;
				}
				case -40:
				{
					byte[] array = new byte[message.stream().available()];
					message.stream().read(array);
					ItemTable.loadShops(array);
					break;
				}
				case -37:
				{
					byte[] array = new byte[message.stream().available()];
					message.stream().read(array);
					ItemTable.loadCards(array);
					break;
				}
				case -14:
				{
					ItemEntry entry;
					(entry = new ItemEntry()).id = message.stream().readShort();
					entry.value = message.stream().readShort();
					// The data block is prefixed with an unsigned short length, so lengths of 0 to
					// 65535 are accepted.
					int length = message.stream().readUnsignedShort();
					entry.data = new byte[length];
					int i = 0;
					while (i < length)
					{
						entry.data[i] = message.stream().readByte();
						++i;
					}
					// extra defaults to -1 and is read only when at least two bytes remain.
					entry.extra = -1;
					if (message.stream().available() >= 2)
					{
						entry.extra = message.stream().readShort();
					}
					ItemTable.addEntry(entry);
					break;
				}
				case -15:
				{
					byte[] array = new byte[message.stream().available()];
					message.stream().read(array);
					ItemTable.loadStats(array);
					break;
				}
				case -16:
				{
					byte[] array = new byte[message.stream().available()];
					message.stream().read(array);
					ItemTable.loadIcons(array);
					break;
				}
				case -11:
				{
					Vector items = new Vector();
					// count is a signed byte, so a value above 127 reads as negative and the loop
					// adds nothing.
					byte count = message.stream().readByte();
					int i = 0;
					while (i < count)
					{
						ItemEntry entry2;
						(entry2 = new ItemEntry()).id = message.stream().readShort();
						entry2.value = message.stream().readShort();
						items.addElement(entry2);
						++i;
					}
					short currentX = message.stream().readShort();
					short currentY = message.stream().readShort();
					short regionWidth = message.stream().readShort();
					short regionHeight = message.stream().readShort();
					short regionId = message.stream().readShort();
					// A second counted list of id and value pairs is appended to the same Vector
					// after the region fields.
					byte count2 = message.stream().readByte();
					i = 0;
					while (i < count2)
					{
						ItemEntry entry3;
						(entry3 = new ItemEntry()).id = message.stream().readShort();
						entry3.value = message.stream().readShort();
						items.addElement(entry3);
						++i;
					}
					// The trailing int is consumed and discarded.
					message.stream().readInt();
					ItemTable.setRegions(items, currentX, currentY, regionWidth, regionHeight, regionId);
					break;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds a new shared instance, as the static initializer does.
	 */
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lm");
		WorldPacketHandler.instance = new WorldPacketHandler();
	}


	public static void staticSuperCleaningRoutine()
	{
		WorldPacketHandler.instance = null;
	}
}
