/*
 * Mutable static flags; these defaults hold until other code assigns them.
 */
package app.player;

/** The app's feature switches. */
public class AppConfig {
    public static boolean onDemandEnabled = true;
    public static boolean showMenuOnStart = true;
    public static boolean hideOptionalTab = false;
}
