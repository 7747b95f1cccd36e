package net.privavex.yakito;

/**
 * Personal exception to show it when
 * there is no access to the containers file.
 */
public class YakiToNoContainersException extends Exception {
}
