package unnamed;

/** Another BaseCanvas name of PacketListener (BattleMessageHandler2). */
public interface MessageListener extends PacketListener {
}
