package unnamed;

/** Another BaseCanvas name of the writer base PacketWriter (BattleMessageHandler2; its twin extends PacketWriter). */
public class MessageHandlerBase extends PacketWriter {
}
