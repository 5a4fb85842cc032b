/*
 * Carries one inventory response: a result code, an error value, an elapsed time and a success
 * flag wrap a nested data object. The data object holds two lists, one of car line entries and one
 * of count entries. Each car line entry in turn holds a list of SecondListData entries, so readers
 * go from the response to data, then carLineList, then each line's list. Every class here only
 * stores what its setters receive and computes nothing.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;
import java.util.List;

public class ManagerInventoryListBean {

    /**
     * resultCode, elapsedMilliseconds and success are primitives, so when never set they read as 0
     * and false rather than null and cannot signal absence.
     */
    private int resultCode;
    /**
     * errMsg is typed Object, so a value of any type is held and returned uncast; callers must
     * check its runtime type before casting it.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * data stays null until setData is called, so readers should check it before reaching either
     * list.
     */
    private DataBean data;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Both lists are null until set, and an empty list is kept as given, so callers must tell null
     * and empty apart.
     */
    public static class DataBean {
        private List<CarLineListBean> carLineList;
        private List<CarNumListBean> carNumList;

        public List<CarLineListBean> getCarLineList() {
            return carLineList;
        }

        public void setCarLineList(List<CarLineListBean> carLineList) {
            this.carLineList = carLineList;
        }

        public List<CarNumListBean> getCarNumList() {
            return carNumList;
        }

        public void setCarNumList(List<CarNumListBean> carNumList) {
            this.carNumList = carNumList;
        }

        /**
         * Keeps both counts as strings. Unlike the two car line classes, it is not Serializable,
         * so writing it with Java object serialization throws NotSerializableException.
         */
        public static class CarNumListBean {

            private String inWarehouseNum;
            private String onRoadNum;

            public String getInWarehouseNum() {
                return inWarehouseNum;
            }

            public void setInWarehouseNum(String inWarehouseNum) {
                this.inWarehouseNum = inWarehouseNum;
            }

            public String getOnRoadNum() {
                return onRoadNum;
            }

            public void setOnRoadNum(String onRoadNum) {
                this.onRoadNum = onRoadNum;
            }
        }

        /**
         * Serializable lets a car line and its nested entries be written as one object graph. This
         * works only because SecondListData is Serializable too and the assigned List is itself
         * serializable, as ArrayList is. With no serialVersionUID declared, the JVM derives one
         * from the class shape, so adding or removing fields changes it.
         */
        public static class CarLineListBean implements Serializable {

            private String carLineCode;
            private String carLineName;
            /**
             * carLineUnLock and carLineLock are plain strings; no numeric form or range is
             * enforced on them.
             */
            private String carLineUnLock;
            private String carLineLock;
            private List<SecondListData> list;

            public List<SecondListData> getList() {
                return list;
            }

            public void setList(List<SecondListData> list) {
                this.list = list;
            }

            public String getCarLineCode() {
                return carLineCode;
            }

            public void setCarLineCode(String carLineCode) {
                this.carLineCode = carLineCode;
            }

            public String getCarLineName() {
                return carLineName;
            }

            public void setCarLineName(String carLineName) {
                this.carLineName = carLineName;
            }

            public String getCarLineUnLock() {
                return carLineUnLock;
            }

            public void setCarLineUnLock(String carLineUnLock) {
                this.carLineUnLock = carLineUnLock;
            }

            public String getCarLineLock() {
                return carLineLock;
            }

            public void setCarLineLock(String carLineLock) {
                this.carLineLock = carLineLock;
            }

            /**
             * Being a static nested class, it holds no reference to an enclosing instance, so it
             * serializes on its own.
             */
            public static class SecondListData implements Serializable {

                private String carTypeCode;
                private String carTypeUnLock;
                private String carTypeName;
                private String carTypeLock;

                public String getCarTypeCode() {
                    return carTypeCode;
                }

                public void setCarTypeCode(String carTypeCode) {
                    this.carTypeCode = carTypeCode;
                }

                public String getCarTypeName() {
                    return carTypeName;
                }

                public void setCarTypeName(String carTypeName) {
                    this.carTypeName = carTypeName;
                }

                public String getCarTypeUnLock() {
                    return carTypeUnLock;
                }

                public void setCarTypeUnLock(String carTypeUnLock) {
                    this.carTypeUnLock = carTypeUnLock;
                }

                public String getCarTypeLock() {
                    return carTypeLock;
                }

                public void setCarTypeLock(String carTypeLock) {
                    this.carTypeLock = carTypeLock;
                }
            }
        }
    }
}
