/*
 * Part of the FastFix stand-in server (see FastFixServer): ICMService.asmx, feedback and the users' notices.
 */
package stubserver;

public class ICMService {
    private static final String PAGE = "ICMService.asmx/";

    private final Backend backend;

    ICMService(Backend backend) {
        this.backend = backend;
    }
}
