/* Part of the stand-in server (see StubServer): chat and the user's profile. */
package stubserver;

import static stubserver.StubServer.*;

final class Messages {

    static void register() {
    }
}
