/*
 * Part of the FastFix stand-in server (see FastFixServer): DicService.asmx, the dictionaries of the seed data (job kinds).
 */
package stubserver;

public class DicService {
    private static final String PAGE = "DicService.asmx/";

    private final Backend backend;

    DicService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetJobKind", call -> backend.seed.jobKinds);
    }
}
