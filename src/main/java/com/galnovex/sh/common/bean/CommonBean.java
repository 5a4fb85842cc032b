/*
 * Empty Serializable class with no fields or methods.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
}
