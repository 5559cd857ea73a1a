package callback;

/**
 * The result that a {@link callback.Loader} delivers to its {@link callback.Loader.Listener}.
 *
 * @param <T> The type of the data it encases
 */
public interface Result<T> {
}
