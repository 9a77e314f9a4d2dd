/*
 * Part of the FastFix stand-in server (see FastFixServer): MsgService.asmx, the SMS codes (an outbox instead of a phone network).
 */
package stubserver;

public class MsgService {
    private static final String PAGE = "MsgService.asmx/";

    private final Backend backend;

    MsgService(Backend backend) {
        this.backend = backend;
    }
}
