/* Part of the stand-in server (see StubServer): payout accounts and payment records. */
package stubserver;

import static stubserver.StubServer.*;

final class Money {

    static void register() {
    }
}
