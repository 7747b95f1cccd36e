package net.privavex.yakito.language;

/**
 * Exception thrown when there are no language files available.
 */
public class YakiToNoLanguagesException extends Exception {

}
