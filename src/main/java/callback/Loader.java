package callback;

import androidx.annotation.NonNull;

/**
 * A loader that delivers its results to a {@link callback.Loader.Listener}.
 *
 * @param <T> The type of the data passed to the listener
 */
public interface Loader<T> {
    /**
     * Provides the listener that results of this Loader are delivered to.
     *
     * @param listener the Listener you wish to deliver data to
     */
    void subscribe(@NonNull Listener<T> listener);

    /**
     * The listener that receives the results of a Loader
     *
     * @param <T> The type you wish to deliver to this listener
     * @see callback.Result
     */
    interface Listener<T> {
        /**
         * Receives the encased {@link callback.Result}.
         */
        @listener.ListenerMethod
        void deliver(Result<T> result);
    }
}
