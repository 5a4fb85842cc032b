// Stand-in for XCL-Charts (org.xclcharts.renderer): chart enumerations.
package org.xclcharts.renderer;

public class XEnum {
    public enum Location {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
