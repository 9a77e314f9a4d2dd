/*
 * Part of the FastFix stand-in server (see FastFixServer): HRService.asmx, job offers of the shops.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class HRService {
    private static final String PAGE = "HRService.asmx/";
    /** The most postings a shop may have. */
    private static final int MAX_POSTINGS = 10;

    private final Backend backend;
    /** The job postings of the shops, newest first. */
    public final List<HR_JOB_SUPPLY> supplies = new ArrayList<HR_JOB_SUPPLY>();

    HRService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetJobSupplyCountByLocation", call -> String.valueOf(find(call).size()));
        backend.on(PAGE + "GetJobSupplyPagedByLocation", call -> {
            List<HR_JOB_SUPPLY> found = find(call);
            int from = Math.max(1, Integer.parseInt(call.param("startIndex")));
            int to = Math.min(found.size(), Integer.parseInt(call.param("endIndex")));
            return new ArrayList<HR_JOB_SUPPLY>(found.subList(Math.min(from - 1, to), to));
        });
        backend.on(PAGE + "GetHrJobSupplyByShopId", call -> postingsOf(call.user(), call.param("shopId")));
        backend.on(PAGE + "CreateJobSupply", call -> create(call.user(), call.param("shopId"),
                GsonHelper.gson.fromJson(call.param("transData"), HR_JOB_SUPPLY.class)));
        backend.on(PAGE + "DeleteJobSupply", call -> {
            SYS_USER user = call.user();
            for (HR_JOB_SUPPLY supply : supplies) {
                if (supply.getSUPPLY_ID().equals(call.param("Id")) && kept(user, supply.getSHOP_ID()) != null) {
                    supplies.remove(supply);
                    return "Y";
                }
            }
            return "没有找到该招聘信息";
        });
    }

    /**
     * The open postings matching the filters of the list calls: jobKind, supplyDesc (part of
     * the description), locationName (part of WORK_CITY), and a salary range meeting
     * minSalary..maxSalary; empty ones and a bound of -1 (or not a number) match all.
     */
    private List<HR_JOB_SUPPLY> find(Backend.Call call) {
        int min = bound(call.param("minSalary"));
        int max = bound(call.param("maxSalary"));
        List<HR_JOB_SUPPLY> list = new ArrayList<HR_JOB_SUPPLY>();
        for (HR_JOB_SUPPLY supply : supplies) {
            if ("Y".equals(supply.getSUPPLY_STATE())
                    && (call.param("jobKind").isEmpty() || call.param("jobKind").equals(supply.getJOB_KIND()))
                    && String.valueOf(supply.getSUPPLY_DESC()).contains(call.param("supplyDesc"))
                    && String.valueOf(supply.getWORK_CITY()).contains(call.param("locationName"))
                    && (min < 0 || Integer.parseInt(supply.getSALARY_TO()) >= min)
                    && (max < 0 || Integer.parseInt(supply.getSALARY_FROM()) <= max)) {
                list.add(supply);
            }
        }
        return list;
    }

    private static int bound(String salary) {
        try {
            return Integer.parseInt(salary.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The shop if the user keeps it, else null. */
    private RS_USER_SHOP_VIEW kept(SYS_USER user, String shopId) {
        return user.getUSER_ID().equals(backend.shop.keepers.get(shopId)) ? backend.shop.shops.get(shopId) : null;
    }

    /** The postings of a shop the user keeps, newest first. */
    public List<HR_JOB_SUPPLY> postingsOf(SYS_USER user, String shopId) {
        List<HR_JOB_SUPPLY> list = new ArrayList<HR_JOB_SUPPLY>();
        if (kept(user, shopId) != null) {
            for (HR_JOB_SUPPLY supply : supplies) {
                if (supply.getSHOP_ID().equals(shopId)) {
                    list.add(supply);
                }
            }
        }
        return list;
    }

    /** CreateJobSupply: a new open posting of a shop the user keeps; DATA is its SUPPLY_ID. */
    public Object create(SYS_USER user, String shopId, HR_JOB_SUPPLY sent) {
        RS_USER_SHOP_VIEW shop = kept(user, shopId);
        if (shop == null) {
            return Backend.result("N", "没有找到您的店铺");
        }
        if (postingsOf(user, shopId).size() >= MAX_POSTINGS) {
            return Backend.result("N", "已达到发布的最大数量");
        }
        if (sent == null || bound(String.valueOf(sent.getSALARY_FROM())) < 0 || bound(String.valueOf(sent.getSALARY_TO())) < 0) {
            return Backend.result("N", "工资请输入数字");
        }
        if (StringHelper.isEmpty(sent.getMOBILE_NO())) {
            return Backend.result("N", "请填写联系方式");
        }
        if (StringHelper.isEmpty(sent.getJOB_KIND())) {
            return Backend.result("N", "请选择工种");
        }
        HR_JOB_SUPPLY supply = new HR_JOB_SUPPLY();
        supply.setSUPPLY_ID(backend.newId());
        supply.setSHOP_ID(shopId);
        supply.setSHOP_NAME(shop.getSHOP_NAME());
        supply.setJOB_KIND(sent.getJOB_KIND());
        supply.setWORK_CITY(sent.getWORK_CITY());
        supply.setMOBILE_NO(sent.getMOBILE_NO());
        supply.setSUPPLY_DESC(sent.getSUPPLY_DESC());
        int from = bound(sent.getSALARY_FROM());
        int to = bound(sent.getSALARY_TO());
        supply.setSALARY_FROM(String.valueOf(Math.min(from, to)));
        supply.setSALARY_TO(String.valueOf(Math.max(from, to)));
        supply.setSUPPLY_STATE("Y");
        supply.setCREATED_BY(user.getUSER_ID());
        supply.setCREATION_DATE(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        supplies.add(0, supply);
        return Backend.result("Y", supply.getSUPPLY_ID());
    }
}
