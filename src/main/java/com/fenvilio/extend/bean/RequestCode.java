/*
 * Six distinct int request codes, one per permission kind, so a returned code maps back to exactly
 * one kind.
 */
package com.fenvilio.extend.bean;

public interface RequestCode {
    int PHONE = 0;
    int LOCATION = 1;
    int CAMERA = 2;
    int AUDIO = 4;
    int EXTERNAL = 8;
    int MORE = 16;//其它权限
}
