/* Part of the stand-in server (see StubServer): home services, bookings and orders. */
package stubserver;

import static stubserver.StubServer.*;

final class Services {

    static void register() {
    }
}
