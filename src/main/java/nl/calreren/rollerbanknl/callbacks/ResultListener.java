/*
 * Callback that reports either a failure or one untyped result object.
 */
package nl.calreren.rollerbanknl.callbacks;

public interface ResultListener {

    void onFailed();

    void onResult(Object result);

}
