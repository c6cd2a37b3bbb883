/*
 * Unchecked exception that carries only a message.
 */
package dev.swift.scoreboard;

@SuppressWarnings("unused")
public class AssembleException extends RuntimeException
{
    public AssembleException(String message)
    {
        super(message);
    }
}
