/*
 * Two enums: the kinds of channel list and the play modes.
 */
package app.player;

public class PlayerConstants {
    public enum ListType {
        live, vod, timeshift
    }

    public enum PlayMode {
        useTls
    }
}
