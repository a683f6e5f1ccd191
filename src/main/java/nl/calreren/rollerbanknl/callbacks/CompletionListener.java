/*
 * Callback for requests that can only succeed or fail and that return no data.
 */
package nl.calreren.rollerbanknl.callbacks;

/**
 * Both callbacks take no arguments, so implementers learn nothing about the cause.
 */
public interface CompletionListener {

    void onFailure();

    void onSuccess();
}
