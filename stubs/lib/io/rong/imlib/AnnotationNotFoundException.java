// Stand-in for RongCloud IM (io.rong.imlib.AnnotationNotFoundException): registerMessageType throws it for a content
// class without @MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
