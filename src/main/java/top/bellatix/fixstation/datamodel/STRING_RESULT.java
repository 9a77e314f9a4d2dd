package top.bellatix.fixstation.datamodel;

import com.google.gson.annotations.SerializedName;

/*
RESULT 执行结果
DATA   返回数据
 */
public class STRING_RESULT {
    @SerializedName("RESULT")
    private String ACTION_RESULT;
    @SerializedName("DATA")
    private String RETURN_VALUE;

    /**
     * Gson maps by field name; the annotations put ACTION_RESULT and RETURN_VALUE on the wire
     * keys RESULT and DATA.
     */
    public String getRESULT() {
        return ACTION_RESULT;
    }

    public void setRESULT(String rESULT) {
        ACTION_RESULT = rESULT;
    }

    public String getDATA() {
        return RETURN_VALUE;
    }

    public void setDATA(String dATA) {
        RETURN_VALUE = dATA;
    }

}
