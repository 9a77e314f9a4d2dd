/*
 * Part of the FastFix stand-in server (see FastFixServer): BizService.asmx, repair orders, parts queries and quotes, assistance requests.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;
import top.bellatix.fixstation.datamodel.PM_BIZ_RESPONSE;
import top.bellatix.fixstation.datamodel.PM_REPAIR_ORDER;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class BizService {
    private static final String PAGE = "BizService.asmx/";

    private final Backend backend;
    /** The shops' repair orders, newest first. */
    public final List<PM_BIZ_MASTER> orders = new ArrayList<PM_BIZ_MASTER>();
    /** The open parts queries (CURRENT_STATE Y), newest first; closing one removes it with its quotes. */
    public final List<PM_BIZ_QUERY> queries = new ArrayList<PM_BIZ_QUERY>();
    public final List<PM_BIZ_RESPONSE> responses = new ArrayList<PM_BIZ_RESPONSE>();
    /** Repair requests car owners sent to the shops, newest first. */
    public final List<PM_REPAIR_ORDER> repairs = new ArrayList<PM_REPAIR_ORDER>();

    BizService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetBizOrderCountByShopId", call -> String.valueOf(ordersOf(call.param("shopId"), call.param("keyCode")).size()));
        backend.on(PAGE + "GetBizOrderPagedByShopId", call -> page(ordersOf(member(call.user(), call.param("shopId")), call.param("keyCode")),
                call.param("startIndex"), call.param("endIndex")));
        backend.on(PAGE + "GetBizOrderByBizId", call -> order(call.param("bizId")));
        backend.on(PAGE + "CreateBizOrder", call -> createOrder(call.user(), call.param("shopId"),
                GsonHelper.gson.fromJson(call.param("transData"), PM_BIZ_MASTER.class)));
        backend.on(PAGE + "UpdateBizOrder", call -> updateOrder(call.user(), GsonHelper.gson.fromJson(call.param("transData"), PM_BIZ_MASTER.class)));
        backend.on(PAGE + "DeleteBizOrder", call -> deleteOrder(call.user(), call.param("bizId")));
        backend.on(PAGE + "GetQueryItemsByUserId", call -> queriesOf(call.param("userId")));
        backend.on(PAGE + "CreateBizQuery", call -> createQuery(call.user(), GsonHelper.gson.fromJson(call.param("transData"), PM_BIZ_QUERY.class)));
        backend.on(PAGE + "DeleteBizQuery", call -> deleteQuery(call.user(), call.param("Id")));
        backend.on(PAGE + "GetResponseItemsByQueryId", call -> responsesOf(call.param("queryId")));
        backend.on(PAGE + "GetBizQueryCountByLocation", call -> String.valueOf(findQueries(call).size()));
        backend.on(PAGE + "GetBizQueryPagedByLocation", call -> page(findQueries(call), call.param("startIndex"), call.param("endIndex")));
        backend.on(PAGE + "GetBizQueryItemById", call -> query(call.param("Id")));
        backend.on(PAGE + "CreateBizResponse", call -> createResponse(call.user(), GsonHelper.gson.fromJson(call.param("transData"), PM_BIZ_RESPONSE.class)));
        backend.on(PAGE + "GetBizOrderByShopId", call -> repairsOf(call.param("shopId"), call.param("fetchQty")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static boolean holds(String value, String part) {
        return StringHelper.convertNull(value).contains(part.trim());
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Rows startIndex to endIndex, 1-based and inclusive. */
    private static <T> List<T> page(List<T> list, String startIndex, String endIndex) {
        int start = Math.max(1, number(startIndex, 1));
        int end = Math.min(list.size(), number(endIndex, list.size()));
        return start > end ? new ArrayList<T>() : new ArrayList<T>(list.subList(start - 1, end));
    }

    /** The shop id if the user keeps the shop or works in it, else refused. */
    private String member(SYS_USER user, String shopId) {
        if (!backend.shop.member(user, shopId)) {
            throw new Backend.Refused(403, "没有找到您的店铺");
        }
        return shopId;
    }

    /** The shop's orders whose customer, mobile or plate holds the key ("" = all). */
    private List<PM_BIZ_MASTER> ordersOf(String shopId, String keyCode) {
        List<PM_BIZ_MASTER> list = new ArrayList<PM_BIZ_MASTER>();
        for (PM_BIZ_MASTER order : orders) {
            if (order.getSHOP_ID().equals(shopId) && (holds(order.getCUSTOMER_NAME(), keyCode)
                    || holds(order.getCUSTOMER_MOBILE(), keyCode) || holds(order.getPLATE_NUMBER(), keyCode))) {
                list.add(order);
            }
        }
        return list;
    }

    private PM_BIZ_MASTER order(String bizId) {
        for (PM_BIZ_MASTER order : orders) {
            if (order.getBIZ_ID().equals(bizId)) {
                return order;
            }
        }
        return null;
    }

    /** What the order screen edits. */
    private static void copyOrder(PM_BIZ_MASTER from, PM_BIZ_MASTER to) {
        to.setCUSTOMER_NAME(from.getCUSTOMER_NAME());
        to.setCUSTOMER_MOBILE(from.getCUSTOMER_MOBILE());
        to.setBRAND_NAME(from.getBRAND_NAME());
        to.setMODEL_NAME(from.getMODEL_NAME());
        to.setBRAND_CLASS(from.getBRAND_CLASS());
        to.setPLATE_NUMBER(from.getPLATE_NUMBER());
        to.setSTART_TIME(from.getSTART_TIME());
        to.setBIZ_DESCRIPTION(from.getBIZ_DESCRIPTION());
        to.setORDER_PRICE(from.getORDER_PRICE());
    }

    /** A new order of the shop, handled by the user, not yet rated (BIZ_EVAL "0"); DATA is its BIZ_ID. */
    private Object createOrder(SYS_USER user, String shopId, PM_BIZ_MASTER sent) {
        if (sent == null || !backend.shop.member(user, shopId)) {
            return Backend.result("N", "没有找到您的店铺");
        }
        PM_BIZ_MASTER order = new PM_BIZ_MASTER();
        copyOrder(sent, order);
        order.setBIZ_ID(backend.newId());
        order.setSHOP_ID(shopId);
        order.setSHOP_NAME(backend.shop.shops.get(shopId).getSHOP_NAME());
        order.setHANDLER_ID(user.getUSER_ID());
        order.setHANDLER_NAME(user.getUSER_NAME());
        order.setBIZ_EVAL("0");
        order.setCREATED_BY(user.getUSER_ID());
        order.setCREATION_DATE(now());
        orders.add(0, order);
        return Backend.result("Y", order.getBIZ_ID());
    }

    private String updateOrder(SYS_USER user, PM_BIZ_MASTER sent) {
        PM_BIZ_MASTER order = sent == null ? null : order(sent.getBIZ_ID());
        if (order == null || !backend.shop.member(user, order.getSHOP_ID())) {
            return "没有找到该订单";
        }
        copyOrder(sent, order);
        order.setUPDATED_BY(user.getUSER_ID());
        order.setLAST_UPDATE_DATE(now());
        return "Y";
    }

    private String deleteOrder(SYS_USER user, String bizId) {
        PM_BIZ_MASTER order = order(bizId);
        if (order == null || !backend.shop.member(user, order.getSHOP_ID())) {
            return "没有找到该订单";
        }
        orders.remove(order);
        return "Y";
    }

    private List<PM_BIZ_QUERY> queriesOf(String userId) {
        List<PM_BIZ_QUERY> list = new ArrayList<PM_BIZ_QUERY>();
        for (PM_BIZ_QUERY query : queries) {
            if (query.getCUSTOMER_ID().equals(userId)) {
                list.add(query);
            }
        }
        return list;
    }

    private PM_BIZ_QUERY query(String queryId) {
        for (PM_BIZ_QUERY query : queries) {
            if (query.getQUERY_ID().equals(queryId)) {
                return query;
            }
        }
        return null;
    }

    /** The user's new query, open and with no quotes yet; DATA is its QUERY_ID. */
    private Object createQuery(SYS_USER user, PM_BIZ_QUERY sent) {
        if (sent == null) {
            return Backend.result("N", "没有收到需求");
        }
        PM_BIZ_QUERY query = new PM_BIZ_QUERY();
        query.setQUERY_ID(backend.newId());
        query.setCUSTOMER_ID(user.getUSER_ID());
        query.setBRAND_NAME(sent.getBRAND_NAME());
        query.setMODEL_NAME(sent.getMODEL_NAME());
        query.setNEED_DESC(sent.getNEED_DESC());
        query.setNEED_QTY(sent.getNEED_QTY());
        query.setNEED_LOCATION(sent.getNEED_LOCATION());
        query.setRESPONSE_QTY("0");
        query.setCURRENT_STATE("Y");
        query.setSTART_TIME(now());
        queries.add(0, query);
        return Backend.result("Y", query.getQUERY_ID());
    }

    /** The owner closes a query: it is gone with its quotes. */
    private String deleteQuery(SYS_USER user, String queryId) {
        PM_BIZ_QUERY query = query(queryId);
        if (query == null || !query.getCUSTOMER_ID().equals(user.getUSER_ID())) {
            return "没有找到您的需求";
        }
        queries.remove(query);
        responses.removeIf(response -> response.getQUERY_ID().equals(queryId));
        return "Y";
    }

    private List<PM_BIZ_RESPONSE> responsesOf(String queryId) {
        List<PM_BIZ_RESPONSE> list = new ArrayList<PM_BIZ_RESPONSE>();
        for (PM_BIZ_RESPONSE response : responses) {
            if (response.getQUERY_ID().equals(queryId)) {
                list.add(response);
            }
        }
        return list;
    }

    /** The open queries matching the seller's filter: brand, model, description and place ("" = any). */
    private List<PM_BIZ_QUERY> findQueries(Backend.Call call) {
        List<PM_BIZ_QUERY> list = new ArrayList<PM_BIZ_QUERY>();
        for (PM_BIZ_QUERY query : queries) {
            if (holds(query.getBRAND_NAME(), call.param("brandName")) && holds(query.getMODEL_NAME(), call.param("modelName"))
                    && holds(query.getNEED_DESC(), call.param("needDesc")) && holds(query.getNEED_LOCATION(), call.param("locationName"))) {
                list.add(query);
            }
        }
        return list;
    }

    /** A quote for another user's open query; the query then counts its quotes and their lowest and highest price. */
    private Object createResponse(SYS_USER user, PM_BIZ_RESPONSE sent) {
        PM_BIZ_QUERY query = sent == null ? null : query(sent.getQUERY_ID());
        if (query == null) {
            return Backend.result("N", "该需求已关闭");
        }
        if (query.getCUSTOMER_ID().equals(user.getUSER_ID())) {
            return Backend.result("N", "这是您自己的需求");
        }
        if (StringHelper.isEmpty(sent.getCONTACT_PERSON()) || StringHelper.isEmpty(sent.getCONTACT_MOBILE())
                || StringHelper.isEmpty(sent.getPAY_PRICE())) {
            return Backend.result("N", "报价单不完整");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(sent.getPAY_PRICE().trim());
        } catch (NumberFormatException e) {
            return Backend.result("N", "请填写正确的报价");
        }
        PM_BIZ_RESPONSE response = new PM_BIZ_RESPONSE();
        response.setRESPONSE_ID(backend.newId());
        response.setQUERY_ID(query.getQUERY_ID());
        response.setCONTACT_PERSON(sent.getCONTACT_PERSON());
        response.setCONTACT_MOBILE(sent.getCONTACT_MOBILE());
        response.setPAY_PRICE(price.toPlainString());
        response.setCREATION_DATE(now());
        responses.add(response);
        BigDecimal floor = price;
        BigDecimal ceiling = price;
        List<PM_BIZ_RESPONSE> quotes = responsesOf(query.getQUERY_ID());
        for (PM_BIZ_RESPONSE quote : quotes) {
            floor = floor.min(new BigDecimal(quote.getPAY_PRICE()));
            ceiling = ceiling.max(new BigDecimal(quote.getPAY_PRICE()));
        }
        query.setRESPONSE_QTY(String.valueOf(quotes.size()));
        query.setFLOOR_PRICE(floor.toPlainString());
        query.setCEILING_PRICE(ceiling.toPlainString());
        return Backend.result("Y", response.getRESPONSE_ID());
    }

    /** The shop's newest repair requests, at most fetchQty. */
    private List<PM_REPAIR_ORDER> repairsOf(String shopId, String fetchQty) {
        List<PM_REPAIR_ORDER> list = new ArrayList<PM_REPAIR_ORDER>();
        for (PM_REPAIR_ORDER repair : repairs) {
            if (repair.getSHOP_ID().equals(shopId) && list.size() < number(fetchQty, 30)) {
                list.add(repair);
            }
        }
        return list;
    }

    /** Back office, in place of the car owners' app: a car owner sends the shop a repair request. */
    public PM_REPAIR_ORDER addRepairRequest(String shopId, String senderName, String senderTel, String repairType,
            String detailDesc, String posDesc) {
        synchronized (backend) {
            PM_REPAIR_ORDER repair = new PM_REPAIR_ORDER();
            repair.setORDER_ID(backend.newId());
            repair.setSHOP_ID(shopId);
            repair.setSENDER_NAME(senderName);
            repair.setSENDER_TEL(senderTel);
            repair.setREPAIR_TYPE(repairType);
            repair.setDETAIL_DESC(detailDesc);
            repair.setPOS_DESC(posDesc);
            repair.setSEND_TIME(now());
            repair.setORDER_STATE("N");
            repairs.add(0, repair);
            return repair;
        }
    }
}
