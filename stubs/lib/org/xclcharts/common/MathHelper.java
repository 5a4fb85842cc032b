// Stand-in for XCL-Charts (org.xclcharts.common): exact decimal arithmetic on floats.
package org.xclcharts.common;

import java.math.BigDecimal;

public class MathHelper {
    private static final MathHelper instance = new MathHelper();

    public static MathHelper getInstance() {
        return instance;
    }

    public float sub(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).floatValue();
    }
}
