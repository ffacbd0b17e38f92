package app.device;

/**
 * Interface: Tagged
 * Purpose:  Marker interface.
 */

public interface Tagged {
}
