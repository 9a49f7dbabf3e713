package app.bridge;

/**
 * Receives the result of a ListBridge call.
 */
public interface BridgeHandler {
}
