/*
 * Response envelope from which callers can read resultCode, errMsg and data. The data object holds
 * isOperation, projectId and projectOrClue, all as Strings. success and elapsedMilliseconds have
 * no getter.
 */
package com.rallevio.dms.bean;

public class FlowAddTransSuccessBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * errMsg is typed Object, so a caller must check its runtime type before treating it as text.
     */
    public Object getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isOperation;
        private String projectId;
        private String projectOrClue;

        public String getIsOperation() {
            return isOperation;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectOrClue() {
            return projectOrClue;
        }
    }
}
