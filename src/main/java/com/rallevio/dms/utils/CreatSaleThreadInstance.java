/*
 * Holds a fixed set of strings as process-wide static fields, each starting as an empty string, so
 * different screens can read and write the same values. Callers use the fields directly; clearData
 * resets every one of them to empty.
 */
package com.rallevio.dms.utils;

public class CreatSaleThreadInstance {
    private static CreatSaleThreadInstance instance;
    public static String arrTime = "";
    public static String followType = "";
    public static String followTypeCodeId = "";
    public static String followMode = "";
    public static String followModeCodeId = "";
    public static String followTime = "";
    public static String remark = "";
    public static String payDate = "";
    
    private CreatSaleThreadInstance(){}
    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     * The fields are static, so their values do not depend on this object.
     */
    public static CreatSaleThreadInstance getInstance(){
        if(null == instance){
            instance = new CreatSaleThreadInstance();
        }
        return instance;
    }
    
   public static void clearData(){
       arrTime = "";
       followType = "";
       followTypeCodeId = "";
       followMode = "";
       followModeCodeId = "";
       followTime = "";
       remark = "";
       payDate = "";
   }
}
