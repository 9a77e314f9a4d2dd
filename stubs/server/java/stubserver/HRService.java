/*
 * Part of the FastFix stand-in server (see FastFixServer): HRService.asmx, job offers of the shops.
 */
package stubserver;

public class HRService {
    private static final String PAGE = "HRService.asmx/";

    private final Backend backend;

    HRService(Backend backend) {
        this.backend = backend;
    }
}
