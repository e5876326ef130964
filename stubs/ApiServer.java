// Stand-in for the app's web service, which can't be had here: answers GetDataService's three calls
// from stubs/data.tsv and serves stubs/flag.png for every image. Run from the project's root:
// java stubs/ApiServer.java [port]   (port 8080 by default, the app's default base URL)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;

public class ApiServer {
    public static void main(String[] args) throws IOException {
        List<String[]> rows = Files.readAllLines(Path.of("stubs/data.tsv")).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#")).map(line -> line.split("\t")).toList();
        byte[] flag = Files.readAllBytes(Path.of("stubs/flag.png"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            String kind = switch (call) {
                case "GET /admin/API/country_catagory.php" -> "country";
                case "POST /admin/API/get_lsit.php" -> "number";
                case "POST /API/getAllMessages.php" -> "message";
                default -> null;
            };
            if (call.equals("GET /flag.png")) {
                send(exchange, 200, "image/png", flag);
                return;
            }
            if (kind == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String no = parameter(exchange, "no");
            String flagUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/flag.png";
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (String[] row : rows) {
                if (!row[0].equals(kind) || !(kind.equals("country") || row[1].equals(no))) {
                    continue;
                }
                list.add(switch (kind) {
                    case "country" -> json("Country_Name", row[1], "country_Flag", flagUrl);
                    case "number" -> json("ToNumber", row[2], "Country_Name", row[1], "country_Flag", flagUrl,
                            "time", row[3], "realtime", row[4]);
                    default -> json("ToNumber", row[1], "FromNumber", row[2], "Messagebody", row[3], "message_time", row[4]);
                });
            }
            send(exchange, 200, "application/json", list.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("Stand-in API on http://localhost:" + port + "/");
    }

    /** The decoded value of a query parameter, or null. */
    static String parameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) {
                return URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** A JSON object of the given keys and string values. */
    static String json(String... keysAndValues) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String value = keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"");
            object.add("\"" + keysAndValues[i] + "\":\"" + value + "\"");
        }
        return object.toString();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
