// Stand-in for the results service that the app posts to; see the class comment and the README.
package resultsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the results service that the app posts to: an HTTP server on loopback answering
 * the six endpoints under /results/mobile/ from the students in students.json. It checks identity
 * and passwords, issues session keys of 32 characters, registers students, changes passwords and
 * emails, and builds each released student's ATAR and results pages. A change of email or
 * password keeps the session key, so its reply carries none. Changes last while it runs.
 */
public class ResultsService {

    private static final String PREFIX = "/results/mobile/";

    private final HttpServer server;
    private final Map<String, JSONObject> students = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, JSONObject> registrations = new HashMap<>();

    /** Loads the students and starts serving on a free loopback port. */
    public ResultsService() throws IOException, JSONException {
        try (InputStream in = ResultsService.class.getResourceAsStream("/students.json")) {
            JSONArray data = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < data.length(); i++) {
                JSONObject student = data.getJSONObject(i);
                students.put(student.getString("studentNbr"), student);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** The scheme, host and port to put in front of the app's request paths. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            JSONObject request = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(exchange.getRequestURI().getPath().substring(PREFIX.length()), request);
        } catch (JSONException e) {
            reply = null;
        }
        byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String endpoint, JSONObject in) throws JSONException {
        switch (endpoint) {
            case "results.json":
                return results(in);
            case "students/register/validate.json":
                return validate(in, false);
            case "students/fpwd/validate.json":
                return validate(in, true);
            case "students/registerpin/set.json":
                return setPassword(in);
            case "chgemail/mchange.json":
                return changeEmail(in);
            case "changepwd/reset.json":
                return changePassword(in);
            default:
                return null;
        }
    }

    /** Logs in by student number and PIN, or reloads by session key. */
    private JSONObject results(JSONObject in) throws JSONException {
        String key = in.optString("key", null);
        JSONObject student;
        if (key != null) {
            student = sessions.get(key);
            if (student == null) {
                return expired();
            }
        } else {
            student = students.get(in.optString("studentNbr"));
            if (student == null || student.isNull("password")
                    || !student.getString("password").equals(in.optString("pin"))) {
                return new JSONObject().put("msg", "Invalid student number or password.")
                        .put("key", JSONObject.NULL).put("sessionExpired", false);
            }
            key = newKey();
            sessions.put(key, student);
        }
        boolean released = student.getBoolean("released");
        JSONObject reply = new JSONObject().put("msg", "").put("key", key).put("sessionExpired", false)
                .put("released", released).put("year", student.getInt("year"))
                .put("user", new JSONObject().put("studentNbr", student.getString("studentNbr"))
                        .put("fullName", fullName(student)));
        if (released) {
            reply.put("userAtar", "<html><body><h1>ATAR " + student.getInt("year") + "</h1><p>"
                    + fullName(student) + "</p><p>Your ATAR is <b>" + student.getString("atar")
                    + "</b></p></body></html>");
            StringBuilder rows = new StringBuilder();
            JSONArray results = student.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                rows.append("<tr><td>").append(results.getJSONArray(i).getString(0)).append("</td><td>")
                        .append(results.getJSONArray(i).getInt(1)).append("</td></tr>");
            }
            reply.put("userResult", "<html><body><h1>VCE results " + student.getInt("year") + "</h1><p>"
                    + fullName(student) + "</p><table><tr><th>Study</th><th>Study score</th></tr>"
                    + rows + "</table></body></html>");
        }
        return reply;
    }

    /** Checks a student's details before registration or a password reset. */
    private JSONObject validate(JSONObject in, boolean forgotPassword) throws JSONException {
        JSONObject student = students.get(in.optString("vceStudentNumber"));
        if (student == null || !student.getString("surname").equalsIgnoreCase(in.optString("surname"))
                || !student.getString("givenName").equalsIgnoreCase(in.optString("givenName"))
                || !student.getString("dateOfBirth").equals(in.optString("dateOfBirth"))) {
            return valid(false, "The details entered do not match our records.");
        }
        boolean registered = !student.isNull("password");
        if (!forgotPassword) {
            if (registered) {
                return valid(false, "Student with this information already registered.");
            }
            String key = newKey();
            registrations.put(key, student);
            return valid(true, "Your details are confirmed. Please set your email and password.").put("key", key);
        }
        if (!registered || !student.getString("email").equalsIgnoreCase(in.optString("email"))) {
            return valid(false, "The email entered does not match our records.");
        }
        return valid(true, "Instructions to reset your password have been sent to " + in.optString("email") + ".");
    }

    /** Sets the email and password of a student whose details were confirmed for registration. */
    private JSONObject setPassword(JSONObject in) throws JSONException {
        String key = in.optString("key");
        JSONObject student = registrations.get(key);
        if (student == null) {
            return status("error", "Your registration has expired. Please register again.");
        }
        if (!in.optString("password").equals(in.optString("confirmPassword"))
                || !in.optString("email").equalsIgnoreCase(in.optString("confirmEmail"))) {
            return status("error", "The email or password entries do not match.");
        }
        student.put("email", in.optString("email")).put("password", in.optString("password"));
        registrations.remove(key);
        return status("success", "Your registration is complete. You can now log in.");
    }

    private JSONObject changeEmail(JSONObject in) throws JSONException {
        String key = in.optString("key");
        JSONObject student = sessions.get(key);
        if (student == null) {
            return expired();
        }
        if (!in.optString("newEmail").equalsIgnoreCase(in.optString("confirmNewEmail"))) {
            return status("error", "The new email entries do not match.");
        }
        student.put("email", in.optString("newEmail"));
        return status("success", "Your email has been changed.");
    }

    private JSONObject changePassword(JSONObject in) throws JSONException {
        String key = in.optString("key");
        JSONObject student = sessions.get(key);
        if (student == null) {
            return expired();
        }
        if (!student.getString("password").equals(in.optString("currentPassword"))) {
            return status("error", "Your current password is incorrect.");
        }
        if (!in.optString("password").equals(in.optString("confirmPassword"))) {
            return status("error", "The new password entries do not match.");
        }
        student.put("password", in.optString("password"));
        return status("success", "Your password has been changed.");
    }

    private static String fullName(JSONObject student) throws JSONException {
        return student.getString("givenName") + " " + student.getString("surname");
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JSONObject expired() throws JSONException {
        return status("error", "Your session has expired. Please log in again.")
                .put("key", JSONObject.NULL).put("sessionExpired", true);
    }

    private static JSONObject status(String status, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg).put("sessionExpired", false);
    }

    private static JSONObject valid(boolean valid, String msg) throws JSONException {
        return new JSONObject().put("valid", valid).put("msg", msg);
    }
}
