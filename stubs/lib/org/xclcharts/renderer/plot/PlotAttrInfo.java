// Stand-in for XCL-Charts (org.xclcharts.renderer.plot): text drawn on a dial, placed above or below the
// centre at a fraction of the radius.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class PlotAttrInfo {
    public final List<XEnum.Location> locations = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<Float> radii = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();

    public void addAttributeInfo(XEnum.Location location, String text, float radius, Paint paint) {
        locations.add(location);
        texts.add(text);
        radii.add(radius);
        paints.add(paint);
    }

    public void clear() {
        locations.clear();
        texts.clear();
        radii.clear();
        paints.clear();
    }
}
