/* Part of the stand-in server (see StubServer): properties, seats, tenants, staff. */
package stubserver;

import static stubserver.StubServer.*;

final class Properties {

    static void register() {
    }
}
