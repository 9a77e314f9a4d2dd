package top.bellatix.fixstation.datamodel;

/*
RESULT 执行结果
DATA   返回数据
 */
public class STRING_RESULT {
    private String ACTION_RESULT;
    private String RETURN_VALUE;

    /**
     * Mapping by getter name sees RESULT and DATA, not the field names ACTION_RESULT and
     * RETURN_VALUE.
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
