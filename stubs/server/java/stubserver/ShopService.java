/*
 * Part of the FastFix stand-in server (see FastFixServer): ShopService.asmx, the shops, their
 * staff and the mechanics' job kinds.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class ShopService {
    private static final String PAGE = "ShopService.asmx/";

    private final Backend backend;
    /** The job kinds of each mechanic, by USER_ID. */
    public final Map<String, List<RS_MECHANIC_KIND>> kinds = new HashMap<String, List<RS_MECHANIC_KIND>>();

    ShopService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetShopItemsByUserId", call -> userShops(call.user()));
        backend.on(PAGE + "GetUserJobKindItems", call -> kindsOf(call.user().getUSER_ID()));
    }

    /** The shops the user keeps or works in, as the shop centre shows them. */
    public List<RS_USER_SHOP_VIEW> userShops(SYS_USER user) {
        return new ArrayList<RS_USER_SHOP_VIEW>();
    }

    public List<RS_MECHANIC_KIND> kindsOf(String userId) {
        List<RS_MECHANIC_KIND> list = kinds.get(userId);
        return list == null ? new ArrayList<RS_MECHANIC_KIND>() : list;
    }
}
