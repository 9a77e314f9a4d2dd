/*
 * Part of the FastFix stand-in server (see FastFixServer): ShopService.asmx, the shops, their
 * staff, promotions and customers, the service catalog of the seed, and the mechanics' job kinds.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.RS_SHOP_MASTER;
import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.RsShopMechanicView;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class ShopService {
    private static final String PAGE = "ShopService.asmx/";

    private final Backend backend;
    /** The job kinds of each mechanic, by USER_ID. */
    public final Map<String, List<RS_MECHANIC_KIND>> kinds = new HashMap<String, List<RS_MECHANIC_KIND>>();
    /**
     * The shops by SHOP_ID: first the unclaimed ones of the seed, then those created. CURRENT_STATE
     * is the shop's own: N not submitted, P under review, Y approved; CREATED_BY is its creator.
     */
    public final Map<String, RS_USER_SHOP_VIEW> shops = new LinkedHashMap<String, RS_USER_SHOP_VIEW>();
    /** Who keeps each shop: USER_ID by SHOP_ID; a shop nobody keeps is unclaimed. */
    public final Map<String, String> keepers = new HashMap<String, String>();
    /** Join applications (CURRENT_STATE N) and staff (Y) of the shops. */
    public final List<RsShopMechanicView> mechanics = new ArrayList<RsShopMechanicView>();
    /** The customers of the shops (the customer endpoints keep them). */
    public final List<PM_CRM_CUSTOMER> customers = new ArrayList<PM_CRM_CUSTOMER>();
    public final List<RS_SHOP_PROMOTION> promotions = new ArrayList<RS_SHOP_PROMOTION>();

    ShopService(Backend backend) {
        this.backend = backend;
        for (Rs_Shop_Master_View seeded : backend.seed.unclaimedShops) {
            RS_USER_SHOP_VIEW shop = GsonHelper.gson.fromJson(GsonHelper.gson.toJson(seeded), RS_USER_SHOP_VIEW.class);
            shops.put(shop.getSHOP_ID(), shop);
        }
        backend.on(PAGE + "GetShopItemsByUserId", call -> userShops(call.user()));
        backend.on(PAGE + "GetShopByShopId", call -> shops.containsKey(call.param("shopId")) ? view(shops.get(call.param("shopId"))) : null);
        backend.on(PAGE + "CreateShop", call -> createShop(call.user(), GsonHelper.gson.fromJson(call.param("transData"), RS_SHOP_MASTER.class)));
        backend.on(PAGE + "UpdateShop", call -> updateShop(call.user(), GsonHelper.gson.fromJson(call.param("transData"), RS_USER_SHOP_VIEW.class)));
        backend.on(PAGE + "SubmitClaimShop", call -> submit(call.user(), call.param("shopId")));
        backend.on(PAGE + "ClaimShop", call -> claim(call.user(), call.param("shopId")));
        backend.on(PAGE + "GetUnClaimShopItemsByShopName", call -> { call.user(); return findShops(call.param("shopName"), false); });
        backend.on(PAGE + "GetClaimedShopItemsByShopName", call -> { call.user(); return findShops(call.param("shopName"), true); });
        backend.on(PAGE + "CancelShop", call -> cancelShop(call.user(), call.param("shopId")));
        backend.on(PAGE + "CancelJoinShop", call -> cancelJoin(call.user(), call.param("shopId")));
        backend.on(PAGE + "ApplyJoinShop", call -> applyJoin(call.user(), call.param("shopId")));
        backend.on(PAGE + "GetMechanicItemsByCurrentState", call -> mechanicsOf(call.user(), call.param("shopId"), call.param("currentState")));
        backend.on(PAGE + "ApproveMechanicApply", call -> decide(call.user(), call.param("mechanicId"), true));
        backend.on(PAGE + "RejectMechanicApply", call -> decide(call.user(), call.param("mechanicId"), false));
        backend.on(PAGE + "GetShopPromotionItemsByShopId", call -> promotionsOf(call.user(), call.param("shopId"), call.param("keyCode")));
        backend.on(PAGE + "GetShopPromotionItemById", call -> promotion(call.user(), call.param("promotionId")));
        backend.on(PAGE + "CreateShopPromotion", call -> savePromotion(call.user(), call.param("shopId"),
                GsonHelper.gson.fromJson(call.param("transData"), RS_SHOP_PROMOTION.class), true));
        backend.on(PAGE + "UpdateShopPromotion", call -> savePromotion(call.user(), call.param("shopId"),
                GsonHelper.gson.fromJson(call.param("transData"), RS_SHOP_PROMOTION.class), false));
        backend.on(PAGE + "DeleteShopPromotion", call -> deletePromotion(call.user(), call.param("Id")));
        for (String column : new String[] { "SHOP_LOGO", "SHOP_IMG", "SHOP_LIC", "SHOP_OWNER_FRONT", "SHOP_OWNER_BACK" }) {
            backend.uploads.put(column, (user, fields, jpeg) -> storeImage(user, fields.get("shopId"), column, jpeg));
        }
        backend.on(PAGE + "GetUserJobKindItems", call -> kindsOf(call.user().getUSER_ID()));
        backend.on(PAGE + "UpdateUserJobKindItems", call -> updateKinds(call.user(), call.param("transData")));
        backend.on(PAGE + "GetCustomerItemsByShopId", call -> customersOf(call.user(), call.param("shopId")));
        backend.on(PAGE + "GetCustomerByRecId", call -> customer(call.user(), call.param("recId")));
        backend.on(PAGE + "CreateCustomer", call -> createCustomer(call.user(), call.param("shopId"),
                GsonHelper.gson.fromJson(call.param("transData"), PM_CRM_CUSTOMER.class)));
        backend.on(PAGE + "UpdateCustomer", call -> updateCustomer(call.user(),
                GsonHelper.gson.fromJson(call.param("transData"), PM_CRM_CUSTOMER.class)));
        backend.on(PAGE + "DeleteCustomer", call -> deleteCustomer(call.user(), call.param("recId")));
        backend.on(PAGE + "GetAllServiceItems", call -> backend.seed.services);
    }

    /**
     * The shops the user keeps (USER_TYPE ADMIN, in the shop's state) and those the user applied
     * to or works in (MECHANIC, in the application's state), as the shop centre shows them.
     */
    public List<RS_USER_SHOP_VIEW> userShops(SYS_USER user) {
        List<RS_USER_SHOP_VIEW> list = new ArrayList<RS_USER_SHOP_VIEW>();
        for (RS_USER_SHOP_VIEW shop : shops.values()) {
            if (user.getUSER_ID().equals(keepers.get(shop.getSHOP_ID()))) {
                RS_USER_SHOP_VIEW row = view(shop);
                row.setUSER_TYPE("ADMIN");
                list.add(row);
            }
        }
        for (RsShopMechanicView mechanic : mechanics) {
            if (mechanic.getUSER_ID().equals(user.getUSER_ID())) {
                RS_USER_SHOP_VIEW row = view(shops.get(mechanic.getSHOP_ID()));
                row.setUSER_TYPE("MECHANIC");
                row.setCURRENT_STATE(mechanic.getCURRENT_STATE());
                list.add(row);
            }
        }
        return list;
    }

    /** A copy of the shop to send, with the number of its staff and customers. */
    private RS_USER_SHOP_VIEW view(RS_USER_SHOP_VIEW shop) {
        RS_USER_SHOP_VIEW copy = GsonHelper.gson.fromJson(GsonHelper.gson.toJson(shop), RS_USER_SHOP_VIEW.class);
        int staff = 0;
        for (RsShopMechanicView mechanic : mechanics) {
            if (mechanic.getSHOP_ID().equals(shop.getSHOP_ID()) && "Y".equals(mechanic.getCURRENT_STATE())) {
                staff++;
            }
        }
        copy.setSTAFF_QTY(String.valueOf(staff));
        copy.setCUSTOMER_QTY(String.valueOf(customerCount(shop.getSHOP_ID())));
        return copy;
    }

    public int customerCount(String shopId) {
        int count = 0;
        for (PM_CRM_CUSTOMER customer : customers) {
            if (shopId.equals(customer.getSHOP_ID())) {
                count++;
            }
        }
        return count;
    }

    /** The user keeps the shop or works in it. */
    public boolean member(SYS_USER user, String shopId) {
        if (kept(user, shopId) != null) {
            return true;
        }
        for (RsShopMechanicView mechanic : mechanics) {
            if (mechanic.getSHOP_ID().equals(shopId) && mechanic.getUSER_ID().equals(user.getUSER_ID())
                    && "Y".equals(mechanic.getCURRENT_STATE())) {
                return true;
            }
        }
        return false;
    }

    private List<PM_CRM_CUSTOMER> customersOf(SYS_USER user, String shopId) {
        List<PM_CRM_CUSTOMER> list = new ArrayList<PM_CRM_CUSTOMER>();
        if (member(user, shopId)) {
            for (PM_CRM_CUSTOMER customer : customers) {
                if (customer.getSHOP_ID().equals(shopId)) {
                    list.add(customer);
                }
            }
        }
        return list;
    }

    /** A customer of a shop the user keeps or works in, else null. */
    private PM_CRM_CUSTOMER customer(SYS_USER user, String recId) {
        for (PM_CRM_CUSTOMER customer : customers) {
            if (customer.getREC_ID().equals(recId) && member(user, customer.getSHOP_ID())) {
                return customer;
            }
        }
        return null;
    }

    /** Name, mobile and code of the sent customer; a registered user of that mobile is linked (USER_ID). */
    private String copyCustomer(PM_CRM_CUSTOMER sent, PM_CRM_CUSTOMER customer) {
        if (StringHelper.isEmpty(sent.getCUSTOMER_NAME()) || StringHelper.isEmpty(sent.getCUSTOMER_MOBILE())) {
            return "用户和手机必填";
        }
        for (PM_CRM_CUSTOMER other : customers) {
            if (other != customer && other.getSHOP_ID().equals(customer.getSHOP_ID())
                    && other.getCUSTOMER_MOBILE().equals(sent.getCUSTOMER_MOBILE())) {
                return "该手机号的客户已存在";
            }
        }
        SYS_USER linked = backend.security.findByMobile(sent.getCUSTOMER_MOBILE());
        customer.setUSER_ID(linked == null ? null : linked.getUSER_ID());
        customer.setCUSTOMER_NAME(sent.getCUSTOMER_NAME());
        customer.setCUSTOMER_MOBILE(sent.getCUSTOMER_MOBILE());
        customer.setCUSTOMER_CODE(sent.getCUSTOMER_CODE());
        return "Y";
    }

    private Object createCustomer(SYS_USER user, String shopId, PM_CRM_CUSTOMER sent) {
        if (!member(user, shopId) || sent == null) {
            return Backend.result("N", "没有找到您的店铺");
        }
        PM_CRM_CUSTOMER customer = new PM_CRM_CUSTOMER();
        customer.setSHOP_ID(shopId);
        String done = copyCustomer(sent, customer);
        if (!"Y".equals(done)) {
            return Backend.result("N", done);
        }
        customer.setREC_ID(backend.newId());
        customer.setREG_DATE(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        customers.add(customer);
        return Backend.result("Y", customer.getREC_ID());
    }

    private String updateCustomer(SYS_USER user, PM_CRM_CUSTOMER sent) {
        PM_CRM_CUSTOMER customer = sent == null ? null : customer(user, sent.getREC_ID());
        return customer == null ? "没有找到该客户" : copyCustomer(sent, customer);
    }

    private String deleteCustomer(SYS_USER user, String recId) {
        PM_CRM_CUSTOMER customer = customer(user, recId);
        if (customer == null) {
            return "没有找到该客户";
        }
        customers.remove(customer);
        return "Y";
    }

    /** The shop if the user keeps it, else null. */
    private RS_USER_SHOP_VIEW kept(SYS_USER user, String shopId) {
        return user.getUSER_ID().equals(keepers.get(shopId)) ? shops.get(shopId) : null;
    }

    /** What the keeper edits: name, address, phone, description and area (not the pictures, not the state). */
    private static void copyEditable(RS_USER_SHOP_VIEW from, RS_USER_SHOP_VIEW to) {
        to.setSHOP_NAME(from.getSHOP_NAME());
        to.setSHOP_ADDR(from.getSHOP_ADDR());
        to.setMOBILE_NO(from.getMOBILE_NO());
        to.setSHOP_DESCRIPTION(from.getSHOP_DESCRIPTION());
        to.setSHOP_ADDR_GPS_LAT(from.getSHOP_ADDR_GPS_LAT());
        to.setSHOP_ADDR_GPS_LNG(from.getSHOP_ADDR_GPS_LNG());
        to.setPROVINCE_NAME(from.getPROVINCE_NAME());
        to.setCITY_NAME(from.getCITY_NAME());
        to.setAREA_NAME(from.getAREA_NAME());
    }

    /** A new shop kept by the user, not yet submitted (N); DATA is its SHOP_ID. */
    public Object createShop(SYS_USER user, RS_SHOP_MASTER master) {
        if (master == null || StringHelper.isEmpty(master.getSHOP_NAME())) {
            return Backend.result("N", "店名不能为空");
        }
        RS_USER_SHOP_VIEW shop = new RS_USER_SHOP_VIEW();
        copyEditable(GsonHelper.gson.fromJson(GsonHelper.gson.toJson(master), RS_USER_SHOP_VIEW.class), shop);
        shop.setSHOP_ID(backend.newId());
        shop.setCURRENT_STATE("N");
        shop.setCLAIM_FLAG("Y");
        shop.setCREATED_BY(user.getUSER_ID());
        shops.put(shop.getSHOP_ID(), shop);
        keepers.put(shop.getSHOP_ID(), user.getUSER_ID());
        return Backend.result("Y", shop.getSHOP_ID());
    }

    private String updateShop(SYS_USER user, RS_USER_SHOP_VIEW edited) {
        RS_USER_SHOP_VIEW shop = edited == null ? null : kept(user, edited.getSHOP_ID());
        if (shop == null) {
            return "没有找到您的店铺";
        }
        if (StringHelper.isEmpty(edited.getSHOP_NAME())) {
            return "店名不能为空";
        }
        copyEditable(edited, shop);
        return "Y";
    }

    private static boolean missingPapers(RS_USER_SHOP_VIEW shop) {
        return StringHelper.isEmpty(shop.getSHOP_LIC()) || StringHelper.isEmpty(shop.getSHOP_OWNER_FRONT())
                || StringHelper.isEmpty(shop.getSHOP_OWNER_BACK());
    }

    /** The keeper submits the shop with its licence and ID photos for review (N to P). */
    public String submit(SYS_USER user, String shopId) {
        RS_USER_SHOP_VIEW shop = kept(user, shopId);
        if (shop == null) {
            return "没有找到您的店铺";
        }
        if (!"N".equals(shop.getCURRENT_STATE())) {
            return "店铺已提交审核";
        }
        if (missingPapers(shop)) {
            return "请上传营业执照和身份证正反面照片";
        }
        shop.setCURRENT_STATE("P");
        return "Y";
    }

    /** The user claims an unclaimed shop with the photos uploaded for it; the claim is under review (P). */
    private String claim(SYS_USER user, String shopId) {
        RS_USER_SHOP_VIEW shop = shops.get(shopId);
        if (shop == null || keepers.containsKey(shopId)) {
            return "该店铺已被认领";
        }
        if (missingPapers(shop)) {
            return "请上传营业执照和身份证正反面照片";
        }
        keepers.put(shopId, user.getUSER_ID());
        shop.setCLAIM_FLAG("Y");
        shop.setCURRENT_STATE("P");
        return "Y";
    }

    /** Unclaimed shops, or approved ones (to join), whose name holds the text. */
    private List<RS_USER_SHOP_VIEW> findShops(String name, boolean approved) {
        List<RS_USER_SHOP_VIEW> list = new ArrayList<RS_USER_SHOP_VIEW>();
        for (RS_USER_SHOP_VIEW shop : shops.values()) {
            boolean wanted = approved ? "Y".equals(shop.getCURRENT_STATE()) : !keepers.containsKey(shop.getSHOP_ID());
            if (wanted && shop.getSHOP_NAME().contains(name.trim())) {
                list.add(view(shop));
            }
        }
        return list;
    }

    /** The keeper withdraws a shop not yet approved: a created one is gone, a claimed one unclaimed again. */
    private String cancelShop(SYS_USER user, String shopId) {
        RS_USER_SHOP_VIEW shop = kept(user, shopId);
        if (shop == null) {
            return "没有找到您的店铺";
        }
        if ("Y".equals(shop.getCURRENT_STATE())) {
            return "店铺已审核通过，不能撤销";
        }
        keepers.remove(shopId);
        if (user.getUSER_ID().equals(shop.getCREATED_BY())) {
            shops.remove(shopId);
        } else {
            shop.setCURRENT_STATE(null);
            shop.setCLAIM_FLAG("N");
            shop.setSHOP_LIC(null);
            shop.setSHOP_OWNER_FRONT(null);
            shop.setSHOP_OWNER_BACK(null);
        }
        return "Y";
    }

    private String cancelJoin(SYS_USER user, String shopId) {
        boolean removed = mechanics.removeIf(m -> m.getUSER_ID().equals(user.getUSER_ID())
                && m.getSHOP_ID().equals(shopId) && "N".equals(m.getCURRENT_STATE()));
        return removed ? "Y" : "没有找到您的加入申请";
    }

    /** The user applies to work in an approved shop (an application in state N). */
    public String applyJoin(SYS_USER user, String shopId) {
        RS_USER_SHOP_VIEW shop = shops.get(shopId);
        if (shop == null || !"Y".equals(shop.getCURRENT_STATE())) {
            return "没有找到该店铺";
        }
        if (user.getUSER_ID().equals(keepers.get(shopId))) {
            return "您是该店的店主";
        }
        for (RsShopMechanicView mechanic : mechanics) {
            if (mechanic.getUSER_ID().equals(user.getUSER_ID()) && mechanic.getSHOP_ID().equals(shopId)) {
                return "您已申请加入该店";
            }
        }
        RsShopMechanicView mechanic = new RsShopMechanicView();
        mechanic.setMECHANIC_ID(backend.newId());
        mechanic.setSHOP_ID(shopId);
        mechanic.setUSER_ID(user.getUSER_ID());
        mechanic.setUSER_NAME(user.getUSER_NAME());
        mechanic.setMOBILE_NO(user.getMOBILE_NO());
        mechanic.setCURRENT_STATE("N");
        mechanics.add(mechanic);
        return "Y";
    }

    /** The applications (N) or the staff (Y) of a shop the user keeps. */
    private List<RsShopMechanicView> mechanicsOf(SYS_USER user, String shopId, String state) {
        List<RsShopMechanicView> list = new ArrayList<RsShopMechanicView>();
        if (kept(user, shopId) != null) {
            for (RsShopMechanicView mechanic : mechanics) {
                if (mechanic.getSHOP_ID().equals(shopId) && mechanic.getCURRENT_STATE().equals(state)) {
                    list.add(mechanic);
                }
            }
        }
        return list;
    }

    /**
     * The keeper approves an application (N to Y), or rejects it or removes a staff member; the
     * applicant is told of the decision.
     */
    public String decide(SYS_USER user, String mechanicId, boolean approve) {
        for (RsShopMechanicView mechanic : mechanics) {
            if (mechanic.getMECHANIC_ID().equals(mechanicId) && kept(user, mechanic.getSHOP_ID()) != null) {
                String shopName = shops.get(mechanic.getSHOP_ID()).getSHOP_NAME();
                boolean applied = "N".equals(mechanic.getCURRENT_STATE());
                if (approve && !applied) {
                    return "该员工已加入";
                }
                if (approve) {
                    mechanic.setCURRENT_STATE("Y");
                    backend.notice(mechanic.getUSER_ID(), "加入申请已通过", "您已成为" + shopName + "的员工");
                } else {
                    mechanics.remove(mechanic);
                    if (applied) {
                        backend.notice(mechanic.getUSER_ID(), "加入申请未通过", shopName + "没有通过您的加入申请");
                    }
                }
                return "Y";
            }
        }
        return "没有找到该申请";
    }

    private List<RS_SHOP_PROMOTION> promotionsOf(SYS_USER user, String shopId, String keyCode) {
        List<RS_SHOP_PROMOTION> list = new ArrayList<RS_SHOP_PROMOTION>();
        if (kept(user, shopId) != null) {
            for (RS_SHOP_PROMOTION promotion : promotions) {
                if (promotion.getSHOP_ID().equals(shopId) && promotion.getPROMOTION_TITLE().contains(keyCode)) {
                    list.add(promotion);
                }
            }
        }
        return list;
    }

    /** A promotion of a shop the user keeps, else null. */
    private RS_SHOP_PROMOTION promotion(SYS_USER user, String promotionId) {
        for (RS_SHOP_PROMOTION promotion : promotions) {
            if (promotion.getPROMOTION_ID().equals(promotionId) && kept(user, promotion.getSHOP_ID()) != null) {
                return promotion;
            }
        }
        return null;
    }

    /** Creates a promotion, or updates one not yet published, as a draft (未发布) or published (已发布). */
    private String savePromotion(SYS_USER user, String shopId, RS_SHOP_PROMOTION sent, boolean create) {
        if (kept(user, shopId) == null) {
            return "没有找到您的店铺";
        }
        if (sent == null || StringHelper.isEmpty(sent.getPROMOTION_TITLE())) {
            return "请填写标题";
        }
        if ("已发布".equals(sent.getCURRENT_STATE()) && (StringHelper.isEmpty(sent.getPROMOTION_DESCRIPTION())
                || StringHelper.isEmpty(sent.getSTART_DATE()) || StringHelper.isEmpty(sent.getEND_DATE()))) {
            return "内容填写不完整";
        }
        RS_SHOP_PROMOTION promotion;
        if (create) {
            if (promotionsOf(user, shopId, "").size() >= 10) {
                return "促销数量已达到最大限额";
            }
            promotion = new RS_SHOP_PROMOTION();
            promotion.setPROMOTION_ID(backend.newId());
            promotion.setSHOP_ID(shopId);
            promotion.setCREATED_BY(user.getUSER_ID());
            promotions.add(promotion);
        } else {
            promotion = promotion(user, sent.getPROMOTION_ID());
            if (promotion == null || !promotion.getSHOP_ID().equals(shopId)) {
                return "没有找到该活动";
            }
            if ("已发布".equals(promotion.getCURRENT_STATE())) {
                return "活动已发布，不可编辑";
            }
        }
        promotion.setPROMOTION_TITLE(sent.getPROMOTION_TITLE());
        promotion.setPROMOTION_DESCRIPTION(sent.getPROMOTION_DESCRIPTION());
        promotion.setSTART_DATE(sent.getSTART_DATE());
        promotion.setEND_DATE(sent.getEND_DATE());
        promotion.setCURRENT_STATE("已发布".equals(sent.getCURRENT_STATE()) ? "已发布" : "未发布");
        return "Y";
    }

    private String deletePromotion(SYS_USER user, String promotionId) {
        RS_SHOP_PROMOTION promotion = promotion(user, promotionId);
        if (promotion == null) {
            return "没有找到该活动";
        }
        promotions.remove(promotion);
        return "Y";
    }

    /**
     * UploadHandle.ashx for a shop's picture column: stored under images/shopImages/ and its file
     * name recorded in the column. The photos of a claim go to a shop nobody keeps yet.
     */
    public String storeImage(SYS_USER user, String shopId, String column, byte[] jpeg) {
        RS_USER_SHOP_VIEW shop = shops.get(shopId);
        if (shop == null || keepers.containsKey(shopId) && kept(user, shopId) == null) {
            return "没有找到您的店铺";
        }
        String name = shopId + "_" + column + "_" + backend.newId() + ".jpg";
        backend.images.put("shopImages/" + name, jpeg);
        switch (column) {
        case "SHOP_LOGO":
            shop.setSHOP_LOGO(name);
            break;
        case "SHOP_IMG":
            shop.setSHOP_IMG(name);
            break;
        case "SHOP_LIC":
            shop.setSHOP_LIC(name);
            break;
        case "SHOP_OWNER_FRONT":
            shop.setSHOP_OWNER_FRONT(name);
            break;
        default:
            shop.setSHOP_OWNER_BACK(name);
            break;
        }
        return "Y";
    }

    /** Back office: an operator approves a shop under review (P to Y); its keeper is told. */
    public void approveShop(String shopId) {
        synchronized (backend) {
            RS_USER_SHOP_VIEW shop = shops.get(shopId);
            if (shop != null && "P".equals(shop.getCURRENT_STATE())) {
                shop.setCURRENT_STATE("Y");
                backend.notice(keepers.get(shopId), "店铺审核通过", shop.getSHOP_NAME() + "已通过审核，可以开始经营了");
            }
        }
    }

    public List<RS_MECHANIC_KIND> kindsOf(String userId) {
        List<RS_MECHANIC_KIND> list = kinds.get(userId);
        return list == null ? new ArrayList<RS_MECHANIC_KIND>() : list;
    }

    /** UpdateUserJobKindItems: the user's kinds become the job kinds named in transData ("a,b,"). */
    private String updateKinds(SYS_USER user, String names) {
        List<RS_MECHANIC_KIND> list = new ArrayList<RS_MECHANIC_KIND>();
        for (String name : names.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            if (backend.seed.jobKinds.stream().noneMatch(kind -> name.equals(kind.getITEM_NAME()))) {
                return "没有这个工种: " + name;
            }
            RS_MECHANIC_KIND kind = new RS_MECHANIC_KIND();
            kind.setREC_ID(backend.newId());
            kind.setUSER_ID(user.getUSER_ID());
            kind.setJOB_KIND(name);
            list.add(kind);
        }
        kinds.put(user.getUSER_ID(), list);
        return "Y";
    }
}
