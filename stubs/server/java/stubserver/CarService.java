/*
 * Part of the FastFix stand-in server (see FastFixServer): CarService.asmx, car brands and models of the seed data.
 */
package stubserver;

public class CarService {
    private static final String PAGE = "CarService.asmx/";

    private final Backend backend;

    CarService(Backend backend) {
        this.backend = backend;
    }
}
