/*
 * Contract for objects that receive a decoded BinaryPacket; both handlers shown switch on its
 * kind.
 */
package unnamed;

public abstract interface MessageHandler {

    void handle(BinaryPacket packet);
}
