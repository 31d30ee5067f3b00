/*
 * Stand-in of the yz program's server (its HTTP API under /jkyz and the update download), for runs and tests:
 * a small HTTP server on 127.0.0.1. The program names fixed host names in its URLs; a run reaches this server
 * through the JVM's proxy settings (http.proxyHost / http.proxyPort, see useAsHttpProxy), so requests arrive
 * with absolute URIs and are routed by their path. https:// addresses go through the same settings
 * (https.proxyHost / https.proxyPort): the stand-in answers the proxy's CONNECT by joining the caller to its own
 * TLS side, whose certificate (standin.p12, made by keytool) names the program's hosts; the run trusts it through
 * javax.net.ssl.trustStore (truststore.p12). Answers are computed from the request and the server's
 * state (users and their passwords, login tokens, SMS codes sent, real-name certifications, published versions, family members,
 * nucleic-acid registrations), which starts from seed.json.
 * Envelope: {"code": 200 | error code, "msg": ..., "data": ...}.
 */
package standin.yz;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Both listeners send every request to handle, which routes by path alone. The state it reads and
 * changes is guarded by this object's lock, which publishVersion, smsSentTo and requests also
 * take, so a test thread calling them sees each request's changes whole.
 */
public class YzStandIn {
    /**
     * Opens standin.p12 and the key inside it; useAsHttpProxy also gives it to the JVM as the
     * password of the copied truststore.p12.
     */
    private static final char[] STORE_PASSWORD = "standin".toCharArray();
    private final HttpServer server;
    /**
     * Bound to a free loopback port and reached only through tunnel, which pipes each CONNECT to
     * it; it shares handle and all state with server.
     */
    private final HttpsServer tlsServer;
    /** The proxy port for https://: answers CONNECT and joins the caller to tlsServer. */
    private final ServerSocket tunnel;
    /**
     * Turns answers into JSON text and, in vaccinationRecords, a list of records into a JSON tree.
     */
    private final Gson gson = new Gson();
    /** userName -> user (userName, password, idCard, realName, phone, sex, bizNo) */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userName */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * The seed's own array (also inside reference), changed in place by publishVersion;
     * getVersionList answers a deep copy of it, and apk reads its Android entry.
     */
    private final JsonArray versions;
    private final JsonArray notices;
    private final JsonArray exams;
    /** news items (id, title, date, text) of the News tab and the Home news list */
    private final JsonArray news;
    /** static web pages: path -> {title, text} */
    private final JsonObject staticPages;
    /** immunization schedule (name, dose, month of age, type "0" free / "1" self-paid) */
    private final JsonArray vaccineSchedule;
    /** vaccinations given: child's ID number -> records (inocVaccName, inocDose, inocDate, ...) */
    private final JsonObject vaccinations;
    /** antenatal reminders: push registration id -> {phone, yunWeeks, on} */
    private final Map<String, JsonObject> reminders = new LinkedHashMap<>();
    /**
     * Answered unchanged by getStatus.
     */
    private String jqqdStatus;
    /** family members (gender, houseIdCard, idCard, memberId, name, phone, relation, updateTime, address) */
    private final List<JsonObject> members = new ArrayList<>();
    /**
     * The next memberId, handed out as a string and never reused. Seed members take the first ones
     * in seed order: two seeded members become "1" and "2", and the first added one becomes "3".
     */
    private int nextMemberId = 1;
    /** phone -> the SMS code last sent to it (account area) */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** bizNo -> real-name certification asked for (cert_name, cert_no) */
    private final Map<String, JsonObject> certifications = new LinkedHashMap<>();
    /** the identity authority's records (name, idCard) a certification is checked against */
    private final JsonArray residents;
    /** registrations: reservCode, patient, doctor, department, hospital, date and time, state */
    private final List<JsonObject> registrations = new ArrayList<>();
    /** examination bookings: taskId, cardNo, package and its items, date, status */
    private final List<JsonObject> examinations = new ArrayList<>();
    /** evaluations by reservCode: score, score1, content */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** hospital lists, metropolis cities, nucleic-acid areas and reports: seed.json as read */
    private final JsonObject reference;
    /** idCard (upper case) -> nucleic-acid registration (name, phone, address), filled by editorUser */
    private final Map<String, JsonObject> natPeople = new LinkedHashMap<>();
    /** the paths answered, in order */
    private final List<String> served = new ArrayList<>();
    /**
     * Hospitals with their floors and departments, each department holding doctors and a
     * baiduDeptId; read by the guide answers and the booking pages, and never changed.
     */
    private final JsonArray guideHospitals;
    /**
     * Reports found by reportId and owned by idNo; read by reportList, ecgReport and
     * pacsReportPage.
     */
    private final JsonArray ecgReports;
    private final JsonArray pacsReports;
    /** residents' health archives (idCard, name, address, items) of the Mine tab's 健康档案 page */
    private final JsonArray healthArchives;
    /** questionnaires answered (userId, examId, date) */
    private final JsonArray answeredExams;
    /** feedback given on the feedback page (userId, content, image, date) */
    private final List<JsonObject> feedback = new ArrayList<>();

    public YzStandIn(int port) throws IOException {
        JsonObject seed;
        // seed.json is read from this class's package on the classpath; a missing resource makes
        // the reader throw, so construction fails before any port is bound.
        try (InputStream in = YzStandIn.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Every key read below must exist in the seed: getAsJsonArray gives null for a missing
        // one, and the loops or later handlers then throw.
        versions = seed.getAsJsonArray("versions");
        // The whole seed is kept; versions and the other array fields are the same objects as
        // inside it, not copies.
        reference = seed;
        notices = seed.getAsJsonArray("notices");
        exams = seed.getAsJsonArray("exams");
        news = seed.getAsJsonArray("news");
        staticPages = seed.getAsJsonObject("staticPages");
        vaccineSchedule = seed.getAsJsonArray("vaccineSchedule");
        vaccinations = seed.getAsJsonObject("vaccinations");
        jqqdStatus = seed.get("jqqdStatus").getAsString();
        residents = seed.getAsJsonArray("residents");
        guideHospitals = seed.getAsJsonArray("guideHospitals");
        ecgReports = seed.getAsJsonArray("ecgReports");
        pacsReports = seed.getAsJsonArray("pacsReports");
        healthArchives = seed.getAsJsonArray("healthArchives");
        answeredExams = seed.getAsJsonArray("answeredExams");
        for (JsonElement f : seed.getAsJsonArray("feedback")) {
            feedback.add(f.getAsJsonObject());
        }
        // Keyed by userName; a seed user repeating a userName replaces the earlier one's data.
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("userName").getAsString(), u.getAsJsonObject());
        }
        // Seed members go through saveMember, so each gets a fresh memberId and a gender taken
        // from its ID number. A member that fails saveMember's checks is dropped, since its answer
        // is ignored here.
        for (JsonElement m : seed.getAsJsonArray("familyMembers")) {
            saveMember(null, m.getAsJsonObject());
        }
        for (JsonElement r : seed.getAsJsonArray("registrations")) {
            registrations.add(r.getAsJsonObject());
        }
        for (JsonElement x : seed.getAsJsonArray("examinations")) {
            examinations.add(x.getAsJsonObject());
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Bound to loopback only; a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", this::handle);
        // Port 0 picks a free port; openTunnel reads the chosen one from tlsServer.getAddress().
        tlsServer = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.createContext("/", this::handle);
        // Also a free port, published by useAsHttpProxy as https.proxyPort.
        tunnel = new ServerSocket(0, 50, loopback);
    }

