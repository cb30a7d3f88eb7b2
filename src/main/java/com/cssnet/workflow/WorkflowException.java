package com.cssnet.workflow;

/**
 * Failure of a workflow application service or plug-in.
 */
public class WorkflowException extends Exception
{
    public WorkflowException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying cause, such as an SQLException, for the stack trace.
     */
    public WorkflowException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
