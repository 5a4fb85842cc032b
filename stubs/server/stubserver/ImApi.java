// Stand-in server: the IM and marketing API of com.fenvilio.extend (/api/im/..., /api/information/...,
// and the other /api/ paths of that package); filled in by its own part of the stand-in.
package stubserver;

import com.sun.net.httpserver.HttpServer;

class ImApi {

    /** Adds the IM and marketing paths; the store's "users" and "im" data are shared with the main API. */
    static void register(HttpServer server, Store store) {
    }
}
