/*
 * Part of the FastFix stand-in server (see FastFixServer): the reference data of
 * fastfix-seed.json (car brands and models, service catalog, job kinds, the current app version,
 * unclaimed shops), read with Gson into the app's own data classes.
 */
package stubserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;
import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;
import top.bellatix.fixstation.datamodel.RS_SERVICE_CATALOG;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;
import top.bellatix.fixstation.datamodel.SYS_VERSION;

public class Seed {
    public List<RS_CAR_BRAND> carBrands;
    public List<RS_CAR_CATALOG> carModels;
    public List<RS_SERVICE_CATALOG> services;
    public List<SYS_DICTIONARY> jobKinds;
    public SYS_VERSION version;
    public List<Rs_Shop_Master_View> unclaimedShops;

    static Seed load() {
        try (Reader reader = new InputStreamReader(Seed.class.getResourceAsStream("/fastfix-seed.json"), StandardCharsets.UTF_8)) {
            return GsonHelper.gson.fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("fastfix-seed.json cannot be read", e);
        }
    }
}
