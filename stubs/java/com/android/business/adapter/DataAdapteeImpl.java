// Stand-in for the video platform SDK's login service (server, plain stand-in): accounts from platform-accounts.json.
package com.android.business.adapter;

import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Keeps the server address (no network) and checks logins against the accounts data: the class
 * path resource "/platform-accounts.json", or the file named by the system property
 * "platform.accounts".
 */
public class DataAdapteeImpl {

    private static final DataAdapteeImpl INSTANCE = new DataAdapteeImpl();

    private String ip;
    private int port;
    private String dataAdapterClass;
    private UserInfo loginUser;

    private DataAdapteeImpl() {
    }

    public static DataAdapteeImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void createDataAdapter(String className) throws BusinessException {
        if (className == null || className.isEmpty()) {
            throw new BusinessException("no data adapter class");
        }
        dataAdapterClass = className;
    }

    public synchronized void initServer(String ip, int port) throws BusinessException {
        if (ip == null || ip.isEmpty()) {
            throw new BusinessException("empty server address");
        }
        if (port < 1 || port > 65535) {
            throw new BusinessException("bad server port " + port);
        }
        this.ip = ip;
        this.port = port;
    }

    /** Accepts a listed user and password; the result holds a fresh "token" and the account's "groupId". */
    public synchronized UserInfo login(String userName, String password, String loginType, String uuid, int flag)
            throws BusinessException {
        if (ip == null) {
            throw new BusinessException("server not initialised");
        }
        try {
            JSONArray accounts = loadData().getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (account.getString("username").equals(userName)
                        && account.getString("password").equals(password)) {
                    Object groupId = account.get("groupId");
                    UserInfo user = new UserInfo();
                    user.setExtandAttributeValue("token", UUID.randomUUID().toString());
                    user.setExtandAttributeValue("groupId",
                            groupId instanceof Number ? (Object) ((Number) groupId).longValue() : groupId);
                    loginUser = user;
                    return user;
                }
            }
        } catch (JSONException e) {
            throw new BusinessException("bad accounts data: " + e.getMessage());
        }
        throw new BusinessException("wrong user name or password");
    }

    public synchronized void logout() throws BusinessException {
        loginUser = null;
    }

    /** The accounts data, read afresh on each call. */
    static JSONObject loadData() throws BusinessException {
        String path = System.getProperty("platform.accounts");
        try (InputStream in = path != null ? new FileInputStream(path)
                : DataAdapteeImpl.class.getResourceAsStream("/platform-accounts.json")) {
            if (in == null) {
                throw new BusinessException("no accounts data");
            }
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new BusinessException("cannot read accounts data: " + e.getMessage());
        }
    }
}
