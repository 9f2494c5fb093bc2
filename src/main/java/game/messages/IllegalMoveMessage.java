package game.messages;

/**
 * Sent by the game core when the move played is not a legal one.
 */
public class IllegalMoveMessage {
}
