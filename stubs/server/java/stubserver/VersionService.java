/*
 * Part of the FastFix stand-in server (see FastFixServer): VersionService.asmx, the app's current version from the seed data.
 */
package stubserver;

public class VersionService {
    private static final String PAGE = "VersionService.asmx/";

    private final Backend backend;

    VersionService(Backend backend) {
        this.backend = backend;
    }
}
