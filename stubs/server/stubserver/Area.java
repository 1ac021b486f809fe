package stubserver;

/**
 * A group of routes of the stand-in backend (start-up, news, member, ...). Every public class of
 * package {@code stubserver} that implements this interface and has a public no-argument
 * constructor is found and registered by {@link StubServer} at start, in class-name order, so a
 * new area is added by dropping a new file next to this one.
 */
public interface Area {
    void register(Routes routes);
}
