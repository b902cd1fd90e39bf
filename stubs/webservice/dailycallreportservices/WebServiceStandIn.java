/*
 * Stand-in for the app's web service (look-up data, login, report upload and update check),
 * which can't be had here. It listens on 127.0.0.1:18090; the app reaches it through the JVM's
 * proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18090), so each request arrives with
 * the whole URL and is answered by its path. Its rows come from stubs/webservice/data.json; the
 * reports it receives are kept in memory, starting empty.
 */
package dailycallreportservices;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WebServiceStandIn {

    public static final int PORT = 18090;
    public static final String DATA_FILE = "stubs/webservice/data.json";

    // The ten look-up lists, the field that holds each row's id, and the update check's last-id key.
    static final String[][] LISTS = {
            {"lookUpRegionDAOAL", "code", "lookUpRegionLastId"},
            {"lookUpZoneDAOAL", "code", "lookUpZoneLastId"},
            {"lookUpTerritoryDAOAL", "code", "lookUpTerritoryLastId"},
            {"mrNameDAOAL", "id", "mrNameLastId"},
            {"associateUserTerritoryDAOAL", "id", "associateUserTerritoryLastId"},
            {"lookUpUserLevelAL", "id", "lookUpUserLevelLastId"},
            {"brickMRDAOAL", "id", "brickMRLastId"},
            {"brickPartnersDAOAL", "id", "brickPartnersLastId"},
            {"territoryBrickPSDAOAL", "brickId", "territoryBrickPSLastId"},
            {"rpFacilityPersonsMasterDAOAL", "id", "rpFacilityPersonsMasterLastId"}};

    private final JsonObject data;
    private final JsonArray reports = new JsonArray();
    private HttpServer server;

    public WebServiceStandIn() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        new WebServiceStandIn().start();
        System.out.println("Web-service stand-in listening on 127.0.0.1:" + PORT);
    }

    /** The look-up rows and users it answers from; rows added here are served from then on. */
    public JsonObject data() {
        return data;
    }

    /** The reports stored so far, each under its "ServerId". */
    public JsonArray reports() {
        return reports;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getRawPath().split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
        }
        String path = exchange.getRequestURI().getPath();
        JsonElement answer = null;
        synchronized (this) {
            if (path.startsWith("/webapi/home/GetBrick_MR/") && p.length == 5) {
                answer = lookUpData(p[4]);
            } else if (path.startsWith("/dailycallreportservices/webapi/lookUpAllDataService/fillAllLookUpData/")) {
                answer = lookUpData("0");
            } else if (path.startsWith("/dailycallreportservices/webapi/login/checkUser/") && p.length == 9) {
                answer = checkUser(p[5], p[6], p[7]);
            } else if (path.startsWith("/dailycallreportservices/webapi/uploadingDailyActivityDetailDataService/uploadDailyActivityDetailData/")) {
                answer = upload(body(exchange).getAsJsonArray());
            } else if (path.startsWith("/dailycallreportservices/webapi/checkUpdateService/getUpdatesData/")) {
                answer = updates(body(exchange).getAsJsonObject());
            }
        }
        byte[] bytes = (answer == null ? "Not Found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement body(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    }

    /** All ten lists; the four brick lists only for the territory, unless it is "0". */
    private JsonObject lookUpData(String territory) {
        JsonObject answer = new JsonObject();
        for (String[] list : LISTS) {
            answer.add(list[0], data.getAsJsonArray(list[0]).deepCopy());
        }
        if (!territory.equals("0")) {
            int territoryId = Integer.parseInt(territory);
            JsonArray partners = new JsonArray();
            for (String key : new String[]{"brickMRDAOAL", "brickPartnersDAOAL", "territoryBrickPSDAOAL"}) {
                JsonArray kept = new JsonArray();
                for (JsonElement row : answer.getAsJsonArray(key)) {
                    if (row.getAsJsonObject().get("territoryId").getAsInt() == territoryId) {
                        kept.add(row);
                        if (key.equals("brickPartnersDAOAL")) {
                            partners.add(row.getAsJsonObject().get("rpFacilityPersonMasterId"));
                        }
                    }
                }
                answer.add(key, kept);
            }
            JsonArray persons = new JsonArray();
            for (JsonElement row : answer.getAsJsonArray("rpFacilityPersonsMasterDAOAL")) {
                if (partners.contains(row.getAsJsonObject().get("id"))) {
                    persons.add(row);
                }
            }
            answer.add("rpFacilityPersonsMasterDAOAL", persons);
        }
        return answer;
    }

    /** The active user with this name (in any case) and password at this level, or {}. */
    private JsonObject checkUser(String userName, String password, String level) {
        for (JsonElement row : data.getAsJsonArray("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.get("userName").getAsString().equalsIgnoreCase(userName)
                    && user.get("password").getAsString().equals(password)
                    && user.get("userLevel").getAsString().equals(level)
                    && user.get("deactive").getAsInt() == 0) {
                return user.deepCopy();
            }
        }
        return new JsonObject();
    }

    /** Stores each report, or replaces the stored one for an UPDATE of a known ServerId. */
    private JsonArray upload(JsonArray received) {
        JsonArray answer = new JsonArray();
        for (JsonElement row : received) {
            JsonObject report = row.getAsJsonObject().deepCopy();
            JsonObject result = new JsonObject();
            result.addProperty("localId", report.get("dailyActDetID").getAsInt());
            int serverId = report.has("ServerId") ? report.get("ServerId").getAsInt() : 0;
            int stored = indexOfReport(serverId);
            if (report.has("databaseOperation") && "UPDATE".equals(report.get("databaseOperation").getAsString())
                    && stored >= 0) {
                reports.set(stored, report);
                result.addProperty("databaseOperation", "UPDATED");
            } else {
                serverId = reports.size() == 0 ? 1
                        : reports.get(reports.size() - 1).getAsJsonObject().get("ServerId").getAsInt() + 1;
                report.addProperty("ServerId", serverId);
                reports.add(report);
                result.addProperty("databaseOperation", "SAVED");
            }
            result.addProperty("serverId", serverId);
            answer.add(result);
        }
        return answer;
    }

    private int indexOfReport(int serverId) {
        for (int i = 0; i < reports.size(); i++) {
            if (serverId != 0 && reports.get(i).getAsJsonObject().get("ServerId").getAsInt() == serverId) {
                return i;
            }
        }
        return -1;
    }

    /** The ten lists, each with only the rows whose id is above the matching last id. */
    private JsonObject updates(JsonObject lastIds) {
        JsonObject answer = new JsonObject();
        for (String[] list : LISTS) {
            int lastId = lastIds.has(list[2]) ? lastIds.get(list[2]).getAsInt() : 0;
            JsonArray newer = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(list[0])) {
                if (row.getAsJsonObject().get(list[1]).getAsInt() > lastId) {
                    newer.add(row.deepCopy());
                }
            }
            answer.add(list[0], newer);
        }
        return answer;
    }
}