    public YzStandIn start() {
        // The accept thread is a daemon, so it alone does not keep the JVM running.
        server.start();
        tlsServer.start();
        Thread accept = new Thread(this::acceptTunnels, "yz-standin-connect");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress; closing tunnel makes
        // accept throw, which ends acceptTunnels.
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public int getPort() {
        // The bound port, which differs from the constructor's argument when 0 was given.
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP and HTTPS traffic at the stand-in (the program's hosts are fixed names). */
    public YzStandIn useAsHttpProxy() throws IOException {
        // System properties act on the whole JVM, and the trust store is read when the default SSL
        // context is first made, so this must run before the program's first https request.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        // javax.net.ssl.trustStore needs a file path, so the classpath resource is copied to a
        // temporary file that is removed when the JVM exits.
        File trust = File.createTempFile("yz-standin-trust", ".p12");
        trust.deleteOnExit();
        try (InputStream in = YzStandIn.class.getResourceAsStream("truststore.p12")) {
            Files.copy(in, trust.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // For the default SSL context this store replaces the JVM's default one, so an https host
        // is trusted only if truststore.p12 holds its certificate or issuer.
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    private static SSLContext tlsContext() throws IOException {
        // Only key material is set: null trust managers and a null random source take the JSSE
        // defaults, and no client certificate is asked for.
        try (InputStream in = YzStandIn.class.getResourceAsStream("standin.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, STORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load standin.p12", e);
        }
    }

    private void acceptTunnels() {
        // Runs until stop closes tunnel. Each accepted connection gets its own daemon thread, so
        // one slow tunnel does not hold up the next.
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                Thread t = new Thread(() -> openTunnel(client), "yz-standin-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // accept throws once the socket is closed, which ends the loop.
                return;
            }
        }
    }

    /** Reads the proxy request's head; a CONNECT is answered and then piped both ways to the TLS side. */
    private void openTunnel(Socket client) {
        // The TLS side is connected before the head is read, even for a request that then gets
        // 405, and both sockets close when this block ends. The CONNECT target is never read:
        // every tunnel goes to tlsServer, whatever host it names.
        try (Socket c = client; Socket tls = new Socket(InetAddress.getByName("127.0.0.1"), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            // Reads one byte at a time, with no buffer, so the TLS bytes the client sends after
            // the blank line stay in the stream for the copy below. Example: "CONNECT host:443
            // HTTP/1.1\r\nHost: host:443\r\n\r\n" stops at its last byte.
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                // The client closed before sending a full head, so nothing is answered.
                if (b < 0) {
                    return;
                }
                // Each byte becomes one char, which fits the ASCII head of a proxy request.
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            // Plain proxy requests belong on server's port, not here.
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            // From here on the stream carries the client's TLS handshake, which the copies pass
            // through untouched.
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // Copies client to server on its own thread; when the client stops sending,
            // shutdownOutput passes the end on to tlsServer without closing the reading side.
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(tls.getOutputStream());
                    tls.shutdownOutput();
                } catch (IOException ignored) {
                    // either side closed
                }
            }, "yz-standin-tunnel-up");
            up.setDaemon(true);
            up.start();
            // Copies server to client on this thread; when it ends, the try block closes both
            // sockets, which also ends the other thread's copy.
            tls.getInputStream().transferTo(out);
        } catch (IOException ignored) {
            // either side closed
        }
    }

    /** Publishes a new version of a platform's package (doFlag "1" forced, "2" optional). */
    public synchronized void publishVersion(String mobileType, String versionNew, String doFlag, String content) {
        // Every entry of that mobileType changes; an unknown mobileType changes nothing and
        // reports nothing. Example: publishVersion("Android", "2.0", "1", text) makes
        // getVersionList show 2.0 as forced and makes apk() write 2.0 into version.txt.
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("mobileType").getAsString().equals(mobileType)) {
                v.addProperty("versionNew", versionNew);
                v.addProperty("doFlag", doFlag);
                v.addProperty("content", content);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Routing order is the apk download, then the news and static pages, the container
            // pages, the imaging report page and the blood record page, and last the JSON API; the
            // first one that claims the path answers.
            String path = ex.getRequestURI().getPath();
            String body = readBody(ex.getRequestBody());
            // A body that is not a JSON object (a form, multipart data, nothing) gives an empty
            // req but stays in body for feedbackPage. A body starting with "{" that is not valid
            // JSON throws and gets a 500.
            JsonObject req = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            // Query parameters are added over the body's keys, so a query value wins over a body
            // field of the same name. Example: "?idCard=a%2Bb&flag" gives idCard "a+b" and flag
            // ""; URLDecoder also turns a bare "+" into a space.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            // The session token from signIn; without the header it is null, and the handlers that
            // need a login answer 401.
            String token = ex.getRequestHeaders().getFirst("token");
            if (path.equals("/jkyzapk/jiankangyangzhou.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            // Pages get the decoded query, which page() compares whole: "/zjlmwx/article?id=3"
            // finds item "3", but "id=3&x=1" finds none and gets a 404 with an empty body.
            String page = page(path, ex.getRequestURI().getQuery());
            if (page != null) {
                send(ex, page.isEmpty() ? 404 : 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String containerPage;
            // feedbackPage can add to feedback, so container pages are built under the lock.
            synchronized (this) {
                containerPage = containerPage(path, req, body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            if (containerPage != null) {
                send(ex, 200, "text/html;charset=utf-8", containerPage.getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Answers HTML rather than the JSON envelope, and is not counted by requests().
            if (path.equals("/jkyz/pacs/getPacsReportDetail")) {
                String report;
                synchronized (this) {
                    report = pacsReportPage(str(req, "reportId"));
                }
                send(ex, report == null ? 404 : 200, "text/html;charset=utf-8",
                        (report == null ? "<html><body>报告不存在</body></html>" : report).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The person is named by the phone and idcardNo headers, not by the query; the page is
            // built outside the lock from seed data only.
            if (path.equals("/jkyz/static/yz/bloodRecord.html")) {
                send(ex, 200, "text/html;charset=utf-8", bloodRecordPage(ex.getRequestHeaders().getFirst("phone"),
                        ex.getRequestHeaders().getFirst("idcardNo")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                // The path is recorded before answering, so a path that gets a 404 is counted too.
                served.add(path);
                answer = answer(path, req, token);
            }
            // Only unknown paths get HTTP 404; a known path answers HTTP 200 even when its
            // envelope code is an error such as 401.
            if (answer == null) {
                send(ex, 404, "application/json;charset=utf-8", gson.toJson(fail(404, "接口不存在: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // Handler errors, such as a malformed ID number or date, end here as a 500 with the
            // exception text; an IOException is not caught and passes on to HttpServer.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, JsonObject req, String token) {
        // Some operations answer on two paths (/jkyz together with /app or /api). This gives null
        // only for a path no case names, which handle turns into a 404.
        switch (path) {
            case "/jkyz/version/getVersionList":
                return ok(versions.deepCopy());
            case "/jkyz/version/getStatus": {
                JsonObject d = new JsonObject();
                d.addProperty("jqqdStatus", jqqdStatus);
                return ok(d);
            }
            case "/jkyz/login":
                return login(str(req, "checkId"), str(req, "password"));
            case "/jkyz/info/getNewInfo":
                return ok(newestNotices());
            case "/jkyz/exam/getCurrentExam":
                return currentExams(str(req, "userId"), token);
            case "/jkyz/member/getFamilyList":
                return familyList(str(req, "houseIdCard"));
            case "/jkyz/member/addFamily":
                return saveMember(null, req);
            case "/jkyz/member/updateFamily":
            case "/api/member/updateFamily":
                return saveMember(str(req, "memberId"), req);
            case "/jkyz/member/delFamily":
                return deleteMember(str(req, "memberId"));
            case "/jkyz/getVerificationCode":
            case "/app/getVerificationCode":
                return sendSmsCode(str(req, "phone"), str(req, "idnum"));
            case "/jkyz/loginByVerificationCode":
                return loginBySmsCode(str(req, "phone"), str(req, "idnum"), str(req, "verificationCode"));
            case "/app/register":
                return register(req);
            case "/app/modifyPassword":
                return resetBySmsCode(req);
            case "/app/modify":
                return changePassword(req);
            case "/app/reset":
                return resetByIdentity(req);
            case "/jkyz/user/editUser":
                return editUser(req, token);
            case "/app/authentication/goUserCertify":
            case "/jkyz/authentication/goUserCertify":
                return startCertify(str(req, "cert_name"), str(req, "cert_no"));
            case "/app/authentication/queryUserCertify":
            case "/jkyz/authentication/queryUserCertify":
                return queryCertify(str(req, "bizNo"));
            case "/jkyz/12320/getRecord":
                return registrations(str(req, "idNum"), str(req, "state"));
            case "/jkyz/12320/CancelYY":
                return cancelRegistration(str(req, "reservcode"), str(req, "idNum"));
            case "/jkyz/examination/myExaminationRecord4APP":
                // "012" and "345" are the status digits matched with String.contains: status "1"
                // falls in the current list, "4" in the history.
                return examinations(str(req, "cardNo"), "012");
            case "/jkyz/examination/myExaminationHistoryRecord4APP":
                return examinations(str(req, "cardNo"), "345");
            case "/jkyz/examination/getExaminationRecordInfo":
                return examination(str(req, "taskId"));
            case "/jkyz/examination/cancelExaminationOrder":
                return cancelExamination(str(req, "taskId"));
            case "/jkyz/comment/getCommentDetail":
                return comment(str(req, "reservCode"));
            case "/jkyz/comment/addComment":
                return addComment(req);
            case "/jkyz/version/getPalmHospital":
                return ok(reference.getAsJsonArray("palmHospitals").deepCopy());
            case "/app/version/getInternetHospital":
                return internetHospitals(str(req, "hospitalName"));
            case "/app/cityRound/getCityRound": {
                JsonObject d = new JsonObject();
                d.add("list", reference.getAsJsonArray("cityRound").deepCopy());
                return ok(d);
            }
            case "/jkyz/nat/getNat":
                return natState(str(req, "idCard"), token);
            case "/api/nat/getArea":
                return natAreas();
            case "/api/nat/editorUser":
                return natRegister(req, token);
            case "/gateway/api/1/hssjcx":
                return natReports(str(req, "idCard"), str(req, "name"), str(req, "endDate"));
            case "/jkyz/calculator/BMICalculator":
                return bmi(req);
            case "/calculator/bloodCalculator":
                return bloodTypes(str(req, "fatherBlood"), str(req, "motherBlood"));
            case "/jkyz/remind/addRemind":
            case "/jkyz/remind/closeRemind":
                return remind(path.endsWith("addRemind"), req, token);
            case "/jkyz/childrenImmunization/vaccinationPlan":
                return vaccinationPlan(str(req, "idCard"), token);
            case "/jkyz/vaccinationInformation":
                return vaccinationRecords(str(req, "residentNo"), token);
            // hospital guide, smart guide, report search
            case "/jkyz/guide/queryHospital":
                return ok(hospitals(str(req, "hosName")));
            case "/jkyz/guide/queryFloor":
                return hospitalPart(str(req, "hosCode"), "floors", null);
            case "/jkyz/guide/queryDepartment":
                return hospitalPart(str(req, "hosCode"), "departments", null);
            case "/jkyz/guide/queryDoctor":
                return hospitalPart(str(req, "hosCode"), "departments", str(req, "depId"));
            case "/jkyz/12320/searchDeptmentBaidu":
                return ok(departmentsFor(str(req, "baiduDeptId"), str(req, "deptName")));
            case "/jkyz/xindian/getXinDianReportList":
                return reportList(ecgReports, "diagnosisDoctor", req, token);
            case "/jkyz/pacs/getPacsReportList":
                return reportList(pacsReports, "reportDoctor", req, token);
            case "/jkyz/xindian/getXinDianReportContent":
                return ecgReport(str(req, "reportId"));
            default:
                return null;
        }
    }

    private JsonObject login(String checkId, String password) {
        JsonObject user = null;
        // checkId may be the user name (exact), the ID number (ignoring the case of a trailing
        // letter) or the phone. The loop does not stop, so when several accounts match, the last
        // one in insertion order is used.
        for (JsonObject u : users.values()) {
            if (checkId != null && (checkId.equals(str(u, "userName")) || checkId.equalsIgnoreCase(str(u, "idCard"))
                    || checkId.equals(str(u, "phone")))) {
                user = u;
            }
        }
        if (user == null) {
            return fail(201, "用户不存在");
        }
        // An unknown account (201) is told apart from a wrong password (202).
        if (password == null || !password.equals(str(user, "password"))) {
            return fail(202, "密码错误");
        }
        return signIn(user);
    }

    /** A new session of the user: the login answer (the account less its password, with a token). */
    private JsonObject signIn(JsonObject user) {
        // A random token of 32 hex digits. Each login adds one, and earlier tokens of the same
        // user stay valid in tokens.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "userName"));
        // A deep copy, so removing the password and adding the token leave the stored account as
        // it was.
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("token", token);
        return ok(d);
    }

    /** Notices, newest first. */
    private JsonArray newestNotices() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : notices) {
            list.add(e.getAsJsonObject());
        }
        // Sorts by date text, newest first, which matches date order only while every notice uses
        // the same zero-padded yyyy-MM-dd form.
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(n, "title"));
            o.addProperty("infoId", str(n, "infoId"));
            out.add(o);
        }
        return out;
    }

    /** Questionnaires open today, for the logged-in user asking about himself. */
    private JsonObject currentExams(String userId, String token) {
        // The token names the user, and userId must be that user's own ID number, compared
        // ignoring case.
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (userId == null || !userId.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        // LocalDate.toString gives yyyy-MM-dd, so the seed's start and end must use that form for
        // the text comparisons below.
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : exams) {
            JsonObject x = e.getAsJsonObject();
            // Both ends are included, so a questionnaire whose end is today is still listed.
            if (str(x, "start").compareTo(today) <= 0 && str(x, "end").compareTo(today) >= 0) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(x, "title"));
                out.add(o);
            }
        }
        return ok(out);
    }

    // ---- family members ----

    private JsonObject familyList(String houseIdCard) {
        // A blank or missing householder ID is refused before any search.
        if (houseIdCard == null || houseIdCard.isEmpty()) {
            return fail(400, "户主身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        // If no account has that ID number, the list holds only the members and has no row for the
        // householder.
        for (JsonObject u : users.values()) {
            if (houseIdCard.equalsIgnoreCase(str(u, "idCard"))) {
                // the householder comes first (the program shows row 0 as 本人)
                JsonObject self = new JsonObject();
                // Accounts keep sex as a number; it is turned into the string form members use, 0
                // for an odd and 1 for an even 17th digit in both.
                self.addProperty("gender", String.valueOf(u.get("sex").getAsInt()));
                // Pairs of (answer key, account key): houseIdCard and idCard are both the
                // account's ID number, and name is its realName.
                for (String[] key : new String[][] {{"houseIdCard", "idCard"}, {"idCard", "idCard"}, {"name", "realName"}, {"phone", "phone"}}) {
                    self.addProperty(key[0], str(u, key[1]));
                }
                // The householder is not a stored member, so its row has no memberId and can't be
                // updated or deleted through one.
                self.addProperty("memberId", "");
                self.addProperty("relation", "");
                self.addProperty("address", "");
                out.add(self);
            }
        }
        for (JsonObject m : members) {
            if (houseIdCard.equalsIgnoreCase(str(m, "houseIdCard"))) {
                // Copies are returned, so the caller can't change stored members.
                out.add(m.deepCopy());
            }
        }
        return ok(out);
    }

    /** Adds a member (memberId null) or changes the one with that memberId; gender follows the ID number. */
    private JsonObject saveMember(String memberId, JsonObject req) {
        String houseIdCard = str(req, "houseIdCard");
        String idCard = str(req, "idCard");
        // Only an 18-character ID number passes, because gender is read from its 17th character;
        // phone, relation and address may be missing.
        if (houseIdCard == null || houseIdCard.isEmpty() || idCard == null || idCard.length() != 18 || str(req, "name") == null) {
            return fail(400, "成员信息不完整");
        }
        JsonObject member = null;
        // One pass finds the member being changed and refuses any other member of the same
        // household with the same ID number. The member being changed takes the first branch, so
        // keeping its own ID number is not a duplicate. The householder's account is not among
        // members and is not compared.
        for (JsonObject m : members) {
            boolean same = memberId != null && memberId.equals(str(m, "memberId"));
            if (same) {
                member = m;
            } else if (houseIdCard.equalsIgnoreCase(str(m, "houseIdCard")) && idCard.equalsIgnoreCase(str(m, "idCard"))) {
                return fail(409, "该成员已存在");
            }
        }
        // A memberId that matches nothing is refused rather than added.
        if (memberId != null && member == null) {
            return fail(404, "成员不存在");
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("memberId", String.valueOf(nextMemberId++));
            members.add(member);
        }
        // Every key is written, a missing one as "", so an update must send all fields: one sent
        // without phone clears the stored phone.
        for (String key : new String[] {"houseIdCard", "idCard", "name", "phone", "relation", "address"}) {
            member.addProperty(key, str(req, key) == null ? "" : str(req, key));
        }
        // Index 16 is the 17th character: '3' gives 3 % 2 = 1 and gender "0", while '4' gives 0
        // and gender "1".
        member.addProperty("gender", (idCard.charAt(16) - '0') % 2 == 0 ? "1" : "0");
        member.addProperty("updateTime", LocalDate.now().toString());
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject deleteMember(String memberId) {
        for (JsonObject m : members) {
            // saveMember always sets memberId, so get never gives null here.
            if (m.get("memberId").getAsString().equals(memberId)) {
                // Returns right after removing, so the for-each iterator is not used again on the
                // changed list, which would throw ConcurrentModificationException.
                members.remove(m);
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(404, "成员不存在");
    }

    // ---- my appointments: registrations, examinations, evaluations ----

    /** A person's registrations; state "2" asks for those still to be visited, "" for all. */
    private JsonObject registrations(String idNum, String state) {
        // An empty or missing state lists every state.
        if (idNum == null || idNum.isEmpty()) {
            return fail(400, "身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : registrations) {
            if (idNum.equalsIgnoreCase(str(r, "patientIdCard")) && (state == null || state.isEmpty() || state.equals(str(r, "state")))) {
                JsonObject o = r.deepCopy();
                // getValue runs from 1 (Monday) to 7 (Sunday) and picks one of the seven
                // characters: a Wednesday gives 3 and "三", so weekDay is "星期三 " with a trailing
                // space. reservedDate must be yyyy-MM-dd, or parse throws.
                String week = "一二三四五六日".substring(LocalDate.parse(str(r, "reservedDate")).getDayOfWeek().getValue() - 1).substring(0, 1);
                o.addProperty("weekDay", "星期" + week + " ");
                // only a registration still to be visited can be cancelled ("0")
                o.addProperty("cancel", "2".equals(str(r, "state")) ? "0" : "1");
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject cancelRegistration(String reservCode, String idNum) {
        for (JsonObject r : registrations) {
            // String.valueOf turns a missing idNum into "null", so it matches no record instead of
            // throwing; the code must belong to that person.
            if (str(r, "reservCode").equals(reservCode) && str(r, "patientIdCard").equalsIgnoreCase(String.valueOf(idNum))) {
                if (!"2".equals(str(r, "state"))) {
                    return fail(409, "该预约不可退约");
                }
                // State 4 is where a cancelled registration goes, so registrations(idNum, "2") no
                // longer lists it.
                r.addProperty("state", "4");
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(404, "预约不存在");
    }

    /** A person's examination bookings whose status is one of {@code statuses} (0 进行中, 1 未检, 2 在检 | 3 已完成, 4 已退约, 5 已逾期). */
    private JsonObject examinations(String cardNo, String statuses) {
        if (cardNo == null || cardNo.isEmpty()) {
            return fail(400, "身份证号不能为空");
        }
        JsonArray out = new JsonArray();
        for (JsonObject x : examinations) {
            if (cardNo.equalsIgnoreCase(str(x, "cardNo")) && statuses.contains(str(x, "status"))) {
                JsonObject o = new JsonObject();
                for (String key : new String[] {"itemName", "appointmentDate", "name", "taskId", "status"}) {
                    o.addProperty(key, str(x, key));
                }
                // The price is the sum of the package items, computed on each call rather than
                // stored.
                o.addProperty("price", price(x));
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject examination(String taskId) {
        for (JsonObject x : examinations) {
            if (str(x, "taskId").equals(taskId)) {
                JsonObject o = x.deepCopy();
                o.addProperty("price", price(x));
                return ok(o);
            }
        }
        return fail(404, "体检预约不存在");
    }

    /** The package price: the sum of its items. */
    private static String price(JsonObject examination) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        // BigDecimal keeps decimal prices exact: "120.50" and "30" give "150.50" (the larger scale
        // wins), and toPlainString never uses exponent form. Each booking must hold a testItemSubs
        // array of numeric prices.
        for (JsonElement item : examination.getAsJsonArray("testItemSubs")) {
            sum = sum.add(new java.math.BigDecimal(str(item.getAsJsonObject(), "price")));
        }
        return sum.toPlainString();
    }

    private JsonObject cancelExamination(String taskId) {
        for (JsonObject x : examinations) {
            if (str(x, "taskId").equals(taskId)) {
                // Only 0 (进行中) and 1 (未检) can be cancelled. Setting 4 moves the booking from the
                // current list ("012") to the history ("345").
                if (!"01".contains(str(x, "status"))) {
                    return fail(409, "当前状态不可取消");
                }
                x.addProperty("status", "4");
                JsonObject o = ok(JsonNull.INSTANCE);
                // Replaces the generic "成功" message of ok().
                o.addProperty("msg", "取消成功");
                return o;
            }
        }
        return fail(404, "体检预约不存在");
    }

    /** The evaluation of a registration; empty scores when it has none yet. */
    private JsonObject comment(String reservCode) {
        JsonObject c = comments.get(reservCode);
        // A registration with no evaluation, or an unknown code, gets empty strings rather than an
        // error.
        if (c == null) {
            c = new JsonObject();
            for (String key : new String[] {"score", "score1", "content"}) {
                c.addProperty(key, "");
            }
        }
        // A copy, so the caller can't change the stored evaluation.
        return ok(c.deepCopy());
    }

    /** Evaluates a finished registration once; both scores run from 1 (非常满意) to 5 (不满意). */
    private JsonObject addComment(JsonObject req) {
        String reservCode = str(req, "reservCode");
        JsonObject registration = null;
        // There is no break, so with two registrations of the same code the last one decides.
        for (JsonObject r : registrations) {
            if (str(r, "reservCode").equals(reservCode)) {
                registration = r;
            }
        }
        if (registration == null) {
            return fail(404, "预约不存在");
        }
        // Only a finished registration (state 0) can be evaluated, and only once.
        if (!"0".equals(str(registration, "state"))) {
            return fail(409, "就诊完成后才能评价");
        }
        if (comments.containsKey(reservCode)) {
            return fail(409, "该预约已评价");
        }
        JsonObject c = new JsonObject();
        for (String key : new String[] {"score", "score1"}) {
            String score = str(req, key);
            // Exactly one digit from 1 to 5: "3" passes, while "03", "6" and "" fail. The second
            // score is checked only after the first has passed.
            if (score == null || !score.matches("[1-5]")) {
                return fail(400, "评分无效");
            }
            c.addProperty(key, score);
        }
        // A missing content is stored as JSON null, because addProperty turns a null string into
        // JsonNull.
        c.addProperty("content", str(req, "content"));
        comments.put(reservCode, c);
        return ok(JsonNull.INSTANCE);
    }

    // ---- account: SMS codes, SMS login, register, password reset and change, user info, real name ----

    /** The SMS code last sent to a phone (the stand-in's SMS outbox; a run prints it too). */
    public synchronized String smsSentTo(String phone) {
        // Gives null once the code has been used, because useSmsCode removes a right code.
        return smsCodes.get(phone);
    }

    /** The account with this phone and, when given, this ID number. */
    private JsonObject userByPhone(String phone, String idnum) {
        for (JsonObject u : users.values()) {
            // Returns the first match in insertion order; a missing or empty idnum leaves the
            // phone as the only test.
            if (phone != null && phone.equals(str(u, "phone")) && (idnum == null || idnum.isEmpty() || idnum.equalsIgnoreCase(str(u, "idCard")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject sendSmsCode(String phone, String idnum) {
        if (userByPhone(phone, idnum) == null) {
            return fail(201, "该手机号未注册");
        }
        // A new SecureRandom on each call; %06d pads to six digits, so 4821 gives "004821". A new
        // code replaces any earlier one for the phone.
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return done("验证码已发送");
    }

    /** Checks a code against the one last sent to the phone; a right code is used up. */
    private boolean useSmsCode(String phone, String code) {
        // remove(key, value) removes only when the stored code equals the one given, in one atomic
        // step. A wrong code leaves the sent code in place for another try, and a right code can't
        // be used twice.
        return code != null && !code.isEmpty() && smsCodes.remove(phone, code);
    }

    private JsonObject loginBySmsCode(String phone, String idnum, String code) {
        JsonObject user = userByPhone(phone, idnum);
        // The user is checked first, so an unknown phone does not use up the code.
        if (user == null) {
            return fail(201, "用户不存在");
        }
        return useSmsCode(phone, code) ? signIn(user) : fail(203, "验证码错误");
    }

    private JsonObject register(JsonObject req) {
        // The request's keys differ from the stored ones: username becomes userName, and idNum
        // becomes idCard.
        String userName = str(req, "username");
        String idCard = str(req, "idNum");
        for (String key : new String[] {"username", "idNum", "name", "phone", "password"}) {
            if (str(req, key) == null || str(req, key).isEmpty()) {
                return fail(400, "注册信息不完整");
            }
        }
        // Only the length is checked; setIdentity then reads the 17th character as the sex digit.
        if (idCard.length() != 18) {
            return fail(400, "身份证号格式不正确");
        }
        // User names are compared exactly and ID numbers ignoring case, so an ID that differs only
        // in the case of a trailing X is still a duplicate.
        if (users.containsKey(userName)) {
            return fail(409, "用户名已存在");
        }
        for (JsonObject u : users.values()) {
            if (idCard.equalsIgnoreCase(str(u, "idCard"))) {
                return fail(409, "该身份证号已注册");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("userName", userName);
        user.addProperty("password", str(req, "password"));
        user.addProperty("phone", str(req, "phone"));
        // The account has no bizNo until queryCertify passes a certification of this ID number.
        user.add("bizNo", JsonNull.INSTANCE);
        setIdentity(user, idCard, str(req, "name"));
        users.put(userName, user);
        return done("注册成功");
    }

    /** ID number and real name of an account; the sex follows the ID number (odd 17th digit: male, 0). */
    private static void setIdentity(JsonObject user, String idCard, String realName) {
        user.addProperty("idCard", idCard);
        user.addProperty("realName", realName);
        // Example: '7' gives 7 % 2 = 1, so sex 0 (male), while '8' gives sex 1. Stored as a
        // number, unlike the gender strings of members.
        user.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 0 ? 1 : 0);
    }

    private JsonObject resetBySmsCode(JsonObject req) {
        String phone = str(req, "phone");
        JsonObject user = userByPhone(phone, str(req, "idnum"));
        String newPassword = str(req, "newPassword");
        // Checks run in the order account, matching passwords, code, so a code is used up only
        // once the passwords agree.
        if (user == null) {
            return fail(201, "用户不存在");
        }
        if (newPassword == null || !newPassword.equals(str(req, "surePassword"))) {
            return fail(400, "两次密码不一致");
        }
        if (!useSmsCode(phone, str(req, "checkCode"))) {
            return fail(203, "验证码错误");
        }
        user.addProperty("password", newPassword);
        return done("密码重置成功");
    }

    /** Change of password: the account of that ID number and phone, its present password, the new one. */
    private JsonObject changePassword(JsonObject req) {
        String checkId = str(req, "checkId");
        // checkId is the ID number; an empty one is refused here because userByPhone would
        // otherwise match on the phone alone.
        JsonObject user = checkId == null || checkId.isEmpty() ? null : userByPhone(str(req, "phone"), checkId);
        if (user == null) {
            return fail(204, "身份证号与手机号不符");
        }
        // The present password must match exactly; a request without one fails here.
        if (!str(user, "password").equals(str(req, "password"))) {
            return fail(202, "原密码错误");
        }
        String newPassword = str(req, "newPassword");
        if (newPassword == null || newPassword.isEmpty()) {
            return fail(400, "请输入新密码");
        }
        user.addProperty("password", newPassword);
        return done("密码修改成功");
    }

    /** Reset by the account's own details (user name, ID number, name, phone): a new password is made and answered. */
    private JsonObject resetByIdentity(JsonObject req) {
        // The email field carries the user name, since it is the key looked up in users;
        // String.valueOf makes a missing field "null". Every other detail must match as well.
        JsonObject user = users.get(String.valueOf(str(req, "email")));
        if (user == null || !str(user, "idCard").equalsIgnoreCase(String.valueOf(str(req, "idnum")))
                || !str(user, "realName").equals(str(req, "name")) || !str(user, "phone").equals(str(req, "phone"))) {
            return fail(204, "用户信息不匹配");
        }
        // Eight hex digits from a random UUID, answered in data.newPassword.
        String newPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        user.addProperty("password", newPassword);
        JsonObject d = new JsonObject();
        d.addProperty("newPassword", newPassword);
        return ok(d);
    }

    /** The logged-in user's name, phone and ID number. */
    private JsonObject editUser(JsonObject req, String token) {
        // An unknown token makes tokens.get give null and users.get(null) give null, so the answer
        // is 401, as with no token.
        JsonObject user = token == null ? null : users.get(tokens.get(token));
        String idCard = str(req, "idnum");
        if (user == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (idCard == null || idCard.length() != 18) {
            return fail(400, "身份证号格式不正确");
        }
        for (JsonObject u : users.values()) {
            // The identity compare (!=) skips the user's own account, so keeping one's own ID
            // number is allowed.
            if (u != user && idCard.equalsIgnoreCase(str(u, "idCard"))) {
                return fail(409, "该身份证号已被使用");
            }
        }
        // Sex is recomputed from the new ID number; a missing name or phone is stored as JSON
        // null.
        setIdentity(user, idCard, str(req, "name"));
        user.addProperty("phone", str(req, "phone"));
        return done("保存成功");
    }

    private JsonObject startCertify(String name, String idCard) {
        if (name == null || idCard == null) {
            return fail(400, "姓名和身份证号不能为空");
        }
        // Each call makes a new bizNo and record. Records are kept for the life of the server, and
        // nothing links them to an account until queryCertify.
        String bizNo = UUID.randomUUID().toString().replace("-", "");
        JsonObject c = new JsonObject();
        c.addProperty("cert_name", name);
        c.addProperty("cert_no", idCard);
        certifications.put(bizNo, c);
        JsonObject d = new JsonObject();
        d.addProperty("bizNo", bizNo);
        d.addProperty("zmrzQRCodeUrl", "https://www.portal.example/app/authentication/certify?bizNo=" + bizNo);
        return ok(d);
    }

    /** Passed ("T") when the name and ID number are one resident's record; the account of that number keeps the bizNo. */
    private JsonObject queryCertify(String bizNo) {
        JsonObject c = bizNo == null ? null : certifications.get(bizNo);
        if (c == null) {
            return fail(404, "认证记录不存在");
        }
        boolean passed = false;
        // Passes when any resident has exactly the name and the same ID number ignoring case; |=
        // over all records gives the same result as stopping at the first match.
        for (JsonElement r : residents) {
            passed |= str(c, "cert_name").equals(str(r.getAsJsonObject(), "name"))
                    && str(c, "cert_no").equalsIgnoreCase(str(r.getAsJsonObject(), "idCard"));
        }
        // On a pass, every account with that ID number takes the bizNo, whichever account started
        // the certification; a failed query changes nothing and can be asked again.
        for (JsonObject u : users.values()) {
            if (passed && str(c, "cert_no").equalsIgnoreCase(str(u, "idCard"))) {
                u.addProperty("bizNo", bizNo);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("passed", passed ? "T" : "F");
        return ok(d);
    }

    // ---- web pages: news (News tab, Home 健康资讯) from the seed's news items, static pages ----

    /** The news list (each item a link to its page), one item's page or a static page ("" when there is none); null for other paths. */
    private String page(String path, String query) {
        String head = "<html><head><meta charset='utf-8'></head><body>";
        // Static pages win over the news paths; the key is the request path exactly, with no
        // query.
        if (staticPages.has(path)) {
            JsonObject p = staticPages.getAsJsonObject(path);
            return head + "<h3>" + str(p, "title") + "</h3><p>" + str(p, "text") + "</p></body></html>";
        }
        // Both paths give the same list, and each link points to the article path below.
        if (path.equals("/zjlmwx/discoverys") || path.equals("/app/article_list")) {
            StringBuilder html = new StringBuilder(head).append("<ul>");
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                html.append("<li><a href='/zjlmwx/article?id=").append(str(n, "id")).append("'>").append(str(n, "title"))
                        .append("</a> ").append(str(n, "date")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        }
        if (path.equals("/zjlmwx/article")) {
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                // The whole decoded query must read "id=" plus the item's id; an unknown id gives
                // "", which handle answers with a 404.
                if (("id=" + str(n, "id")).equals(query)) {
                    return head + "<h3>" + str(n, "title") + "</h3><p>" + str(n, "date") + "</p><p>" + str(n, "text") + "</p></body></html>";
                }
            }
            return "";
        }
        return null;
    }

    // ---- web pages of the program's web containers (WebListActivity): booking hospitals and departments, smart-guide department, Mine 健康档案, 历史问卷, 用户反馈 ----

    /** The page of a container path, from the query (and a feedback form's body); null for other paths. */
    private String containerPage(String path, JsonObject req, String body, String contentType) {
        // Runs under the lock (see handle). Query values arrive in req, and the raw body and
        // Content-Type serve only the feedback form.
        switch (path) {
            case "/jkyz/static/yz/selectHospital.html":
                return hospitalsPage(str(req, "userId"));
            case "/jkyz/static/yz/selectKS.html":
                return departmentsPage(str(req, "hosCode"), str(req, "userId"));
            case "/jkyz/static/yz/department_detail.html":
                return departmentPage(str(req, "hosCode"), str(req, "depId"));
            case "/yz/static/mb/jkda_index.html":
                return archivePage(str(req, "idCard"));
            case "/jkyz/static/yz/complateQs.html":
                return answeredPage(str(req, "userId"));
            case "/jkyz/static/yz/feedBack.html":
                return feedbackPage(str(req, "userId"), body, contentType);
            default:
                return null;
        }
    }

    /** Heading and content; the heading is the title given to the container's bridge (justTest.KsName), back adds a 返回 button (justTest.MbGoBack). */
    private static String bridgePage(String title, boolean back, String content) {
        // The title is escaped in both places. The script passes the page title to the container
        // only when window.justTest exists, so in a plain browser it does nothing.
        return "<html><head><meta charset='utf-8'><title>" + html(title) + "</title></head><body>"
                + (back ? "<button onclick=\"justTest.MbGoBack('')\">返回</button>" : "") + "<h3>" + html(title) + "</h3>" + content
                + "<script>if (window.justTest) { justTest.KsName(document.title); }</script></body></html>";
    }

    /** Booking (My appointments' 去预约): the guide hospitals, each linking to its departments for the same person. */
    private String hospitalsPage(String userId) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonElement e : guideHospitals) {
            JsonObject h = e.getAsJsonObject();
            // Relative links resolve against /jkyz/static/yz/, the folder of the container paths,
            // and carry userId along so every page of the booking flow keeps the same person.
            list.append("<li><a href='selectKS.html?hosCode=").append(str(h, "hosCode")).append("&userId=").append(html(userId)).append("'>")
                    .append(html(str(h, "hosName"))).append("</a> ").append(html(str(h, "hosTraffic"))).append("</li>");
        }
        return bridgePage("选择医院", true, list + "</ul>");
    }

    /** Booking: the hospital's departments, each linking to its department page. */
    private String departmentsPage(String hosCode, String userId) {
        JsonObject h = hospital(hosCode);
        // An unknown hospital still gets a 200, with a message page.
        if (h == null) {
            return bridgePage("选择科室", true, "<p>没有该医院</p>");
        }
        StringBuilder list = new StringBuilder("<p>" + html(str(h, "hosName")) + "</p><ul>");
        for (JsonElement e : h.getAsJsonArray("departments")) {
            JsonObject dep = e.getAsJsonObject();
            list.append("<li><a href='department_detail.html?hosCode=").append(str(h, "hosCode")).append("&depId=").append(str(dep, "depId"))
                    .append("&userId=").append(html(userId)).append("'>").append(html(str(dep, "depName"))).append("</a></li>");
        }
        return bridgePage("选择科室", true, list + "</ul>");
    }

    /** The hospital and department of the guide hospitals: introduction and doctors (title, speciality). */
    private String departmentPage(String hosCode, String depId) {
        JsonObject h = hospital(hosCode);
        // An unknown hospital is looped as an empty array, so it ends on the same 没有该科室 page as an
        // unknown department.
        for (JsonElement e : h == null ? new JsonArray() : h.getAsJsonArray("departments")) {
            JsonObject dep = e.getAsJsonObject();
            if (str(dep, "depId").equals(depId)) {
                StringBuilder doctors = new StringBuilder("<ul>");
                for (JsonElement d : dep.getAsJsonArray("doctors")) {
                    JsonObject doc = d.getAsJsonObject();
                    doctors.append("<li><b>").append(html(str(doc, "docName"))).append("</b> ").append(html(str(doc, "principalship")))
                            .append("<p>擅长：").append(html(str(doc, "docIntro"))).append("</p></li>");
                }
                // This page has no back button, unlike the two lists before it.
                return bridgePage(str(dep, "depName"), false, "<p>" + html(str(h, "hosName")) + "</p><p>" + html(str(dep, "depIntro"))
                        + "</p><h4>科室医生</h4>" + (dep.getAsJsonArray("doctors").size() == 0 ? "<p>暂无医生信息</p>" : doctors + "</ul>"));
            }
        }
        return bridgePage("科室详情", false, "<p>没有该科室</p>");
    }

    /** The resident's health archive: name, sex and birth date (from the ID number), address and the record's items. */
    private String archivePage(String idCard) {
        for (JsonElement e : healthArchives) {
            JsonObject a = e.getAsJsonObject();
            // String.valueOf makes a missing idCard "null", so it finds no archive rather than
            // throwing.
            if (str(a, "idCard").equalsIgnoreCase(String.valueOf(idCard))) {
                // Sex comes from the 17th character (odd 男, even 女) and the birth date from
                // characters 7 to 14 read as yyyyMMdd; an ID number that doesn't fit that form
                // throws and gets a 500.
                StringBuilder rows = new StringBuilder("<table><tr><th>姓名</th><td>").append(html(str(a, "name")))
                        .append("</td></tr><tr><th>性别</th><td>").append((idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女")
                        .append("</td></tr><tr><th>出生日期</th><td>").append(LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE))
                        .append("</td></tr><tr><th>住址</th><td>").append(html(str(a, "address"))).append("</td></tr>");
                for (JsonElement i : a.getAsJsonArray("items")) {
                    rows.append("<tr><th>").append(html(str(i.getAsJsonObject(), "name"))).append("</th><td>")
                            .append(html(str(i.getAsJsonObject(), "value"))).append("</td></tr>");
                }
                return bridgePage("健康档案", true, rows + "</table>");
            }
        }
        return bridgePage("健康档案", true, "<p>暂无健康档案</p>");
    }

    /** The questionnaires the user has answered (title, date), newest first. */
    private String answeredPage(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement a : answeredExams) {
            if (str(a.getAsJsonObject(), "userId").equalsIgnoreCase(String.valueOf(userId))) {
                mine.add(a.getAsJsonObject());
            }
        }
        // Sorts by date text, newest first.
        mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonObject a : mine) {
            // Each answer is joined to exams by examId; an answer whose examId is not in exams
            // gets no line.
            for (JsonElement x : exams) {
                if (str(x.getAsJsonObject(), "examId").equals(str(a, "examId"))) {
                    list.append("<li>").append(html(str(x.getAsJsonObject(), "title"))).append(" ").append(str(a, "date")).append("</li>");
                }
            }
        }
        return bridgePage("历史问卷", false, mine.isEmpty() ? "<p>暂无已答问卷</p>" : list + "</ul>");
    }

    /** The feedback form (text, image; posted back to this address) over the user's earlier feedback; a posted form is kept first. */
    private String feedbackPage(String userId, String body, String contentType) {
        Map<String, String> form = formFields(body, contentType);
        // Feedback is kept only with a userId and non-blank content, so opening the page (a GET
        // with no body) just shows it.
        if (userId != null && form.get("content") != null && !form.get("content").isBlank()) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("content", form.get("content"));
            // Only the file's name is kept, as formFields gives it; the file's bytes are not
            // stored.
            f.addProperty("image", form.getOrDefault("image", ""));
            f.addProperty("date", LocalDate.now().toString());
            feedback.add(f);
        }
        StringBuilder page = new StringBuilder("<form method='post' enctype='multipart/form-data'><textarea name='content' required></textarea>"
                + "<input type='file' name='image' accept='image/*'><button type='submit'>提交</button></form><h4>我的反馈</h4><ul>");
        // Entries are listed in the order given, oldest first, so a post made just now appears
        // last.
        for (JsonObject f : feedback) {
            if (str(f, "userId").equalsIgnoreCase(String.valueOf(userId))) {
                page.append("<li>").append(str(f, "date")).append(" ").append(html(str(f, "content")))
                        .append(str(f, "image").isEmpty() ? "" : " [图片 " + html(str(f, "image")) + "]").append("</li>");
            }
        }
        return bridgePage("用户反馈", true, page + "</ul>");
    }

    /** The fields of a multipart/form-data body: name -> value, a file's name for a file field. */
    private static Map<String, String> formFields(String body, String contentType) {
        Map<String, String> fields = new LinkedHashMap<>();
        // With no Content-Type or no boundary parameter there are no fields, as for a GET.
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return fields;
        }
        // The boundary is the text after "boundary=" with quotes removed. The body splits on "--"
        // plus the boundary, and Pattern.quote stops its characters from acting as regex syntax.
        // The part before the first boundary and the closing "--" part carry no name and are
        // skipped.
        for (String part : body.split(java.util.regex.Pattern.quote("--" + contentType.substring(b + 9).replace("\"", "")))) {
            // A part's headers end at its first blank line, and its value starts four characters
            // later.
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            // The name must be found inside the headers, not in the value. Example:
            // "\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\nhello\r\n" gives
            // content = "hello", the last two characters being the line break before the next
            // boundary; a file field gives its filename instead.
            if (end > 0 && m.find() && m.start() < end) {
                // Math.max keeps the end from falling before the start when a part has less than a
                // line break after its headers.
                fields.put(m.group(1), m.group(2) != null ? m.group(3) : part.substring(end + 4, Math.max(end + 4, part.length() - 2)));
            }
        }
        return fields;
    }

    // ---- blood donation records page (献血记录, BloodOfficeActivity): the person of the page request's phone / idcardNo headers ----

    /** The seed's donations of the person whose phone and ID number, encrypted as the program's Aes does, are the headers. */
    private String bloodRecordPage(String phone, String idcardNo) {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : reference.getAsJsonArray("bloodDonations")) {
            JsonObject d = e.getAsJsonObject();
            // ECB with one key gives the same text for the same input, so encrypting each seed
            // donation's phone and ID and comparing the strings matches the headers without
            // decrypting them; a missing header is null and matches nothing.
            if (aesEncrypt(str(d, "phone")).equals(phone) && aesEncrypt(str(d, "idCard")).equals(idcardNo)) {
                rows.append("<tr><td>").append(str(d, "date")).append("</td><td>").append(str(d, "station")).append("</td><td>")
                        .append(str(d, "kind")).append("</td><td>").append(str(d, "amount")).append("</td></tr>");
            }
        }
        return "<html><head><meta charset='utf-8'></head><body><h3>献血记录</h3>"
                + (rows.length() == 0 ? "<p>暂无献血记录</p>" : "<table>" + rows + "</table>") + "</body></html>";
    }

    /** The program's header cipher: AES/ECB/PKCS5Padding with its key, Base64 on one line. */
    private static String aesEncrypt(String text) {
        try {
            // Security exceptions become IllegalStateException, a RuntimeException, which handle
            // answers with a 500.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("yzjsTnnIldChk852".getBytes(StandardCharsets.UTF_8), "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- health tools: BMI, blood type, antenatal reminders ----

    /** BMI = weight (kg) / height (m)², one decimal, and its band (Chinese adult bands 18.5 / 24 / 28). */
    private JsonObject bmi(JsonObject req) {
        // Height is in centimetres and weight in kilograms; a value that is not a number throws
        // and gets a 500 rather than this 400.
        if (!req.has("height") || !req.has("weight") || req.get("height").getAsDouble() <= 0 || req.get("weight").getAsDouble() <= 0) {
            return fail(400, "请输入身高和体重");
        }
        double m = req.get("height").getAsDouble() / 100;
        // Rounded to one decimal: 70 kg at 175 cm gives 70 / 3.0625 = 22.857; times 10 that is
        // 228.57, rounded to 229, so 22.9 (正常).
        double bmi = Math.round(req.get("weight").getAsDouble() / (m * m) * 10) / 10.0;
        JsonObject d = new JsonObject();
        d.addProperty("bmi", bmi);
        // Lower bounds are included, so 24.0 is 超重 and 28.0 is 肥胖.
        d.addProperty("status", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖");
        return ok(d);
    }

    /** The child's possible ABO types: every pair of alleles the parents' types can give (A = AA|AO, B = BB|BO). */
    private JsonObject bloodTypes(String father, String mother) {
        Map<String, String[]> genotypes = Map.of("A", new String[] {"AA", "AO"}, "B", new String[] {"BB", "BO"}, "O", new String[] {"OO"}, "AB", new String[] {"AB"});
        if (!genotypes.containsKey(father) || !genotypes.containsKey(mother)) {
            return fail(400, "请选择父母血型");
        }
        List<String> probably = new ArrayList<>();
        // Tries every genotype pair, then pairs each of the father's alleles with each of the
        // mother's. Example, A with B: AO and BO give AB, A, B and O, so all four are possible and
        // impossible is empty; O with O gives only O.
        for (String f : genotypes.get(father)) {
            for (String m : genotypes.get(mother)) {
                for (char a : f.toCharArray()) {
                    for (char b : m.toCharArray()) {
                        String pair = "" + a + b;
                        // OO is O, A together with B is AB, and otherwise the letter that is not O
                        // decides, so AO is A.
                        String type = pair.equals("OO") ? "O" : pair.contains("A") && pair.contains("B") ? "AB" : pair.contains("A") ? "A" : "B";
                        if (!probably.contains(type)) {
                            probably.add(type);
                        }
                    }
                }
            }
        }
        JsonArray possible = new JsonArray();
        JsonArray impossible = new JsonArray();
        // Both lists keep the fixed order A, B, O, AB, whatever order the types were found in.
        for (String type : new String[] {"A", "B", "O", "AB"}) {
            (probably.contains(type) ? possible : impossible).add(type);
        }
        JsonObject d = new JsonObject();
        d.add("probably", possible);
        d.add("impossible", impossible);
        return ok(d);
    }

    /** addRemind: the logged-in user's reminder for this device at the given week (1-38); closeRemind: turns it on ("1") or off. */
    private JsonObject remind(boolean add, JsonObject req, String token) {
        // The reminder belongs to the device id, not the user: a second user's addRemind on the
        // same device takes over its entry.
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        String device = str(req, "registrationid");
        if (device == null || device.isEmpty()) {
            return fail(400, "推送设备未注册");
        }
        // closeRemind on a device that never had addRemind makes an entry holding only on.
        JsonObject r = reminders.computeIfAbsent(device, k -> new JsonObject());
        if (add) {
            // A missing yunWeeks counts as 0 and is refused; a non-numeric one throws and gets a
            // 500.
            int weeks = req.has("yunWeeks") ? req.get("yunWeeks").getAsInt() : 0;
            if (weeks < 1 || weeks > 38) {
                return fail(400, "孕周应在1-38周之间");
            }
            // The phone comes from the account, not from the request.
            r.addProperty("phone", str(users.get(userName), "phone"));
            r.addProperty("yunWeeks", weeks);
        }
        // On only for doFlag "1"; any other value, or none, turns it off, on both paths.
        r.addProperty("on", "1".equals(str(req, "doFlag")));
        return ok(JsonNull.INSTANCE);
    }

    // ---- children immunization: plan and records of a child of the logged-in user's household ----

    /** The ID number's owner is the user or one of the user's family members; else an error answer. */
    private JsonObject checkChild(String idCard, String token) {
        // Checks run format, then login, then ownership, so a bad ID number is refused even
        // without a login.
        if (idCard == null || idCard.length() != 18) {
            return fail(400, "身份证号不正确");
        }
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        String own = str(users.get(userName), "idCard");
        // Allowed are the user's own ID number and any member whose householder is the user. null
        // means allowed, and the callers return any other answer unchanged.
        for (JsonObject m : members) {
            if (own.equalsIgnoreCase(str(m, "houseIdCard")) && str(m, "idCard").equalsIgnoreCase(idCard)) {
                return null;
            }
        }
        return own.equalsIgnoreCase(idCard) ? null : fail(403, "无权查看该成员的接种信息");
    }

    private JsonArray given(String idCard) {
        // Keyed by the ID number exactly as given, so case matters here, unlike in checkChild.
        return vaccinations.has(idCard) ? vaccinations.getAsJsonArray(idCard) : new JsonArray();
    }

    /** The schedule's doses not yet given that fall due first, on their due date or, when overdue, today. */
    private JsonObject vaccinationPlan(String idCard, String token) {
        JsonObject denied = checkChild(idCard, token);
        if (denied != null) {
            return denied;
        }
        // The birth date is characters 7 to 14 of the ID number, read as yyyyMMdd.
        LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        int first = Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (JsonElement e : vaccineSchedule) {
            JsonObject v = e.getAsJsonObject();
            boolean done = false;
            // A dose counts as given when a record has the same vaccine name and dose.
            for (JsonElement g : given(idCard)) {
                done |= str(g.getAsJsonObject(), "inocVaccName").equals(str(v, "name")) && str(g.getAsJsonObject(), "inocDose").equals(str(v, "dose"));
            }
            int month = v.get("month").getAsInt();
            // Keeps only the doses of the earliest month not yet given: a smaller month restarts
            // the list, and an equal one joins it. Example: schedule months 0, 1, 1, 2 with the
            // month-0 dose given leave first = 1 and two doses listed.
            if (done || month > first) {
                continue;
            }
            if (month < first) {
                first = month;
                list = new JsonArray();
            }
            JsonObject o = new JsonObject();
            o.addProperty("vaccinesName", str(v, "name") + " 第" + str(v, "dose") + "剂");
            o.addProperty("vaccinesType", str(v, "type"));
            list.add(o);
        }
        // When every dose has been given, the answer is success with null data and the message
        // 暂无接种计划.
        if (list.size() == 0) {
            JsonObject none = ok(JsonNull.INSTANCE);
            none.addProperty("msg", "暂无接种计划");
            return none;
        }
        // The due date is birth plus that many months; an overdue dose is planned for today.
        LocalDate date = birth.plusMonths(first).isBefore(LocalDate.now()) ? LocalDate.now() : birth.plusMonths(first);
        JsonObject d = new JsonObject();
        d.addProperty("planDate", date.toString());
        // charAt picks the weekday: value 1 (Monday) gives 一, and 7 gives 日.
        d.addProperty("weekDay", "星期" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
        d.add("dataList", list);
        return ok(d);
    }

    /** The child's vaccinations, newest first. */
    private JsonObject vaccinationRecords(String idCard, String token) {
        JsonObject denied = checkChild(idCard, token);
        if (denied != null) {
            return denied;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : given(idCard)) {
            list.add(g.getAsJsonObject());
        }
        // A sorted copy, newest inocDate first as text; the seed array keeps its order.
        list.sort((a, b) -> str(b, "inocDate").compareTo(str(a, "inocDate")));
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        // Gson writes JsonObject elements as they are, so the records go out with all their
        // fields.
        d.add("dataList", gson.toJsonTree(list));
        return ok(d);
    }

    /** How many times the stand-in answered this path. */
    public synchronized int requests(String path) {
        int n = 0;
        // Counts the JSON API paths that handle recorded, unknown ones included; pages, the apk
        // and the blood record page are never recorded.
        for (String p : served) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    // ---- palm and internet hospitals, nucleic acid ----

    /** Internet hospitals whose name holds the searched text (all when none is given). */
    private JsonObject internetHospitals(String hospitalName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : reference.getAsJsonArray("internetHospitals")) {
            // A missing name lists every hospital, and so does an empty one, since every string
            // contains "".
            if (hospitalName == null || str(e.getAsJsonObject(), "hospitalName").contains(hospitalName)) {
                out.add(e.deepCopy());
            }
        }
        return ok(out);
    }

    private String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** natState "1" with the registration of the user's own ID number once it is registered, else "0". */
    private JsonObject natState(String idCard, String token) {
        String userName = userOf(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (idCard == null || !idCard.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        // Registrations are keyed by the upper-case ID number, so a trailing x or X finds the same
        // one; the answer echoes the ID as sent.
        JsonObject registered = natPeople.get(idCard.toUpperCase());
        JsonObject d = registered == null ? new JsonObject() : registered.deepCopy();
        d.addProperty("natState", registered == null ? "0" : "1");
        d.addProperty("idCard", idCard);
        return ok(d);
    }

    private JsonObject natAreas() {
        JsonArray out = new JsonArray();
        for (JsonElement area : reference.getAsJsonArray("natAreas")) {
            JsonObject o = new JsonObject();
            o.add("name", area);
            out.add(o);
        }
        return ok(out);
    }

    /** Registers the user's own name, phone and address; the address starts with one of the areas. */
    private JsonObject natRegister(JsonObject req, String token) {
        String userName = userOf(token);
        String idCard = str(req, "idCard");
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (idCard == null || !idCard.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "只能登记本人信息");
        }
        String address = str(req, "address") == null ? "" : str(req, "address");
        boolean inArea = false;
        for (JsonElement area : reference.getAsJsonArray("natAreas")) {
            // The address must begin with an area name and go on past it: with area "AreaX",
            // "AreaX 8 Road" passes and "AreaX" alone fails.
            inArea |= address.startsWith(area.getAsString()) && address.length() > area.getAsString().length();
        }
        if (!inArea) {
            return fail(400, "请选择所在区域并填写详细地址");
        }
        // Name and phone come from the request, not from the account, and a new registration
        // replaces the earlier one.
        JsonObject person = new JsonObject();
        for (String key : new String[] {"name", "phone", "address"}) {
            person.addProperty(key, str(req, key));
        }
        natPeople.put(idCard.toUpperCase(), person);
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The gateway's nucleic-acid results of a person (name and ID number must match), newest first: with no
     * end date only the newest, else all collected up to that date. Envelope {"code": "200", "message", "data": {"data"}}.
     */
    private JsonObject natReports(String idCard, String name, String endDate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reference.getAsJsonArray("natReports")) {
            JsonObject r = e.getAsJsonObject();
            // Only records of that ID number count; a name mismatch on any of them ends the search
            // with code "400".
            if (str(r, "idCard").equalsIgnoreCase(String.valueOf(idCard))) {
                if (!str(r, "person").equals(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", "400");
                    o.addProperty("message", "姓名与身份证号不一致");
                    return o;
                }
                // The first ten characters of collectTime, its date, are compared as text with
                // endDate, which is included.
                if (endDate == null || endDate.isEmpty() || str(r, "collectTime").substring(0, 10).compareTo(endDate) <= 0) {
                    list.add(r);
                }
            }
        }
        list.sort((a, b) -> str(b, "collectTime").compareTo(str(a, "collectTime")));
        JsonArray reports = new JsonArray();
        // Without endDate only the newest report is kept (none when the list is empty); with one,
        // every report up to it is kept.
        for (JsonObject r : list.subList(0, endDate == null || endDate.isEmpty() ? Math.min(1, list.size()) : list.size())) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"name", "collectUnit", "collectTime", "checkUnit", "checkResult"}) {
                o.addProperty(key, str(r, key));
            }
            reports.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("reportList", reports);
        JsonObject data = new JsonObject();
        // No report gives data.data as null rather than an empty list, still with code "200".
        data.add("data", reports.size() == 0 ? JsonNull.INSTANCE : inner);
        JsonObject o = new JsonObject();
        // The code is a string here, unlike the number that ok() and fail() write.
        o.addProperty("code", "200");
        o.addProperty("message", "查询成功");
        o.add("data", data);
        return o;
    }

    // ---- hospital guide, smart guide, report search ----

    /** Hospitals whose name holds the given text (all for none). */
    private JsonArray hospitals(String hosName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : guideHospitals) {
            JsonObject h = e.getAsJsonObject();
            // Only the search text is trimmed; a missing one lists every hospital.
            if (hosName == null || str(h, "hosName").contains(hosName.trim())) {
                JsonObject o = h.deepCopy();
                // Floors and departments are left out of this list; hospitalPart answers them
                // separately.
                o.remove("floors");
                o.remove("departments");
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject hospital(String hosCode) {
        for (JsonElement e : guideHospitals) {
            if (e.getAsJsonObject().get("hosCode").getAsString().equals(hosCode)) {
                // Returns the seed's own object, not a copy; the callers here only read it or copy
                // it first.
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A hospital's floors or departments; with a department id, that department's doctors. */
    private JsonObject hospitalPart(String hosCode, String part, String depId) {
        JsonObject h = hospital(hosCode);
        if (h == null) {
            return fail(201, "医院不存在");
        }
        JsonArray out = new JsonArray();
        // part is the seed key, "floors" or "departments". Each element is copied before keys are
        // removed, so the seed keeps doctors and baiduDeptId.
        for (JsonElement e : h.getAsJsonArray(part)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            // Without depId, the list drops each entry's doctors and baiduDeptId.
            if (depId == null) {
                o.remove("doctors");
                o.remove("baiduDeptId");
                out.add(o);
            } else if (str(o, "depId").equals(depId)) {
                for (JsonElement d : o.getAsJsonArray("doctors")) {
                    JsonObject doc = d.getAsJsonObject().deepCopy();
                    doc.addProperty("depName", str(o, "depName"));
                    doc.addProperty("hosName", str(h, "hosName"));
                    out.add(doc);
                }
                return ok(out);
            }
        }
        return depId == null ? ok(out) : fail(202, "科室不存在");
    }

    /** Departments of every hospital for a symptom's department (its code, else its name). */
    private JsonArray departmentsFor(String baiduDeptId, String deptName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : guideHospitals) {
            JsonObject h = e.getAsJsonObject();
            for (JsonElement d : h.getAsJsonArray("departments")) {
                JsonObject dep = d.getAsJsonObject();
                // A non-empty baiduDeptId decides alone, and only without one is the name
                // compared, exactly. Example: code "7" matches every department whose baiduDeptId
                // is "7", across all hospitals.
                boolean match = baiduDeptId != null && !baiduDeptId.isEmpty()
                        ? baiduDeptId.equals(str(dep, "baiduDeptId")) : str(dep, "depName").equals(deptName);
                if (match) {
                    JsonObject o = new JsonObject();
                    o.addProperty("hospitalName", str(h, "hosName"));
                    o.addProperty("departmentName", str(dep, "depName"));
                    o.addProperty("departmentId", str(dep, "depId"));
                    o.addProperty("hospitalCode", str(h, "hosCode"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The logged-in user's own reports checked between two dates (yyyy-MM-dd, both included), newest first. */
    private JsonObject reportList(JsonArray reports, String doctorKey, JsonObject req, String token) {
        String userName = token == null ? null : tokens.get(token);
        if (userName == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        // idNo must be the logged-in user's own ID number, ignoring case.
        String idNo = str(req, "idNo");
        if (idNo == null || !idNo.equalsIgnoreCase(str(users.get(userName), "idCard"))) {
            return fail(403, "无权查看");
        }
        String start = str(req, "startTime");
        String end = str(req, "endTime");
        // Both dates are required. They are compared as text, so they must be yyyy-MM-dd like
        // checkDate; a start and end on the same day list only that day's reports.
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) {
            return fail(400, "请选择查询时间");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : reports) {
            JsonObject r = e.getAsJsonObject();
            String date = str(r, "checkDate");
            if (idNo.equalsIgnoreCase(str(r, "idNo")) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                found.add(r);
            }
        }
        found.sort((a, b) -> str(b, "checkDate").compareTo(str(a, "checkDate")));
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            JsonObject o = new JsonObject();
            // doctorKey picks the doctor field: diagnosisDoctor for ECG reports, reportDoctor for
            // imaging.
            for (String key : new String[]{"hospitalName", doctorKey, "checkDate", "reportId"}) {
                o.addProperty(key, str(r, key));
            }
            out.add(o);
        }
        return ok(out);
    }

    private static JsonObject report(JsonArray reports, String reportId) {
        for (JsonElement e : reports) {
            // Returns the seed's own object; the callers deep-copy it before changing it.
            if (e.getAsJsonObject().get("reportId").getAsString().equals(reportId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An ECG report; sex and age (at the check) come from the patient's 18-digit ID number. */
    private JsonObject ecgReport(String reportId) {
        JsonObject r = report(ecgReports, reportId);
        if (r == null) {
            return fail(201, "报告不存在");
        }
        JsonObject o = r.deepCopy();
        // idNo and checkDate are dropped, and sex and age are added in their place.
        o.remove("idNo");
        o.remove("checkDate");
        addSexAndAge(o, str(r, "idNo"), str(r, "checkDate"));
        return ok(o);
    }

    private static void addSexAndAge(JsonObject o, String idNo, String checkDate) {
        // The birth date comes from characters 7 to 14 of the ID, and age is in whole years
        // between birth and the check, so a check one day before the 40th birthday gives 39. A
        // short ID or an unparseable date throws and gets a 500.
        LocalDate birth = LocalDate.parse(idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
        o.addProperty("sex", (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        o.addProperty("age", String.valueOf(java.time.Period.between(birth, LocalDate.parse(checkDate)).getYears()));
    }

    /** The page of an imaging report. */
    private String pacsReportPage(String reportId) {
        JsonObject r = report(pacsReports, reportId);
        if (r == null) {
            // null makes handle answer 404 with a fixed 报告不存在 page.
            return null;
        }
        JsonObject o = r.deepCopy();
        // Unlike ecgReport, the copy keeps idNo and checkDate, and the page shows the date.
        addSexAndAge(o, str(r, "idNo"), str(r, "checkDate"));
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>影像报告</title></head><body><h3>")
                .append(html(str(o, "hospitalName"))).append(" 影像检查报告</h3><table>");
        String[][] rows = {{"姓名", "patientName"}, {"性别", "sex"}, {"年龄", "age"}, {"检查项目", "examItem"},
                {"检查日期", "checkDate"}, {"检查所见", "findings"}, {"诊断意见", "reportDiagnosis"},
                {"报告医生", "reportDoctor"}, {"审核医生", "auditDoctor"}};
        for (String[] row : rows) {
            page.append("<tr><th>").append(row[0]).append("</th><td>").append(html(str(o, row[1]))).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private static String html(String s) {
        // & is replaced first; done later, it would turn the &lt; and &gt; already made into
        // &amp;lt; and &amp;gt;. null gives "".
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The package of the newest Android version: an archive naming that version. */
    private byte[] apk() throws IOException {
        String version = "";
        for (JsonElement e : versions) {
            // The last Android entry wins; with none, version.txt is empty.
            if ("Android".equals(str(e.getAsJsonObject(), "mobileType"))) {
                version = str(e.getAsJsonObject(), "versionNew");
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive is closed before toByteArray, so its closing records are written.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        // A number, not the string "200" that natReports uses.
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    /** Success with no data and the given message. */
    private static JsonObject done(String msg) {
        JsonObject o = ok(JsonNull.INSTANCE);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // The HTTP status stays 200 for these answers, and the error shows only in code.
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A missing key or JSON null gives null; a number gives its text (200 gives "200"); an
        // object throws, giving a 500.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        // Decoded as UTF-8 whatever the Content-Type says; an empty body gives "".
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of 0, as for the empty 404 page, makes HttpServer send the response chunked
        // with no body; closing the stream ends the exchange.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the stand-in on its own: {@code java standin.yz.YzStandIn [port]}. */
    public static void main(String[] args) throws IOException {
        // Port 8080 unless one is given. This JVM's proxy settings are not touched, so the program
        // has to be pointed at the port separately.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        YzStandIn s = new YzStandIn(port).start();
        System.out.println("yz stand-in on 127.0.0.1:" + s.getPort() + " (use it as the HTTP proxy)");
    }
}
