// Stand-in for the wallpaper API server: a JDK HttpServer on 127.0.0.1 that answers from data.tsv and serves images/.
// data.tsv: "c" id name image, or "w" id title image type cat_id views featured tags.
// From the project's root: java stubs/server/ApiServer.java [port]
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class ApiServer {

    public static HttpServer start(int port) throws IOException {
        Path dir = Path.of("stubs/server");
        List<String[]> rows = Files.readAllLines(dir.resolve("data.tsv")).stream().map(l -> l.split("\t")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/images/", ex -> send(ex, Files.readAllBytes(dir.resolve(ex.getRequestURI().getPath().substring(1)))));
        server.createContext("/api", ex -> {
            Map<String, String> q = new HashMap<>();
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            String images = "http://" + ex.getRequestHeaders().getFirst("Host") + "/images/", type = q.getOrDefault("type", ""),
                    cat = q.getOrDefault("cat_id", ""), search = q.getOrDefault("search", "").toLowerCase();
            List<String[]> walls = rows.stream().filter(r -> r[0].equals("w") && (type.isEmpty() || r[4].equals(type))
                    && (cat.isEmpty() || r[5].equals(cat)) && (r[2] + " " + r[8]).toLowerCase().contains(search)).collect(Collectors.toList());
            String format = "{\"id\":\"%3$s\",\"title\":\"%4$s\",\"thumb\":\"%1$s%5$s\",\"image\":\"%1$s%5$s\",\"type\":\"%6$s\",\"cat_id\":\"%7$s\",\"views\":%8$s}";
            send(ex, ("{\"featured\":" + list(walls.stream().filter(r -> r[7].equals("1")), format, images)
                    + ",\"latest\":" + list(walls.stream().sorted(Comparator.comparingInt(r -> -Integer.parseInt(r[1]))), format, images)
                    + ",\"popular\":" + list(walls.stream().sorted(Comparator.comparingInt(r -> -Integer.parseInt(r[6]))), format, images)
                    + ",\"categories\":" + list(rows.stream().filter(r -> r[0].equals("c")), "{\"id\":\"%3$s\",\"name\":\"%4$s\",\"image\":\"%1$s%5$s\"}", images)
                    + ",\"tags\":" + list(walls.stream().flatMap(r -> Stream.of(r[8].split(","))).distinct().map(t -> new String[]{"", t}), "{\"name\":\"%3$s\"}", "")
                    + "}").getBytes("UTF-8"));
        });
        server.start();
        return server;
    }

    static String list(Stream<String[]> rows, String format, String images) {
        return rows.map(r -> String.format(format, Stream.concat(Stream.of(images), Stream.of(r)).toArray())).collect(Collectors.joining(",", "[", "]"));
    }

    static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
