package stubserver;

/**
 * One route of the stand-in backend: turns a request into a reply. Handlers run one at a time
 * (the server holds the store's lock), so they may read and change {@link Store} freely.
 */
@FunctionalInterface
public interface Handler {
    Reply handle(Request req) throws Exception;
}
