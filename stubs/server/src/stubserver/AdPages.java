/* Part of the stand-in server (see StubServer): an ad's page: details, comments, likes, pictures, search, requests for a home. */
package stubserver;

import static stubserver.StubServer.*;

final class AdPages {

    static void register() {
    }
}
