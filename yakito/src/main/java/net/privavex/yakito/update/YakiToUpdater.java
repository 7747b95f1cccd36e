/*
 * The application's updater. YakiToApp only declares a field of this type; nothing calls it yet.
 */
package net.privavex.yakito.update;

public class YakiToUpdater {

}
