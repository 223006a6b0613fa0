/*
 * Part of the stand-in server (see StubServer): loads stubs/server/seed.tsv, the few rows that no screen
 * of the app creates (service categories, providers, cities, jobs). One row a line:
 * table<TAB>key=value<TAB>key=value...; lines starting with # are comments.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

final class Seed {

    static void load() throws IOException {
        Path file = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.tsv"));
        if (!Files.exists(file)) {
            return;
        }
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < cells.length; i++) {
                int eq = cells[i].indexOf('=');
                row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
            }
            StubServer.insert(cells[0], row);
        }
    }
}
