package nl.calreren.rollerbanknl.callbacks;

public interface ResultListener {

    void onStarted();

    /**
     * result is an untyped Object; the receiver must know its actual type.
     */
    void onResult(Object result);

}
