package net.privavex.yakito;

/**
 * Exception for stopping operations.
 */
public class StopException extends Exception
{

}
