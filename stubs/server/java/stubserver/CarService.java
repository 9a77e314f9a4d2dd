/*
 * Part of the FastFix stand-in server (see FastFixServer): CarService.asmx, car brands and models of the seed data.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;
import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;

public class CarService {
    private static final String PAGE = "CarService.asmx/";

    private final Backend backend;

    CarService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetCarBrands", call -> brands());
        backend.on(PAGE + "GetCarModelNamesByBrand", call -> models(call.param("brandName")));
    }

    /** The brands grouped by their initial letter (the chooser's headers), in seed order within a letter. */
    private List<RS_CAR_BRAND> brands() {
        List<RS_CAR_BRAND> list = new ArrayList<RS_CAR_BRAND>(backend.seed.carBrands);
        list.sort(Comparator.comparing(RS_CAR_BRAND::getBRAND_INITIAL));
        return list;
    }

    /** The models of the brand of that name; none for an unknown brand. */
    private List<RS_CAR_CATALOG> models(String brandName) {
        List<RS_CAR_CATALOG> list = new ArrayList<RS_CAR_CATALOG>();
        for (RS_CAR_BRAND brand : backend.seed.carBrands) {
            if (brand.getBRAND_NAME().equals(brandName)) {
                for (RS_CAR_CATALOG model : backend.seed.carModels) {
                    if (model.getBRAND_ID().equals(brand.getBRAND_ID())) {
                        list.add(model);
                    }
                }
            }
        }
        return list;
    }
}
