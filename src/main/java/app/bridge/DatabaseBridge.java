package app.bridge;

/**
 * A database handed to ListBridge for display (DatabaseHolder wraps Room's open helper).
 */
public interface DatabaseBridge {
}
