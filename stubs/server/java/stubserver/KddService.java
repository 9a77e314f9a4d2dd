/*
 * Part of the FastFix stand-in server (see FastFixServer): KddService.asmx, the questions and answers of the forum.
 */
package stubserver;

public class KddService {
    private static final String PAGE = "KddService.asmx/";

    private final Backend backend;

    KddService(Backend backend) {
        this.backend = backend;
    }
}
