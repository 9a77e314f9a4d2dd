/*
 * Holds a RESULT string and a DATA string, and each is read and written unchanged through its own
 * getter and setter.
 */
package top.bellatix.fixstation.datamodel;

/*
RESULT 执行结果
DATA   返回数据
 */
public class STRING_RESULT {
    private String RESULT;
    private String DATA;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String rESULT) {
        RESULT = rESULT;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String dATA) {
        DATA = dATA;
    }

}
