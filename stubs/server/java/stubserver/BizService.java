/*
 * Part of the FastFix stand-in server (see FastFixServer): BizService.asmx, repair orders, parts queries and quotes, assistance requests.
 */
package stubserver;

public class BizService {
    private static final String PAGE = "BizService.asmx/";

    private final Backend backend;

    BizService(Backend backend) {
        this.backend = backend;
    }
}
