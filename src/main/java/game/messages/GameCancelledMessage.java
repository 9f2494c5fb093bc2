package game.messages;

/**
 * Sent by the game core when the running game or replay is cancelled.
 */
public class GameCancelledMessage {
}
